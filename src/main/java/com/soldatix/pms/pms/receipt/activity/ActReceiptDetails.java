/*
 * Shows one order receipt and, depending on its State and the logged-in role, lets the user edit
 * and resubmit it, delete it, or, for the "库管员" role, confirm it into stock or send it back.
 * initUI attaches each web-service object to its SimpleHandler and then requests the receipt. The
 * receipt handler stores the result in `item` and calls setView, which fills the views, picks
 * which controls are visible, and can start follow-up requests for dispatch details, device or
 * line progress, and sites. Handlers, dialogs and onActivityResult all change the shared lists,
 * and btn_submit serializes those lists into the edit request.
 */
package com.soldatix.pms.pms.receipt.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.comm.ActKeyPointList;
import com.soldatix.pms.pms.comm.PageValue;
import com.soldatix.pms.pms.messagecenter.ActMessageCenter;
import com.soldatix.pms.pms.receipt.adapter.MaterialDetailAdapter;
import com.soldatix.pms.pms.receipt.adapter.PTFAdapter;
import com.soldatix.pms.pms.receipt.adapter.SiteAdapter;
import com.soldatix.pms.pms.receipt.adapter.WorkloadListAdapter2;
import com.soldatix.pms.pms.receipt.bean.DeviceAndLine;
import com.soldatix.pms.pms.receipt.bean.GetORConstructionSceneListBean;
import com.soldatix.pms.pms.receipt.bean.GetORSiteListBean;
import com.soldatix.pms.pms.receipt.bean.GetOrderReceiptListBean;
import com.soldatix.pms.pms.receipt.bean.SubmitMaterialBean;
import com.soldatix.pms.pms.receipt.bean.UserNameWithPTF;
import com.soldatix.pms.pms.receipt.bean.UserWithPTF;
import com.soldatix.pms.pms.receipt.bean.WorkloadBean;
import com.soldatix.pms.pms.receipt.bean.WorkloadListBean;
import com.soldatix.pms.pms.receipt.wso.WSODelOrderReceipt;
import com.soldatix.pms.pms.receipt.wso.WSOEditOrderReceipt;
import com.soldatix.pms.pms.receipt.wso.WSOGetDeviceAndLine;
import com.soldatix.pms.pms.receipt.wso.WSOGetORSiteList;
import com.soldatix.pms.pms.receipt.wso.WSOGetOrderReceiptBySiteID;
import com.soldatix.pms.pms.receipt.wso.WSOGetWorkRecordMainByID;
import com.soldatix.pms.pms.receipt.wso.WSOKuGuanInConfirm;
import com.soldatix.pms.pms.report.ActTJKeyPointList;
import com.soldatix.pms.pms.sendorder.activity.ActList;
import com.soldatix.pms.pms.sendorder.activity.ActSignList;
import com.soldatix.pms.pms.sendorder.activity.ActWorkOrderPreEducation;
import com.soldatix.pms.pms.sendorder.adapter.WFAdapter;
import com.soldatix.pms.pms.sendorder.bean.GetWorkRecordMainListBean;
import com.soldatix.pms.util.GsonUtil;
import com.soldatix.pms.util.MyDateUtil;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.ListViewInScrollView;
import com.soldatix.pms.widget.MyCustomTitleBar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActReceiptDetails extends ActBase {


    @BindView(R.id.title_bar)
    MyCustomTitleBar titleBar;
    @BindView(R.id.tv_sf)
    TextView tvSf;
    @BindView(R.id.tv_xm)
    TextView tvXm;
    @BindView(R.id.tv_zd)
    TextView tvZd;
    @BindView(R.id.et_ptf)
    EditText etPt;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.btn_quality)
    Button btnQuality;
    @BindView(R.id.btn_bh2)
    Button btnBh2;
    @BindView(R.id.btn_qr)
    Button btnQr;
    @BindView(R.id.tv_cl)
    TextView tvCl;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.btn_pzd)
    Button btnPzd;
    @BindView(R.id.btn_del)
    Button btnDel;
    @BindView(R.id.tv_Year)
    TextView tvYear;
    @BindView(R.id.tv_gdbh)
    TextView tvGdbh;
    @BindView(R.id.tv_gdmc)
    TextView tvGdmc;
    /**
     * The layout id is tv_gzl but the view is a LinearLayout. It is made visible when the dispatch
     * record has work projects, and tapping it opens the workload picker.
     */
    @BindView(R.id.tv_gzl)
    LinearLayout llGzl;
    @BindView(R.id.tv_gdlx)
    TextView tvGdlx;
    @BindView(R.id.rb_wgYes)
    RadioButton rbWgYes;
    @BindView(R.id.rb_wgNo)
    RadioButton rbWgNo;

    @BindView(R.id.tv_sgdz)
    TextView tvSgdz;
    @BindView(R.id.ll_zyry)
    LinearLayout llZyry;
    @BindView(R.id.tv_zyUser)
    TextView tvZyUser;
    /**
     * Per-person fee list, shown instead of tvZyUser when the receipt's Type is "1" and IsPaTa is
     * "1".
     */
    @BindView(R.id.lv_pdtf)
    ListViewInScrollView lvPtf;
    @BindView(R.id.tv_zdHis)
    TextView tvZdHis;
    @BindView(R.id.ll_zdHis)
    LinearLayout llzdHis;
    @BindView(R.id.ll_pt)
    LinearLayout llPt;
    @BindView(R.id.lv_jl)
    ListViewInScrollView lvJL;
    /**
     * Shows selectWorkList through workloadAdapter, which is created in initUI.
     */
    @BindView(R.id.lv_gzl)
    ListViewInScrollView lvGzl;
    @BindView(R.id.tv_sgrq)
    TextView tvSgrq;
    @BindView(R.id.tv_sgrq2)
    TextView tvSgrq2;

    @BindView(R.id.rg_xgzd)
    RadioGroup rgXgzd;
    @BindView(R.id.rb_zdNo)
    RadioButton rbZdNo;
    @BindView(R.id.rb_zdYes)
    RadioButton rbZdYes;
    @BindView(R.id.ll_zd)
    LinearLayout llZd;
    @BindView(R.id.ll_zdygyy)
    LinearLayout llZdygyy;
    @BindView(R.id.et_zdxgyy)
    EditText etxtZdxgyy;

    @BindView(R.id.et_wgmz)
    EditText etxtDesc;
    @BindView(R.id.tv_spyjMs)
    TextView tvSpyj;
    @BindView(R.id.et_spyj)
    EditText etxtSpyj;
    @BindView(R.id.ll_spyj)
    LinearLayout llSpyj;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_safe)
    Button btnSafe;
    /**
     * Material list. It is filled from item.rdlist in setView and hidden together with wlV and ckV
     * when that list is empty.
     */
    @BindView(R.id.wl)
    ListViewInScrollView wl;
    @BindView(R.id.tv_ck)
    TextView tvCK;
    @BindView(R.id.wl_v)
    View wlV;
    @BindView(R.id.ck_v)
    View ckV;
    /**
     * These three spinners are shown only for State "0" and "-1". For State "1" the matching
     * tvSgcj, tvFjcj and tvGrcj text views are shown instead.
     */
    @BindView(R.id.sgcj)
    Spinner spinnerSgcj;
    @BindView(R.id.fjcj)
    Spinner spinnerFjcj;
    @BindView(R.id.grcj)
    Spinner spinnerGrcj;
    @BindView(R.id.tv_sgcj)
    TextView tvSgcj;
    @BindView(R.id.tv_fjcj)
    TextView tvFjcj;
    @BindView(R.id.tv_grcj)
    TextView tvGrcj;
    @BindView(R.id.zyry)
    Spinner spinnerZyry;
    @BindView(R.id.ll_pd)
    LinearLayout llPd;
    @BindView(R.id.tv_grts)
    TextView tvGrts;
    @BindView(R.id.ll_grts)
    LinearLayout llGrts;
    @BindView(R.id.ll_safeArea)
    LinearLayout llSafeArea;
    @BindView(R.id.ll_spyj2)
    LinearLayout llSpyj2;
    @BindView(R.id.btn_bqjy)
    Button btnBqjy;

    Button btnHome;


    private MaterialDetailAdapter mAdapter;
    /**
     * Materials taken from item.rdlist. Index i here refers to the same material as index i in
     * submitList.
     */
    private List<GetOrderReceiptListBean.MaBean> wlList;
    private WorkloadListAdapter2 workloadAdapter;
    /**
     * Holds one entry per wlList row, with the ID, a use count and a waste count kept as strings.
     * showWlDialog edits it and btn_submit serializes it. An empty use count blocks submission.
     */
    private List<SubmitMaterialBean> submitList = new ArrayList<>();
    //选中的工作量
    private List<WorkloadBean> selectWorkList = new ArrayList<>();
    /**
     * Adapter for item.wflist, shown in lvJL.
     */
    private WFAdapter adapter;
    //工作量基本信息
    private List<WorkloadListBean> workloadList = new ArrayList<>();
    //站点集合
    private List<GetORSiteListBean> siteList = new ArrayList<>();
    //派单集合
    private List<com.soldatix.pms.pms.receipt.bean.GetWorkRecordMainListBean> pdList = new ArrayList<>();
    //施工厂家，分供方，个人集合
    private List<GetORConstructionSceneListBean> cjList = new ArrayList<>();
    private List<GetORConstructionSceneListBean> fjList = new ArrayList<>();
    private List<GetORConstructionSceneListBean> grList = new ArrayList<>();


    private ListView lv_Zd;

    /**
     * Set from the "ID" extra. When it is non-empty, a successful edit or delete opens
     * ActMessageCenter instead of ActReceiptListNew.
     */
    private String mID = "";
    /**
     * The receipt being shown. It may come from the intent and is always replaced by the response
     * of wsotj_Receipt before setView runs.
     */
    private GetOrderReceiptListBean item;
    //所选站点
    private GetORSiteListBean selectZd;
    /**
     * The last search text from the site dialog. It is sent with every site request and put back
     * into the search box when the dialog reopens.
     */
    private String zdName = "";//站点名称
    private SiteAdapter siteAdapter;
    /**
     * Remark sent with the stock confirm or return request. It is overwritten only when the
     * opinion box is non-empty, so an earlier value is kept otherwise.
     */
    private String reamkes = "";

    //    flag=1 入库 2 退回
    private int flag;

    /**
     * Holds the construction date. It is created in setView, changed by the picker, and handed
     * back to the picker each time it opens.
     */
    Calendar mSelectDate;
    /**
     * Built in setView, so the date field can only open the picker after the receipt has loaded.
     */
    TimePickerView pvTime;

    /**
     * The order here matters. The index drives which DeviceAndLine flag checks which box, and
     * index i is submitted as code i+1, so the six boxes give codes 1 to 6.
     */
    @BindViews({R.id.cb_lightAxisSection, R.id.cb_cableLaying, R.id.cb_powerOn, R.id.cb_kaiTong,
            R.id.cb_deviceTest, R.id.cb_qualityInspection})
    List<CheckBox> deviceBoxList;
    /**
     * Line-project progress boxes. Index i is submitted as code i+1, giving codes 1 to 5, and the
     * same order maps the DeviceAndLine flags.
     */
    @BindViews({R.id.cb_lightAxis, R.id.cb_pipeboxting, R.id.cb_connection, R.id.cb_test, R.id.cb_accept})
    List<CheckBox> lineBoxList;

    @BindView(R.id.layout_device)
    LinearLayout layoutDevice;
    @BindView(R.id.layout_line)
    LinearLayout layoutLine;

    private WSOGetDeviceAndLine wsoGetDeviceAndLine = new WSOGetDeviceAndLine();
    /**
     * Restores saved progress after setView requests it for a completed site. Only the first
     * DeviceAndLine entry is used. Fields equal to "1" check boxes, and boxes are never unchecked
     * here.
     */
    private SimpleHandler wsoDLHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoGetDeviceAndLine) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            try {
                List<DeviceAndLine> dlList = wsoGetDeviceAndLine.getDLList();
                // protype "1" uses the device box set, and any other value uses the line box set.
                // This matches the layout chosen in setView.
                if ("1".equals(item.protype)) {
                    if (dlList != null && dlList.size() > 0) {
                        DeviceAndLine deviceAndLine = dlList.get(0);
                        if ("1".equals(deviceAndLine.Installation)) {
                            deviceBoxList.get(0).setChecked(true);
                        }
                        if ("1".equals(deviceAndLine.CableLaying)) {
                            deviceBoxList.get(1).setChecked(true);
                        }
                        if ("1".equals(deviceAndLine.Power)) {
                            deviceBoxList.get(2).setChecked(true);
                        }
                        if ("1".equals(deviceAndLine.Open)) {
                            deviceBoxList.get(3).setChecked(true);
                        }
                        if ("1".equals(deviceAndLine.Test)) {
                            deviceBoxList.get(4).setChecked(true);
                        }
                        if ("1".equals(deviceAndLine.Inspected)) {
                            deviceBoxList.get(5).setChecked(true);
                        }
                    }
                } else {
                    if (dlList != null && dlList.size() > 0) {
                        DeviceAndLine deviceAndLine = dlList.get(0);
                        if ("1".equals(deviceAndLine.RopeRelease)) {
                            lineBoxList.get(0).setChecked(true);
                        }
                        if ("1".equals(deviceAndLine.PipeJacking)) {
                            lineBoxList.get(1).setChecked(true);
                        }
                        if ("1".equals(deviceAndLine.Connection)) {
                            lineBoxList.get(2).setChecked(true);
                        }
                        if ("1".equals(deviceAndLine.Test)) {
                            lineBoxList.get(3).setChecked(true);
                        }
                        if ("1".equals(deviceAndLine.Inspected)) {
                            lineBoxList.get(4).setChecked(true);
                        }
                    }
                }
            } catch (Exception ex) {
                doToast("数据加载失败");
            }
        }

    });

    private WSOKuGuanInConfirm wsoKuGuanIn = new WSOKuGuanInConfirm();
    /**
     * Handles both stock confirm (flag 1) and return (flag 2). On success it goes back to
     * ActReceiptListNew and closes this screen.
     */
    private SimpleHandler handKuGuan = new SimpleHandler(new LoadingDialogHandler(this, wsoKuGuanIn) {

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            if (flag == 1) {
                doToast("入库成功");
            } else if (flag == 2) {
                doToast("已退回");
            }
            Intent intent = new Intent(ActReceiptDetails.this, ActReceiptListNew.class);
            startActivity(intent);
            finish();
        }

        // Runs after the request finishes whatever the outcome, so the confirm button is enabled
        // again once a pending request is done.
        @Override
        public void doAfterExec() {
            super.doAfterExec();
            btnQr.setEnabled(true);
        }
    });


    private WSOGetORSiteList wsoSiteList = new WSOGetORSiteList();
    private SimpleHandler siteHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoSiteList) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        // A non-empty result replaces siteList and preselects each entry whose Site_Name equals
        // item.Site_Name; if several match, the last one becomes selectZd. An empty result clears
        // the list and shows a toast.
        @Override
        protected void doSuccess(WSOResponse<?> response) {
            try {
                if (wsoSiteList.getPojectList() != null && wsoSiteList.getPojectList().size() != 0) {
                    siteList = wsoSiteList.getPojectList();
                    for (int i = 0; i < siteList.size(); i++) {
                        if (item.Site_Name.equals(siteList.get(i).Site_Name)) {
                            selectZd = siteList.get(i);
                            siteList.get(i).isSelect = true;
                        }
                    }
                    // siteAdapter exists only after showZdDialog has run once. Because siteList is
                    // a new list object, the adapter must be given it through setData.
                    if (siteAdapter != null)
                        siteAdapter.setData(siteList);
                } else {
                    siteList.clear();
                    if (siteAdapter != null)
                        siteAdapter.setData(siteList);
                    doToast("暂无站点");
                }
            } catch (Exception ex) {
                doToast("数据加载失败");
            }
        }
    });

    private WSOGetOrderReceiptBySiteID wsotj_Receipt = new WSOGetOrderReceiptBySiteID();
    /**
     * Stores the loaded receipt and calls setView. A null response leaves the screen unchanged.
     */
    private SimpleHandler handDelwsotj_Receipt = new SimpleHandler(new LoadingDialogHandler(this, wsotj_Receipt) {
        @Override
        protected void doSuccess(WSOResponse<?> response) {
            GetOrderReceiptListBean getOrderReceiptListBean = wsotj_Receipt.getData();
            if (getOrderReceiptListBean != null) {
                boolean reqSIte = false;
                // When no item came with the intent, initUI could not request sites. For users
                // outside the "库管员" role, the site request is made here once the receipt is known.
                if (!"库管员".equals(getLoginUser().getRoleName()) && item == null) {
                    reqSIte = true;
                }
                item = getOrderReceiptListBean;
                if (reqSIte && item != null) {
                    wsoSiteList.request(item.ProjectID, item.Type, zdName);
                }
                setView();
            }
        }
    });

    private WSOGetWorkRecordMainByID wsoPd_Receipt = new WSOGetWorkRecordMainByID();
    /**
     * Fills the dispatch part of the screen from the work record. The local `item` hides the
     * receipt field, so every getter below reads the work record.
     */
    private SimpleHandler handpd = new SimpleHandler(new LoadingDialogHandler(this, wsoPd_Receipt) {
        @Override
        protected void doSuccess(WSOResponse<?> response) {
            GetWorkRecordMainListBean getWorkRecordMainListBean = wsoPd_Receipt.getData();
            if (getWorkRecordMainListBean != null) {
                GetWorkRecordMainListBean item = getWorkRecordMainListBean;
                //是否可以添加工作量
                if (item.getWorkproject() != null && item.getWorkproject().size() > 0) {
                    llGzl.setVisibility(View.VISIBLE);
                    workloadList.clear();
                    workloadList.addAll(item.getWorkproject());
                    // Each work project becomes a WorkloadBean keyed by its QuotaID. This matches
                    // the QuotaID that onActivityResult checks to avoid duplicates.
                    for (WorkloadListBean l : workloadList) {
                        selectWorkList.add(new WorkloadBean(l.QuotaID, l.DicName, l.DicNorms, l.DicFormula, l.Workload));
                    }
                    workloadAdapter.setData(selectWorkList);
                }
                //工单编号
                tvGdbh.setText(item.getWRMCode());
                //工单名称
                tvGdmc.setText(item.getWRMTitle());
                //工单类型，1自有人员 2 劳务 3 综合 4抢修
                String type = item.getType();
                // An unlisted type leaves the type label and the own-staff row as they were.
                switch (type) {
                    case "1":
                        tvGdlx.setText("自有人员派单");
                        llZyry.setVisibility(View.VISIBLE);
                        //自有人员
                        String userStr = "";
                        for (int i = 0; i < item.getList().size(); i++) {
                            userStr += (item.getList().get(i).getTName() + ",");
                        }
                        // Each name is followed by a comma, so the last character is cut. For
                        // example, "A,B," is shown as "A,B". With no names the label is left
                        // unchanged.
                        if (userStr.length() > 0) {
                            tvZyUser.setText(userStr.substring(0, userStr.length() - 1));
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
                //省份
                tvSf.setText(item.getProvince());
                //项目
                tvXm.setText(item.getProject_Name());
                //站点
                tvZd.setText(item.getSite_Name());
                //施工队长
                tvSgdz.setText(item.getCaptainName());
                //车辆
                tvCl.setText(item.getLicencePlate());
                //司机
                tvSj.setText(item.getDriver());
            }
        }
    });

    private WSOEditOrderReceipt wsotj_Add = new WSOEditOrderReceipt();
    /**
     * After a successful edit, returns to the screen chosen by mID and closes this one.
     */
    private SimpleHandler handAdd = new SimpleHandler(new LoadingDialogHandler(this, wsotj_Add) {
        @Override
        protected void doSuccess(WSOResponse<?> response) {
            doToast("修改成功");
            if (mID != null && !"".equals(mID)) {
                Intent intent = new Intent(ActReceiptDetails.this, ActMessageCenter.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(ActReceiptDetails.this, ActReceiptListNew.class);
                startActivity(intent);
            }
            finish();
        }
    });

    private WSODelOrderReceipt wsotj_Del = new WSODelOrderReceipt();
    /**
     * After a successful delete, returns to the screen chosen by mID, the same way as after an
     * edit.
     */
    private SimpleHandler handDel = new SimpleHandler(new LoadingDialogHandler(this, wsotj_Del) {
        @Override
        protected void doSuccess(WSOResponse<?> response) {
            doToast("删除成功");
            if (mID != null && !"".equals(mID)) {
                Intent intent = new Intent(ActReceiptDetails.this, ActMessageCenter.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(ActReceiptDetails.this, ActReceiptListNew.class);
                startActivity(intent);
            }
            finish();
        }
    });

    @Override
    protected void initUI() {
        super.initUI();

        item = (GetOrderReceiptListBean) getIntent().getSerializableExtra("item");
        mID = getIntent().getStringExtra("ID");
        String id = getIntent().getStringExtra("id");
        wsotj_Add.setHandler(handAdd);
        wsotj_Del.setHandler(handDel);
        wsoPd_Receipt.setHandler(handpd);
        wsoKuGuanIn.setHandler(handKuGuan);
        wsoSiteList.setHandler(siteHandler);
        wsotj_Receipt.setHandler(handDelwsotj_Receipt);
        wsoGetDeviceAndLine.setHandler(wsoDLHandler);

        // The receipt id is chosen in this order: the "id" extra, then item.ID if "ID" is empty,
        // then the "ID" extra. For example, with no "id" and an empty "ID", item.ID is used, so
        // item must be present in that case.
        if (id != null) {
            wsotj_Receipt.req(id);
        } else {
            if (TextUtils.isEmpty(mID)) {
                wsotj_Receipt.req(item.ID);
            } else {
                wsotj_Receipt.req(mID);
            }
        }
        // Users outside the "库管员" role never see the warehouse label or the second opinion block.
        // Their site list is requested now only if the intent already supplied the receipt.
        if (!"库管员".equals(getLoginUser().getRoleName())) {
            if (item != null) {
                wsoSiteList.request(item.ProjectID, item.Type, zdName);
            }
            ckV.setVisibility(View.GONE);
            llSpyj2.setVisibility(View.GONE);
        }

        // Choosing "no site change" drops the chosen site, puts back the original site name and
        // clears every selection flag. Choosing "yes" only shows the reason field, and the site is
        // picked by tapping tvZd.
        rgXgzd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                try {
                    switch (i) {
                        case R.id.rb_zdNo:
                            llZdygyy.setVisibility(View.GONE);
                            selectZd = null;
                            tvZd.setText(item.Site_Name);
                            for (int j = 0; j < siteList.size(); j++) {
                                siteList.get(j).isSelect = false;
                            }
                            break;
                        case R.id.rb_zdYes:
                            llZdygyy.setVisibility(View.VISIBLE);
                            break;

                    }
                } catch (Exception ex) {
                }
            }
        });

        // Rows are deleted by position from both parallel lists, so workloadList and
        // selectWorkList must stay in the same order.
        workloadAdapter = new WorkloadListAdapter2(ActReceiptDetails.this, selectWorkList, false, new WorkloadListAdapter2.MyListener() {

            @Override
            public void myDel(int position) {
                workloadList.remove(position);
                selectWorkList.remove(position);
                workloadAdapter.notifyDataSetChanged();
            }

            @Override
            public void myClick(int position, TextView tv) {
            }

        });
        lvGzl.setAdapter(workloadAdapter);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.act_receipt_details;
    }


    @OnClick({R.id.btn_del, R.id.btn_pzd, R.id.btn_bh2, R.id.btn_qr, R.id.btn_sign,
            R.id.btn_quality, R.id.btn_safe, R.id.btn_bqjy, R.id.btn_submit, R.id.tv_zd, R.id.tv_gzl, R.id.tv_sgrq})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            //删除
            case R.id.btn_del:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示")
                        .setMessage("您确定删除该回执单？")
                        .setCancelable(false)
                        .setNegativeButton(
                                "取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                })
                        .setPositiveButton(
                                "确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int id) {
                                        // Deletion happens only after the user confirms, and
                                        // handDel then leaves the screen.
                                        wsotj_Del.req(item.ID);
                                    }
                                });
                builder.show();
                break;
            //去派转发
            case R.id.btn_pzd:
                PageValue value = new PageValue();
                value.setSiteId(item.SiteID);
                value.setSiteName(item.Site_Name);
                value.setPrjId(item.ProjectID);
                value.setPrjName(item.Project_Name);
                //如果是施工队长或外协人员
                if (getLoginUser().getRoleName().equals("施工队长") || getLoginUser().getRoleName().equals("外协人员")) {
                    value.setFlowType(0);
                    pmsTransfer(ActTJKeyPointList.class, value);
                    return;
                }
                value.setFlowType(1);
                pmsTransfer(ActKeyPointList.class, value);

                break;
            //回执单退回
            case R.id.btn_bh2:
                // Status "2" is a return, per the flag comment above. The opinion text is sent
                // only if the user typed one.
                flag = 2;
                if (!TextUtils.isEmpty(etxtSpyj.getText().toString())) {
                    reamkes = etxtSpyj.getText().toString();
                }
                wsoKuGuanIn.req(getLoginUserId(), item.ID, "2", reamkes);
                break;
            //签字
            case R.id.btn_sign:
                Intent intentSign = new Intent(ActReceiptDetails.this, ActSignList.class);
                intentSign.putExtra("wId", item.WRMID);
                startActivity(intentSign);
                break;
            //入库
            case R.id.btn_qr:
                // The button stays disabled until handKuGuan.doAfterExec runs, so a second tap
                // cannot send another confirm while one is pending.
                btnQr.setEnabled(false);
                flag = 1;
                if (!TextUtils.isEmpty(etxtSpyj.getText().toString())) {
                    reamkes = etxtSpyj.getText().toString();
                }
                wsoKuGuanIn.req(getLoginUserId(), item.ID, "1", reamkes);
                break;
            //质量交底
            case R.id.btn_quality:
                Intent intentQuality = new Intent(ActReceiptDetails.this, ActList.class);
                // The quality button passes flag 2 and the safety button passes flag 1 to the same
                // list screen, both scoped to the project.
                intentQuality.putExtra("flag", 2);
                intentQuality.putExtra("id", item.ProjectID);
                startActivity(intentQuality);
                break;
            case R.id.btn_safe:
                Intent intentSafe = new Intent(ActReceiptDetails.this, ActList.class);
                intentSafe.putExtra("flag", 1);
                intentSafe.putExtra("id", item.ProjectID);
                startActivity(intentSafe);
                break;
            case R.id.btn_bqjy:
                Intent intentPre = new Intent(ActReceiptDetails.this, ActWorkOrderPreEducation.class);
                intentPre.putExtra("wrmId", item.WRMID);
                startActivity(intentPre);
                break;
            //提交
            case R.id.btn_submit:
                // Checks run in this order: description, change reason when the site change is
                // chosen, signature count, pre-shift education count, then progress when
                // completion is chosen, and finally material use counts. The first check that
                // fails shows a toast and stops.
                String txt = etxtDesc.getText().toString();
                if ("".equals(txt)) {
                    doToast("请填写描述信息");
                    return;
                }
                if (rgXgzd.getCheckedRadioButtonId() == R.id.rb_zdYes && "".equals(etxtZdxgyy.getText().toString())) {
                    doToast("请填写站点修改原因");
                    return;
                }

                String siteNo = item.SiteID;
                String reson = "";
                String isChang = "0";
                // With the change option chosen but no site picked, the original SiteID is still
                // sent, marked isChang "1" with the typed reason.
                if (rgXgzd.getCheckedRadioButtonId() == R.id.rb_zdYes) {
                    if (selectZd == null) {
                        siteNo = item.SiteID;
                    } else {
                        siteNo = selectZd.ID;
                    }
                    reson = etxtZdxgyy.getText().toString();
                    isChang = "1";
                }

                if (item.qmcount < 1) {
                    doToast("未签名，不允许完工");
                    return;
                }

                if (item.bqjycount < 1) {
                    doToast("未进行班前安全教育，不允许完工");
                    return;
                }

                List<String> elist = new ArrayList<>();
                if ("1".equals(item.protype)) {
                    for (int i = 0; i < deviceBoxList.size(); i++) {
                        if (deviceBoxList.get(i).isChecked())
                            elist.add(String.valueOf(i + 1));
                    }
                } else {
                    for (int i = 0; i < lineBoxList.size(); i++) {
                        if (lineBoxList.get(i).isChecked())
                            elist.add(String.valueOf(i + 1));
                    }
                }
                String lines = "";
                // Builds a comma-separated list of checked codes. For example, boxes 1, 3 and 4
                // give "1,3,4", a single box gives "1", and none gives "".
                if (elist.size() == 1) {
                    lines = elist.get(0);
                } else if (elist.size() > 1) {
                    for (int e = 0; e < elist.size(); e++) {
                        if (e == 0) {
                            lines += (elist.get(e) + ",");
                        } else if (e == elist.size() - 1) {
                            lines += elist.get(e);
                        } else {
                            lines += (elist.get(e) + ",");
                        }
                    }
                }
                String strWG = "0";
                // Completion ("1") needs at least one progress box checked. Not completed sends
                // "0" together with whatever boxes are checked.
                if (rbWgYes.isChecked()) {
                    if (elist.size() < 1) {
                        doToast("请选择施工进度！");
                        return;
                    }
                    strWG = "1";
                }

                String wlNum = "";

                // With no materials, wlNum stays "". Otherwise every row must have a use count
                // before the list is sent as JSON.
                if (submitList.size() > 0) {
                    boolean isNull = false;
                    for (SubmitMaterialBean e : submitList) {
                        if (TextUtils.isEmpty(e.getUseNum())) {
                            isNull = true;
                            break;
                        }
                    }
                    if (isNull) {
                        doToast("请填写物料使用数量");
                        return;
                    } else
                        wlNum = GsonUtil.ser(submitList);
                }

                // "0" is sent unless per-person fees apply and the list has entries. In that case
                // each person's uid and fee go out as a JSON array.
                String patafeiJson = "0";
                if ("1".equals(item.IsPaTa) && item.patalist != null && item.patalist.size() > 0) {
                    List<UserWithPTF> data = new ArrayList<>();
                    for (UserNameWithPTF e : item.patalist) {
                        data.add(new UserWithPTF(e.uid, e.patafei));
                    }
                    patafeiJson = GsonUtil.ser(data);
                }
                // Arguments in order: work record id, site id, an empty string, construction date
                // text, change flag, reason, description, materials JSON, completion flag, "0",
                // fees JSON, progress codes, workload JSON.
                wsotj_Add.req(item.WRMID, siteNo, "", tvSgrq.getText().toString(),
                        isChang, reson, etxtDesc.getText().toString(), wlNum, strWG, "0", patafeiJson, lines, GsonUtil.ser(selectWorkList));
                break;
            //施工日期
            case R.id.tv_sgrq:
                pvTime.setDate(mSelectDate);
                pvTime.show();
                break;
            //站点
            case R.id.tv_zd:
                // The site can be picked only while State is neither "1" nor "2" and the change
                // option is chosen.
                if ("1".equals(item.State) || "2".equals(item.State)) {
                    return;
                }
                if (!rbZdYes.isChecked()) {
                    return;
                }
                showZdDialog();
                break;
            case R.id.tv_gzl:
                Intent intentGzl = new Intent(ActReceiptDetails.this, ActReceiptWorkload.class);
                // Request code 2223 is paired with result code 2224 in onActivityResult.
                startActivityForResult(intentGzl, 2223);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result 2224 from request 2223 is handled, and the result must carry
        // "selectedWorkloadList" as a JSON array of WorkloadListBean.
        if (requestCode == 2223 && resultCode == 2224) {
            String selectedWorkloadListStr = data.getStringExtra("selectedWorkloadList");
            List<WorkloadListBean> selectedWorkloadList = new Gson().fromJson(selectedWorkloadListStr, new TypeToken<List<WorkloadListBean>>() {
            }.getType());

            // When workloads already exist, picked entries whose ID matches an existing QuotaID
            // are skipped. For example, existing {A, B} and picked {B, C} adds only C. With no
            // existing workloads, every picked entry is added.
            if (workloadList != null && workloadList.size() > 0) {
                List<WorkloadListBean> addNotRepeatList = new ArrayList<>();

                for (WorkloadListBean workloadListBean : selectedWorkloadList) {
                    boolean isSelected = false;

                    for (WorkloadBean workloadBean : selectWorkList) {
                        if (workloadBean.QuotaID.equals(workloadListBean.ID)) {
                            isSelected = true;
                            break;
                        }
                    }

                    if (!isSelected) {
                        addNotRepeatList.add(workloadListBean);
                    }
                }

                workloadList.addAll(addNotRepeatList);

                for (WorkloadListBean a : addNotRepeatList) {
                    selectWorkList.add(new WorkloadBean(a.ID, a.DicName, a.DicNorms, a.DicFormula, a.Workload));
                }

            } else {
                workloadList.addAll(selectedWorkloadList);
                for (WorkloadListBean l : selectedWorkloadList) {
                    selectWorkList.add(new WorkloadBean(l.ID, l.DicName, l.DicNorms, l.DicFormula, l.Workload));
                }

            }

            // Both branches append to selectWorkList, and setData then refreshes the list.
            workloadAdapter.setData(selectWorkList);
        }
    }

    /**
     * Must run only after `item` is set. It fills text fields, sets up the date picker, picks
     * controls by State and role, builds the material and workflow lists, and may request dispatch
     * data and device or line progress.
     */
    public void setView() {
        if (item == null) {
            doToast("获取详情失败");
            return;
        }
        // A non-empty IsChangeSiteName shows the site-change history row.
        if (!TextUtils.isEmpty(item.IsChangeSiteName)) {
            llzdHis.setVisibility(View.VISIBLE);
            tvZdHis.setText(item.IsChangeSiteName);
        }

        tvGdbh.setText(item.WRMCode);
        tvGdmc.setText(item.WRMTitle);
        //工单类型，1自有人员 2 劳务 3 综合 4抢修
        String type = item.Type;
        switch (type) {
            case "1":
                tvGdlx.setText("自有人员派单");
                llZyry.setVisibility(View.VISIBLE);
                // With per-person fees, each fee row opens the fee dialog, but only while State is
                // "0" or "-1". Without them, staff names are joined into one comma-separated
                // label.
                if ("1".equals(item.IsPaTa)) { //按人员填写费用
                    tvZyUser.setVisibility(View.GONE);
                    lvPtf.setVisibility(View.VISIBLE);
                    PTFAdapter adapter = new PTFAdapter(ActReceiptDetails.this, item.patalist, new PTFAdapter.MyListener() {

                        @Override
                        public void myClick(int position, TextView tv) {
                            if ("0".equals(item.State) || "-1".equals(item.State)) {
                                showPTDialog(position, tv);
                            }
                        }
                    });
                    lvPtf.setAdapter(adapter);
                } else {
                    tvZyUser.setVisibility(View.VISIBLE);
                    lvPtf.setVisibility(View.GONE);
                    //自有人员
                    String userStr = "";
                    for (int i = 0; i < item.getList().size(); i++) {
                        userStr += (item.getList().get(i).getTName() + ",");
                    }
                    if (userStr.length() > 0) {
                        tvZyUser.setText(userStr.substring(0, userStr.length() - 1));
                    }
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

        //完工
        if ("1".equals(item.SiteState)) {
            rbWgYes.setChecked(true);
            if ("1".equals(item.protype)) {
                layoutDevice.setVisibility(View.VISIBLE);
            } else {
                layoutLine.setVisibility(View.VISIBLE);
            }
            wsoGetDeviceAndLine.request(item.ProjectID, item.SiteID);
        } else {
            rbWgNo.setChecked(true);
        }
        //施工队长
        tvSgdz.setText(item.TName);
        //车辆
        tvCl.setText(item.LicencePlate);
        //司机
        tvSj.setText(item.Driver);

        // CommencementDate is parsed as yyyy-MM-dd and written to both the editable and the
        // read-only date labels.
        mSelectDate = Calendar.getInstance();
        mSelectDate.setTime(MyDateUtil.StrToDate(item.CommencementDate, "yyyy-MM-dd"));
        tvSgrq.setText(MyDateUtil.DateToStr(mSelectDate.getTime(), "yyyy-MM-dd"));
        tvSgrq2.setText(MyDateUtil.DateToStr(mSelectDate.getTime(), "yyyy-MM-dd"));

        if (item.IsChange.equals("1")) {
            rbZdYes.setChecked(true);
            llZdygyy.setVisibility(View.VISIBLE);
            etxtZdxgyy.setText(item.ChangeReason);
        } else {
            rbZdNo.setChecked(true);
            llZdygyy.setVisibility(View.GONE);
        }

        // The picker shows only year, month and day. A chosen date updates the editable label and
        // mSelectDate, and that label's text is what btn_submit sends.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
                tvSgrq.setText(dateStr);
                mSelectDate.setTime(date);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setRangDate(null, null)
                .isDialog(true)
                .build();
        //年份
        tvYear.setText(item.Project_Year);
        //省份
        tvSf.setText(item.Province);
        //项目
        tvXm.setText(item.Project_Name);
        //站点
        tvZd.setText(item.Site_Name);
        //描述信息
        etxtDesc.setText(item.Information);

        // The layout is picked by protype alone here, so one progress layout is visible even when
        // the site is not completed.
        if ("1".equals(item.protype)) {
            layoutDevice.setVisibility(View.VISIBLE);
        } else {
            layoutLine.setVisibility(View.VISIBLE);
        }

        //物料列表的显示模式
        int materialMode = 2;
        // "0" and "-1" are editable and show the submit button, and "-1" also shows delete and the
        // approval opinion. "1" and "2" lock the completion, progress and site controls and hide
        // submit. Only "0", "1" and "2" request dispatch details.
        switch (item.State) {
            case "0":
                btnSubmit.setVisibility(View.VISIBLE);
                btnDel.setVisibility(View.GONE);
                llSpyj.setVisibility(View.GONE);
                tvSgcj.setVisibility(View.GONE);
                tvFjcj.setVisibility(View.GONE);
                tvGrcj.setVisibility(View.GONE);
                spinnerSgcj.setVisibility(View.VISIBLE);
                spinnerFjcj.setVisibility(View.VISIBLE);
                spinnerGrcj.setVisibility(View.VISIBLE);
                llPd.setVisibility(View.VISIBLE);
                wsoPd_Receipt.req(item.WRMID);
                break;
            case "1":
                rbWgNo.setClickable(false);
                rbWgYes.setClickable(false);
                if ("1".equals(item.SiteState)) { //完工
                    if ("1".equals(item.protype)) {
                        for (CheckBox box : deviceBoxList) {
                            box.setEnabled(false);
                        }
                    } else {
                        for (CheckBox box : lineBoxList) {
                            box.setEnabled(false);
                        }
                    }
                }
                rbZdNo.setClickable(false);
                rbZdYes.setClickable(false);
                wsoPd_Receipt.req(item.WRMID);
                btnSubmit.setVisibility(View.GONE);
                btnDel.setVisibility(View.GONE);
                llSpyj.setVisibility(View.VISIBLE);
                tvSgcj.setVisibility(View.VISIBLE);
                tvFjcj.setVisibility(View.VISIBLE);
                tvGrcj.setVisibility(View.VISIBLE);
                spinnerSgcj.setVisibility(View.GONE);
                spinnerFjcj.setVisibility(View.GONE);
                spinnerGrcj.setVisibility(View.GONE);
                llPd.setVisibility(View.VISIBLE);
                tvSgrq.setVisibility(View.GONE);
                tvSgrq2.setVisibility(View.VISIBLE);
                btnPzd.setVisibility(View.VISIBLE);
                tvSgcj.setText("");
                tvFjcj.setText("");
                tvGrcj.setText("");
                // Each orsmodel entry fills one label by Type: "1" goes to tvSgcj, "2" to tvFjcj
                // and "3" to tvGrcj. A later entry of the same Type overwrites an earlier one, and
                // the labels are cleared first.
                for (int j = 0; j < item.orsmodel.size(); j++) {
                    if (item.orsmodel.get(j).Type.equals("1")) {
                        tvSgcj.setText(item.orsmodel.get(j).Name);
                    } else if (item.orsmodel.get(j).Type.equals("2")) {
                        tvFjcj.setText(item.orsmodel.get(j).Name);
                    } else if (item.orsmodel.get(j).Type.equals("3")) {
                        tvGrcj.setText(item.orsmodel.get(j).Name);
                    }
                }

                // The person-count row appears only when a Type "3" name was filled in.
                if (!TextUtils.isEmpty(tvGrcj.getText().toString())) {
                    llGrts.setVisibility(View.VISIBLE);
                    tvGrts.setText(item.GrMun);
                }
                etxtDesc.setEnabled(false);
                etxtDesc.setFocusable(false);

                // A null or empty approval opinion is shown as "无".
                if (item.ApprovalOpinion == null || "".equals(item.ApprovalOpinion)) {
                    tvSpyj.setText("无");
                } else
                    tvSpyj.setText(item.ApprovalOpinion);
                materialMode = 0;
                break;
            case "2":
                rbWgNo.setClickable(false);
                rbWgYes.setClickable(false);
                if ("1".equals(item.SiteState)) { //完工
                    if ("1".equals(item.protype)) {
                        for (CheckBox box : deviceBoxList) {
                            box.setEnabled(false);
                        }
                    } else {
                        for (CheckBox box : lineBoxList) {
                            box.setEnabled(false);
                        }
                    }
                }
                rbZdNo.setClickable(false);
                rbZdYes.setClickable(false);
                llSpyj2.setVisibility(View.GONE);
                wsoPd_Receipt.req(item.WRMID);
                btnSubmit.setVisibility(View.GONE);
                btnPzd.setVisibility(View.VISIBLE);
                btnDel.setVisibility(View.GONE);
                materialMode = 0;
                break;
            case "-1":
                btnSubmit.setVisibility(View.VISIBLE);
                btnDel.setVisibility(View.VISIBLE);
                llSpyj.setVisibility(View.VISIBLE);
                tvSgcj.setVisibility(View.GONE);
                tvFjcj.setVisibility(View.GONE);
                tvGrcj.setVisibility(View.GONE);
                spinnerSgcj.setVisibility(View.VISIBLE);
                spinnerFjcj.setVisibility(View.VISIBLE);
                spinnerGrcj.setVisibility(View.VISIBLE);
                llPd.setVisibility(View.VISIBLE);
                if (item.ApprovalOpinion == null || "".equals(item.ApprovalOpinion)) {
                    tvSpyj.setText("无");
                } else
                    tvSpyj.setText(item.ApprovalOpinion);
                break;
            default:
                materialMode = 0;
                break;
        }
        // The "库管员" role never sees submit, forward or delete. With State "1" it gets the confirm
        // and return buttons. Otherwise the safety area is aligned to the parent's right edge.
        if ("库管员".equals(getLoginUser().getRoleName())) {
            btnSubmit.setVisibility(View.GONE);
            btnPzd.setVisibility(View.GONE);
            btnDel.setVisibility(View.GONE);

            if ("1".equals(item.State)) {
                btnQr.setVisibility(View.VISIBLE);
                btnBh2.setVisibility(View.VISIBLE);
            } else {
                RelativeLayout.LayoutParams lllp = (RelativeLayout.LayoutParams) llSafeArea.getLayoutParams();
                lllp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                llSafeArea.setLayoutParams(lllp);
                showSafeBtn();
                btnQuality.setVisibility(View.VISIBLE);
                btnSign.setVisibility(View.GONE);
            }
        } else {
            showSafeBtn();
            btnQuality.setVisibility(View.VISIBLE);
            btnSign.setVisibility(View.GONE);

        }
        // Applied after the role and state branches, so for "分公司监督检察员" it hides every action
        // button whatever was shown above.
        if ("分公司监督检察员".equals(getLoginUser().getRoleName())) {
            btnPzd.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            btnDel.setVisibility(View.GONE);
            btnSafe.setVisibility(View.GONE);
            btnBqjy.setVisibility(View.GONE);
            btnQuality.setVisibility(View.GONE);
            btnSign.setVisibility(View.GONE);
        }
        // submitList is rebuilt in wlList order. An empty use count becomes "" and an empty waste
        // count becomes "0". The warehouse label takes the storage name of the first material.
        if (item.rdlist != null && item.rdlist.size() > 0) {
            wlList = item.rdlist;
            tvCK.setText(wlList.get(0).getStorageName());
            submitList.clear();
            for (GetOrderReceiptListBean.MaBean e : wlList) {
                SubmitMaterialBean bean = new SubmitMaterialBean();
                bean.setID(e.getID());
                if (!TextUtils.isEmpty(e.getUseNum())) {
                    bean.setUseNum(e.getUseNum());
                } else {
                    bean.setUseNum("");
                }
                if (!TextUtils.isEmpty(e.getWasteMaterials())) {
                    bean.setWasteMaterials(e.getWasteMaterials());
                } else {
                    bean.setWasteMaterials("0");
                }
                submitList.add(bean);
            }
            mAdapter = new MaterialDetailAdapter(this, wlList, materialMode, new MaterialDetailAdapter.MyListener() {

                @Override
                public void myUse(int position, TextView tv1, TextView tv2) {
                    // Material amounts can be edited only while State is neither "1" nor "2". Type
                    // 1 edits the use count and type 2 edits the waste count.
                    if ("1".equals(item.State) || "2".equals(item.State)) return;
                    showWlDialog(position, tv1, tv2, 1);
                }

                @Override
                public void myFl(int position, TextView tv1, TextView tv2) {
                    if ("1".equals(item.State) || "2".equals(item.State)) return;
                    showWlDialog(position, tv1, tv2, 2);
                }

            });
            wl.setAdapter(mAdapter);
        } else {
            wlV.setVisibility(View.GONE);
            ckV.setVisibility(View.GONE);
        }

        // The workflow record list is set only when item.wflist has entries.
        if (item.wflist != null && item.wflist.size() > 0) {
            adapter = new WFAdapter(this, item.wflist);
            lvJL.setAdapter(adapter);
        }


    }

    /**
     * Leaves btnSafe hidden and btnBqjy visible.
     */
    private void showSafeBtn() {
        if (item != null && item.bqjycount > 0) {
            btnSafe.setVisibility(View.GONE);
            btnBqjy.setVisibility(View.VISIBLE);
        } else {
            btnSafe.setVisibility(View.GONE);
            btnBqjy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 填写自有人员的费用
     *
     * @param position
     * @param tv
     */
    private void showPTDialog(final int position, final TextView tv) {
        // Writes the typed fee straight into item.patalist at this position, which btn_submit
        // later serializes. Empty input leaves the fee and the label unchanged.
        final Dialog dialog = new Dialog(ActReceiptDetails.this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_ptf);
        dialog.show();
        final EditText et_xmmc = dialog.getWindow().findViewById(R.id.et_ptf);
        Button btn_ok = dialog.getWindow().findViewById(R.id.btn_ok);
        Button btn_cancel = dialog.getWindow().findViewById(R.id.btn_cancel);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String num = et_xmmc.getText().toString();
                if (!TextUtils.isEmpty(num)) {
                    item.patalist.get(position).patafei = num;
                    tv.setText(num);
                }
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * @param position
     * @param tv
     * @param tvS
     * @param type     1 是使用  2 是废料
     */
    private void showWlDialog(final int position, final TextView tv, final TextView tvS, final int type) {
        // Edits one material row's use count (type 1) or waste count (type 2). The new value is
        // checked against the requested amount before it is stored in submitList.
        final Dialog dialog = new Dialog(ActReceiptDetails.this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_wl_sum);
        dialog.show();
        TextView tvtitle = dialog.getWindow().findViewById(R.id.tv_t);
        final EditText et_xmmc = dialog.getWindow().findViewById(R.id.et_wl_num);
        if (type == 1) {
            tvtitle.setText("请输入使用数量");
            et_xmmc.setHint("使用数量");
        } else if (type == 2) {
            tvtitle.setText("请输入废料数量");
            et_xmmc.setHint("废料数量");
        }
        Button btn_ok = dialog.getWindow().findViewById(R.id.btn_ok);
        Button btn_cancel = dialog.getWindow().findViewById(R.id.btn_cancel);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String num = et_xmmc.getText().toString();
                // Empty input just closes the dialog. Otherwise the requested amount, the new
                // value and the row's other stored count must all parse as BigDecimal.
                if (!TextUtils.isEmpty(num)) {
                    String BudgeNum = wlList.get(position).getNum();//申请数量
                    String UseNum = "0";    //使用数量
                    String WasteMaterials = "0";  //废料数量

                    if (type == 1) {
                        UseNum = num;
                        WasteMaterials = submitList.get(position).getWasteMaterials();
                        if (TextUtils.isEmpty(WasteMaterials)) {
                            WasteMaterials = "0";
                        }
                    } else if (type == 2) {
                        WasteMaterials = num;
                        UseNum = submitList.get(position).getUseNum();
                        if (TextUtils.isEmpty(UseNum)) {
                            UseNum = "0";
                        }

                    }
                    // remaining = requested - use - waste. For example, requested "10", stored
                    // waste "2" and new use "7" give 1, which is accepted and shown. A new use of
                    // "9" gives -1, which shows a toast and keeps the dialog open.
                    BigDecimal bBudgeNum = new BigDecimal(BudgeNum);
                    BigDecimal b2 = new BigDecimal(UseNum);
                    BigDecimal b3 = new BigDecimal(WasteMaterials);
                    BigDecimal bSub = bBudgeNum.subtract(b2).subtract(b3);
                    if (bSub.doubleValue() < 0) {
                        doToast("不能超过申请数量！");
                        return;
                    }
                    if (type == 1) {
                        submitList.get(position).setUseNum(num);
                    } else if (type == 2) {
                        submitList.get(position).setWasteMaterials(num);
                    }
                    // The row's remaining label and the edited value are updated only after the
                    // stored count has changed.
                    tvS.setText("剩余数量：" + bSub.toString());
                    tv.setText(num);
                }
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 选择站点
     */
    private void showZdDialog() {
        // Site search dialog. The search button asks for sites matching zdName, and siteHandler
        // fills the list through siteAdapter.
        final Dialog dialog = new Dialog(ActReceiptDetails.this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_zd_search);
        dialog.show();
        final EditText et_zdmc = dialog.getWindow().findViewById(R.id.et_zdmc);
        final Button btnSs = dialog.getWindow().findViewById(R.id.btn_ss);

        et_zdmc.setText(zdName);

        btnSs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zdName = et_zdmc.getText().toString();
                wsoSiteList.request(item.ProjectID, item.Type, zdName);
            }
        });

        lv_Zd = dialog.getWindow().findViewById(R.id.lv_Zd);
        // The adapter is recreated on each opening around the current siteList, so the previous
        // search result is shown until a new one arrives.
        siteAdapter = new SiteAdapter(ActReceiptDetails.this, siteList);
        lv_Zd.setAdapter(siteAdapter);
        lv_Zd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Single choice: every flag is cleared before the tapped row is marked and stored
                // as selectZd.
                for (int j = 0; j < siteList.size(); j++) {
                    siteList.get(j).isSelect = false;
                }
                siteList.get(i).isSelect = true;
                selectZd = siteList.get(i);
                siteAdapter.notifyDataSetChanged();

            }
        });


        Button btn_ok = dialog.getWindow().findViewById(R.id.btn_ok);
        Button btn_cancel = dialog.getWindow().findViewById(R.id.btn_cancel);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // OK only updates the site label. With nothing selected it shows a prompt text,
                // and submission then falls back to item.SiteID.
                if (selectZd == null) {
                    tvZd.setText("请选择站点");
                } else {
                    tvZd.setText(selectZd.Site_Name);
                }
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Reuses the material amount layout to edit the Workload of one selectWorkList entry. Empty
     * input leaves it unchanged.
     */
    private void showGzlNumDialog(final int position, final TextView tv) {
        final Dialog dialog = new Dialog(ActReceiptDetails.this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_wl_sum);
        dialog.show();
        TextView tvtitle = dialog.getWindow().findViewById(R.id.tv_t);
        tvtitle.setText("请输入工作量");
        final EditText et_xmmc = dialog.getWindow().findViewById(R.id.et_wl_num);
        et_xmmc.setHint("工作量");
        Button btn_ok = dialog.getWindow().findViewById(R.id.btn_ok);
        Button btn_cancel = dialog.getWindow().findViewById(R.id.btn_cancel);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String num = et_xmmc.getText().toString();
                if (!TextUtils.isEmpty(num)) {
                    selectWorkList.get(position).Workload = num;
                    tv.setText(num);
                }
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }

}
