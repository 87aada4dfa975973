/*
 * Shows one receipt for review and lets the user reject it, approve it, or open its evaluation
 * screens. initUI reads the receipt bean from the launching Intent, fills most fields from it in
 * setView, and asks the WSOGetWorkRecordMainByID service for the work order, whose reply fills the
 * header through handpd. onViewClicked confirms a reject or approve in a dialog, stores the chosen
 * state in type, then calls WSOAppOrderReceipt. When that call succeeds, handDelwsotj_Receipt
 * reads type to decide which screen opens next. type is the only state shared between the click
 * handler and the service reply.
 */
package com.soldatix.pms.pms.receipt.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.receipt.bean.GetOrderReceiptListBean;
import com.soldatix.pms.pms.receipt.wso.WSOAppOrderReceipt;
import com.soldatix.pms.pms.receipt.wso.WSOGetWorkRecordMainByID;
import com.soldatix.pms.pms.sendorder.bean.GetWorkRecordMainListBean;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;

public class ActReceiptShDetails extends ActBase {

    TextView tvGdbh;
    TextView tvGdmc;
    TextView tvGdlx;
    TextView tvSf;
    TextView tvXm;
    TextView tvZd;
    TextView tvSgdz;
    TextView tvCl;
    TextView tvSj;
    TextView tvYear;
    TextView tvSgrj;
    TextView tvZdSgcj;
    TextView tvZdFjcj;
    TextView tvZdGrcj;
    TextView tvSgcj;
    TextView tvFjcj;
    TextView tvGrcj;
    TextView tvGrts;
    EditText etGrts;
    LinearLayout llGrts;
    TextView tvDesc;
    Button btnBh;
    Button btnTg;
    Button btnPj;
    Button btnPjxq;
    GetOrderReceiptListBean item;
    EditText etxtSpyj;
    LinearLayout llZyry;
    LinearLayout llPd;
    TextView tvZyUser;
    Spinner spinnerZyry;
    Button btnHome;
    MyCustomTitleBar titleBar;
    /**
     * Set to "-1" or "1" just before the approve/reject request is sent, and read in
     * handDelwsotj_Receipt.doSuccess to choose the next screen; it keeps "" until a dialog is
     * confirmed.
     */
    String type = "";

    // region 初始化
    @Override
    protected int getLayoutId() {
        return R.layout.act_receipt_sh_details;
    }

    @Override
    protected void initUI() {
        super.initUI();
        item = (GetOrderReceiptListBean) getIntent().getSerializableExtra("item");

        // Handlers are attached before the request is sent, so the reply is always delivered to
        // handpd and not dropped.
        wsoPd_Receipt.setHandler(handpd);
        wsotj_Receipt.setHandler(handDelwsotj_Receipt);
        wsoPd_Receipt.req(item.WRMID); // 根据工单ID获取工单相关信息
        setView();
        etGrts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Keeps at most two decimal places, e.g. "1.234": the dot is at index 1 and 5-1-1
                // = 3 > 2, so the text becomes subSequence(0, 4) = "1.23" with the cursor at the
                // end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        // setText re-enters this watcher, but the shortened text passes every
                        // check, so the recursion stops after one round.
                        etGrts.setText(s);
                        etGrts.setSelection(s.length());
                    }
                }
                // A bare "." becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etGrts.setText(s);
                    etGrts.setSelection(2);
                }
                // A leading zero not followed by a dot is cut back to "0", e.g. "05" becomes "0",
                // so whole numbers cannot start with zero.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etGrts.setText(s.subSequence(0, 1));
                        etGrts.setSelection(1);
                        return;
                    }

                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    // endregion

    /**
     * region 审核通过
     */
    private WSOAppOrderReceipt wsotj_Receipt = new WSOAppOrderReceipt();
    /**
     * Called after the reject or approve request succeeds: a rejection returns to
     * ActReceiptShList, and an approval opens ActReceiptEvaluate for this receipt's ID; either way
     * this screen closes.
     */
    private SimpleHandler handDelwsotj_Receipt = new SimpleHandler(
            new LoadingDialogHandler(this, wsotj_Receipt) {
                @Override
                protected void doSuccess(WSOResponse<?> response) {
                    doToast("审核成功");
                    Intent intent = new Intent();
                    if (type.equals("-1")) {//判断是驳回
                        intent.setClass(ActReceiptShDetails.this, ActReceiptShList.class);
                        startActivity(intent);
                    } else {
                        intent.setClass(ActReceiptShDetails.this,
                                ActReceiptEvaluate.class);
                        intent.putExtra("ID", item.ID);
                        startActivity(intent);
                    }
                    finish();
                }
            });

    /**
     * endregion
     */

    // region 根据工单ID 获取工单信息
    private WSOGetWorkRecordMainByID wsoPd_Receipt = new WSOGetWorkRecordMainByID();
    /**
     * Fills the work-order header from the WSOGetWorkRecordMainByID reply; a null result leaves
     * every view unchanged.
     */
    private SimpleHandler handpd = new SimpleHandler(new LoadingDialogHandler(this, wsoPd_Receipt) {
        @Override
        protected void doSuccess(WSOResponse<?> response) {
            GetWorkRecordMainListBean item = wsoPd_Receipt.getData();
            if (item != null) {
                tvGdbh.setText(item.getWRMCode());
                tvGdmc.setText(item.getWRMTitle());
                // Only type "1" shows llZyry; the other three types hide it, and any other value
                // leaves its visibility as the layout set it.
                switch (item.getType()) {
                    case "1"://自有人员派单
                        tvGdlx.setText("自有人员派单");
                        llZyry.setVisibility(View.VISIBLE);
                        String strname = "";
                        try {
                            // Joins the names with commas and then drops the trailing comma, e.g.
                            // "A,B," becomes "A,B". An empty or null list throws inside the try,
                            // the exception is swallowed, and tvZyUser keeps its old text.
                            for (int i = 0; i < item.getList().size(); i++) {
                                strname = strname + item.getList().get(i).getTName() + ",";
                            }
                            strname = strname.substring(0, strname.length() - 1);
                            tvZyUser.setText(strname);
                        } catch (Exception e) {
                        }

                        break;
                    case "2":
                        tvGdlx.setText("劳务派单");
                        llZyry.setVisibility(View.GONE);
                        break;
                    case "3":
                        tvGdlx.setText("综合派单");
                        llZyry.setVisibility(View.GONE);
                        break;
                    case "4":
                        tvGdlx.setText("抢修派单");
                        llZyry.setVisibility(View.GONE);
                        break;

                }

                // These overwrite the province, project and site that setView copied from the
                // Intent bean, because this reply is handled after setView has run.
                tvSf.setText(item.getProvince());
                tvXm.setText(item.getProject_Name());
                tvZd.setText(item.getSite_Name());
                tvSgdz.setText(item.getCaptainName());
                tvCl.setText(item.getLicencePlate());
                tvSj.setText(item.getDriver());
            }
        }
    });

    /**
     * endregion
     */
    // region 点击事件
    @OnClick({R.id.btn_bh, R.id.btn_tg, R.id.btn_pj, R.id.btn_pjxq})
    public void onViewClicked(View view) {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                ActReceiptShDetails.this);
        Intent intent = new Intent();
        switch (view.getId()) {
            // Rejecting needs a confirmed dialog; the request sends state "-1", the opinion text
            // and an empty day count.
            case R.id.btn_bh:// 驳回
                builder.setTitle("温馨提示").setMessage("您确定驳回该工单？").setCancelable(false).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        type = "-1";
                        wsotj_Receipt.req(getLoginUserId(), item.ID, "-1", etxtSpyj
                                .getText().toString(), "");
                    }
                });
                builder.show();
                break;
            case R.id.btn_tg:// 通过
                // The day count is required only when llGrts is visible, which setView decides
                // from tvGrcj.
                if (llGrts.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(etGrts.getText().toString())) {
                        doToast("请输入工日天数");
                        return;
                    }
                }
                builder.setTitle("温馨提示").setMessage("您确定通过该工单？").setCancelable(false).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // type must be set before req so that the success handler sees the
                        // approval state.
                        type = "1";
                        wsotj_Receipt.req(getLoginUserId(), item.ID, "1",
                                etxtSpyj.getText().toString(), etGrts.getText()
                                        .toString());
                    }
                });
                builder.show();
                break;
            case R.id.btn_pj:
                intent.setClass(getApplicationContext(),
                        ActReceiptEvaluate.class);
                intent.putExtra("ID", item.ID);
                startActivity(intent);
                break;
            // The details screen gets the receipt ID plus the work-order and site IDs.
            case R.id.btn_pjxq:
                intent.setClass(getApplicationContext(),
                        ActReceiptEvaluateDetails.class);
                intent.putExtra("ID", item.ID);
                intent.putExtra("WRMID", item.WRMID);
                intent.putExtra("SiteID", item.SiteID);
                startActivity(intent);
                break;
        }
    }

    /**
     * endregion
     */
    // region 界面数据赋值
    private void setView() {
        // Without a bean from the Intent, the screen keeps its layout defaults and only shows a
        // toast.
        if (item == null) {
            doToast("获取详情失败");
            return;
        }

        // 工程信息
        tvYear.setText(item.Project_Year);
        tvSf.setText(item.Province);
        tvXm.setText(item.Project_Name);
        tvZd.setText(item.Site_Name);
        // Keeps the first ten characters of CommencementDate; a shorter string throws
        // StringIndexOutOfBoundsException.
        tvSgrj.setText(item.CommencementDate.substring(0, 10));

        // Each sitemodel entry fills the view for its Type "1", "2" or "3"; a later entry of the
        // same Type overwrites an earlier one, and other Types are ignored.
        for (int i = 0; i < item.sitemodel.size(); i++) {
            if (item.sitemodel.get(i).Type.equals("1")) {
                tvZdSgcj.setText(item.sitemodel.get(i).Name);
            } else if (item.sitemodel.get(i).Type.equals("2")) {
                tvZdFjcj.setText(item.sitemodel.get(i).Name);
            } else if (item.sitemodel.get(i).Type.equals("3")) {
                tvZdGrcj.setText(item.sitemodel.get(i).Name);
            }
        }

        // orsmodel entries fill the second set of three views by the same Type rule.
        for (int i = 0; i < item.orsmodel.size(); i++) {
            if (item.orsmodel.get(i).Type.equals("1")) {
                tvSgcj.setText(item.orsmodel.get(i).Name);
            } else if (item.orsmodel.get(i).Type.equals("2")) {
                tvFjcj.setText(item.orsmodel.get(i).Name);
            } else if (item.orsmodel.get(i).Type.equals("3")) {
                tvGrcj.setText(item.orsmodel.get(i).Name);
            }
        }

        // Any orsmodel entry whose Type and ID both match a sitemodel entry turns the matching
        // view gray_deep; every pair is compared, so the cost is sitemodel size times orsmodel
        // size.
        for (int i = 0; i < item.sitemodel.size(); i++) {
            for (int j = 0; j < item.orsmodel.size(); j++) {
                if (item.sitemodel.get(i).Type.equals("1")) {
                    if (item.orsmodel.get(j).Type.equals("1")) {
                        if (item.sitemodel.get(i).ID
                                .equals(item.orsmodel.get(j).ID)) {
                            tvSgcj.setTextColor(getResources().getColor(
                                    R.color.gray_deep));
                        }
                    }
                } else if (item.sitemodel.get(i).Type.equals("2")) {
                    if (item.orsmodel.get(j).Type.equals("2")) {
                        if (item.sitemodel.get(i).ID
                                .equals(item.orsmodel.get(j).ID)) {
                            tvFjcj.setTextColor(getResources().getColor(
                                    R.color.gray_deep));
                        }
                    }
                } else if (item.sitemodel.get(i).Type.equals("3")) {
                    if (item.orsmodel.get(j).Type.equals("3")) {
                        if (item.sitemodel.get(i).ID
                                .equals(item.orsmodel.get(j).ID)) {
                            tvGrcj.setTextColor(getResources().getColor(
                                    R.color.gray_deep));
                        }
                    }
                }
            }
        }
        // The day-count row appears only when some orsmodel entry of Type "3" set a non-empty
        // name.
        if (TextUtils.isEmpty(tvGrcj.getText().toString())) {
            llGrts.setVisibility(View.GONE);
        } else {
            llGrts.setVisibility(View.VISIBLE);
        }
        // 工程描述
        tvDesc.setText(item.Information);
        // The State decides which actions remain; a State not matched by any case leaves all
        // buttons as the layout set them.
        switch (item.State) {
            case "0":
                btnBh.setVisibility(View.GONE);
                btnTg.setVisibility(View.GONE);
                etGrts.setVisibility(View.VISIBLE);
                tvGrts.setVisibility(View.GONE);
                break;
            case "-1"://驳回
                // A rejected receipt shows its stored opinion, or "无" when there is none, and the
                // field becomes read-only.
                llGrts.setVisibility(View.GONE);
                if (item.ApprovalOpinion != null
                        && !("").equals(item.ApprovalOpinion)) {
                    etxtSpyj.setText(item.ApprovalOpinion);
                } else {
                    etxtSpyj.setText("无");
                }
                etxtSpyj.setHint("");
                btnBh.setVisibility(View.GONE);
                btnTg.setVisibility(View.GONE);
                etxtSpyj.setEnabled(false);
                etxtSpyj.setFocusable(false);
                break;
            case "1":
                etGrts.setVisibility(View.GONE);
                tvGrts.setVisibility(View.VISIBLE);
                tvGrts.setText(item.GrMun);
                // An AssessState of "0" offers btnPj to evaluate; any other value offers btnPjxq
                // to view the evaluation instead.
                if (item.AssessState.equals("0")) {//尚未评价
                    btnPj.setVisibility(View.VISIBLE);
                } else {
                    btnPjxq.setVisibility(View.VISIBLE);
                }
                // 审批意见
                if (item.ApprovalOpinion != null
                        && !("").equals(item.ApprovalOpinion)) {
                    etxtSpyj.setText(item.ApprovalOpinion);
                } else {
                    etxtSpyj.setText("无");
                }
                etxtSpyj.setHint("");
                btnBh.setVisibility(View.GONE);
                btnTg.setVisibility(View.GONE);
                etxtSpyj.setEnabled(false);
                etxtSpyj.setFocusable(false);
                break;
        }
    }
    /**
     * endregion
     */
}
