/*
 * Shows a saved pre-shift education record. initUI reads eduId and wId from the Intent and, when
 * online, requests the details; the handler passes them to setData, which fills the header texts,
 * the signature images and the hazard list. A sign button opens the sign screen for the existing
 * record, and a result code of 101 from it triggers a fresh detail request so that new signatures
 * appear.
 */
package com.soldatix.pms.pms.sendorder.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.sendorder.adapter.PreEducationHazardAdapter;
import com.soldatix.pms.pms.sendorder.bean.SafetyRisksHazardBean;
import com.soldatix.pms.pms.sendorder.bean.WorkOrderPreEducationDetailBean;
import com.soldatix.pms.pms.sendorder.wso.WSOWorkOrderPreEducationDetails;
import com.soldatix.pms.webservice.service.WSODataResponse;
import com.soldatix.pms.widget.ListViewInScrollView;
import com.soldatix.pms.widget.MyCustomTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ActWorkOrderPreEducationDetail extends ActBase {

    /**
     * Request code for the sign screen; onActivityResult reloads only for this code.
     */
    private static final int REQ_BQ_SIGN = 200;

    MyCustomTitleBar titleBar;

    ScrollView svDetail;

    TextView tvXmname;

    TextView tvSgdz;

    TextView tvZd;

    TextView tvTime;

    TextView tvRemark;

    TextView tvNoHazard;

    ListViewInScrollView lvHazard;

    LinearLayout llSgdz;

    LinearLayout llSgdy;

    LinearLayout llJdjcy;

    Button btnBqSign;

    /**
     * Record id from the eduId extra; it is used for the detail request and passed to the sign
     * screen as wpeId.
     */
    private String eduId = "";

    private String wId = "";

    private WSOWorkOrderPreEducationDetails wsoDetails = new WSOWorkOrderPreEducationDetails();
    private SimpleHandler handlerDetails = new SimpleHandler(new LoadingDialogHandler(this, wsoDetails, true) {
        @Override
        protected void doSuccess(WSODataResponse<?> msg) {
            // A null data object after success only shows a toast and leaves the views as they
            // were.
            WorkOrderPreEducationDetailBean detail = wsoDetails.getData();
            if (detail != null) {
                setData(detail);
            } else {
                doToast("暂无详情数据");
            }
        }
    });

    /**
     * Refuses to open the sign screen while offline; otherwise it passes both ids with flag 2 and
     * isnew 0 and waits for the reply under REQ_BQ_SIGN.
     */
    public void onBqSign() {
        if (!isOnline) {
            doToast("当前无网络，请稍后重试");
            return;
        }
        Intent intent = new Intent(this, ActSign.class);
        intent.putExtra("wId", wId);
        intent.putExtra("wpeId", eduId);
        intent.putExtra("flag", 2);
        intent.putExtra("isnew", 0);
        startActivityForResult(intent, REQ_BQ_SIGN);
    }

    @Override
    protected void initUI() {
        super.initUI();

        eduId = getIntent().getStringExtra("eduId");
        wId = getIntent().getStringExtra("wId");

        wsoDetails.setHandler(handlerDetails);

        mTitleBar.mSetTitle("工单班前教育详情");
        // When offline no request is made, so the views keep their layout defaults.
        if (isOnline) {
            wsoDetails.request(getLoginUserId(), eduId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: the sign screen reports a successful signature
        if (requestCode == REQ_BQ_SIGN && resultCode == 101) {
            // The reload after signing also needs a connection; offline, the new signature is not
            // fetched.
            if (isOnline) {
                wsoDetails.request(getLoginUserId(), eduId);
            }
        }
    }

    private void setData(WorkOrderPreEducationDetailBean detail) {
        // Each nullable text is replaced by an empty string before it is shown.
        tvXmname.setText(detail.getProject_Name() == null ? "" : detail.getProject_Name());
        tvSgdz.setText(detail.getCaptainName() == null ? "" : detail.getCaptainName());
        tvZd.setText(detail.getSite_Name() == null ? "" : detail.getSite_Name());
        tvTime.setText(detail.getCreateTime() == null ? "" : detail.getCreateTime());
        tvRemark.setText(detail.getAQRemarks() == null ? "" : detail.getAQRemarks());

        showSigns(detail);
        // llJdjcy is filled here rather than in showSigns, but with the same helper.
        SignShowHelper.fillImageUrls(this, llJdjcy, detail.getJdjcy());

        List<SafetyRisksHazardBean> hazardList = detail.getHazardList();
        if (hazardList == null) {
            hazardList = new ArrayList<>();
        }
        // A new adapter is set on every load, so a reload after signing replaces the earlier rows.
        PreEducationHazardAdapter adapter = new PreEducationHazardAdapter(this, hazardList);
        lvHazard.setAdapter(adapter);
        tvNoHazard.setVisibility(hazardList.isEmpty() ? View.VISIBLE : View.GONE);
        // The scroll is posted so that it runs after the new content is laid out, which returns
        // the page to its top.
        if (svDetail != null) {
            svDetail.post(new Runnable() {
                @Override
                public void run() {
                    svDetail.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        }

    }

    /**
     * Fills llSgdz and llSgdy with the image URLs from the matching detail fields.
     */
    private void showSigns(WorkOrderPreEducationDetailBean detail) {
        SignShowHelper.fillImageUrls(this, llSgdz, detail.getSgdz());
        SignShowHelper.fillImageUrls(this, llSgdy, detail.getSgdy());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_work_order_pre_education_detail;
    }
}
