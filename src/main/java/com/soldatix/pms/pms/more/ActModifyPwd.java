/*
 * Password change screen; isCheckLogin returns true for it. doSubmit requires the old password and
 * both new entries to be non-empty and the new ones to match, then sends the user code with the
 * old and new passwords through WSOModifyPassWord. On success the handler writes the new password
 * into the user stored in DBUser, logs that user into App again, saves it and closes the screen.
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
import com.soldatix.pms.webservice.service.WSOModifyPassWord;
import com.soldatix.pms.webservice.service.WSOResponse;

/**
 * 修改密码
 * @type ActModifyPwd
 */
public class ActModifyPwd extends ActBase {
	private static final String TAG = "ActModifyPwd";
	private EditText mPwdOld;
	private EditText mPwdNew1;
	private EditText mPwdNew2;
	private Button mBtnSubmit;
	private WSOModifyPassWord wsoModify = new WSOModifyPassWord();
	
	/**
	 * Declared after wsoModify, so the service exists when LoadingDialogHandler is built from it.
	 */
	private SimpleHandler mHandler = new SimpleHandler(new LoadingDialogHandler(this,wsoModify) {
	   @Override
	   protected String getMessage() { return "正在提交数据..."; }
	   
	   @Override
	   protected void doSuccess(WSOResponse<?> res) {
		   doToast("密码修改成功");
		   // The user is reloaded from DBUser and the new password read back from wsoModify. App's
		   // session and local storage then both hold the changed password.
		   User user = DBUser.find();
		   user.setUserPwd(wsoModify.getNewPwd());
		   App.getInstance().login(user);
		   DBUser.saveLoginUser(user);
		   myAnimFinish();
	   }
	});
	
	@Override
	protected boolean isCheckLogin() {
		return true;
	}
	
	@Override
	protected int getLayoutId() { return R.layout.more_modify_pwd; }

	@Override
	protected void initUI() {
		super.initUI();
		mPwdOld = (EditText)findViewById(R.id.etxt_pwd_old);
		mPwdNew1 = (EditText)findViewById(R.id.etxt_pwd_new1);
		mPwdNew2 = (EditText)findViewById(R.id.etxt_pwd_new2);
		mBtnSubmit = (Button)findViewById(R.id.btn_submit);
		mBtnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doSubmit();
			}
		});
	}

	private void doSubmit() {
		// Passwords are not trimmed, so leading or trailing spaces count as part of them.
		String oldPass = mPwdOld.getText().toString();
		String newPass1 = mPwdNew1.getText().toString();
		String newPass2 = mPwdNew2.getText().toString();
		// Read before any validation, so it runs even when a check below returns early.
		String UserCode = App.getInstance().getLoginUser().getUserCode();
		if (TextUtils.isEmpty(oldPass)) {
	        doToast("请输入旧密码");
	        return;
        }
		if (TextUtils.isEmpty(newPass1)) {
			doToast("请输入新密码");
			return;
		}
		if (TextUtils.isEmpty(newPass2)) {
			doToast("请再次输入新密码");
			return;
		}
		// Only the two new entries are compared; the old password is checked by the service.
		if( !newPass1.equals(newPass2)){
			doToast("两次密码不一致,请重新输入新密码");
			return;
		}
		// A thrown exception is only logged; the user gets no toast.
		try{
			// The handler is attached again on every submit, before the request goes out.
			wsoModify.setHandler(mHandler);
			wsoModify.requestService(UserCode,oldPass,newPass1);
		} catch (Exception e)
		{
			Log.d(TAG,e.toString());
		}
		
		
	}
	
}
