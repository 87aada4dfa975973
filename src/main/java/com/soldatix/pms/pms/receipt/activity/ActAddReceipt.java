/*
 * Android screen where a user fills in and submits the receipt for one work order. The order
 * arrives as JSON in the "item" intent extra. initUI deserializes it, binds each web-service
 * object to a SimpleHandler, fills the form and starts the loads for sites, recorded progress,
 * staff and workload. Each handler's doSuccess runs when its request returns and writes into
 * fields that the dialogs, adapters and submit() share. Submitting is a chain: the submit button
 * runs the checks and requests wsoPdBean, pdHandler then calls submit(), and submit() sends an add
 * or an edit depending on FlowStatus. When that succeeds, any materials picked from stock are sent
 * as an out-store request, the receipt list opens and this screen closes.
 */
package com.soldatix.pms.pms.receipt.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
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
import com.soldatix.pms.entity.OutDeviceInfo;
import com.soldatix.pms.entity.ShiGongWuLiaoInfo;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.receipt.adapter.MaterialNumAdapter2;
import com.soldatix.pms.pms.receipt.adapter.PTFAdapter;
import com.soldatix.pms.pms.receipt.adapter.SiteAdapter;
import com.soldatix.pms.pms.receipt.adapter.WorkloadListAdapter2;
import com.soldatix.pms.pms.receipt.bean.DeviceAndLine;
import com.soldatix.pms.pms.receipt.bean.GetORSiteListBean;
import com.soldatix.pms.pms.receipt.bean.SubmitMaterialBean;
import com.soldatix.pms.pms.receipt.bean.UserNameWithPTF;
import com.soldatix.pms.pms.receipt.bean.UserWithPTF;
import com.soldatix.pms.pms.receipt.bean.WorkloadBean;
import com.soldatix.pms.pms.receipt.bean.WorkloadListBean;
import com.soldatix.pms.pms.receipt.wso.WSOAddOrderReceipt;
import com.soldatix.pms.pms.receipt.wso.WSOAddOutStoreDeviceApply;
import com.soldatix.pms.pms.receipt.wso.WSOEditOrderReceipt;
import com.soldatix.pms.pms.receipt.wso.WSOGetDeviceAndLine;
import com.soldatix.pms.pms.receipt.wso.WSOGetORSiteList;
import com.soldatix.pms.pms.receipt.wso.WSOGetSiteSceneList;
import com.soldatix.pms.pms.receipt.wso.WSOGetWorkRecordMainByID;
import com.soldatix.pms.pms.receipt.wso.WSOGetWorkRecordMainListNew;
import com.soldatix.pms.pms.sendorder.activity.ActSign;
import com.soldatix.pms.pms.sendorder.activity.ActSignList;
import com.soldatix.pms.pms.sendorder.activity.ActWorkOrderPreEducation;
import com.soldatix.pms.pms.sendorder.adapter.ZyUserAdapter;
import com.soldatix.pms.pms.sendorder.bean.GetSiteSceneListBean;
import com.soldatix.pms.pms.sendorder.bean.GetWRMUsersListBean;
import com.soldatix.pms.pms.sendorder.bean.GetWorkRecordMainListBean;
import com.soldatix.pms.pms.sendorder.wso.WSOGetWRMUsersList;
import com.soldatix.pms.pms.shigongwuliaomanager.ActShiGongWuLiaoManagerList;
import com.soldatix.pms.util.DialogUtil;
import com.soldatix.pms.util.GsonUtil;
import com.soldatix.pms.util.MyDateUtil;
import com.soldatix.pms.util.TextUtil;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.IosAlertDialog;
import com.soldatix.pms.widget.ListViewInScrollView;
import com.soldatix.pms.widget.MyCustomTitleBar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Form activity built on ActBase, which receives the layout from getLayoutId() and the view setup
 * from initUI(); the remaining methods react to taps, dialog input and results from other screens.
 */
public class ActAddReceipt extends ActBase {
    /**
     * Progress checkboxes for line work and device work; submit() turns the checked index i into
     * the code i+1, and wsoDLHandler ticks device indices 0 to 5 and line indices 0 to 4.
     */
    List<CheckBox> lineBoxList, deviceBoxList;
    @BindView(R.id.layout_device)
    LinearLayout layoutDevice;
    @BindView(R.id.layout_line)
    LinearLayout layoutLine;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rb_zdYes)
    RadioButton rbZdYes;
    @BindView(R.id.rb_zdNo)
    RadioButton rbZdNo;
    @BindView(R.id.rg_xgzd)
    RadioGroup rgXgzd;
    @BindView(R.id.rb_wgYes)
    RadioButton rbWgYes;
    @BindView(R.id.rb_wgNo)
    RadioButton rbWgNo;
    @BindView(R.id.spinner_Xm)
    Spinner spinnerXm;
    @BindView(R.id.etxt_desc)
    EditText etxtDesc;
    @BindView(R.id.tv_gdbh)
    TextView tvGdbh;
    @BindView(R.id.tv_gdmc)
    TextView tvGdmc;
    @BindView(R.id.tv_gdlx)
    TextView tvGdlx;
    @BindView(R.id.tv_zd)
    TextView tvZd;
    @BindView(R.id.tv_sgrq)
    TextView tvSgrq;
    @BindView(R.id.spinner_sgcj)
    Spinner spinnerSgcj;
    @BindView(R.id.spinner_fjcj)
    Spinner spinnerFjcj;
    @BindView(R.id.spinner_grcj)
    Spinner spinnerGrcj;
    @BindView(R.id.spinner_pdlb)
    Spinner spinnerPdlb;
    @BindView(R.id.tv_sgdz)
    TextView tvSgdz;
    @BindView(R.id.tv_cl)
    TextView tvCl;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.et_pt)
    EditText etPt;
    @BindView(R.id.spinner_year)
    Spinner spinner_year;
    @BindView(R.id.spinner_PV)
    Spinner spinner_pv;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_zd)
    LinearLayout llZd;
    @BindView(R.id.ll_pt)
    LinearLayout llPt;
    @BindView(R.id.ll_zyry)
    LinearLayout llZyry;
    @BindView(R.id.ll_pd)
    LinearLayout llPd;
    @BindView(R.id.wl)
    ListViewInScrollView wl;
    @BindView(R.id.tv_noWl)
    TextView tvNoWl;
    @BindView(R.id.et_zdxgyy)
    EditText etxtZdxgyy;
    @BindView(R.id.ll_zdygyy)
    LinearLayout llZdygyy;
    @BindView(R.id.titleBar)
    MyCustomTitleBar titleBar;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.btn_sync)
    Button btnSyn;
    @BindView(R.id.btn_home)
    Button btnHome;
    @BindView(R.id.btn_search)
    Button btnSearch;

    @BindView(R.id.btn_bqjy)
    Button btnBqjy;
    @BindView(R.id.btn_ckd)
    Button btnCkd;

    private boolean isShowBox;

    /**
     * One entry per material row loaded with the work order, in the same order as list, so
     * positions below indexOfList address both lists alike; submit() serializes it and refuses to
     * send while any UseNum is blank.
     */
    private List<SubmitMaterialBean> submitList = new ArrayList<>();
    /**
     * Materials picked on the stock screen, in the order they were added; the row at list position
     * p maps to index p - indexOfList here, and the list is sent to the out-store service after a
     * successful add or edit.
     */
    private List<OutDeviceInfo> outDeviceInfoList = new ArrayList<>();
    /**
     * Number of material rows loaded with the work order, which marks where stock-picked rows
     * begin in list; for example, with 3 loaded rows, list position 4 maps to outDeviceInfoList
     * index 1.
     */
    private int indexOfList = 0;//新增申请单中已经选中的申请物料


    @BindView(R.id.lv_gzl)
    ListViewInScrollView lvGzl;
    /**
     * Construction date shown in tvSgrq; the picker opens on it and writes back into it, and it
     * starts at today with the time of day removed.
     */
    Calendar mSelectDate;
    TimePickerView pvTime;
    //site list
    private List<GetORSiteListBean> siteList = new ArrayList<>();
    private SiteAdapter siteAdapter;
    /**
     * Site chosen in the site dialog or matched from the service result; while it is null,
     * submit() falls back to the order's ORSiteID, or to SiteID when that is empty.
     */
    private GetORSiteListBean selectZd;
    private ListView lv_Zd;
    /**
     * Site search text; it is kept across openings of the site dialog and starts empty for the
     * first request in initUI.
     */
    private String zdName = "";//站点名称
    ZyUserAdapter zyUserAdapter;
    /**
     * Name filter for the staff request; it is kept so that reopening the staff dialog shows the
     * last search.
     */
    String zyUserName = "";// 自有人员-输入用户名
    List<GetWRMUsersListBean> zyUserList = new ArrayList<>();//自有人员
    /**
     * Not read or written anywhere in this class; the staff that are picked are tracked in
     * showUserList and submitUserList.
     */
    List<GetWRMUsersListBean> selectUserList = new ArrayList<>();//选中自有人员

    @BindView(R.id.tv_zyUser)
    TextView tvZyUser;
    // 自有人员弹窗中的视图，弹窗打开时赋值
    EditText et_ZyYhmc;
    ListView lv_ZyUser;
    @BindView(R.id.spinner_zyry)
    Spinner spinnerZyry;
    @BindView(R.id.lv_ptf)
    ListViewInScrollView lvPtf;

    /**
     * Kept parallel to submitUserList: the staff dialog adds and removes entries in both together,
     * and showPTDialog writes the fee into the same index of each, so their order must match.
     */
    List<UserNameWithPTF> showUserList = new ArrayList<>();//展示用的人员
    List<UserWithPTF> submitUserList = new ArrayList<>();//提交的时候需要使用的人员


    PTFAdapter ptfAdapter;

    // 工作量

    List<WorkloadListBean> workloadList = new ArrayList<>();//工作量合集
    /**
     * Workload rows shown by workloadAdapter and serialized by submit(); workloadList is kept
     * parallel to it, because myDel removes the same index from both.
     */
    List<WorkloadBean> selectWorkloadList = new ArrayList<>();//选中工作量合集

    private WorkloadListAdapter2 workloadAdapter;


    /**
     * Loads the work record by ID; on success, every workproject entry is copied into workloadList
     * and also appended to selectWorkloadList as a WorkloadBean, after which the adapter is
     * refreshed.
     */
    private WSOGetWorkRecordMainByID wsoPd_Receipt = new WSOGetWorkRecordMainByID();
    private SimpleHandler handpd = new SimpleHandler(new LoadingDialogHandler(this, wsoPd_Receipt) {
        @Override
        protected void doSuccess(WSOResponse<?> response) {
            GetWorkRecordMainListBean getEPBean = wsoPd_Receipt.getData();
            if (getEPBean != null) {
                //工作量列表
                if (getEPBean.getWorkproject() != null && getEPBean.getWorkproject().size() > 0) {
                    workloadList.clear();
                    workloadList.addAll(getEPBean.getWorkproject());
                    // 构建已选中工作量列表
                    for (WorkloadListBean bean : workloadList
                    ) {
                        // Rows loaded from the server carry their quota id in QuotaID; rows picked
                        // later in onActivityResult take it from ID.
                        selectWorkloadList.add(new WorkloadBean(bean.QuotaID, bean.DicName, bean.DicNorms, bean.DicFormula, bean.Workload));
                    }
                    workloadAdapter.setData(selectWorkloadList);
                }
            }
        }
    });

    private WSOGetDeviceAndLine wsoGetDeviceAndLine = new WSOGetDeviceAndLine();
    /**
     * Restores saved progress for a finished order. Only the first record is used: protype "1"
     * maps fields onto the device boxes and any other value maps them onto the line boxes. A field
     * equal to "1" ticks its box and any other value leaves the box as it is.
     */
    private SimpleHandler wsoDLHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoGetDeviceAndLine) {


        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            // Any exception, such as a box list with fewer entries than the indices used, ends in
            // the generic load-failure toast.
            try {


                List<DeviceAndLine> deviceAndLineList = wsoGetDeviceAndLine.getDLList();
                if ("1".equals(item.protype)) {
                    if (deviceAndLineList != null && deviceAndLineList.size() > 0) {
                        DeviceAndLine deviceAndLine = deviceAndLineList.get(0);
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

                    if (deviceAndLineList != null && deviceAndLineList.size() > 0) {
                        DeviceAndLine deviceAndLine = deviceAndLineList.get(0);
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
            } catch (Exception e) {
                doToast("数据加载失败");
            }
        }
    });


    private WSOGetORSiteList wsoSiteList = new WSOGetORSiteList();
    /**
     * Handles the site search result. An empty or null result clears siteList and the dialog
     * adapter and shows a toast. Otherwise siteList becomes the returned list, and the entry whose
     * ID matches the order's site is flagged and stored in selectZd.
     */
    private SimpleHandler siteHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoSiteList) {


        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            try {
                if (wsoSiteList.getPojectList() == null || wsoSiteList.getPojectList().size() == 0) {
                    siteList.clear();
                    if (siteAdapter != null) {
                        siteAdapter.setData(siteList);
                    }
                    doToast("暂无站点");
                } else {
                    // The field now points at the service's own list object, so siteAdapter is
                    // given the new reference through setData instead of relying on the old one.
                    siteList = wsoSiteList.getPojectList();

                    // ORSiteID wins when it is present; for example, ORSiteID "" and SiteID "S1"
                    // make the loop mark the entry whose ID is "S1".
                    String siteId = !TextUtils.isEmpty(item.ORSiteID) ? item.ORSiteID : item.SiteID;

                    for (int i = 0; i < siteList.size(); i++) {
                        if (siteId.equals(siteList.get(i).ID)) {
                            selectZd = siteList.get(i);
                            siteList.get(i).isSelect = true;
                        }
                    }

                    if (siteAdapter != null) {
                        siteAdapter.setData(siteList);
                    }

                }
            } catch (
                    Exception e) {
                doToast("数据加载失败");
            }
        }
    });

    List<GetSiteSceneListBean> getSiteSceneList;
    private WSOGetSiteSceneList wsoGetSiteSceneList = new WSOGetSiteSceneList();
    /**
     * Stores the site scene list returned by the service; on an exception the field keeps its
     * earlier value and a toast is shown.
     */
    private SimpleHandler wsoGetSiteSceneListHodler = new SimpleHandler(new LoadingDialogHandler(this, wsoGetSiteSceneList) {


        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            try {

                getSiteSceneList = wsoGetSiteSceneList.getDateList();


            } catch (Exception e) {
                doToast("数据加载失败");
            }
        }
    });


    private WSOAddOrderReceipt wsotj_Add = new WSOAddOrderReceipt();
    /**
     * On a successful add: a toast, then, when materials were picked from stock, their JSON is
     * sent with the order ID before the receipt list opens and this activity finishes.
     */
    private SimpleHandler handAdd = new SimpleHandler(new LoadingDialogHandler(this, wsotj_Add) {


        @Override
        protected void doSuccess(WSOResponse<?> response) {
            doToast("提交成功");

            if (outDeviceInfoList.size() > 0) {
                String idStr = GsonUtil.ser(outDeviceInfoList);
                wsoAddOutStoreDeviceApply.request(item.ID, idStr);
            }
            Intent intent = new Intent(ActAddReceipt.this, ActReceiptListNew.class);
            startActivity(intent);
            finish();
        }
    });

    // 申请新出物料
    private WSOAddOutStoreDeviceApply wsoAddOutStoreDeviceApply = new WSOAddOutStoreDeviceApply();
    /**
     * Result of the out-store request, which may arrive after finish() has been called; the server
     * message is shown only when the error code is 0, and any other code produces no toast.
     */
    private SimpleHandler addOutStoreDeviceHandler = new SimpleHandler(
            new LoadingDialogHandler(this, wsoAddOutStoreDeviceApply) {
                @Override
                public void doAfterExec() {
                    super.doAfterExec();
                }

                @Override
                protected void doSuccess(WSOResponse<?> response) {

                    try {
                        com.soldatix.pms.webservice.service.Error errorInfo = response.Error;
                        if (errorInfo.getErrorCode() == 0) {
                            Toast.makeText(ActAddReceipt.this, errorInfo.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(),
                                R.string.wso_error, Toast.LENGTH_SHORT).show();
                    }

                }
            });
    private WSOGetWorkRecordMainListNew wsoPdBean = new WSOGetWorkRecordMainListNew();
    /**
     * Pre-submit check: an empty or null list stops the chain with a toast, and a non-empty one
     * moves on to submit(). This handler is therefore the only route from the submit button to an
     * actual send.
     */
    private SimpleHandler pdHandler = new SimpleHandler(
            new LoadingDialogHandler(this, wsoPdBean) {
                @Override
                public void doAfterExec() {
                    super.doAfterExec();
                }

                @Override
                protected void doSuccess(WSOResponse<?> response) {

                    try {

                        List<com.soldatix.pms.pms.receipt.bean.GetWorkRecordMainListBean> beanList = wsoPdBean.getList();
                        if (beanList == null || beanList.size() <= 0) {
                            doToast("数据验证失败");
                            return;
                        }

                        com.soldatix.pms.pms.receipt.bean.GetWorkRecordMainListBean bean = beanList.get(0);

                        submit();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(),
                                R.string.wso_error, Toast.LENGTH_SHORT).show();
                    }

                }
            });

    private WSOEditOrderReceipt wsotj_Edit = new WSOEditOrderReceipt();
    /**
     * On a successful edit it follows the same steps as handAdd: a toast, an optional out-store
     * request, then the receipt list and finish().
     */
    private SimpleHandler handEdit = new SimpleHandler(new LoadingDialogHandler(this, wsotj_Edit) {


        @Override
        protected void doSuccess(WSOResponse<?> response) {
            doToast("修改成功");

            if (outDeviceInfoList.size() > 0) {
                String idStr = GsonUtil.ser(outDeviceInfoList);
                wsoAddOutStoreDeviceApply.request(item.ID, idStr);
            }
            Intent intent = new Intent(ActAddReceipt.this, ActReceiptListNew.class);
            startActivity(intent);
            finish();
        }
    });
    private WSOGetWRMUsersList wsoZyUserList = new WSOGetWRMUsersList();
    /**
     * Handles the staff search. The result replaces zyUserList and is bound to the spinner. Once
     * the staff dialog has been opened, lv_ZyUser exists, so names found in the comma-separated
     * tvZyUser text are marked selected and the dialog list is rebound.
     */
    private SimpleHandler userZyHandler = new SimpleHandler(
            new LoadingDialogHandler(this, wsoZyUserList) {


                @Override
                public void doAfterExec() {
                    super.doAfterExec();
                }

                @Override
                protected void doSuccess(WSOResponse<?> response) {
                    try {
                        // Clearing first means an empty or null result leaves zyUserList empty and
                        // the toast is shown.
                        zyUserList.clear();
                        if (wsoZyUserList.getPojectList() == null || wsoZyUserList.getPojectList().size() == 0) {
                            doToast("暂无人员");
                        } else {
                            zyUserList = wsoZyUserList.getPojectList();
                        }


                        ZyUserAdapter spinnerAdapter = new ZyUserAdapter(mActivity, zyUserList);
                        spinnerZyry.setAdapter(spinnerAdapter);
                        if (lv_ZyUser != null) {
                            if (!TextUtils.isEmpty(tvZyUser.getText().toString())) {
                                String acticonUsers = tvZyUser.getText().toString();
                                String[] strings = acticonUsers.split(",");
                                for (int i = 0; i < zyUserList.size(); i++) {
                                    for (int j = 0; j < strings.length; j++) {
                                        // Matching is by substring: a name is marked when any
                                        // comma-separated token contains it; for example, the text
                                        // "Wang,Li" marks users named "Wang" and "Li".
                                        if (strings[j].contains(zyUserList.get(i).getName())) {
                                            zyUserList.get(i).setSelect(true);
                                        }
                                    }
                                }
                            }

                            zyUserAdapter = new ZyUserAdapter(ActAddReceipt.this, zyUserList);
                            lv_ZyUser.setAdapter(zyUserAdapter);

                        }

                    } catch (Exception e) {
                        doToast("数据加载失败");
                    }

                }
            });
    /**
     * Work order deserialized from the intent; after initUI, most methods dereference it without a
     * null check.
     */
    com.soldatix.pms.pms.receipt.bean.GetWorkRecordMainListBean item;
    private MaterialNumAdapter2 mAdapter;
    /**
     * Material rows shown in wl: at first the order's receiptdevicelist, then rows of material
     * type 1 appended from the stock screen.
     */
    private List<com.soldatix.pms.pms.receipt.bean.GetWorkRecordMainListBean.ReceiptDeviceBean> list;
    /**
     * Prompt that lets the user sign before sending: "No" submits at once, and "Yes" opens ActSign
     * for request code 100, whose result 101 submits in onActivityResult.
     */
    private IosAlertDialog dialogSign;

    @Override
    protected int getLayoutId() {
        return R.layout.act_receipt_add;
    }

    /**
     * Order matters here: the item is read first, the adapters and picker are built, and every
     * web-service object gets its handler before any request is made. After that the form is
     * filled from the item and the loads are started.
     */
    @Override
    protected void initUI() {
        super.initUI();
        item = GsonUtil.deser(getIntent().getStringExtra("item"), com.soldatix.pms.pms.receipt.bean.GetWorkRecordMainListBean.class);

        mSelectDate = Calendar.getInstance();
        // Formatting today as yyyy-MM-dd and parsing it back leaves midnight of the current day in
        // the calendar.
        Date d = MyDateUtil.StrToDate(MyDateUtil.getCurrentTime("yyyy-MM-dd"), "yyyy-MM-dd");
        mSelectDate.setTime(d);
        tvSgrq.setText(MyDateUtil.DateToStr(mSelectDate.getTime(), "yyyy-MM-dd"));
        mAdapter = new MaterialNumAdapter2(this, new MaterialNumAdapter2.MyListener() {
            @Override
            public void myUse(int pos, TextView tv, TextView tv2) {
                showWlDialog(pos, tv, tv2, 1);
            }

            @Override
            public void myFl(int pos, TextView tv, TextView tv2) {
                showWlDialog(pos, tv, tv2, 2);
            }
        });
        wl.setAdapter(mAdapter);

        // Only rows of material type 1, which are added from the stock screen, can be deleted. The
        // same row is removed from list and from outDeviceInfoList at position - indexOfList,
        // which depends on added rows sitting after the loaded ones.
        wl.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                int materialType = list.get(position).getMaterialType();
                if (materialType == 1) {

                    DialogUtil.confirm(ActAddReceipt.this, "确定删除选中项?", new DialogUtil.ConfirmListener() {
                        @Override
                        public void yes() {
                            list.remove(position);
                            outDeviceInfoList.remove(position - indexOfList);
                            mAdapter.notifyDataSetChanged();

                        }

                        @Override
                        public void no() {

                        }
                    });
                }
                return true;
            }
        });
        // myDel removes the same index from workloadList and selectWorkloadList so that the two
        // stay parallel; myClick opens the numeric edit dialog for that row.
        workloadAdapter = new WorkloadListAdapter2(this, selectWorkloadList, true, new WorkloadListAdapter2.MyListener() {
            @Override
            public void myClick(int pos, TextView tv) {
                showGzlNumDialog(pos, tv);
            }

            @Override
            public void myDel(int pos) {
                workloadList.remove(pos);
                selectWorkloadList.remove(pos);
                workloadAdapter.notifyDataSetChanged();
            }
        });
        lvGzl.setAdapter(workloadAdapter);

        // Picker limited to year, month and day; a selection updates both the label and
        // mSelectDate, so the next opening starts on the chosen date.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String strDate = sdf.format(date);
                tvSgrq.setText(strDate);
                mSelectDate.setTime(date);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(null, null)
                .isDialog(true)
                .build();

        wsoGetSiteSceneList.setHandler(wsoGetSiteSceneListHodler);
        wsoSiteList.setHandler(siteHandler);
        wsotj_Add.setHandler(handAdd);
        wsotj_Edit.setHandler(handEdit);
        wsoGetDeviceAndLine.setHandler(wsoDLHandler);
        wsoPd_Receipt.setHandler(handpd);
        wsoPdBean.setHandler(pdHandler);
        wsoAddOutStoreDeviceApply.setHandler(addOutStoreDeviceHandler);

        // Rows are only built when the item is present; later statements read item fields
        // directly.
        if (item != null) {
            tvName.setText(item.Project_Name);
            list = item.receiptdevicelist;
            // IsPaTa "1" shows the staff section and the fee list; ptfAdapter exists only in this
            // case.
            if ("1".equals(item.IsPaTa)) {
                llZyry.setVisibility(View.VISIBLE);
                lvPtf.setVisibility(View.VISIBLE);

                ptfAdapter = new PTFAdapter(this, showUserList, new PTFAdapter.MyListener() {
                    @Override
                    public void myClick(int pos, TextView tv) {
                        showPTDialog(pos, tv);
                    }
                });
                lvPtf.setAdapter(ptfAdapter);
            } else {
                llZyry.setVisibility(View.GONE);
            }
            // One SubmitMaterialBean is built per loaded row. A blank UseNum stays "", so submit()
            // will ask for it, while a blank waste count defaults to "0".
            if (list != null && list.size() > 0) {

                for (com.soldatix.pms.pms.receipt.bean.GetWorkRecordMainListBean.ReceiptDeviceBean bean : list) {
                    SubmitMaterialBean submitMaterialBean = new SubmitMaterialBean();
                    submitMaterialBean.setID(bean.getID());
                    if (!TextUtils.isEmpty(bean.getUseNum())) {
                        submitMaterialBean.setUseNum(bean.getUseNum());
                    } else {
                        submitMaterialBean.setUseNum("");
                    }
                    if (!TextUtils.isEmpty(bean.getWasteMaterials())) {
                        submitMaterialBean.setWasteMaterials(bean.getWasteMaterials());
                    } else {
                        submitMaterialBean.setWasteMaterials("0");
                    }
                    submitList.add(submitMaterialBean);
                }

                mAdapter.setData(list);
                // Rows loaded with the order end at this index; anything added later sits at or
                // after it.
                indexOfList = list.size();

            } else {
                indexOfList = 0;
                tvNoWl.setVisibility(View.VISIBLE);
                wl.setVisibility(View.GONE);

            }

        }

        // The site list is requested for every role except the single role name tested here, using
        // the empty search text.
        if (!"库管员".equals(getLoginUser().getRoleName())) {
            wsoSiteList.request(this.item.ProjectID, this.item.Type, zdName);
        }

        // "Yes" shows the reason field. "No" hides it, puts the order's own site back on the
        // label, clears selectZd and every selection flag, so submit() sends the original site.
        rgXgzd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_zdYes:
                        llZdygyy.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_zdNo:
                        llZdygyy.setVisibility(View.GONE);

                        if (!TextUtils.isEmpty(item.ORSiteName)) {
                            tvZd.setText(item.ORSiteName);
                        } else {
                            tvZd.setText(item.Site_Name);
                        }
                        selectZd = null;

                        for (int i = 0; i < siteList.size(); i++) {
                            siteList.get(i).isSelect = false;
                        }
                        break;
                }
            }
        });

        // protype "1" shows the device progress boxes and any other value shows the line boxes;
        // submit() reads the same set.
        if ("1".equals(this.item.protype)) {
            layoutDevice.setVisibility(View.VISIBLE);
        } else {
            layoutLine.setVisibility(View.VISIBLE);
        }


        // FlowStatus "-1" restores earlier answers: the finished flag, which also fetches the
        // saved progress, and the site change flag together with its reason.
        if ("-1".equals(item.FlowStatus)) {
            if ("1".equals(item.Iswg)) {
                rbWgYes.setChecked(true);
                //显示已经选中的项
                wsoGetDeviceAndLine.request(item.ProjectID, item.SiteID);
            }

            if ("1".equals(item.IsChange)) {

                rbZdYes.setChecked(true);
                llZdygyy.setVisibility(View.VISIBLE);

                etxtZdxgyy.setText(item.ChangeReason);
            } else {


                rbZdNo.setChecked(true);
                llZdygyy.setVisibility(View.GONE);
            }

        }
        if (!TextUtils.isEmpty(item.ORSiteName)) {
            tvZd.setText(item.ORSiteName);
        } else {
            tvZd.setText(item.Site_Name);
        }
        tvGdbh.setText(item.WRMCode);
        tvGdmc.setText(item.WRMTitle);
        // The order type sets the label; only type "1" loads staff, and only when ProjectID is
        // set. Types "2" to "4" hide the staff section, and any other value leaves the label as it
        // was.
        switch (item.Type) {
            case "1":
                tvGdlx.setText("自有人员派单");
                if (!TextUtils.isEmpty(item.ProjectID)) {
                    wsoZyUserList.setHandler(userZyHandler);
                    wsoZyUserList.request("3", getLoginUserId(), item.ProjectID, zyUserName);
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

        tvSgdz.setText(item.CaptainName);
        tvCl.setText(item.LicencePlate);
        tvSj.setText(item.Driver);


        // The sign prompt is configured here so that it cannot be cancelled and must be answered
        // with one of its two buttons.
        dialogSign = new IosAlertDialog(this).builder();
        dialogSign.setTitle("系统提示");
        dialogSign.setMsg("还未签名，是否前往签名页面？");
        dialogSign.setCancelable(false);
        dialogSign.setIsShowEditText(false);
        dialogSign.setIsShowMsg(true);
        dialogSign.setNegativeButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submit();
            }
        });
        dialogSign.setPositiveButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ActAddReceipt.this, ActSign.class);
                intent.putExtra("wId", item.ID);
                intent.putExtra("flag", 2);//提单签名
                startActivityForResult(intent, 100);
            }
        });

        //针对预教工单显示签到或者预教label
        showSignOrEduBtn();
        // Loading the saved workload last fills selectWorkloadList through handpd once the adapter
        // is already attached.
        wsoPd_Receipt.req(item.ID);
    }

    /**
     * 针对预教工单显示签到或者预教label
     */
    private void showSignOrEduBtn() {
        if (item != null && item.bqjycount > 0) {
            btnSign.setVisibility(View.VISIBLE);
            btnBqjy.setVisibility(View.GONE);
        } else {
            btnSign.setVisibility(View.GONE);
            btnBqjy.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == 101) {
            //成功返回 ,提交
            submit();
        } else if (requestCode == 2221 && resultCode == 2222) {
            //返回从仓库出库申领的物料信息，开始对界面视图进行刷新
            ShiGongWuLiaoInfo shiGongWuLiaoInfo = (ShiGongWuLiaoInfo) data.getSerializableExtra("info");
            Log.i("调试信息", "onActivityResult:  " + new Gson().toJson(shiGongWuLiaoInfo));


            //校验物料是否重复
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    Log.i("调试信息", "onActivityResult:  " + new Gson().toJson(list.get(i)));
                    if (list.get(i).getMaterialType() == 1 && list.get(i).getDeviceCode().equals(shiGongWuLiaoInfo.getDeviceCode())) {
                        doToast("已经存在相同物料,不能重复添加");
                        return;
                    }
                }
            }

            //添加到出库列表中
            OutDeviceInfo info = new OutDeviceInfo();
            info.setOutStoreId(shiGongWuLiaoInfo.getOutId());
            info.setDeviceCode(shiGongWuLiaoInfo.getDeviceCode());
            info.setUseNum(shiGongWuLiaoInfo.getDeviceNumUse());
            info.setWasteMaterials(shiGongWuLiaoInfo.getWasteMaterialsUse());
            outDeviceInfoList.add(info);
            //把对象放进填报列表
            com.soldatix.pms.pms.receipt.bean.GetWorkRecordMainListBean.ReceiptDeviceBean bean = new com.soldatix.pms.pms.receipt.bean.GetWorkRecordMainListBean.ReceiptDeviceBean();
            bean.setMaterialType(1);
            bean.setID(shiGongWuLiaoInfo.getOutId());
            // Remaining quantity is the issued count minus the counts already used and wasted,
            // with unparsable text read as 0; for example, 10 - 3 - 2 gives "5". showWlDialog uses
            // it as the cap.
            bean.setNum(String.valueOf(TextUtil.parseInt(shiGongWuLiaoInfo.getDeviceNum(), 0) - TextUtil.parseInt(shiGongWuLiaoInfo.getDeviceNumUse(), 0) - TextUtil.parseInt(shiGongWuLiaoInfo.getWasteMaterialsUse(), 0)));
            bean.setUseNum("0");
            bean.setWasteMaterials("0");
            bean.setDeviceCode(shiGongWuLiaoInfo.getDeviceCode());
            bean.setDevicetName(shiGongWuLiaoInfo.getDevicetName());
            if (list == null) list = new ArrayList<>();
            list.add(bean);
            //为申报中的物料也构建一个对象
            SubmitMaterialBean submitMaterialBean = new SubmitMaterialBean();
            submitMaterialBean.setID(bean.getID());
            if (!TextUtils.isEmpty(bean.getUseNum())) {
                submitMaterialBean.setUseNum(bean.getUseNum());
            } else {
                submitMaterialBean.setUseNum("");
            }
            if (!TextUtils.isEmpty(bean.getWasteMaterials())) {
                submitMaterialBean.setWasteMaterials(bean.getWasteMaterials());
            } else {
                submitMaterialBean.setWasteMaterials("0");
            }
            // list holds the row just appended, so this always takes the first branch, which shows
            // the list and hides the empty label.
            if (list != null && list.size() > 0) {
                mAdapter.setData(list);
                tvNoWl.setVisibility(View.GONE);
                wl.setVisibility(View.VISIBLE);

            } else {
                tvNoWl.setVisibility(View.VISIBLE);
                wl.setVisibility(View.GONE);

            }

        } else if (requestCode == 2223 && resultCode == 2224) {

            //把对象放进工作量列表
            String workQuotaStr = data.getStringExtra("selectedWorkloadList");
            // The picker returns the chosen workload rows as a JSON array under
            // "selectedWorkloadList".
            List<WorkloadListBean> resultQuotaList = new Gson().fromJson(workQuotaStr, new TypeToken<List<WorkloadListBean>>() {
            }.getType());
            // A returned row is skipped when its ID equals the QuotaID of a row already selected;
            // for example, with Q1 already present, picking Q1 and Q2 adds only Q2, to both lists.
            // Duplicates within a single return are not filtered.
            if (workloadList != null && workloadList.size() > 0) {

                List<WorkloadListBean> differentQuota = new ArrayList<>();//本次提交中不重复的定额
                for (WorkloadListBean bean : resultQuotaList
                ) {
                    boolean flag = false;//原有列表中是否已有
                    for (WorkloadBean workLoadBean : selectWorkloadList
                    ) {
                        if (workLoadBean.QuotaID.equals(bean.ID)) {
                            flag = true;
                            break;
                        }
                    }

                    if (!flag) {
                        differentQuota.add(bean);
                    }
                }
                //添加进所有的定额列表
                workloadList.addAll(differentQuota);

                for (WorkloadListBean bean : differentQuota
                ) {
                    //添加进选中列表
                    selectWorkloadList.add(new WorkloadBean(bean.ID, bean.DicName, bean.DicNorms, bean.DicFormula, bean.Workload));
                }

            } else {

                // With no existing rows, every returned row is added to both lists without any
                // check.
                workloadList.addAll(resultQuotaList);

                for (WorkloadListBean bean : resultQuotaList
                ) {
                    //添加进选中列表
                    selectWorkloadList.add(new WorkloadBean(bean.ID, bean.DicName, bean.DicNorms, bean.DicFormula, bean.Workload));
                }
            }

            workloadAdapter.setData(selectWorkloadList);

        }
    }

    /**
     * tv_zd opens the site dialog only while the site change radio is set to "Yes". The submit
     * button sends nothing itself: it checks the description and the change reason, then requests
     * wsoPdBean, and pdHandler continues with submit().
     */
    @OnClick({R.id.tv_sgrq, R.id.tv_zd, R.id.tv_zyUser, R.id.tv_gzl, R.id.btn_submit, R.id.btn_sign, R.id.btn_bqjy, R.id.btn_ckd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sgrq:
                pvTime.setDate(mSelectDate);
                pvTime.show();
                break;
            case R.id.tv_zd:
                if (rbZdYes.isChecked()) {
                    showZdDialog();
                }
                break;
            case R.id.tv_zyUser:
                showZyUserDialog();
                break;
            case R.id.tv_gzl:
                Intent intent = new Intent(ActAddReceipt.this, ActReceiptWorkload.class);
                startActivityForResult(intent, 2223);
                break;
            case R.id.btn_submit:
                if ("".equals(etxtDesc.getText().toString())) {
                    doToast("请填写描述信息");
                    return;
                }

                if (rgXgzd.getCheckedRadioButtonId() == R.id.rb_zdYes && "".equals(etxtZdxgyy.getText().toString())) {
                    doToast("请填写站点修改原因");
                    return;
                }

                wsoPdBean.request(getLoginUserId(), item.ID);
                break;


            case R.id.btn_sign:
                Intent intentSign = new Intent(ActAddReceipt.this, ActSignList.class);
                intentSign.putExtra("wId", item.ID);
                startActivity(intentSign);
                break;
            case R.id.btn_bqjy:
                Intent intentEdu = new Intent(ActAddReceipt.this, ActWorkOrderPreEducation.class);
                intentEdu.putExtra("wrmId", item.ID);
                startActivity(intentEdu);
                break;

            case R.id.btn_ckd:
                Intent intentCkd = new Intent(ActAddReceipt.this, ActShiGongWuLiaoManagerList.class);
                intentCkd.putExtra("wId", item.ID);
                startActivityForResult(intentCkd, 2221);
                break;

        }
    }

    /**
     * Builds every request parameter from the form and sends either an add or an edit. It can
     * return early without a request when progress is required but none is ticked, or when a
     * material's used count is blank.
     */
    private void submit() {

        String zd;
        String isChangeSite = "0";
        String changeReasons = "";


        // With the change flag set, the site comes from selectZd, or from the order's own site
        // when nothing was picked; without it, ORSiteID is preferred and SiteID is the fallback.
        if (rgXgzd.getCheckedRadioButtonId() == R.id.rb_zdYes) {
            isChangeSite = "1";
            changeReasons = etxtZdxgyy.getText().toString();
            if (selectZd == null) {
                zd = !TextUtils.isEmpty(item.ORSiteID) ? item.ORSiteID : item.SiteID;
            } else {
                zd = selectZd.ID;
            }

        } else {
            if (TextUtils.isEmpty(item.ORSiteID)) {
                zd = item.SiteID;
            } else {
                zd = item.ORSiteID;
            }
        }

        String iswg = "0";
        String fieldName = "";
        List<String> musicNames = new ArrayList<>();

        // Progress codes are 1-based box positions; for example, ticked device boxes 0, 2 and 3
        // give "1", "3" and "4".
        if ("1".equals(this.item.protype)) {
            for (int i = 0; i < deviceBoxList.size(); i++) {
                if (deviceBoxList.get(i).isChecked()) {
                    musicNames.add(String.valueOf(i + 1));
                }
            }
        } else {
            for (int i = 0; i < lineBoxList.size(); i++) {
                if (lineBoxList.get(i).isChecked()) {
                    musicNames.add(String.valueOf(i + 1));
                }
            }

        }

        // The codes are joined with commas and no trailing comma; for example, ["1","3","4"] gives
        // "1,3,4", and no ticked box gives "".
        if (musicNames.size() == 1) {
            fieldName = musicNames.get(0);
        } else if (musicNames.size() > 1) {
            for (int i = 0; i < musicNames.size(); i++) {
                if (i == 0) {
                    fieldName += musicNames.get(i) + ",";
                } else if (i == musicNames.size() - 1) {
                    fieldName += musicNames.get(i);
                } else {
                    fieldName += musicNames.get(i) + ",";
                }
            }
        }

        // Marking the work finished requires at least one ticked progress box; otherwise a toast
        // is shown and nothing is sent.
        if (rbWgYes.isChecked()) {
            iswg = "1";
            if (musicNames.size() < 1) {
                doToast("请选择施工进度！");
                return;
            }
        }


        String userIds = "";//自有人员
        // Staff with their fees are sent as a JSON array only when IsPaTa is "1" and someone is
        // selected; otherwise the value stays "".
        if ("1".equals(this.item.IsPaTa)) {
            if (submitUserList != null && submitUserList.size() > 0) {
                userIds = new Gson().toJson(submitUserList);
            }
        }


        // Only the rows loaded with the order are checked here, because submitList is filled from
        // them in initUI.
        boolean isFinishWl = true;
        for (SubmitMaterialBean bean : submitList
        ) {
            if (TextUtils.isEmpty(bean.getUseNum())) {
                isFinishWl = false;
                break;
            }
        }

        if (!isFinishWl) {
            doToast("请填写物料使用数量");
        } else {
            //面接提交
            if (TextUtils.isEmpty(item.FlowStatus)) {
                wsotj_Add.req(getLoginUserId(), item.ProjectID, zd, item.ID, ""
                        , tvSgrq.getText().toString(), isChangeSite, changeReasons, etxtDesc.getText().toString()
                        , GsonUtil.ser(submitList), iswg, "0", userIds, fieldName, GsonUtil.ser(selectWorkloadList));

            } else if ("0".equals(item.FlowStatus) || "-1".equals(item.FlowStatus)) {
                wsotj_Edit.req(item.ID, zd, ""
                        , tvSgrq.getText().toString(), isChangeSite, changeReasons, etxtDesc.getText().toString()
                        , GsonUtil.ser(submitList), iswg, "0", userIds, fieldName, GsonUtil.ser(selectWorkloadList));
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound after super.onCreate returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Dialog for the fee of the staff member at position. Empty input changes nothing; otherwise
     * the same index in showUserList and submitUserList is updated along with the row label.
     */
    private void showPTDialog(final int position, TextView tv) {
        Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_ptf);
        dialog.show();
        final EditText et_xmmc = (EditText) dialog.getWindow()
                .findViewById(R.id.et_ptf);

        Button btn_ok = (Button) dialog.getWindow().findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ptf = et_xmmc.getText().toString();
                if (!TextUtils.isEmpty(ptf)) {
                    showUserList.get(position).patafei = ptf;
                    submitUserList.get(position).patafei = ptf;
                    tv.setText(ptf);
                }
                dialog.dismiss();
            }
        });

        Button btn_cancel = (Button) dialog.getWindow().findViewById(
                R.id.btn_cancel);
        btn_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Edits the used amount (num 1) or the waste amount (num 2) of a material row, with the other
     * amount read from the stored lists. Rows below indexOfList are stored in submitList and rows
     * after it in outDeviceInfoList. The new value is kept only when used plus waste does not
     * exceed the row's Num.
     */
    private void showWlDialog(final int position, TextView tv, TextView tv2, int num) {
        Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_wl_sum);
        dialog.show();
        TextView tvT = (TextView) dialog.getWindow()
                .findViewById(R.id.tv_t);

        final EditText et_xmmc = (EditText) dialog.getWindow()
                .findViewById(R.id.et_wl_num);

        if (num == 1) {
            tvT.setText("请输入使用数量");
            et_xmmc.setHint("使用数量");
        } else if (num == 2) {
            tvT.setText("请输入废料数量");
            et_xmmc.setHint("废料数量");
        }

        Button btn_ok = (Button) dialog.getWindow().findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String wlNum = et_xmmc.getText().toString();
                if (!TextUtils.isEmpty(wlNum)) {
                    String materialNum = list.get(position).getNum();//申领的数量
                    String modifyNum = "";//刚刚修改的值
                    String existNum = "";//输入了一半，存在的另外一半

                    // The amount not being edited comes from the list that stores this row, and a
                    // blank value counts as 0; for example, editing "used" reads the stored waste
                    // count.
                    if (num == 1) {//刚刚修改的是使用数量
                        modifyNum = wlNum;
                        if (position >= indexOfList) {
                            existNum = outDeviceInfoList.get(position - indexOfList).getWasteMaterials();
                        } else {
                            existNum = submitList.get(position).getWasteMaterials();
                        }
                        if (TextUtils.isEmpty(existNum)) {
                            existNum = "0";
                        }
                    } else if (num == 2) {//刚刚修改的是废料数量
                        existNum = wlNum;
                        if (position >= indexOfList) {
                            modifyNum = outDeviceInfoList.get(position - indexOfList).getUseNum();
                        } else {
                            modifyNum = submitList.get(position).getUseNum();
                        }
                        if (TextUtils.isEmpty(modifyNum)) {
                            modifyNum = "0";
                        }
                    }

                    // Each string must be a decimal number; BigDecimal(String) rejects anything
                    // else with NumberFormatException.
                    BigDecimal bigMaterialNum = new BigDecimal(materialNum);
                    BigDecimal bigInput = new BigDecimal(modifyNum);
                    BigDecimal bigExist = new BigDecimal(existNum);

                    // Example: Num 5, used 3 and waste 1 leave 1, which shows as the remaining
                    // count; used 4 with waste 2 would give -1 and be rejected.
                    BigDecimal bigLeft = bigMaterialNum.subtract(bigInput).subtract(bigExist);//最终使用玩还剩多少
                    //首先显示必须小于等于，申请的总数量
                    if (bigLeft.doubleValue() < 0) {
                        doToast("不能超过申请数量！");
                        return;
                    }
                    //新增数量和申请数量进行比较
                    if (position >= indexOfList) {
                        modifyNum = list.get(position).getUseNum();
                        if (TextUtils.isEmpty(modifyNum)) {
                            modifyNum = "0";
                        }
                        existNum = list.get(position).getWasteMaterials();
                        if (TextUtils.isEmpty(existNum)) {
                            existNum = "0";
                        }
                        bigInput = new BigDecimal(modifyNum);
                        bigExist = new BigDecimal(existNum);
                        if (bigLeft.subtract(bigInput).subtract(bigExist).doubleValue() < 0) {
                            doToast("不能超过申请数量！");
                            return;
                        }
                    }


                    // The value is stored only after both checks pass, in the same list the other
                    // amount was read from.
                    if (num == 1) {
                        if (position >= indexOfList) {
                            outDeviceInfoList.get(position - indexOfList).setUseNum(wlNum);
                        } else {
                            submitList.get(position).setUseNum(wlNum);
                        }
                    } else if (num == 2) {
                        if (position >= indexOfList) {
                            outDeviceInfoList.get(position - indexOfList).setWasteMaterials(wlNum);
                        } else {
                            submitList.get(position).setWasteMaterials(wlNum);
                        }
                    }
                    tv2.setText("剩余数量：" + bigLeft.toString());
                    tv.setText(wlNum);
                }
                dialog.dismiss();
            }
        });

        Button btn_cancel = (Button) dialog.getWindow().findViewById(
                R.id.btn_cancel);
        btn_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Site picker dialog. Search stores the text and requests the list again, and siteHandler
     * pushes the result into the siteAdapter created here. Tapping a row selects it alone and sets
     * selectZd at once, so Cancel does not undo that choice.
     */
    private void showZdDialog() {
        Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_zd_search);

        dialog.show();
        final EditText et_zdmc = (EditText) dialog.getWindow()
                .findViewById(R.id.et_zdmc);
        Button btn_ss = (Button) dialog.getWindow().findViewById(R.id.btn_ss);

        et_zdmc.setText(zdName);
        btn_ss.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zdName = et_zdmc.getText().toString();
                wsoSiteList.request(item.ProjectID, item.Type, zdName);
            }
        });

        lv_Zd = (ListView) dialog.getWindow().findViewById(R.id.lv_Zd);
        // A fresh adapter is created on each opening over the current siteList; siteHandler
        // refreshes it through setData.
        siteAdapter = new SiteAdapter(this, siteList);

        lv_Zd.setAdapter(siteAdapter);
        lv_Zd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < siteList.size(); i++) {
                    siteList.get(i).isSelect = false;
                }

                siteList.get(position).isSelect = true;
                selectZd = siteList.get(position);

                siteAdapter.notifyDataSetChanged();
            }
        });

        Button btn_ok = (Button) dialog.getWindow().findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing picked, the label shows a prompt and submit() falls back to the
                // order's site.
                if (selectZd == null) {
                    tvZd.setText("请选择站点");
                } else {
                    tvZd.setText(selectZd.Site_Name);
                }
                dialog.dismiss();
            }
        });

        Button btn_cancel = (Button) dialog.getWindow().findViewById(
                R.id.btn_cancel);
        btn_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    /**
     * Staff picker dialog. Search needs the item and re-requests the list, and userZyHandler
     * rebinds lv_ZyUser. Tapping a row toggles it and adds it to, or removes it from,
     * submitUserList and showUserList in step.
     */
    private void showZyUserDialog() {
        Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_zy_user);
        dialog.setCancelable(true);
        dialog.show();
        et_ZyYhmc = (EditText) dialog.getWindow().findViewById(R.id.et_yhmc);
        et_ZyYhmc.setText(zyUserName);

        Button btn_ss = (Button) dialog.getWindow().findViewById(R.id.btn_ss);
        btn_ss.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item == null) {
                    doToast("请先选择项目");
                    return;
                }
                zyUserName = et_ZyYhmc.getText().toString();
                wsoZyUserList.request("3", getLoginUserId(), item.ProjectID, zyUserName);
            }
        });

        lv_ZyUser = (ListView) dialog.getWindow().findViewById(R.id.lv_ZyUser);
        zyUserAdapter = new ZyUserAdapter(this, zyUserList);

        lv_ZyUser.setAdapter(zyUserAdapter);
        lv_ZyUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Deselecting removes every entry with the user's code from both lists, so no
                // duplicate entries are left behind.
                if (zyUserList.get(position).isSelect()) {
                    zyUserList.get(position).setSelect(false);
                    //点击后就移除
                    Iterator<UserWithPTF> iterator = submitUserList.iterator();
                    while (iterator.hasNext()) {
                        UserWithPTF user = iterator.next();
                        if (user.uid.equals(zyUserList.get(position).getUserCode())) {
                            iterator.remove();
                        }
                    }
                    Iterator<UserNameWithPTF> iteratorShow = showUserList.iterator();
                    while (iteratorShow.hasNext()) {
                        UserNameWithPTF user = iteratorShow.next();
                        if (user.uid.equals(zyUserList.get(position).getUserCode())) {
                            iteratorShow.remove();
                        }
                    }
                } else {
                    zyUserList.get(position).setSelect(true);
                    //点击后就添加,需要判断是否已经选中
                    if (submitUserList.size() > 0) {
                        for (int i = 0; i < submitUserList.size(); i++) {
                            if (submitUserList.get(i).uid.equals(zyUserList.get(position).getUserCode())) {
                                break;
                            } else if (submitUserList.size() - 1 == i) {
                                showUserList.add(new UserNameWithPTF(zyUserList.get(position).getUserCode(), zyUserList.get(position).getName()));
                                submitUserList.add(new UserWithPTF(zyUserList.get(position).getUserCode(), "0"));
                            }
                        }

                    } else {
                        showUserList.add(new UserNameWithPTF(zyUserList.get(position).getUserCode(), zyUserList.get(position).getName()));
                        submitUserList.add(new UserWithPTF(zyUserList.get(position).getUserCode(), "0"));
                    }
                }
                zyUserAdapter.notifyDataSetChanged();
            }
        });

        Button btn_ok = (Button) dialog.getWindow().findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with anyone picked refreshes the fee list, which reads showUserList;
                // with no one picked, the label returns to the prompt.
                if (showUserList != null && showUserList.size() > 0) {
                    tvZyUser.setText("选择自有人员");
                    ptfAdapter.notifyDataSetChanged();
                } else {
                    tvZyUser.setText("请选择自有人员");
                }
                dialog.dismiss();
            }
        });

        Button btn_cancel = (Button) dialog.getWindow().findViewById(
                R.id.btn_cancel);
        btn_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Workload dialog for the row at position; any non-empty text is stored as that row's Workload
     * without a numeric check, and submit() sends it as entered.
     */
    private void showGzlNumDialog(final int position, TextView tv) {
        Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_wl_sum);
        dialog.show();
        TextView tvT = (TextView) dialog.getWindow()
                .findViewById(R.id.tv_t);

        final EditText et_xmmc = (EditText) dialog.getWindow()
                .findViewById(R.id.et_wl_num);

        tvT.setText("请输入工作量");
        et_xmmc.setHint("工作量");
        Button btn_ok = (Button) dialog.getWindow().findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String workLoadNum = et_xmmc.getText().toString();
                if (!TextUtils.isEmpty(workLoadNum)) {
                    selectWorkloadList.get(position).Workload = workLoadNum;
                    tv.setText(workLoadNum);
                }
                dialog.dismiss();
            }
        });

        Button btn_cancel = (Button) dialog.getWindow().findViewById(
                R.id.btn_cancel);
        btn_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


}
