/*
 * Shows one lend application for approval on two swipe pages: application info with an
 * approval-suggestion field, and a material list with lend and stock counts. initUI reads the SID,
 * PRJSTATUS, STID and PRJID extras, inflates both pages, attaches the handlers and requests the
 * info. The info handler then requests the materials, so materials load only after the info.
 * Approve and reject are shown, and the suggestion is editable, only when PRJSTATUS is "0". A
 * successful decision locks the page and sets RESULT_OK.
 */
package com.soldatix.pms.pms.lend;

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
import com.soldatix.pms.entity.LendHome;
import com.soldatix.pms.entity.MaterialForLend;
import com.soldatix.pms.pms.ActViewPagerBase;
import com.soldatix.pms.util.UIUtil;
import com.soldatix.pms.webservice.service.WSOGetMaterialDetailGGKZMYGC;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.webservice.service.WSOgGGKSPGGKZMYGC;
import com.soldatix.pms.webservice.service.WSOgetSPInfoGGKZMYGC;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ActLendHomeDetail extends ActViewPagerBase implements
        View.OnClickListener {

    /**
     * Inflated in initUI. getPagerView returns them in the same order as the titles in getTitles.
     */
    private View pagerOne = null;
    private View pagerTwo = null;
    private TextView txtApplyName;
    private TextView txtApplyTime;
    private TextView txtProjectName;
    private TextView txtApplyReason;
    private EditText etxtExamineSuggestion;
    /**
     * The application id from the "SID" extra. It is sent with the info, material and approval
     * requests.
     */
    private String sId;
    private List<MaterialForLend> listData = null;
    private MyListView listView = null;
    private TextView noDataView = null;
    private TextView txtNum1;
    private TextView txtNum2;
    private MListAdapter adpater = null;
    private Button btnOk;
    private Button btnNo;
    private String storeId;
    private String prjId;
    /**
     * "0" means the decision is still open: the buttons are shown and the suggestion can be
     * edited. Any other value makes the field read-only and fills it from the server.
     */
    private String projectStatus;

    @Override
    protected String[] getTitles() {
        return new String[]{"审批信息", "材料详情"};
    }

    @Override
    protected List<View> getPagerView() {
        List<View> list = new ArrayList<View>();
        list.add(pagerOne);
        list.add(pagerTwo);
        return list;
    }

    @Override
    protected void initUI() {
        super.initUI();

        sId = getIntent().getStringExtra("SID");
        projectStatus = getIntent().getStringExtra("PRJSTATUS");
        storeId = getIntent().getStringExtra("STID");
        prjId = getIntent().getStringExtra("PRJID");
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent view; the pager base class receives them through getPagerView.
        pagerOne = inflater.inflate(R.layout.lend_check_info, null);
        pagerTwo = inflater.inflate(R.layout.lend_check_material, null);

        btnOk = (Button) findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        btnNo = (Button) findViewById(R.id.btn_no);
        btnNo.setOnClickListener(this);
        if ("0".equals(projectStatus)) {
            btnOk.setVisibility(View.VISIBLE);
            btnNo.setVisibility(View.VISIBLE);
        }
        // Attached before the buttons can send a decision, so the reply reaches handlerCheck.
        wsoCheck.setHandler(handlerCheck);

        // Both pages must find their views before the info request, because handlerInfo writes
        // into them.
        initPagerOne();
        initPagerTwo();

        wsoInfo.setHandler(handlerInfo);
        // The info request; its success handler sends the material request.
        wsoInfo.request(sId);

        // The material request itself comes from handlerInfo's success or from pull-to-refresh.
        wsoMaterial.setHandler(handlerMaterial);
    }

    private void initPagerOne() {
        txtApplyName = (TextView) pagerOne
                .findViewById(R.id.txt_apply_name);
        txtApplyTime = (TextView) pagerOne
                .findViewById(R.id.txt_apply_time);
        txtProjectName = (TextView) pagerOne
                .findViewById(R.id.txt_projec_name);
        txtApplyReason = (TextView) pagerOne
                .findViewById(R.id.txt_apply_reason);
        etxtExamineSuggestion = (EditText) pagerOne
                .findViewById(R.id.etxt_examine_suggestion);

        if ("0".equals(projectStatus)) {
            etxtExamineSuggestion.setEnabled(true);
        } else {
            etxtExamineSuggestion.setEnabled(false);
        }
    }

    private void initPagerTwo() {
        txtNum1 = (TextView) pagerTwo.findViewById(R.id.txt_num1);
        // Column headings are set in code for this screen's material list.
        txtNum1.setText("借料数量");
        txtNum2 = (TextView) pagerTwo.findViewById(R.id.txt_num2);
        txtNum2.setText("库存数量");
        noDataView = (TextView) pagerTwo.findViewById(R.id.txt_nodata);
        listView = (MyListView) pagerTwo.findViewById(R.id.lv_material);
        adpater = new MListAdapter(this, 0);
        listView.setAdapter(adpater);

        // Pull-to-refresh reloads only the materials, with the same sId and storeId.
        listView.setonRefreshListener(new MyListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                wsoMaterial.request(sId, storeId);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // Both buttons need a non-empty trimmed suggestion. Approve sends decision code
                // "1" and reject sends "2"; otherwise a toast asks for the suggestion and nothing
                // is sent.
                if (!TextUtils.isEmpty(etxtExamineSuggestion.getText().toString()
                        .trim())) {
                    wsoCheck.request(getLoginUserId(), prjId, "1", sId,
                            etxtExamineSuggestion.getText().toString()
                                    .trim());
                } else {
                    UIUtil.doToast("请填写审批意见");
                }

                break;
            case R.id.btn_no:
                if (!TextUtils.isEmpty(etxtExamineSuggestion.getText().toString()
                        .trim())) {
                    wsoCheck.request(getLoginUserId(), prjId, "2", sId,
                            etxtExamineSuggestion.getText().toString()
                                    .trim());
                } else {
                    UIUtil.doToast("请填写审批意见");
                }

                break;
        }
    }

    private WSOgetSPInfoGGKZMYGC wsoInfo = new WSOgetSPInfoGGKZMYGC();
    /**
     * Each field is filled only when the server value is non-empty, so empty values keep the
     * layout text.
     */
    SimpleHandler handlerInfo = new SimpleHandler(new LoadingDialogHandler(
            this, wsoInfo) {
        @Override
        protected void doSuccess(WSOResponse<?> response) {
            try {
                LendHome sa = wsoInfo.get();

                if (!TextUtils.isEmpty(sa.getS_applyUserTName())) {
                    txtApplyName.setText(sa.getS_applyUserTName());
                }
                if (!TextUtils.isEmpty(sa.getS_ApplyTime())) {
                    txtApplyTime.setText(sa.getS_ApplyTime());
                }
                if (!TextUtils.isEmpty(sa.getProject_Name())) {
                    txtProjectName.setText(sa.getProject_Name());
                }
                if (!TextUtils.isEmpty(sa.getS_ApplyReason())) {
                    txtApplyReason.setText(sa.getS_ApplyReason());
                }
                // When the decision is no longer open, shows the stored suggestion, or "无" when it
                // is empty.
                if (!"0".equals(projectStatus)) {
                    etxtExamineSuggestion.setText(TextUtils.isEmpty(sa
                            .getS_SExamineSuggestion()) ? "无" : sa
                            .getS_SExamineSuggestion());
                }
                // Materials are requested here, so they load only after the info arrives.
                wsoMaterial.request(sId, storeId);
            } catch (Exception e) {
                // If anything above throws, this toast is shown and the material request is never
                // sent.
                Toast.makeText(getApplicationContext(),
                        R.string.wso_error, Toast.LENGTH_SHORT).show();
            }
        }
    });

    private WSOGetMaterialDetailGGKZMYGC wsoMaterial = new WSOGetMaterialDetailGGKZMYGC();
    SimpleHandler handlerMaterial = new SimpleHandler(
            new SilenceMessageHandler(this, wsoMaterial) {
                @Override
                public void doCancel() {
                    listView.onRefreshComplete();
                }

                @Override
                public void doAfterExec() {
                    super.doAfterExec();
                    listView.onRefreshComplete();
                }

                @Override
                protected void doSuccess(WSOResponse<?> response) {
                    try {
                        listData = wsoMaterial.getList();
                        // A null or empty list shows the no-data view and empties the adapter.
                        // Otherwise the old rows are cleared before the new ones are set.
                        if (listData != null && listData.size() > 0) {
                            noDataView.setVisibility(View.GONE);
                            adpater.clearListData();
                            listView.setAdapter(adpater);
                            adpater.setListData(listData);
                            adpater.notifyDataSetChanged();
                        } else {
                            noDataView.setVisibility(View.VISIBLE);
                            adpater.clearListData();
                            adpater.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(),
                                R.string.wso_error, Toast.LENGTH_SHORT).show();
                    }
                }
            });

    private final WSOgGGKSPGGKZMYGC wsoCheck = new WSOgGGKSPGGKZMYGC();

    private final SimpleHandler handlerCheck = new SimpleHandler(
            new LoadingDialogHandler(this, wsoCheck) {
                @Override
                protected void doSuccess(WSOResponse<?> response) {
                    try {
                        UIUtil.doToast("审批成功");
                        // After a successful decision the buttons are hidden and the field is
                        // locked, so the same decision cannot be sent again.
                        btnNo.setVisibility(View.GONE);
                        btnOk.setVisibility(View.GONE);
                        etxtExamineSuggestion.setEnabled(false);
                        Intent intent = getIntent();
                        // The caller receives RESULT_OK with the incoming intent once this
                        // activity finishes.
                        setResult(RESULT_OK, intent);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(),
                                R.string.wso_error, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                protected String getMessage() {
                    return "正在审批...";
                }
            });

    /**
     * Binds one MaterialForLend per row of lend_check_material_item. The padding argument is
     * ignored.
     */
    public class MListAdapter extends ListPageAdapter<MaterialForLend> {

        public MListAdapter(Context mContext, int paddingDp) {
            super(mContext, R.layout.lend_check_material_item);
        }

        @Override
        protected boolean isDisplayIntervalColor() {
            return false;
        }

        @Override
        protected void refreshView(int position, MaterialForLend tData, View v) {
            TextView txtMaterialId = (TextView) v
                    .findViewById(R.id.txt_material_id);
            // The material id is shown as it comes. The name falls back to "" and both counts fall
            // back to "0" when empty.
            txtMaterialId.setText(tData.getM_MaterialId());

            TextView txtMaterial_name = (TextView) v
                    .findViewById(R.id.txt_material_name);
            txtMaterial_name.setText(TextUtils.isEmpty(tData.getM_Name()) ? ""
                    : tData.getM_Name());

            TextView txtQuantity = (TextView) v.findViewById(R.id.txt_JYCount);
            txtQuantity
                    .setText(TextUtils.isEmpty(tData.getM_JYCount()) ? "0"
                            : tData.getM_JYCount());

            TextView txtstoreCount = (TextView) v
                    .findViewById(R.id.txt_FLCount);
            txtstoreCount.setText(TextUtils.isEmpty(tData.getGGKC()) ? "0"
                    : tData.getGGKC());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lend_check_detail;
    }
}
