/*
 * Shows a two-page approval screen for a lend request: applicant details with an editable examine
 * suggestion on the first page, and a pull-to-refresh list of requested materials on the second.
 * initUI reads the project id and status from the launching Intent, inflates both pages, attaches
 * a handler to each of the three web-service objects and starts the info request. The info handler
 * fills the text views and then issues the material request, and pull-to-refresh issues it again.
 * Approve and reject buttons appear only for status "0"; a successful check hides them, locks the
 * suggestion box and sets RESULT_OK.
 */
package com.soldatix.pms.pms.lend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SilenceMessageHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.MaterialForLend;
import com.soldatix.pms.entity.ReturnHome;
import com.soldatix.pms.pms.ActViewPagerBase;
import com.soldatix.pms.util.UIUtil;
import com.soldatix.pms.webservice.service.WSOGetMaterialDetailYLZGGK;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.webservice.service.WSOgGGKSPYLZGGK;
import com.soldatix.pms.webservice.service.WSOgetSPInfoYLZGGK;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the approve and reject buttons, and supplies both pages and
 * their titles to the pager base class.
 */
public class ActCheckDetail extends ActViewPagerBase implements View.OnClickListener {

    private View pagerOne = null;

    private View pagerTwo = null;

    /**
     * Replaced by the list from each successful material response.
     */
    private List<MaterialForLend> listData = null;

    private MyListView listView = null;

    private TextView noDataView = null;

    /**
     * Created once in initPagerTwo and reused by every material response, which clears and refills
     * it.
     */
    private MListAdapter adpater = null;

    private Button btnNo;
    private Button btnOk;
    private EditText etxtExamineSuggestion;
    private TextView txtProjectName;
    private TextView txtApplyReason;
    private TextView txtApplyTime;
    private TextView txtApplyName;

    private String projectId;
    /**
     * "0" is the only value that shows the buttons and enables the suggestion box; a successful
     * check overwrites it with the status the server returns.
     */
    private String projectStatus;

    private WSOgetSPInfoYLZGGK wsoInfo = new WSOgetSPInfoYLZGGK();

    /**
     * Runs the info request behind a loading dialog; on success it fills page one and chains the
     * material request.
     */
    SimpleHandler handlerInfo = new SimpleHandler(new LoadingDialogHandler(this, wsoInfo) {

        @Override
        protected void doSuccess(WSOResponse<?> data) {
            try {
                ReturnHome bean = wsoInfo.get();
                // Each field is set only when its value is non-empty, so otherwise the view keeps
                // the text from its layout.
                if (!TextUtils.isEmpty(bean.getS_applyUseTrName())) {
                    txtApplyName.setText(bean.getS_applyUseTrName());
                }
                if (!TextUtils.isEmpty(bean.getS_ApplyTime())) {
                    txtApplyTime.setText(bean.getS_ApplyTime());
                }
                if (!TextUtils.isEmpty(bean.getProject_Name())) {
                    txtProjectName.setText(bean.getProject_Name());
                }
                if (!TextUtils.isEmpty(bean.getS_ApplyReason())) {
                    txtApplyReason.setText(bean.getS_ApplyReason());
                }
                // For any status other than "0" the stored suggestion is shown read-only, with the
                // literal "无" when the server sent none.
                if (!"0".equals(projectStatus)) {
                    etxtExamineSuggestion.setText(TextUtils.isEmpty(bean.getS_ExamineSuggestion()) ? "无" : bean.getS_ExamineSuggestion());
                }
                // Materials are requested only after the info succeeds, so an info failure leaves
                // page two empty until the user pulls to refresh.
                wsoMaterial.request(projectStatus, projectId);
            } catch (Exception e) {
                // Any exception here, including one thrown while issuing the material request,
                // ends in the same generic error toast.
                Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
            }
        }
    });

    private WSOGetMaterialDetailYLZGGK wsoMaterial = new WSOGetMaterialDetailYLZGGK();

    /**
     * Runs the material request without a loading dialog; both overrides end the list's refresh
     * indicator, so it stops on cancel as well as after the call.
     */
    SimpleHandler handlerMaterial = new SimpleHandler(new SilenceMessageHandler(this, wsoMaterial) {

        @Override
        public void doCancel() {
            listView.onRefreshComplete();
        }

        @Override
        public void doAfterExec() {
            super.doAfterExec();
            listView.onRefreshComplete();
        }

        protected void doSuccess(WSOResponse<?> data) {

            try {

                listData = wsoMaterial.getList();

                // A null or empty result shows the no-data view and clears rows left over from an
                // earlier refresh.
                if (listData == null || listData.size() <= 0) {
                    noDataView.setVisibility(View.VISIBLE);
                    adpater.clearListData();
                    adpater.notifyDataSetChanged();
                } else {
                    noDataView.setVisibility(View.GONE);

                    adpater.clearListData();
                    // The adapter is set on the list again before it is refilled.
                    listView.setAdapter(adpater);
                    adpater.setListData(listData);
                    adpater.notifyDataSetChanged();
                }

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
            }

        }

    });

    private final WSOgGGKSPYLZGGK wsoCheck = new WSOgGGKSPYLZGGK();

    /**
     * Sends the approve or reject decision behind a loading dialog whose text comes from
     * getMessage.
     */
    private final SimpleHandler handlerCheck = new SimpleHandler(new LoadingDialogHandler(this, wsoCheck) {
        @Override
        protected void doSuccess(WSOResponse<?> data) {
            try {
                UIUtil.doToast("审批成功");
                // Keeps the returned status so later pull-to-refresh material requests send it
                // instead of the original one.
                projectStatus = wsoCheck.getPrjStatus();
                btnNo.setVisibility(View.GONE);
                btnOk.setVisibility(View.GONE);
                etxtExamineSuggestion.setEnabled(false);
                Intent intent = getIntent();
                // Hands the launching Intent back with RESULT_OK so the caller can tell a decision
                // was recorded.
                setResult(Activity.RESULT_OK, intent);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected String getMessage() {
            return "正在审批...";
        }
    });

    @Override
    protected String[] getTitles() {
        // Titles are in the same order as the views returned by getPagerView.
        return new String[] { "审批信息", "材料详情" };
    }

    @Override
    protected List<View> getPagerView() {

        List<View> pagerViews = new ArrayList<View>();
        pagerViews.add(pagerOne);
        pagerViews.add(pagerTwo);
        return pagerViews;
    }

    protected void initUI() {
        super.initUI();

        // Both values come from the Intent extras "PRJID" and "PRJSTATUS"; a missing status leaves
        // the screen read-only.
        projectId = getIntent().getStringExtra("PRJID");
        projectStatus = getIntent().getStringExtra("PRJSTATUS");

        LayoutInflater inflater = getLayoutInflater();
        pagerOne = inflater.inflate(R.layout.lend_check_info, null);
        pagerTwo = inflater.inflate(R.layout.lend_check_material, null);

        // The buttons live in the activity layout rather than in either page, so they show under
        // both pages.
        btnOk = (Button) findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        btnNo = (Button) findViewById(R.id.btn_no);
        btnNo.setOnClickListener(this);

        if ("0".equals(projectStatus)) {
            btnOk.setVisibility(View.VISIBLE);
            btnNo.setVisibility(View.VISIBLE);
        }

        // Each handler is attached before its service is first requested.
        wsoCheck.setHandler(handlerCheck);

        // Both pages are set up before the info request starts, because its handler writes to page
        // one and then triggers the material request that fills page two's list.
        initPagerOne();
        initPagerTwo();

        wsoInfo.setHandler(handlerInfo);
        wsoInfo.request(projectId);

        wsoMaterial.setHandler(handlerMaterial);
    }

    private void initPagerOne() {
        txtApplyName = (TextView) pagerOne.findViewById(R.id.txt_apply_name);
        txtApplyTime = (TextView) pagerOne.findViewById(R.id.txt_apply_time);
        txtProjectName = (TextView) pagerOne.findViewById(R.id.txt_projec_name);
        txtApplyReason = (TextView) pagerOne.findViewById(R.id.txt_apply_reason);
        etxtExamineSuggestion = (EditText) pagerOne.findViewById(R.id.etxt_examine_suggestion);

        // The suggestion can only be edited while the status is "0", which matches the buttons
        // being shown.
        if ("0".equals(projectStatus)) {
            etxtExamineSuggestion.setEnabled(true);
        } else {
            etxtExamineSuggestion.setEnabled(false);
        }
    }

    private void initPagerTwo() {
        noDataView = (TextView) pagerTwo.findViewById(R.id.txt_nodata);
        listView = (MyListView) pagerTwo.findViewById(R.id.lv_material);
        adpater = new MListAdapter(this, 0);
        listView.setAdapter(adpater);

        // Refresh requests again with the current status, which may have been updated by a
        // successful check.
        listView.setonRefreshListener(new MyListView.OnRefreshListener() {
            public void onRefresh() {
                wsoMaterial.request(projectStatus, projectId);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_no:
                // Reject sends decision code "2" and approve sends "1", each with the trimmed
                // suggestion; an empty or whitespace-only suggestion sends nothing and shows a
                // prompt toast.
                if (!TextUtils.isEmpty(etxtExamineSuggestion.getText().toString().trim())) {
                    wsoCheck.request(getLoginUserId(), projectId, "2", etxtExamineSuggestion.getText().toString().trim());
                } else {
                    UIUtil.doToast("请填写审批意见");
                }
                break;
            case R.id.btn_ok:
                if (!TextUtils.isEmpty(etxtExamineSuggestion.getText().toString().trim())) {
                    wsoCheck.request(getLoginUserId(), projectId, "1", etxtExamineSuggestion.getText().toString().trim());
                } else {
                    UIUtil.doToast("请填写审批意见");
                }
                break;
        }
    }

    protected int getLayoutId() {
        return R.layout.lend_check_detail;
    }

    /**
     * Binds each material row; the int constructor argument is ignored and the row layout is
     * fixed.
     */
    public class MListAdapter extends ListPageAdapter<MaterialForLend> {

        public MListAdapter(Context mContext, int i) {
            super(mContext, R.layout.lend_check_material_item);
        }

        @Override
        protected boolean isDisplayIntervalColor() {
            return false;
        }

        /**
         * The material id is set as returned, a missing name shows as blank, and empty counts show
         * as "0".
         */
        @Override
        protected void refreshView(int position, MaterialForLend data, View view) {
            ((TextView) view.findViewById(R.id.txt_material_id)).setText(data.getM_MaterialId());
            ((TextView) view.findViewById(R.id.txt_material_name)).setText(TextUtils.isEmpty(data.getM_Name()) ? "" : data.getM_Name());
            ((TextView) view.findViewById(R.id.txt_JYCount)).setText(TextUtils.isEmpty(data.getM_JYCount()) ? "0" : data.getM_JYCount());
            ((TextView) view.findViewById(R.id.txt_FLCount)).setText(TextUtils.isEmpty(data.getM_FLCount()) ? "0" : data.getM_FLCount());
        }
    }

}
