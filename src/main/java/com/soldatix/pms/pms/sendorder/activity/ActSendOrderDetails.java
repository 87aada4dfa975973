/*
 * Shows one work order's details and lets the logged-in user act on it. What the user can do
 * depends on their role, the list type passed in the intent and the order's flow status. initUI
 * attaches a handler to each web-service object, applies the role and type visibility rules, and
 * requests the order by the intent's ID. When that request succeeds, handpd stores the bean in
 * item, fills the screen through setView, and then requests the safety-person list with an empty
 * name. Reject, approve and stock-room buttons send requests whose success handlers open
 * ActSendOrderListNew and finish this screen, while the picker dialog and userAqyHandler share
 * aqyList and selectAQY.
 */
package com.soldatix.pms.pms.sendorder.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.comm.ActKeyPointList;
import com.soldatix.pms.pms.comm.PageValue;
import com.soldatix.pms.pms.receipt.wso.WSOGetWorkRecordMainByID;
import com.soldatix.pms.pms.report.ActTJKeyPointList;
import com.soldatix.pms.pms.sendorder.adapter.AQYAdapter;
import com.soldatix.pms.pms.sendorder.adapter.WFAdapter;
import com.soldatix.pms.pms.sendorder.bean.AnQuanYuanBean;
import com.soldatix.pms.pms.sendorder.bean.GetWorkRecordMainListBean;
import com.soldatix.pms.pms.sendorder.wso.WSOAppWorkRecordMain;
import com.soldatix.pms.pms.sendorder.wso.WSOGetAqyList;
import com.soldatix.pms.pms.sendorder.wso.WSOKuGuanConfirm;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.ListViewInScrollView;
import com.soldatix.pms.widget.MyCustomTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * item stays null until the detail request succeeds, so click branches that read it rely on the
 * detail having loaded first; only the two stock-room branches check it for null.
 */
public class ActSendOrderDetails extends ActBase {
    @BindView(R.id.titleBar)
    MyCustomTitleBar titleBar;
    @BindView(R.id.tv_gdbh)
    TextView tvGdbh;
    @BindView(R.id.tv_gdmc)
    TextView tvGdmc;
    @BindView(R.id.lv_j_l)
    ListViewInScrollView lvJL;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.btn_bh)
    Button btnBh;
    @BindView(R.id.btn_tg)
    Button btnTg;
    @BindView(R.id.btn_qr)
    Button btnQr;
    @BindView(R.id.btn_quality)
    Button btnQuality;
    @BindView(R.id.btn_sign)
    Button btnSign;

    @BindView(R.id.btn_syn)
    Button btnSyn;
    @BindView(R.id.act_send_order_details_edt_aqjybz)
    EditText act_send_order_details_edt_aqjybz;
    @BindView(R.id.btn_home)
    Button btnHome;
    @BindView(R.id.btn_safe)
    Button btnSafe;
    @BindView(R.id.btn_pzd)
    Button btnPzd;
    @BindView(R.id.btn_bh2)
    Button btnBh2;
    @BindView(R.id.btn_safe1)
    Button btnSafe1;
    /**
     * List type from the intent's "type" extra; initUI overwrites this default and it becomes null
     * if the extra is missing, which the "x".equals(type) checks tolerate.
     */
    String type = "1";
    @BindView(R.id.ll_ptf)
    LinearLayout llPtf;
    @BindView(R.id.rb_ptf_yes)
    RadioButton rbPtfYes;
    @BindView(R.id.rb_ptf_no)
    RadioButton rbPtfNo;
    /**
     * Value sent with a reject or approve: "1" when rbPtfYes is checked, "0" when rbPtfNo is;
     * initUI makes the row holding these radios visible when type is "2".
     */
    private String isPaTa;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.ll_team)
    LinearLayout llTeam;

    @Override
    protected void initUI() {
        super.initUI();

        // Handlers are attached before any request is sent, so the detail request at the end of
        // this method already has its callback.
        wsotj_Receipt.setHandler(handDelwsotj_Receipt);
        wsoPd_Receipt.setHandler(handpd);
        wsoKuGuan.setHandler(handKuGuan);
        wsoAqyList.setHandler(userAqyHandler);
        // mID is the order ID from the intent and is the only argument of the detail request
        // below.
        type = getIntent().getStringExtra("type");
        mID = getIntent().getStringExtra("ID");
        if ("2".equals(type)) {
            llPtf.setVisibility(View.VISIBLE);
        }
        // The 库管员 role loses the edit and review buttons; list type "3" also hides the stock-room
        // confirm and second-reject buttons, and every other type shows them.
        if ("库管员".equals(getLoginUser().getRoleName())) {
            btnBh.setVisibility(View.GONE);
            btnPzd.setVisibility(View.GONE);
            btnSearch.setVisibility(View.GONE);
            btnSyn.setVisibility(View.GONE);
            btnTg.setVisibility(View.GONE);
            if ("3".equals(type)) {
                btnQr.setVisibility(View.GONE);
                btnBh2.setVisibility(View.GONE);
            } else {
                btnQr.setVisibility(View.VISIBLE);
                btnBh2.setVisibility(View.VISIBLE);
            }

        } else {
            // Other roles see reject and approve except on list type "1"; setView may change these
            // again once the flow status is known.
            if ("1".equals(type)) {
                btnBh.setVisibility(View.GONE);
                btnTg.setVisibility(View.GONE);
            } else {
                btnBh.setVisibility(View.VISIBLE);
                btnTg.setVisibility(View.VISIBLE);
            }
        }

        // Starts the chain: detail request, then setView, then the safety-person list request, all
        // driven from handpd.
        wsoPd_Receipt.req(mID);

    }

    /**
     * 获取工单详情
     */
    private WSOGetWorkRecordMainByID wsoPd_Receipt = new WSOGetWorkRecordMainByID();
    /**
     * The bean is stored before setView reads it, and the safety-person list is requested only
     * afterwards because its handler also reads item; a null bean leaves item unset and no further
     * request is made.
     */
    private SimpleHandler handpd = new SimpleHandler(new LoadingDialogHandler(this, wsoPd_Receipt) {
        @Override
        protected void doSuccess(WSOResponse<?> result) {
            GetWorkRecordMainListBean fReceipt = wsoPd_Receipt.getData();
            if (fReceipt != null) {
                item = fReceipt;
                setView();
                wsoAqyList.request(getLoginUserId(), "");
            }
        }
    });

    /**
     * 出库管理员确认
     */
    private WSOKuGuanConfirm wsoKuGuan = new WSOKuGuanConfirm();
    /**
     * flag was set by the button that sent the request: 1 gives the outbound toast, 2 the returned
     * toast. Either way the list opens with type "1" and this screen finishes, so Back does not
     * return here.
     */
    private SimpleHandler handKuGuan = new SimpleHandler(new LoadingDialogHandler(this, wsoKuGuan) {
        @Override
        protected void doSuccess(WSOResponse<?> result) {
            if (flag == 1) {
                doToast("出库成功");
            } else if (flag == 2) {
                doToast("已退回");
            }

            Intent i = new Intent(ActSendOrderDetails.this, ActSendOrderListNew.class);
            i.putExtra("type", "1");
            startActivity(i);
            finish();
        }
    });
    /**
     * Sends the review decision for both the reject and approve buttons, which differ in the
     * status argument ("-1" or "1") and in the safety-person code.
     */
    private WSOAppWorkRecordMain wsotj_Receipt = new WSOAppWorkRecordMain();
    /**
     * After a successful review the list opens with type "2" and this screen finishes.
     */
    private SimpleHandler handDelwsotj_Receipt = new SimpleHandler(new LoadingDialogHandler(this, wsotj_Receipt) {
        @Override
        protected void doSuccess(WSOResponse<?> result) {
            doToast("审核成功");
            Intent i = new Intent(ActSendOrderDetails.this, ActSendOrderListNew.class);
            i.putExtra("type", "2");
            startActivity(i);
            finish();
        }
    });

    /**
     * A builder is created on every click, but only the reject and approve branches show it.
     */
    @OnClick({R.id.act_send_order_details_edt_aqjybz, R.id.btn_bh2, R.id.btn_qr, R.id.btn_search, R.id.btn_bh, R.id.btn_tg, R.id.btn_quality, R.id.btn_sign, R.id.tv_aqy, R.id.btn_syn, R.id.btn_home, R.id.btn_safe, R.id.btn_pzd, R.id.btn_safe1})
    public void onViewClicked(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        switch (view.getId()) {
            case R.id.btn_bh:
                //驳回
                isPaTa = "0";
                // isPaTa is first reset to "0", so a reject with neither radio checked sends "0".
                if (rbPtfYes.isChecked()) {
                    isPaTa = "1";
                } else if (rbPtfNo.isChecked()) {
                    isPaTa = "0";
                }
                builder.setTitle("温馨提示")
                        .setMessage("您确定驳回该工单？")
                        .setCancelable(false)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Status "-1" marks a rejection; an empty string goes in place of a
                        // safety-person code, while the opinion and the safety-education remarks
                        // go as typed.
                        wsotj_Receipt.req(getLoginUserId(), item.getID(), "-1", etxtSpyj.getText().toString(), isPaTa, "", act_send_order_details_edt_aqjybz.getText().toString());
                    }
                });
                builder.show();
                break;
            case R.id.btn_bh2:
                //二次驳回入库
                if (item == null) {
                    break;
                }
                // flag tells handKuGuan which toast to show; the opinion replaces reamkes only
                // when non-empty, so an empty box sends the last non-empty opinion or the initial
                // empty string.
                flag = 2;
                if (!TextUtils.isEmpty(etxtSpyj.getText().toString())) {
                    reamkes = etxtSpyj.getText().toString();
                }
                // Action "2" is the return path; btn_qr sends "1" through the same request.
                wsoKuGuan.req(getLoginUserId(), item.getID(), "2", reamkes);
                break;
            case R.id.btn_pzd:
                //配置点
                PageValue pageValue = new PageValue();
                // Copies site and project identity from item into the page value handed to the
                // key-point screen.
                pageValue.setSiteId(item.getSiteID());
                pageValue.setSiteName(item.getSite_Name());
                pageValue.setPrjId(item.getProjectID());
                pageValue.setPrjName(item.getProject_Name());
                // The 施工队长 and 外协人员 roles get flow type 0 and ActTJKeyPointList; every other role
                // gets flow type 1 and ActKeyPointList.
                if (getLoginUser().getRoleName().equals("施工队长") || getLoginUser().getRoleName().equals("外协人员")) {
                    pageValue.setFlowType(0);
                    pmsTransfer(ActTJKeyPointList.class, pageValue);
                } else {
                    pageValue.setFlowType(1);
                    pmsTransfer(ActKeyPointList.class, pageValue);
                }
                break;
            case R.id.btn_qr:
                //单位自用及劳务工单出库
                if (item == null) {
                    break;
                }
                // Same flow as btn_bh2 but with flag 1 and action "1", so the success toast and
                // request differ only in those values.
                flag = 1;
                if (!TextUtils.isEmpty(etxtSpyj.getText().toString())) {
                    reamkes = etxtSpyj.getText().toString();
                }
                wsoKuGuan.req(getLoginUserId(), item.getID(), "1", reamkes);
                break;
            case R.id.btn_quality:
                //质量页面
                Intent tuzhi = new Intent(this, ActList.class);
                // ActList is opened with flag 2 here and flag 1 from btn_safe, both keyed by the
                // order's project ID.
                tuzhi.putExtra("flag", 2);
                tuzhi.putExtra("id", item.getProjectID());
                startActivity(tuzhi);
                break;
            case R.id.btn_safe:
                //安全围界页面
                Intent weijie = new Intent(this, ActList.class);
                weijie.putExtra("flag", 1);
                weijie.putExtra("id", item.getProjectID());
                startActivity(weijie);
                break;
            case R.id.btn_safe1:
                //安全预教育
                Intent prejiaoyu = new Intent(this, ActWorkOrderPreEducation.class);
                // The pre-education screen receives the order ID under the key wrmId.
                prejiaoyu.putExtra("wrmId", item.getID());
                startActivity(prejiaoyu);
                break;
            case R.id.btn_sign:
                //签到
                Intent qiandao = new Intent(this, ActSignList.class);
                qiandao.putExtra("wId", item.getID());

                // When the logged-in user is the order's assigned safety person, the sign-in list
                // gets type 2 and this activity's result is set to 12 before the new screen opens.
                if (getLoginUserId().equals(item.getAnQuanUserCode())) {
                    //进入签到为自用安全员模式
                    qiandao.putExtra("type", 2);
                    setResult(12);
                }
                startActivity(qiandao);
                break;
            case R.id.btn_tg:
                //通过
                if (this.rbPtfYes.isChecked()) {
                    //是
                    isPaTa = "1";
                } else if (this.rbPtfNo.isChecked()) {
                    isPaTa = "0";
                }
                // isPaTa is not reset in this branch: with neither radio checked it keeps its
                // earlier value, null if nothing has set it yet. Approval needs a safety person,
                // chosen in the dialog or pre-selected by userAqyHandler.
                if (selectAQY == null) {
                    doToast("请选择安全员");
                } else {
                    builder.setTitle("温馨提示")
                            .setMessage("您确定通过该工单？")
                            .setCancelable(false)
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Status "1" approves, and the chosen person's pmusercode goes with
                            // it.
                            wsotj_Receipt.req(getLoginUserId(), item.getID(), "1", etxtSpyj.getText().toString(), isPaTa, selectAQY.pmusercode, act_send_order_details_edt_aqjybz.getText().toString());
                        }
                    });
                    builder.show();
                }
                break;
            // Tapping the safety-person field opens the picker; setView disables this field for
            // every flow status except "0".
            case R.id.tv_aqy:
                //安全员
                showDialog();
                break;
        }
    }

    /**
     * Reassigned on every showDialog call; lvAqy stays null until the first dialog, which
     * userAqyHandler checks before rebinding.
     */
    private AQYAdapter aqyAdapter;
    private ListView lvAqy;
    private EditText etName;

    /**
     * The loaded order, set only by handpd; setView, the click branches and userAqyHandler all
     * read it.
     */
    GetWorkRecordMainListBean item;
    @BindView(R.id.ll_spyj)
    LinearLayout llSpyj;
    @BindView(R.id.tv_aqy)
    TextView tvAqy;
    /**
     * 1 for outbound confirm, 2 for second reject; read only by handKuGuan.
     */
    private int flag;

    /**
     * Opinion sent with stock-room requests; holds the last non-empty opinion text.
     */
    private String reamkes = "";
    /**
     * Last search text, put back into the dialog's name box when it reopens.
     */
    private String aqyName = "";
    /**
     * Shared by the dialog and userAqyHandler; the handler may swap in the service's own list, so
     * adapters are rebuilt over whichever reference is current.
     */
    private List<AnQuanYuanBean> aqyList = new ArrayList<>();
    /**
     * Person sent on approval; set by the dialog's OK button or by userAqyHandler when an entry
     * matches the order's assigned code.
     */
    private AnQuanYuanBean selectAQY;

    /**
     * Builds a fresh dialog on each call with its own adapter over aqyList. Search re-requests the
     * list filtered by the typed name, tapping a row makes it the only flagged entry, and OK
     * copies the last flagged entry into selectAQY and shows its PersonName. If nothing is
     * flagged, selectAQY keeps its previous value.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_aqy);
        // The dialog is shown before its child views are looked up in the window's content.
        dialog.show();
        etName = dialog.getWindow().findViewById(R.id.et_yhmc);
        etName.setText(aqyName);
        Button btnSs = dialog.getWindow().findViewById(R.id.btn_ss);
        btnSs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aqyName = etName.getText().toString();
                // Results arrive in userAqyHandler, which rebinds lvAqy to a new adapter over the
                // new list.
                wsoAqyList.request(getLoginUserId(), aqyName);
            }
        });

        lvAqy = dialog.getWindow().findViewById(R.id.lv_ZyUser);

        aqyAdapter = new AQYAdapter(ActSendOrderDetails.this, aqyList);
        lvAqy.setAdapter(aqyAdapter);
        lvAqy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag first keeps at most one entry selected, for example tapping
                // row 2 after row 0 leaves only row 2 flagged.
                for (int i = 0; i < aqyList.size(); i++) {
                    aqyList.get(i).isSelect = false;
                }
                aqyList.get(position).isSelect = true;
                aqyAdapter.notifyDataSetChanged();
            }
        });


        Button btnOk = dialog.getWindow().findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If more than one entry is flagged, the later one in the list wins.
                for (int i = 0; i < aqyList.size(); i++) {
                    if (aqyList.get(i).isSelect) {
                        selectAQY = aqyList.get(i);
                    }
                }
                if (selectAQY == null) {
                    tvAqy.setText("请选择自有人员");
                } else {
                    tvAqy.setText(selectAQY.PersonName);
                }
                dialog.dismiss();
            }
        });
        Button btnCancel = dialog.getWindow().findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @BindView(R.id.tv_gdlx)
    TextView tvGdlx;
    @BindView(R.id.tv_zyry)
    TextView tvZyry;
    @BindView(R.id.tv_sgnr)
    TextView tvSgnr;
    @BindView(R.id.tv_nd)
    TextView tvNd;
    @BindView(R.id.tv_sf)
    TextView tvSf;
    @BindView(R.id.tv_xm)
    TextView tvXm;
    @BindView(R.id.tv_zd)
    TextView tvZd;
    @BindView(R.id.tv_sgdz)
    TextView tvSgdz;
    @BindView(R.id.tv_cl)
    TextView tvCl;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.tv_yy)
    TextView tvYy;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.tv_jfdh)
    TextView tvJfdh;
    @BindView(R.id.ll_zyry)
    LinearLayout llZyry;
    @BindView(R.id.tv_WL)
    TextView tvWL;

    @BindView(R.id.rb_az)
    RadioButton rbAz;
    @BindView(R.id.rb_cc)
    RadioButton rbCc;
    @BindView(R.id.rb_xj)
    RadioButton rbXj;
    @BindView(R.id.rb_th)
    RadioButton rbTh;
    @BindView(R.id.et_spyj)
    EditText etxtSpyj;
    @BindView(R.id.rg_azcc)
    RadioGroup rgAzcc;

    @BindView(R.id.ll_azcc)
    LinearLayout llAzcc;
    @BindView(R.id.ll_fourEt)
    LinearLayout llFourEt;
    String mID = "";

    /**
     * Fills the screen from item in a fixed order: radio listener, header text, materials, the
     * section for the order type, plain text fields, buttons by flow status, the 分公司监督检察员
     * override, and finally the flow-record list. Later steps override visibility set by earlier
     * ones and by initUI.
     */
    private void setView() {
        // 单选组只读：任何切换都恢复为工单的安装/拆除类型
        rgAzcc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (item.getInsOrRemo().equals("1")) {
                    rbAz.setChecked(true);
                } else if (item.getInsOrRemo().equals("2")) {
                    rbCc.setChecked(true);
                } else if (item.getInsOrRemo().equals("3")) {
                    rbXj.setChecked(true);
                } else if (item.getInsOrRemo().equals("4")) {
                    rbTh.setChecked(true);
                }
            }
        });

        act_send_order_details_edt_aqjybz.setText(item.getAQRemarks());
        tvGdbh.setText(item.getWRMCode());
        tvGdmc.setText(item.getWRMTitle());
        // Materials become one line per device as name * quantity; devices A (2) and B (1) give "A
        // * 2\nB * 1\n". A null or empty list leaves tvWL unchanged.
        if (item.getDevicelist() != null) {
            if (item.getDevicelist().size() > 0) {
                String wl = "";
                for (GetWorkRecordMainListBean.DeviceSendOrder ds : item.getDevicelist()
                ) {
                    wl += ds.getDevicetName() + " * " + ds.getSQNum() + "\n";
                }
                tvWL.setText(wl);
            }
        }
        // Types "1" and "2" show the install/remove radio row and hide the four-field block, "3"
        // and "4" do the reverse, and any other value changes none of them.
        switch (item.getType()) {
            case "1"://自有人员派单
                llAzcc.setVisibility(View.VISIBLE);
                llFourEt.setVisibility(View.GONE);
                if (item.getInsOrRemo().equals("1")) {
                    rbAz.setChecked(true);
                } else if (item.getInsOrRemo().equals("2")) {
                    rbCc.setChecked(true);
                } else if (item.getInsOrRemo().equals("3")) {
                    rbXj.setChecked(true);
                } else if (item.getInsOrRemo().equals("4")) {
                    rbTh.setChecked(true);
                }
                tvGdlx.setText("自有人员派单");
                llZyry.setVisibility(View.VISIBLE);
                // Names are joined with commas and the trailing comma is cut: X and Y build "X,Y,"
                // and show "X,Y"; an empty list leaves tvZyry unchanged.
                String zyr = "";
                for (int i = 0; i < item.getList().size(); i++) {
                    zyr += item.getList().get(i).getTName() + ",";
                }
                if (zyr.length() > 0) {
                    tvZyry.setText(zyr.substring(0, zyr.length() - 1));
                }
                break;
            case "2"://劳务派单
                llAzcc.setVisibility(View.VISIBLE);
                llFourEt.setVisibility(View.GONE);
                if (item.getInsOrRemo().equals("1")) {
                    rbAz.setChecked(true);
                } else if (item.getInsOrRemo().equals("2")) {
                    rbCc.setChecked(true);
                } else if (item.getInsOrRemo().equals("3")) {
                    rbXj.setChecked(true);
                } else if (item.getInsOrRemo().equals("4")) {
                    rbTh.setChecked(true);
                }
                tvGdlx.setText("劳务派单");
                llZyry.setVisibility(View.GONE);

                llTeam.setVisibility(View.VISIBLE);
                // A null company name shows as empty text.
                tvTeam.setText(item.getCompanyName() == null ? "" : item.getCompanyName());
                break;
            case "3"://综合派单
                llAzcc.setVisibility(View.GONE);
                llFourEt.setVisibility(View.VISIBLE);
                tvGdlx.setText("综合派单");
                llZyry.setVisibility(View.GONE);
                break;
            case "4"://抢修派单
                llAzcc.setVisibility(View.GONE);
                llFourEt.setVisibility(View.VISIBLE);
                tvGdlx.setText("抢修派单");
                llZyry.setVisibility(View.GONE);

                break;
        }
        tvNd.setText(item.getProject_Phas());
        tvSf.setText(item.getProvince());
        tvXm.setText(item.getProject_Name());
        tvZd.setText(item.getSite_Name());
        tvSgdz.setText(item.getCaptainName());
        tvCl.setText(item.getLicencePlate());
        tvSj.setText(item.getDriver());
        tvYy.setText(item.getReason());
        tvSgnr.setText(item.getContents());
        tvJf.setText(item.getFirstParty());
        tvJfdh.setText(item.getFPPhone());


        // Runs after initUI's role rules and overrides them: "0" shows reject and approve and
        // unlocks the safety-person field, while "1", "2" and "-1" lock it; other values leave
        // earlier settings as they are.
        switch (item.getFlowStatus()) {
            case "0":
                //待审核
                btnBh.setVisibility(View.VISIBLE);
                btnTg.setVisibility(View.VISIBLE);
                tvAqy.setEnabled(true);
                break;
            case "1":
                //审核通过
                tvAqy.setEnabled(false);
                // 库管员 on an approved order keeps the opinion box editable, because its text feeds
                // the stock-room requests.
                if ("库管员".equals(getLoginUser().getRoleName())) {
                    btnPzd.setVisibility(View.GONE);
                    btnBh.setVisibility(View.GONE);
                    btnTg.setVisibility(View.GONE);
                    etxtSpyj.setEnabled(true);
                } else {
                    btnPzd.setVisibility(View.VISIBLE);
                    btnBh.setVisibility(View.GONE);
                    btnTg.setVisibility(View.GONE);
                    showSafeBtn();
                    btnQuality.setVisibility(View.GONE);
                    btnSign.setVisibility(View.GONE);
                    llSpyj.setVisibility(View.GONE);
                }
                break;
            case "2":
                tvAqy.setEnabled(false);
                if ("库管员".equals(getLoginUser().getRoleName())) {
                    btnPzd.setVisibility(View.GONE);
                    btnBh.setVisibility(View.GONE);
                    btnTg.setVisibility(View.GONE);
                    // The safety button chosen by getSafeBtn is aligned to its parent's right
                    // edge; its layout params are cast to RelativeLayout.LayoutParams.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getSafeBtn().getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    getSafeBtn().setLayoutParams(layoutParams);
                } else {
                    btnPzd.setVisibility(View.VISIBLE);
                    btnBh.setVisibility(View.GONE);
                    btnTg.setVisibility(View.GONE);
                }
                showSafeBtn();
                btnQuality.setVisibility(View.GONE);
                btnSign.setVisibility(View.GONE);
                llSpyj.setVisibility(View.GONE);
                break;
            case "-1":
                //审核驳回，只读显示审批意见
                btnBh.setVisibility(View.GONE);
                btnTg.setVisibility(View.GONE);
                etxtSpyj.setEnabled(false);
                etxtSpyj.setFocusable(false);
                tvAqy.setEnabled(false);
                etxtSpyj.setHint("");
                // An empty opinion shows as "无" in the locked box.
                if (TextUtils.isEmpty(item.getApprovalOpinion())) {
                    etxtSpyj.setText("无");
                } else {
                    etxtSpyj.setText(item.getApprovalOpinion());
                }
                break;
        }
        // This role loses every action button for every flow status, including btnSign.
        if ("分公司监督检察员".equals(getLoginUser().getRoleName())) {
            btnPzd.setVisibility(View.GONE);
            btnBh.setVisibility(View.GONE);
            btnTg.setVisibility(View.GONE);
            btnSafe.setVisibility(View.GONE);
            btnSafe1.setVisibility(View.GONE);
            btnQuality.setVisibility(View.GONE);
            if ("1".equals(item.getFlowStatus()) || "2".equals(item.getFlowStatus())) {
                btnSign.setVisibility(View.GONE);
            } else {
                btnSign.setVisibility(View.GONE);
            }
        }

        // The flow-record list gets an adapter only when item carries at least one record.
        if (item.getWflist() != null) {
            if (item.getWflist().size() > 0) {
                adapter = new WFAdapter(ActSendOrderDetails.this, item.getWflist());
                lvJL.setAdapter(adapter);
            }
        }


    }

    private WFAdapter adapter;

    /**
     * Bqcount "1" picks btnSafe; any other value, null included, picks btnSafe1.
     */
    private Button getSafeBtn() {
        return "1".equals(item.getBqcount()) ? btnSafe : btnSafe1;
    }

    /**
     * Shows the same button getSafeBtn returns and hides the other.
     */
    private void showSafeBtn() {
        if ("1".equals(item.getBqcount())) {
            btnSafe.setVisibility(View.VISIBLE);
            btnSafe1.setVisibility(View.GONE);
        } else {
            btnSafe.setVisibility(View.GONE);
            btnSafe1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disables each direct child; the group itself and deeper descendants are left as they are.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Enables each direct child, undoing disableRadioGroup.
     */
    public void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }

    /**
     * Requested by handpd with an empty name and by the dialog's search button with the typed
     * name.
     */
    private WSOGetAqyList wsoAqyList = new WSOGetAqyList();
    private SimpleHandler userAqyHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoAqyList) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            // The current list is cleared, then replaced by the service's list when that is
            // non-empty; otherwise a toast shows and the list stays empty. Entries whose
            // pmusercode matches item's assigned code are flagged and become selectAQY, so an
            // already assigned person appears chosen. Any exception in this block ends in a
            // load-failure toast.
            try {
                aqyList.clear();
                if (wsoAqyList.getList() != null && wsoAqyList.getList().size() != 0) {
                    aqyList = wsoAqyList.getList();
                } else {
                    doToast("暂无安全员");
                }
                if (!TextUtils.isEmpty(item.getAnQuanUserCode())) {
                    for (int i = 0; i < aqyList.size(); i++) {
                        if (aqyList.get(i).pmusercode.equals(item.getAnQuanUserCode())) {
                            aqyList.get(i).isSelect = true;
                            selectAQY = aqyList.get(i);
                            tvAqy.setText(selectAQY.PersonName);
                        }
                    }
                }
                // lvAqy is null until the dialog has been opened once; after that, the dialog's
                // list view gets a new adapter over the new list.
                if (lvAqy != null) {
                    aqyAdapter = new AQYAdapter(ActSendOrderDetails.this, aqyList);
                    lvAqy.setAdapter(aqyAdapter);
                }
            } catch (Exception e) {
                doToast("数据加载失败");
            }
        }
    });


    @Override
    protected int getLayoutId() {
        return R.layout.act_send_order_details;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
