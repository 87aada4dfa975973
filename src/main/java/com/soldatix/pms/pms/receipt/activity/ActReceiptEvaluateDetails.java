/*
 * Shows one evaluation as read-only: initUI hides the submit button, locks the description field
 * and asks the web-service object for data using the ID, WRMID and SiteID intent extras. When the
 * request succeeds, the handler reads the result back from that same service object. It fills the
 * list with the assessment items and puts the assessment text into the description field. The
 * handler must be attached to the service object before req is called, or the response has nowhere
 * to go.
 */
package com.soldatix.pms.pms.receipt.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.receipt.adapter.RecyiptEvaluateDetailsAdapter;
import com.soldatix.pms.pms.receipt.bean.AssessItemListBean;
import com.soldatix.pms.pms.receipt.bean.EvaluateDetailsBean;
import com.soldatix.pms.pms.receipt.wso.WSOEvaluateDetails;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ActReceiptEvaluateDetails extends ActBase {
    @BindView(R.id.title_bar)
    MyCustomTitleBar titleBar;
    @BindView(R.id.etxt_desc)
    EditText etxtDesc;
    List<AssessItemListBean> mEvaluateList = new ArrayList<>();
    boolean flag = false;
    @BindView(R.id.ll_sm)
    LinearLayout llSm;


    @BindView(R.id.btn_home)
    Button btnHome;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.lv_RecyiptEvaluate)
    ListView lvRecyiptEvaluate;

    @Override
    protected int getLayoutId() {
        return R.layout.act_receipt_evaluate;
    }

    /**
     * Shared by the handler below and initUI: initUI sends the request through it, and doSuccess
     * reads the parsed result from it.
     */
    private WSOEvaluateDetails wsotj_Receipt = new WSOEvaluateDetails();
    private SimpleHandler handtj_Receipt = new SimpleHandler((new LoadingDialogHandler(ActReceiptEvaluateDetails.this, wsotj_Receipt) {



        @Override
        protected void doSuccess(WSOResponse<?> response) {
            // The result is taken from the service object rather than from the response argument,
            // so it reflects the last request made through wsotj_Receipt.
            EvaluateDetailsBean all  = wsotj_Receipt.getData();
            lvRecyiptEvaluate.setAdapter(new RecyiptEvaluateDetailsAdapter(getApplicationContext(),all.getOrasList()));
            // TextUtils.isEmpty is true for both null and "", so a missing assessment text also
            // gets the fixed placeholder instead of a blank field.
            if (TextUtils.isEmpty(all.getAssessContent())) {
                etxtDesc.setText("无");
            }else {
                etxtDesc.setText(all.getAssessContent());
            }
        }
    }));

    @Override
    protected void initUI() {
        super.initUI();
        btnSubmit.setVisibility(View.GONE);
        etxtDesc.setFocusable(false); //不能编辑,不能获取焦点.只能查看
        etxtDesc.setFocusableInTouchMode(false);
        // Must come before req so the success callback is wired when the response arrives.
        wsotj_Receipt.setHandler(handtj_Receipt);
        // getStringExtra returns null for any extra the launching intent did not set, and that
        // null is passed on as is.
        wsotj_Receipt.req(getIntent().getStringExtra("ID"),getIntent().getStringExtra("WRMID"),getIntent().getStringExtra("SiteID"));
    }


}
