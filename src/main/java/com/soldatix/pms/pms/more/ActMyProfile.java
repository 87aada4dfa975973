/*
 * Profile editing screen for the logged-in user. initUI fills the fields from App's login user and
 * attaches the handler. doUpdate checks the name, phone and optional email, then sends the user
 * id, name, phone, address and email through WSOUpdateUserMsg. On success the handler copies the
 * sent values back from the service object into the user stored in DBUser. It then logs that user
 * into App again, saves it and closes the screen.
 */
package com.soldatix.pms.pms.more;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.User;
import com.soldatix.pms.local.DBUser;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.util.TextUtil;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.webservice.service.WSOUpdateUserMsg;

/**
 * 修改我的个人资料
 * @type ActMyProfile
 */
public class ActMyProfile extends ActBase implements View.OnClickListener{
	private static final String TAG = "ActMyProfile";
	/**
	 * etxtName and etxtDept are filled for display, but doUpdate does not read them.
	 */
	private EditText etxtName,etxtTName,etxtDept,etxtMobel,etxtAddress,etxtEmail;
	private Button btnSubmit;
	/**
	 * Taken from App at initUI time and used only to fill the form.
	 */
	private User user = null;
	private WSOUpdateUserMsg wsoUpdateUserMsg = new WSOUpdateUserMsg();
	
	@Override
	protected int getLayoutId() { return R.layout.more_profile; }
	
	@Override
	protected void initUI() {
		super.initUI();
		
		user = App.getInstance().getLoginUser();
		etxtName = (EditText)findViewById(R.id.etxt_name);
		etxtTName = (EditText)findViewById(R.id.etxt_tname);
		etxtDept = (EditText)findViewById(R.id.etxt_dept);
		etxtMobel = (EditText)findViewById(R.id.etxt_mobel);
		etxtAddress = (EditText)findViewById(R.id.etxt_address);
		etxtEmail = (EditText)findViewById(R.id.etxt_email);
		btnSubmit = (Button)findViewById(R.id.btn_submit);
		
		btnSubmit.setOnClickListener(this);
		wsoUpdateUserMsg.setHandler(mHandler);
		
		setUserInfo(user);
	}
	
	/**
	 * A null user throws on the first getter; the exception is logged and the remaining fields
	 * stay empty.
	 */
	private void setUserInfo(User user){
		try {
			etxtName.setText(user.getUserName());
			etxtTName.setText(user.getTName());
			etxtDept.setText(user.getDeptName());
			etxtMobel.setText(user.getUserPhone());
			etxtAddress.setText(user.getAddress());
			etxtEmail.setText(user.getEmail());
		}catch (Exception e){
			Log.d(TAG,e.toString());
		}
	}
	
	public void onClick(View v){
		if( v.getId() == R.id.btn_submit )
			doUpdate();
	}
	
	private void doUpdate(){
		// All four inputs are trimmed, so text made only of spaces counts as empty.
		String tName = etxtTName.getText().toString().trim();
		String mobel = etxtMobel.getText().toString().trim();
		String address = etxtAddress.getText().toString().trim();
		String email = etxtEmail.getText().toString().trim();
		
		if (TextUtils.isEmpty(tName)) {
	        doToast("请填写姓名");
	        return;
        }
		
		if (TextUtils.isEmpty(mobel)) {
			doToast("请填写电话");
			return;
		}
		
		// A phone passes if it matches either the mobile or the landline pattern; it is rejected
		// only when both checks fail.
		if (!TextUtil.isMobileNumber(mobel) && !TextUtil.isTelephoneNumber(mobel)) {
			doToast("无效电话号码");
			return;
		}
		
		// Email is optional: its format is checked only when something was entered.
		if (!TextUtils.isEmpty(email) && !TextUtil.isEMailAddress(email)) {
			doToast("邮箱格式输入不正确");
			return;
		}
		wsoUpdateUserMsg.request(getLoginUserId(), tName, mobel, address, email);
	}
	
	/**
	 * Field order matters: wsoUpdateUserMsg is declared earlier, so it is non-null when
	 * LoadingDialogHandler receives it.
	 */
	private SimpleHandler mHandler = new SimpleHandler(new LoadingDialogHandler(this,wsoUpdateUserMsg) {
	   @Override
	   protected String getMessage() { return "正在提交数据..."; }
	   
	   @Override
	   protected void doSuccess(WSOResponse<?> res) {
		   doToast("个人资料修改成功");
		   // The four values are read back from the service object rather than the form, so the
		   // saved user matches what was sent.
		   User user = DBUser.find();
		   user.setTName(wsoUpdateUserMsg.gettName());
		   user.setAddress(wsoUpdateUserMsg.getAddress());
		   user.setUserPhone(wsoUpdateUserMsg.getUserPhone());
		   user.setEmail(wsoUpdateUserMsg.getEmail());
		   App.getInstance().login(user);
		   DBUser.saveLoginUser(user);
		   myAnimFinish();
	   }
	});
	
}
