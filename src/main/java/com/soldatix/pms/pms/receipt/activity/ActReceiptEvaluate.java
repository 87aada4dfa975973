/*
 * Shows a list of assessment items loaded from a web request and sends the user's scores and an
 * optional description as an evaluation. initUI starts the item request, and its handler replaces
 * mEvaluateList and attaches a fresh adapter. Clicking either bound button checks the description
 * length when descRequired is set, turns each item into an (ID, fraction) pair and sends them as
 * JSON with the intent's "ID" extra and the login user id. A successful send opens
 * ActReceiptShList and finishes this screen. onDestroy opens the same list on any other exit
 * except a configuration change.
 */
package com.soldatix.pms.pms.receipt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.receipt.adapter.RecyiptEvaluateAdapter;
import com.soldatix.pms.pms.receipt.bean.AssessItemListBean;
import com.soldatix.pms.pms.receipt.bean.AssessListBean;
import com.soldatix.pms.pms.receipt.wso.WSOAddEvaluate;
import com.soldatix.pms.pms.receipt.wso.WSOAssessItemList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ActReceiptEvaluate extends ActBase {

    @BindView(R.id.title_bar)
    MyCustomTitleBar titleBar;

    @BindView(R.id.lv_recyipt_evaluate)
    ListView lvRecyiptEvaluate;
    @BindView(R.id.etxt_desc)
    EditText etxtDesc;
    @BindView(R.id.ll_sm)
    LinearLayout llSm;
    @BindView(R.id.btn_home)
    Button btnHome;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Stays empty until the item request succeeds. A submit before that sends the JSON array "[]".
     */
    List<AssessItemListBean> mEvaluateList = new ArrayList<>();
    /**
     * Changed only through showEditText. While it is true, a description shorter than 10
     * characters blocks the submit.
     */
    boolean descRequired = false;
    /**
     * Set once a successful submit has opened ActReceiptShList, so onDestroy does not open it a
     * second time.
     */
    private boolean listOpened = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_receipt_evaluate;
    }

    private WSOAssessItemList wsoAssessItemList = new WSOAssessItemList();
    private SimpleHandler handAssessItemList = new SimpleHandler(new LoadingDialogHandler(this, wsoAssessItemList) {
        @Override
        protected void doSuccess(WSOResponse<?> response) {
            // The response list replaces the field rather than being merged into it. The adapter
            // therefore scores the same objects that the submit later reads.
            mEvaluateList = wsoAssessItemList.getSitePager();
            lvRecyiptEvaluate.setAdapter(new RecyiptEvaluateAdapter(ActReceiptEvaluate.this, mEvaluateList));
        }
    });

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // The handler is attached before request(), so the response reaches doSuccess.
        wsoAssessItemList.setHandler(handAssessItemList);
        wsoAssessItemList.request();

        // Both fields are set at construction, so this works even though they are declared further
        // down.
        wsotj_Receipt.setHandler(handDelwsotj_Receipt);
    }

    @OnClick({R.id.btn_home, R.id.btn_submit})
    public void onViewClicked() {
        if (descRequired) {
            // The check counts characters, so 9 characters are rejected with a toast and nothing
            // is sent, while 10 pass.
            if (etxtDesc.getText().toString().length() < 10) {
                doToast("不能少于10个字");
                return;
            }
        }

        List<AssessListBean> list = new ArrayList<>();
        for (int i = 0; i < mEvaluateList.size(); i++) {
            // The fraction becomes a string, so a fraction of 5 is sent as "5".
            list.add(new AssessListBean(mEvaluateList.get(i).getID(), mEvaluateList.get(i).getFraction() + ""));
        }

        wsotj_Receipt.req(getIntent().getStringExtra("ID"), getLoginUserId(), etxtDesc.getText() + "", new Gson().toJson(list));

    }

    public void showEditText(boolean b) {
        this.descRequired = b;
    }


    private WSOAddEvaluate wsotj_Receipt = new WSOAddEvaluate();
    private SimpleHandler handDelwsotj_Receipt = new SimpleHandler(new LoadingDialogHandler(this, wsotj_Receipt) {
        @Override
        protected void doSuccess(WSOResponse<?> response) {
            ActBase.doToast("评价成功");
            Intent intent = new Intent(ActReceiptEvaluate.this, ActReceiptShList.class);
            ActReceiptEvaluate.this.startActivity(intent);
            // Set before finish() triggers onDestroy, which then skips opening the list again.
            listOpened = true;
            ActReceiptEvaluate.this.finish();
        }
    });

    /**
     * Leaving this screen opens ActReceiptShList, unless a submit has opened it already. A rotation
     * opens nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!listOpened && !isChangingConfigurations()) {
            startActivity(new Intent(ActReceiptEvaluate.this, ActReceiptShList.class));
        }
    }
}
