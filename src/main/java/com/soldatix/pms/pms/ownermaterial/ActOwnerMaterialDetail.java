/*
 * Shows one owner material requisition, fetched by the "id" intent extra, and lets the user accept
 * or reject it with a note. initUI binds the views, builds both response handlers and then starts
 * the detail request. When that request succeeds, initInfo fills the text views. The radio buttons
 * set state, and the submit button sends id, state and the note through wsoCheckedJFlld. When the
 * submit succeeds, its handler closes the screen and raises ActOwnerMaterialList.isFlush so the
 * list reloads when it resumes.
 */
package com.soldatix.pms.pms.ownermaterial;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.MX_INFO;
import com.soldatix.pms.entity.OwnerMaterial;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.util.UIUtil;
import com.soldatix.pms.webservice.service.WSOCheckedJFlld;
import com.soldatix.pms.webservice.service.WSOGetJFlldMsg;
import com.soldatix.pms.webservice.service.WSOResponse;

import java.util.List;

public class ActOwnerMaterialDetail extends ActBase implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

    private WSOGetJFlldMsg wsoGetJFlldMsg = new WSOGetJFlldMsg();
    private String id;
    private SimpleHandler handler;
    private OwnerMaterial item;
    private TextView tvProjectName , tvPersonAppyly , tvPersonGet , tvDescApply , tvMaterilList;
    private EditText etDescCheck;
    private RadioButton rdNO , rdOK;
    /**
     * Starts at the same value the rd_ok branch sets, so a submit without touching either radio
     * button still sends "1".
     */
    private String state = "1";
    private WSOCheckedJFlld wsoCheckedJFlld = new WSOCheckedJFlld();
    private SimpleHandler handlerSub;
    private Button submit;

    @Override
    protected void initUI() {
        super.initUI();
        id = getIntent().getStringExtra("id");
        initFindViewByID();
        // Must run before the setHandler calls below, or both services would receive null
        // handlers.
        initHandler();
        wsoGetJFlldMsg.setHandler(handler);
        wsoGetJFlldMsg.getInfo(id);
        // Attached here but used only when the submit button triggers doSubmit.
        wsoCheckedJFlld.setHandler(handlerSub);

        UIUtil.hideInputMethod(this);
    }

    void initHandler(){
        handler = new SimpleHandler(new LoadingDialogHandler(this,wsoGetJFlldMsg) {
            @Override
            protected void doSuccess(WSOResponse<?> msg) {
                // Reads the parsed detail back from the same service object that sent the request;
                // null means nothing usable came back.
                item = wsoGetJFlldMsg.getInfo();
                if(item != null){
                    initInfo();
                }else{
                    ActBase.doToast("数据加载失败");
                }
            }
        });

        handlerSub = new SimpleHandler(new LoadingDialogHandler(this,wsoCheckedJFlld) {
            @Override
            protected void doSuccess(WSOResponse<?> msg) {
                ActBase.doToast("操作成功");
                ActOwnerMaterialDetail.this.finish();
                // finish() does not stop this method, so the flag is already set by the time the
                // list activity's onResume checks it.
                ActOwnerMaterialList.isFlush = true;
            }
        });
    }
    void initInfo(){
        // Null or empty fields become "", so every view is overwritten with the loaded record.
        tvProjectName.setText(TextUtils.isEmpty(item.ProjectName)?"":item.ProjectName);
        tvPersonAppyly.setText(TextUtils.isEmpty(item.SQUserTname)?"":item.SQUserTname);
        tvPersonGet.setText(TextUtils.isEmpty(item.LLUserTname)?"":item.LLUserTname);
        tvDescApply.setText(TextUtils.isEmpty(item.SQDESC)?"":item.SQDESC);
        // Builds one "name:count" line per MX_INFO entry; for example, entries (A,3) and (B,5)
        // give "A:3\nB:5\n". A null or empty list leaves the builder empty, which clears the view.
        StringBuilder builder = new StringBuilder();
        List<MX_INFO> list = item.MXList;
        if(list != null && list.size() >0){
            for(int i = 0 ; i < list.size() ; i++){
                builder.append(list.get(i).MX_Name);
                builder.append(":");
                builder.append(list.get(i).MX_Num);
                builder.append("\n");
            }

        }
        tvMaterilList.setText(builder.toString());
    }
    void initFindViewByID(){
        tvProjectName = (TextView) findViewById(R.id.tv_project);
        tvPersonAppyly = (TextView) findViewById(R.id.tv_person_apply);
        tvPersonGet = (TextView) findViewById(R.id.tv_person_get);
        rdNO = (RadioButton) findViewById(R.id.rd_no);
        rdOK = (RadioButton) findViewById(R.id.rd_ok);
        rdOK.setOnCheckedChangeListener(this);
        rdNO.setOnCheckedChangeListener(this);
        etDescCheck = (EditText) findViewById(R.id.et_desc_check);
        tvDescApply = (TextView) findViewById(R.id.tv_desc_apply);
        tvMaterilList = (TextView) findViewById(R.id.tv_material);
        submit = (Button)findViewById(R.id.btn_submit);
        submit.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.owner_material_detail;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_submit:
                Log.i("调试信息", "onClick:  "+ id +" = "+state+ " = "+etDescCheck.getText().toString());
                // The note is sent as typed and may be an empty string; the id is the one received
                // in initUI.
                wsoCheckedJFlld.doSubmit(id,state,etDescCheck.getText().toString());
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checking one button unchecks the other, which also fires with b false; ignoring those
        // calls keeps state set by the newly checked button.
        if(b){
            switch (compoundButton.getId()){
                case R.id.rd_ok:
                    state = "1";
                    break;
                case R.id.rd_no:
                    state = "-2";
                    break;
            }
        }
    }
}
