/*
 * Builds and submits a new dispatch order (派工单) through a chain of web-service lookups and picker
 * dialogs. Start-up requests the year list, and each handler's result then sets off the next
 * lookup. The year handler selects the remembered or current year, which loads provinces. The
 * province handler selects a province, which loads projects. The project handler can auto-select
 * the last submitted project and then load its sites and either labor units or own staff. Each WSO
 * object is paired with a SimpleHandler whose doSuccess replaces a shared list field and, if the
 * matching dialog ListView exists, binds a fresh adapter to it. Dialogs mark picks through
 * isSelect flags and keep them in select* fields, which onViewClicked reads on submit. A
 * successful submit saves year, province and project to SpUtil and opens the order list.
 */
package com.soldatix.pms.pms.sendorder.activity;

import android.app.Dialog;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soldatix.pms.R;
import com.soldatix.pms.adapter.CodeAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.common.handler.SimpleMessageHandlerImpl;
import com.soldatix.pms.entity.Code;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.receipt.adapter.SiteAdapter;
import com.soldatix.pms.pms.receipt.bean.GetORProjectListbean;
import com.soldatix.pms.pms.receipt.bean.GetORSiteListBean;
import com.soldatix.pms.pms.receipt.wso.WSOGetORProjectList;
import com.soldatix.pms.pms.sendorder.adapter.CarAdapter;
import com.soldatix.pms.pms.sendorder.adapter.SendOrderProjectAdapter;
import com.soldatix.pms.pms.sendorder.adapter.TeamAdapter;
import com.soldatix.pms.pms.sendorder.adapter.WarehouseAdapter;
import com.soldatix.pms.pms.sendorder.adapter.ZyUserAdapter;
import com.soldatix.pms.pms.sendorder.bean.GetDriverERPListBean;
import com.soldatix.pms.pms.sendorder.bean.GetWRMUsersListBean;
import com.soldatix.pms.pms.sendorder.bean.GetWorkRecordMainListBean;
import com.soldatix.pms.pms.sendorder.bean.TeamBean;
import com.soldatix.pms.pms.sendorder.bean.WarehouseBean;
import com.soldatix.pms.pms.sendorder.bean.YearBean;
import com.soldatix.pms.pms.sendorder.wso.WSOAddWorkRecordMain;
import com.soldatix.pms.pms.sendorder.wso.WSOGetDriverERPList;
import com.soldatix.pms.pms.sendorder.wso.WSOGetWRMSiteList;
import com.soldatix.pms.pms.sendorder.wso.WSOGetWRMUsersList;
import com.soldatix.pms.pms.sendorder.wso.WSOGetWarehouseList;
import com.soldatix.pms.pms.sendorder.wso.WSOGetYearList;
import com.soldatix.pms.pms.sendorder.wso.WSOTeamList;
import com.soldatix.pms.util.SpUtil;
import com.soldatix.pms.webservice.service.WSOProTypeProvince_N;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * 派工单
 */
public class ActAddSendOrder extends ActBase {
    @BindView(R.id.spinner_year)
    Spinner spinnerYear;
    @BindView(R.id.spinner_pv)
    Spinner spinnerPv;
    @BindView(R.id.tv_xm)
    TextView tvXm;
    @BindView(R.id.tv_zd)
    TextView tvZd;
    @BindView(R.id.rb_az)
    RadioButton rbAz;
    @BindView(R.id.rb_cc)
    RadioButton rbCc;
    @BindView(R.id.rb_th)
    RadioButton rbTh;
    @BindView(R.id.rb_xj)
    RadioButton rbXj;
    @BindView(R.id.btn_home)
    Button btnHome;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.btn_syn)
    Button btnSyn;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.titleBar)
    MyCustomTitleBar titleBar;
    @BindView(R.id.spinner_gdlx)
    Spinner spinnerGdlx;
    @BindView(R.id.spinner_cl)
    Spinner spinnerCl;
    @BindView(R.id.spinner_sj)
    Spinner spinnerSj;
    @BindView(R.id.et_sj)
    EditText etSj;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.spinner_zyry)
    Spinner spinnerZyry;
    /**
     * Shows the chosen site's Site_Code, and is reset to 无 whenever the province or the project
     * changes.
     */
    @BindView(R.id.tv_zd_bm)
    TextView tvZdbm;
    @BindView(R.id.et_yy)
    EditText etYy;
    @BindView(R.id.et_sgnr)
    EditText etSgnr;
    @BindView(R.id.et_jf)
    EditText etJf;
    @BindView(R.id.et_jfdh)
    EditText etJfdh;
    /**
     * These containers and the car and driver widgets below are shown or hidden per order type by
     * spinnerGdlx's listener.
     */
    @BindView(R.id.ll_azcc)
    LinearLayout llAzcc;
    @BindView(R.id.ll_four_et)
    LinearLayout llFourEt;
    @BindView(R.id.ll_zyry)
    LinearLayout llZyry;
    @BindView(R.id.rg_azcc)
    RadioGroup rgAzcc;
    /**
     * Only rbNbYes is read on submit: checked gives ifOutSide 1, anything else gives 2.
     */
    @BindView(R.id.rb_no)
    RadioButton rbNbNo;
    @BindView(R.id.rb_yes)
    RadioButton rbNbYes;
    /**
     * For orders other than own staff, the text of etCl and etSj is sent as the plate number and
     * the driver name.
     */
    @BindView(R.id.et_cl)
    EditText etCl;
    @BindView(R.id.tv_sgdz)
    TextView tvSgdz;
    @BindView(R.id.tv_wl)
    TextView tvWL;
    @BindView(R.id.tv_ck)
    TextView tvCK;
    @BindView(R.id.tv_zyUser)
    TextView tvZyUser;

    /**
     * Province name to preselect when the province list arrives. It is set to empty once a
     * province lookup comes back empty, and after that only an entry with an empty name would
     * match.
     */
    private String sfName = "河北省";
    /**
     * Year to preselect, restored from SpUtil in initUI. If it is still empty when the years
     * arrive, yearHandler fills in the current calendar year as text.
     */
    private String mYear = "";

    /**
     * Name and ID of the last submitted project, from SpUtil. The name drives auto-selection in
     * projectHandler. The ID alone lets initUI fetch drivers before any project is picked in this
     * session.
     */
    private String mProject = "";
    private String mProjectID = "";
    /**
     * Year spinner entries. Each Code uses the dictionary name as both code and label, and the
     * code is sent as the year in project requests.
     */
    List<Code> codeList = new ArrayList<>();
    /**
     * Province spinner entries. getCodeString of the selected entry is sent in project requests
     * and saved on submit.
     */
    List<Code> sfList = new ArrayList<>();
    private List<GetORProjectListbean> projectList = new ArrayList<>();
    /**
     * Order types offered by spinnerGdlx. initUI adds exactly one entry, chosen from the login
     * user's role, so the spinner always has a single item.
     */
    List<Code> orderType = new ArrayList<>();
    List<GetORSiteListBean> siteList = new ArrayList<>();
    List<GetWRMUsersListBean> driverList = new ArrayList<>();
    List<GetWRMUsersListBean> zyUserList = new ArrayList<>();
    /**
     * Own-staff picks, kept in two parallel forms. selectUserList holds the user beans and feeds
     * the names shown in tvZyUser. selectZyUser holds ConsTeam entries keyed by user code,
     * serialized as consTeam on submit. Both are cleared together when the type or project
     * changes.
     */
    List<GetWRMUsersListBean> selectUserList = new ArrayList<>();
    List<GetDriverERPListBean> carList = new ArrayList<>();
    List<GetWorkRecordMainListBean.ConsTeam> selectZyUser = new ArrayList<>();
    /**
     * Install/remove code taken from rgAzcc, recomputed only for the own-staff and labor type
     * labels. If no radio button is checked, it keeps its previous value, which starts empty.
     */
    String InsOrRemo = "";
    /**
     * Reason, Contents, FirstParty and FPPhone are filled only for the two type labels checked in
     * onViewClicked; otherwise they go out empty.
     */
    String Reason = "";
    String Contents = "";
    String FirstParty = "";
    String FPPhone = "";
    /**
     * userCode and userName are sent as the driver. userName also holds the driver dialog's search
     * text until submit overwrites it.
     */
    String userCode = "";
    String userName = "";
    /**
     * driverId and plateNumber are sent as the vehicle. For own-staff orders they come from
     * selectCar; otherwise plateNumber is etCl's text and driverId is empty.
     */
    String driverId = "";
    String plateNumber = "";
    /**
     * Search texts kept between dialog openings. etUserName is the filter for automatic driver
     * requests and is never assigned in this class, so it stays empty.
     */
    String zyUserName = "";
    String etUserName = "";
    String carNo = "";
    String zdName = "";
    /**
     * Code of the order type last handled by spinnerGdlx's listener. projectHandler and submit
     * compare it with 2 to decide whether labor units apply.
     */
    private String selectOrderType = "";
    /**
     * Current picks. selectZd and selectXm are required to submit, while selectDriver and
     * selectCar are read only for own-staff orders.
     */
    GetORSiteListBean selectZd;
    GetORProjectListbean selectXm;
    GetWRMUsersListBean selectDriver;
    private GetDriverERPListBean selectCar;
    SendOrderProjectAdapter projectAdapter;
    SiteAdapter siteAdapter;
    ZyUserAdapter driverAdapter;
    ZyUserAdapter zyUserAdapter;
    CarAdapter carAdapter;
    /**
     * Project name filter from the project dialog. It is also sent whenever the province changes.
     */
    String xmName = "";
    /**
     * Shows the chosen labor unit. Its container llTeam is made visible for order type 2.
     */
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.ll_team)
    LinearLayout llTeam;

    /**
     * Restores saved choices, builds the order-type spinner and wires the spinner listeners and
     * WSO handlers. It then starts the year, vehicle and warehouse requests. The setHandler calls
     * run before the first request so every response has a handler to reach.
     */
    @Override
    protected void initUI() {
        super.initUI();

        mYear = SpUtil.getString(this, "AddSendOrderYear", "");
        mProject = SpUtil.getString(this, "AddSendOrderProject", "");
        mProjectID = SpUtil.getString(this, "AddSendOrderProjectID", "");
        if (getLoginUser().getRoleName().equals("外协人员")) { // 外协人员只能选择劳务派单
            orderType.add(new Code("2", "劳务派单"));
        } else {
            orderType.add(new Code("1", "自有人员派单"));
        }

        // Setting this adapter is what lets the listener below configure the form for the single
        // type.
        CodeAdapter adapter1 = new CodeAdapter(mActivity, orderType);
        spinnerGdlx.setAdapter(adapter1);
        // Reconfigures the form for the chosen type and refetches the dependent lists. Type 1
        // shows the car and driver pickers plus the own-staff row, and requests drivers and own
        // staff. Type 2 shows the free-text car and driver fields and the labor-unit row. Types 3
        // and 4 show the four text fields and request drivers.
        spinnerGdlx.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // Picks made under the previous type are dropped before anything else happens.
                    selectZyUser.clear();
                    selectUserList.clear();
                    // Any exception in this block is caught and ignored, for example selectXm
                    // still being null before a project is picked. Visibility changes made before
                    // the failing call stay in effect.
                    switch (orderType.get(spinnerGdlx.getSelectedItemPosition()).getCode()) {
                        case "1":
                            selectOrderType = "1";
                            llAzcc.setVisibility(View.VISIBLE);
                            etCl.setVisibility(View.GONE);
                            etSj.setVisibility(View.GONE);
                            spinnerCl.setVisibility(View.GONE);
                            tvCar.setVisibility(View.VISIBLE);
                            spinnerSj.setVisibility(View.GONE);
                            tvDriver.setVisibility(View.VISIBLE);
                            llFourEt.setVisibility(View.GONE);
                            llZyry.setVisibility(View.VISIBLE);
                            // The first argument is the user category: 1 for drivers and 3 for own
                            // staff, the same in every call to these two services in this class.
                            wsoDriverList.request("1", getLoginUserId(), selectXm.ID, etUserName);
                            wsoZyUserList.request("3", getLoginUserId(), selectXm.ID, zyUserName);
                            break;
                        case "2":
                            selectOrderType = "2";
                            llAzcc.setVisibility(View.VISIBLE);
                            llFourEt.setVisibility(View.GONE);
                            llZyry.setVisibility(View.GONE);
                            llTeam.setVisibility(View.VISIBLE);
                            etCl.setVisibility(View.VISIBLE);
                            etSj.setVisibility(View.VISIBLE);
                            spinnerCl.setVisibility(View.GONE);
                            tvCar.setVisibility(View.GONE);
                            tvDriver.setVisibility(View.GONE);
                            spinnerSj.setVisibility(View.GONE);
                            break;
                        case "3":
                            selectOrderType = "3";
                            llAzcc.setVisibility(View.GONE);
                            llFourEt.setVisibility(View.VISIBLE);
                            llZyry.setVisibility(View.GONE);
                            etCl.setVisibility(View.VISIBLE);
                            etSj.setVisibility(View.VISIBLE);
                            spinnerCl.setVisibility(View.GONE);
                            tvCar.setVisibility(View.GONE);
                            tvDriver.setVisibility(View.GONE);
                            spinnerSj.setVisibility(View.GONE);
                            wsoDriverList.request("1", getLoginUserId(), selectXm.ID, etUserName);
                            break;
                        case "4":
                            selectOrderType = "4";
                            llAzcc.setVisibility(View.GONE);
                            llFourEt.setVisibility(View.VISIBLE);
                            llZyry.setVisibility(View.GONE);
                            etCl.setVisibility(View.VISIBLE);
                            etSj.setVisibility(View.VISIBLE);
                            spinnerCl.setVisibility(View.GONE);
                            tvCar.setVisibility(View.GONE);
                            tvDriver.setVisibility(View.GONE);
                            spinnerSj.setVisibility(View.GONE);
                            wsoDriverList.request("1", getLoginUserId(), selectXm.ID, etUserName);
                            break;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // A year change re-requests provinces. The province handler then reselects a province,
        // which in turn reloads the projects.
        spinnerYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                wsoTypeSiteList.request(getLoginUserId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // On a province change, projects are requested for the selected year and province with the
        // current name filter. The project and site picks are then cleared, so the next project
        // result finds selectXm null and can reapply the remembered project.
        spinnerPv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                //请求项目
                wsoProjectList.request(getLoginUserId(), codeList.get(spinnerYear.getSelectedItemPosition()).getCode()
                        , sfList.get(spinnerPv.getSelectedItemPosition()).getCodeString(), xmName);
                selectXm = null;
                tvXm.setText("请选择项目");
                selectZd = null;
                tvZd.setText("请选择站点");
                tvZdbm.setText("无");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Each WSO gets its handler here, before any request below is issued.
        wsoTypeSiteList.setHandler(sFHandler);
        wsoProjectList.setHandler(projectHandler);
        wsoSiteList.setHandler(siteHandler);
        wsoDriverList.setHandler(driverHandler);
        wsoZyUserList.setHandler(userZyHandler);
        wsoCarList.setHandler(carHandler);
        wsotj_Add.setHandler(handAdd);
        wsoWarehouse.setHandler(warehouseHandler);
        wsoTeamList.setHandler(teamHandler);

        wsoGetYearList.setHandler(yearHandler);
        // First link of the year → province → project cascade.
        wsoGetYearList.request(getLoginUserId());

        // Vehicles are loaded up front with the empty plate filter, so the car dialog has data the
        // first time it opens.
        wsoCarList.request(getLoginUserId(), carNo);

        // A remembered project ID lets drivers load before a project is chosen in this session.
        if (!TextUtils.isEmpty(mProjectID)) {
            wsoDriverList.request("1", getLoginUserId(), mProjectID, etUserName);
        }

        tvSgdz.setText(getLoginUser().getTName());


        // Warehouses feed the warehouse picker. A warehouse must be chosen before materials can be
        // picked.
        wsoWarehouse.req(getLoginUserId());

    }

    private WSOProTypeProvince_N wsoTypeSiteList = new WSOProTypeProvince_N();
    /**
     * Province handler. A non-empty result replaces sfList; an empty one clears it and blanks
     * sfName. A new adapter is set, then the entry whose name equals sfName is selected. The loop
     * does not stop early, so with duplicate names the last match wins.
     */
    private SimpleHandler sFHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoTypeSiteList) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> result) {
            try {
                if (wsoTypeSiteList.getPVList() != null && wsoTypeSiteList.getPVList().size() > 0) {
                    sfList = wsoTypeSiteList.getPVList();
                } else {
                    sfName = "";
                    sfList.clear();
                }
                CodeAdapter codeAdapter = new CodeAdapter(mActivity, sfList);
                spinnerPv.setAdapter(codeAdapter);

                for (int i = 0; i < sfList.size(); i++) {
                    if (sfList.get(i).getCodeString().equals(sfName)) {
                        spinnerPv.setSelection(i);
                    }
                }
            } catch (Exception ex) {
                // Any failure while rebinding the provinces ends in the generic wso_error toast,
                // with no retry.
                Toast.makeText(getApplicationContext(), R.string.wso_error, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void doCancel() {
        }
    });

    /**
     * Labor units for the chosen project, requested only for order type 2. An empty result clears
     * the list and toasts. The team dialog's list is rebound only if that dialog has been opened
     * before.
     */
    private WSOTeamList wsoTeamList = new WSOTeamList();
    private List<TeamBean> teamList = new ArrayList<>();
    private SimpleHandler teamHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoTeamList) {
        @Override
        protected void doSuccess(WSOResponse<?> result) {
            try {
                if (wsoTeamList.getTeamList() != null && wsoTeamList.getTeamList().size() > 0) {
                    teamList = wsoTeamList.getTeamList();
                } else {
                    teamList.clear();
                    doToast("未获取到劳务单位");
                }
                teamAdapter = new TeamAdapter(ActAddSendOrder.this, teamList);
                if (lvTeam != null) {
                    lvTeam.setAdapter(teamAdapter);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    });

    private WSOGetORProjectList wsoProjectList = new WSOGetORProjectList();
    /**
     * Project handler. A non-empty result replaces projectList; an empty one clears it and toasts.
     */
    private SimpleHandler projectHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoProjectList) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> result) {
            try {
                if (wsoProjectList.getPojectList() != null && wsoProjectList.getPojectList().size() != 0) {
                    projectList = wsoProjectList.getPojectList();
                } else {
                    projectList.clear();
                    doToast("暂无项目");
                }

                // The adapter wraps projectList itself, so the isSelect flag set below shows once
                // it is bound.
                projectAdapter = new SendOrderProjectAdapter(ActAddSendOrder.this.mActivity, projectList);

                // Auto-selection runs only while no project is picked. Each project whose name
                // equals the remembered mProject is marked and shown, and its sites and either
                // labor units (type 2) or own staff are requested. With two such projects,
                // requests fire twice and the later one stays as selectXm.
                if (selectXm == null) {
                    for (int i = 0; i < projectList.size(); i++) {
                        if (projectList.get(i).Project_Name.equals(mProject)) {
                            projectList.get(i).isSelect = true;
                            selectXm = projectList.get(i);
                            tvXm.setText(selectXm.Project_Name);
                            //请求站点
                            wsoSiteList.request(selectXm.ID, orderType.get(spinnerGdlx.getSelectedItemPosition()).getCode(), zdName);
                            //劳务派单请求劳务单位，否则请求自有人员
                            if ("2".equals(selectOrderType)) {
                                wsoTeamList.request(getLoginUserId(), selectXm.ID);
                            } else {
                                wsoZyUserList.request("3", getLoginUserId(), selectXm.ID, zyUserName);
                            }
                        }
                    }
                }
                // lv_xm is set when the project dialog first opens and is never cleared, so from
                // then on every result rebinds that ListView.
                if (lv_xm != null) {
                    lv_xm.setAdapter(projectAdapter);
                }
            } catch (Exception ex) {
                doToast("数据加载失败");
            }
        }
    });

    private WSOGetWRMSiteList wsoSiteList = new WSOGetWRMSiteList();
    /**
     * Sites for the selected project and order type, filtered by zdName. The old list is cleared
     * before being replaced, and an empty result leaves siteList empty with a toast.
     */
    private SimpleHandler siteHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoSiteList) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> result) {
            try {
                siteList.clear();
                if (wsoSiteList.getPojectList() != null && wsoSiteList.getPojectList().size() != 0) {
                    siteList = wsoSiteList.getPojectList();
                } else {
                    siteList.clear();
                    doToast("暂无站点");
                }
                if (lv_Zd != null) {
                    siteAdapter = new SiteAdapter(ActAddSendOrder.this, siteList);
                    lv_Zd.setAdapter(siteAdapter);
                }
            } catch (Exception ex) {
                doToast("数据加载失败");
            }
        }
    });

    private WSOGetWRMUsersList wsoDriverList = new WSOGetWRMUsersList();
    /**
     * Driver handler (category 1). An empty result clears the list silently, unlike the other
     * lookups, which toast.
     */
    private SimpleHandler driverHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoDriverList) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> result) {
            try {
                if (wsoDriverList.getPojectList() != null && wsoDriverList.getPojectList().size() != 0) {
                    driverList = wsoDriverList.getPojectList();
                } else {
                    driverList.clear();
                }
                if (lvDriver != null) {
                    driverAdapter = new ZyUserAdapter(ActAddSendOrder.this, driverList);
                    lvDriver.setAdapter(driverAdapter);
                }
            } catch (Exception ex) {
                doToast("数据加载失败");
            }
        }
    });

    private WSOGetWRMUsersList wsoZyUserList = new WSOGetWRMUsersList();
    /**
     * Own-staff handler (category 3). It fills spinnerZyry and, when the dialog list exists,
     * rebinds it. Names already in tvZyUser are split on commas, and each user with a matching
     * name is flagged selected. For example, text A,B re-marks the users named A and B when the
     * dialog reopens.
     */
    private SimpleHandler userZyHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoZyUserList) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> result) {
            try {
                // Cleared first because the empty branch below only toasts, so no stale staff stay
                // listed.
                zyUserList.clear();
                if (wsoZyUserList.getPojectList() != null && wsoZyUserList.getPojectList().size() != 0) {
                    zyUserList = wsoZyUserList.getPojectList();
                } else {
                    doToast("暂无人员");
                }
                ZyUserAdapter spinnerAdapter = new ZyUserAdapter(ActAddSendOrder.this.mActivity, zyUserList);
                spinnerZyry.setAdapter(spinnerAdapter);

                if (lv_ZyUser != null) {
                    if (!TextUtils.isEmpty(tvZyUser.getText().toString())) {
                        String[] zyUserArr = tvZyUser.getText().toString().split(",");
                        for (int i = 0; i < zyUserList.size(); i++) {
                            for (int j = 0; j < zyUserArr.length; j++) {
                                if (zyUserList.get(i).getName().equals(zyUserArr[j])) {
                                    zyUserList.get(i).setSelect(true);
                                }
                            }
                        }
                    }
                    zyUserAdapter = new ZyUserAdapter(ActAddSendOrder.this, zyUserList);
                    lv_ZyUser.setAdapter(zyUserAdapter);
                }
            } catch (Exception ex) {
                doToast("数据加载失败");
            }
        }
    });

    private WSOGetYearList wsoGetYearList = new WSOGetYearList();
    /**
     * Year handler, built on SimpleMessageHandlerImpl rather than the loading-dialog handler. Each
     * dictionary name becomes a Code with equal code and label. The saved year, or the current
     * calendar year when none was saved, is selected by exact string match. A year missing from
     * the list leaves the spinner's default selection.
     */
    private SimpleHandler yearHandler = new SimpleHandler(new SimpleMessageHandlerImpl(this, wsoGetYearList) {
        @Override
        protected void doSuccess(WSOResponse<?> result) {


            List<YearBean> list = wsoGetYearList.getList();
            if (list != null && list.size() >= 1) {
                codeList.clear();
                for (int i = 0; i <= list.size() - 1; i++) {
                    Code code = new Code(list.get(i).getDictName(), list.get(i).getDictName());
                    codeList.add(code);
                }
                CodeAdapter yearAdapter = new CodeAdapter(mActivity, codeList);
                spinnerYear.setAdapter(yearAdapter);
                Calendar calendar = Calendar.getInstance();
                if (TextUtils.isEmpty(mYear)) {
                    mYear = calendar.get(Calendar.YEAR) + "";
                }
                for (int i = 0; i < codeList.size(); i++) {
                    if (mYear.equals(codeList.get(i).getCode())) {
                        spinnerYear.setSelection(i);
                    }
                }
            } else {
                doToast("获取年份失败");
            }
        }
    });

    private WSOGetDriverERPList wsoCarList = new WSOGetDriverERPList();
    /**
     * Vehicle handler. A non-empty result replaces carList; an empty one clears it and toasts. The
     * car dialog's list is rebound only if that dialog has been opened.
     */
    private SimpleHandler carHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoCarList) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> result) {
            try {
                if (wsoCarList.getPojectList() != null && wsoCarList.getPojectList().size() != 0) {
                    carList = wsoCarList.getPojectList();
                } else {
                    carList.clear();
                    doToast("暂无车辆");
                }
                if (lvCar != null) {
                    carAdapter = new CarAdapter(ActAddSendOrder.this, carList);
                    lvCar.setAdapter(carAdapter);
                }
            } catch (Exception ex) {
                doToast("数据加载失败");
            }
        }
    });

    private WSOAddWorkRecordMain wsotj_Add = new WSOAddWorkRecordMain();
    /**
     * Runs after the order is accepted. It saves the year, the province name and the project name
     * and ID for the next visit (initUI reads back the year and project). It then opens the order
     * list with type 1 and finishes this screen. The spinner positions and selectXm it reads were
     * all checked by submit before sending.
     */
    private SimpleHandler handAdd = new SimpleHandler(new LoadingDialogHandler(this, wsotj_Add) {
        @Override
        protected void doSuccess(WSOResponse<?> result) {
            doToast("提交成功");
            SpUtil.putString(ActAddSendOrder.this, "AddSendOrderYear", codeList.get(spinnerYear.getSelectedItemPosition()).getCode());
            SpUtil.putString(ActAddSendOrder.this, "AddSendOrderSf", sfList.get(spinnerPv.getSelectedItemPosition()).getCodeString());
            SpUtil.putString(ActAddSendOrder.this, "AddSendOrderProject", selectXm.Project_Name);
            SpUtil.putString(ActAddSendOrder.this, "AddSendOrderProjectID", selectXm.ID);
            Intent intent = new Intent(ActAddSendOrder.this, ActSendOrderListNew.class);
            intent.putExtra("type", "1");
            startActivity(intent);
            finish();
        }
    });


    private WSOGetWarehouseList wsoWarehouse = new WSOGetWarehouseList();
    /**
     * Warehouse handler. A non-empty result replaces warehouseList; an empty one clears it and
     * toasts. The warehouse dialog's list is rebound if it exists.
     */
    private SimpleHandler warehouseHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoWarehouse) {


        @Override
        protected void doSuccess(WSOResponse<?> result) {
            try {
                if (wsoWarehouse.getWarehouseList() != null && wsoWarehouse.getWarehouseList().size() > 0) {
                    warehouseList = wsoWarehouse.getWarehouseList();
                } else {
                    warehouseList.clear();
                    doToast("暂无仓库");
                }
                warehouseAdapter = new WarehouseAdapter(ActAddSendOrder.this, warehouseList);
                if (lv_warehouse != null) {
                    lv_warehouse.setAdapter(warehouseAdapter);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    });
    /**
     * materialJson is the payload sent with the order. selectMaterialJson is handed back to
     * ActMaterialNum to restore its picks. Both are set in onActivityResult and reset when a
     * warehouse is confirmed with OK.
     */
    private String materialJson;
    private String selectMaterialJson;

    @Override
    protected int getLayoutId() {
        // Layout used for this screen by the base activity.
        return R.layout.act_send_order_add;
    }

    @Override
    protected void onCreate(Bundle bu) {
        super.onCreate(bu);
        ButterKnife.bind(this);
    }

    /**
     * Single click dispatcher for the submit button and the picker labels. Each label opens its
     * dialog, and some first check that a project or warehouse is chosen.
     */
    @OnClick({R.id.btn_submit, R.id.tv_xm, R.id.tv_zd, R.id.tv_zyUser, R.id.tv_car, R.id.tv_sj,
            R.id.tv_ck, R.id.tv_wl, R.id.tv_team})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Submit checks year, province, project and site in that order, and stops with a
                // toast at the first one missing. A spinner with no selection reports position -1.
                if (spinnerYear.getSelectedItemPosition() == -1) {
                    doToast("请选择年度");
                    return;
                }

                if (spinnerPv.getSelectedItemPosition() == -1) {
                    doToast("请选择省份");
                    return;
                }

                if (selectXm == null) {
                    doToast("请选择项目");
                    return;
                }

                if (selectZd == null) {
                    doToast("请选择站点");
                    return;
                }
                // The warehouse is optional; without one, an empty id is sent.
                String warehouseId = "";
                if (selectWarehouse != null) {
                    warehouseId = selectWarehouse.getStorageId();
                }
                if (TextUtils.isEmpty(materialJson)) {
                    materialJson = "";
                }
                // Own-staff members are sent as JSON of selectZyUser only for type 1. Any other
                // type, or no members picked, sends an empty string.
                String consTeam = "";
                if (orderType.get(spinnerGdlx.getSelectedItemPosition()).getCode().equals("1")) {
                    if (selectZyUser != null && selectZyUser.size() > 0) {
                        consTeam = new Gson().toJson(selectZyUser);
                    } else {
                        consTeam = "";
                    }
                }
                // The type's label, not its code, decides where driver and vehicle come from. For
                // own staff, the picked driver and car are used, each blank if unpicked.
                // Otherwise, the name and plate come from the free-text fields.
                String userType = orderType.get(spinnerGdlx.getSelectedItemPosition()).getCodeString();
                if (userType.equals("自有人员派单")) {
                    if (selectDriver == null) {
                        userCode = "";
                        userName = "";
                    } else {
                        userCode = selectDriver.getUserCode();
                        userName = selectDriver.getName();
                    }

                    if (selectCar == null) {
                        driverId = "";
                        plateNumber = "";
                    } else {
                        driverId = selectCar.id;
                        plateNumber = selectCar.plateNumber;
                    }
                } else {
                    userCode = "";
                    userName = etSj.getText().toString();
                    driverId = "";
                    plateNumber = etCl.getText().toString();
                }

                // For these two labels, all four text fields are required. The first empty one
                // aborts with a toast before anything is sent.
                if (userType.equals("综合派单") || userType.equals("抢修派单")) {
                    if (TextUtils.isEmpty(etYy.getText().toString())) {
                        doToast("请输入原因");
                        return;
                    }

                    if (TextUtils.isEmpty(etSgnr.getText().toString())) {
                        doToast("请输入施工内容");
                        return;
                    }

                    if (TextUtils.isEmpty(etJf.getText().toString())) {
                        doToast("请输入甲方");
                        return;
                    }

                    if (TextUtils.isEmpty(etJfdh.getText().toString())) {
                        doToast("请输入甲方电话");
                        return;
                    }
                    Reason = etYy.getText().toString();
                    Contents = etSgnr.getText().toString();
                    FirstParty = etJf.getText().toString();
                    FPPhone = etJfdh.getText().toString();
                }

                if (userType.equals("自有人员派单") || userType.equals("劳务派单")) {

                    // Codes by checked button: rb_az gives 1, rb_cc gives 2, rb_xj gives 3, rb_th
                    // gives 4.
                    switch (rgAzcc.getCheckedRadioButtonId()) {
                        case R.id.rb_az:
                            InsOrRemo = "1";
                            break;
                        case R.id.rb_cc:
                            InsOrRemo = "2";
                            break;
                        case R.id.rb_xj:
                            InsOrRemo = "3";
                            break;
                        case R.id.rb_th:
                            InsOrRemo = "4";
                            break;
                    }
                }

                String ifOutSide;
                if (rbNbYes.isChecked()) {
                    ifOutSide = "1";
                } else {
                    ifOutSide = "2";
                }

                // Labor orders need a chosen team and send its UserCode. Every other type sends 0.
                String workTeamcode = "";
                if ("2".equals(selectOrderType)) {
                    if (selectTeam == null) {
                        doToast("请选择劳务单位");
                        return;
                    }
                    workTeamcode = selectTeam.UserCode;
                } else {
                    workTeamcode = "0";
                }


                // The login user id is passed both as the first and the fourth argument.
                wsotj_Add.req(getLoginUserId(), selectXm.ID, selectZd.ID,
                        getLoginUserId(), userCode, userName,
                        driverId, plateNumber,
                        orderType.get(spinnerGdlx.getSelectedItemPosition()).getCode(),
                        consTeam, InsOrRemo, Reason, Contents, FirstParty, FPPhone,
                        warehouseId, materialJson, ifOutSide, workTeamcode);
                break;
            case R.id.tv_xm:
                showXmDialog();
                break;
            case R.id.tv_zd:
                showZdDialog();
                break;
            case R.id.tv_zyUser:
                showZyUserDialog();
                break;
            case R.id.tv_car:
                showCarDialog();
                break;
            // Drivers are requested per project, so a project must be chosen first.
            case R.id.tv_sj:

                if (selectXm == null) {
                    doToast("请先选择项目");
                    return;
                }
                showDriverDialog();
                break;
            case R.id.tv_wl:
                // Materials depend on both project and warehouse. ActMaterialNum gets the previous
                // selection JSON plus both ids, and onActivityResult accepts its answer only with
                // result code 102.
                if (selectXm == null) {
                    doToast("请选择项目");
                    return;
                }
                if (selectWarehouse == null) {
                    doToast("请选择仓库");
                    return;
                }
                Intent intent1 = new Intent(this, ActMaterialNum.class);

                intent1.putExtra("data", selectMaterialJson);
                intent1.putExtra("projectId", selectXm.ID);
                intent1.putExtra("warehouseId", selectWarehouse.getStorageId());
                startActivityForResult(intent1, 101);

                break;
            case R.id.tv_ck:
                showWarehouseDialog();
                break;
            case R.id.tv_team:
                showTeamDialog();
                break;
        }
    }

    /**
     * Site picker. The search needs a project and starts from the last zdName. A tap stores
     * selectZd at once, so Cancel keeps a tapped site. OK only copies its name and code into the
     * labels.
     */
    private void showZdDialog() {

        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_zd_search);
        dialog.show();
        final EditText et_zdmc = (EditText) dialog.getWindow().findViewById(R.id.et_zdmc);
        et_zdmc.setText(zdName);
        dialog.getWindow().findViewById(R.id.btn_ss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectXm == null) {
                    doToast("请先选择项目");
                    return;
                }
                zdName = et_zdmc.getText().toString();
                wsoSiteList.request(selectXm.ID, orderType.get(spinnerGdlx.getSelectedItemPosition()).getCode(), zdName);
            }
        });

        // Kept in a field so siteHandler can rebind this list when a search result arrives.
        lv_Zd = (ListView) dialog.getWindow().findViewById(R.id.lv_Zd);

        siteAdapter = new SiteAdapter(this, siteList);
        lv_Zd.setAdapter(siteAdapter);

        lv_Zd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Single selection: every flag is cleared before the tapped one is set.
                for (int j = 0; j < siteList.size(); j++) {
                    siteList.get(j).isSelect = false;
                }

                siteList.get(i).isSelect = true;
                selectZd = siteList.get(i);
                siteAdapter.notifyDataSetChanged();
            }
        });

        dialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectZd == null) {
                    tvZd.setText("请选择站点");
                } else {
                    tvZd.setText(selectZd.Site_Name);
                    tvZdbm.setText(selectZd.Site_Code);
                }
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Labor-unit picker that reuses the warehouse layout with its own title. A tap commits
     * selectTeam and tvTeam at once, so OK and Cancel only close the dialog.
     */
    private void showTeamDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_warehouse);
        dialog.show();
        ((TextView) dialog.getWindow().findViewById(R.id.tv_title)).setText("请选择劳务单位");
        lvTeam = (ListView) dialog.getWindow().findViewById(R.id.lv_warehouse);
        teamAdapter = new TeamAdapter(this, teamList);
        lvTeam.setAdapter(teamAdapter);
        lvTeam.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (int j = 0; j < teamList.size(); j++) {
                    teamList.get(j).isSelect = false;
                }

                teamList.get(i).isSelect = true;
                selectTeam = teamList.get(i);
                teamAdapter.notifyDataSetChanged();
                tvTeam.setText(selectTeam.name);
            }
        });

        dialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Warehouse and team dialog state. The ListView fields let their handlers rebind results into
     * a dialog opened earlier.
     */
    private WarehouseAdapter warehouseAdapter;
    private List<WarehouseBean> warehouseList = new ArrayList<>();
    private ListView lv_warehouse;
    private ListView lvTeam;
    private WarehouseBean selectWarehouse;
    private TeamAdapter teamAdapter;
    private TeamBean selectTeam;

    /**
     * Warehouse picker. A tap commits selectWarehouse and tvCK at once. OK also drops the chosen
     * materials, since those were picked for a warehouse id. Cancel closes without touching them.
     */
    private void showWarehouseDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_warehouse);
        dialog.show();
        lv_warehouse = (ListView) dialog.getWindow().findViewById(R.id.lv_warehouse);
        warehouseAdapter = new WarehouseAdapter(this, warehouseList);
        lv_warehouse.setAdapter(warehouseAdapter);
        lv_warehouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (int j = 0; j < warehouseList.size(); j++) {
                    warehouseList.get(j).setSelect(false);
                }

                warehouseList.get(i).setSelect(true);
                selectWarehouse = warehouseList.get(i);
                warehouseAdapter.notifyDataSetChanged();
                tvCK.setText(selectWarehouse.getStorageName());
            }
        });

        dialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialJson = "";
                selectMaterialJson = "";
                tvWL.setText("请选择物料");
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 102 && data != null) {
            String show = data.getStringExtra("show");
            materialJson = data.getStringExtra("submit");
            selectMaterialJson = data.getStringExtra("select");
            if (!TextUtils.isEmpty(show)) {
                tvWL.setText(show);
            } else {
                tvWL.setText("请选择物料");
            }
        }
    }

    /**
     * Driver picker. It shares et_ZyYhmc with the car and own-staff dialogs, and whichever opened
     * last owns that field. Search text goes into userName. A tap stores selectDriver, and OK
     * requires one before writing its name to tvDriver.
     */
    private void showDriverDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_driver);
        dialog.setCancelable(true);
        dialog.show();

        et_ZyYhmc = (EditText) dialog.getWindow().findViewById(R.id.et_yhmc);
        et_ZyYhmc.setText(userName);
        (dialog.getWindow().findViewById(R.id.btn_ss)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectXm == null) {
                    doToast("请先选择项目");
                    return;
                }
                userName = et_ZyYhmc.getText().toString();
                wsoDriverList.request("1", getLoginUserId(), selectXm.ID, userName);
            }
        });
        lvDriver = (ListView) dialog.getWindow().findViewById(R.id.lv_driver);
        driverAdapter = new ZyUserAdapter(ActAddSendOrder.this, driverList);
        lvDriver.setAdapter(driverAdapter);

        lvDriver.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears any earlier flag so only one driver is marked.
                for (int j = 0; j < driverList.size(); j++) {
                    if (driverList.get(j).isSelect()) {
                        driverList.get(j).setSelect(false);
                    }
                }

                driverList.get(i).setSelect(true);
                selectDriver = driverList.get(i);
                driverAdapter.notifyDataSetChanged();
            }
        });


        dialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectDriver == null) {
                    doToast("请选择司机");
                    return;
                }
                tvDriver.setText(selectDriver.getName());
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Dialog views kept as fields so the handlers can refresh an opened dialog's list. They are
     * assigned when a dialog opens and are not reset on dismiss.
     */
    ListView lvDriver;
    EditText et_ZyYhmc;
    ListView lvCar;
    ListView lv_Zd;
    ListView lv_xm;

    /**
     * Vehicle picker; unlike the other searches, this one needs no project. carNo keeps the plate
     * filter. A tap stores selectCar, and OK needs one before showing its plateNumber on tvCar.
     */
    private void showCarDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_car);
        dialog.setCancelable(true);
        dialog.show();

        et_ZyYhmc = (EditText) dialog.getWindow().findViewById(R.id.et_yhmc);
        et_ZyYhmc.setText(carNo);
        (dialog.getWindow().findViewById(R.id.btn_ss)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carNo = et_ZyYhmc.getText().toString();
                wsoCarList.request(getLoginUserId(), carNo);
            }
        });
        lvCar = (ListView) dialog.getWindow().findViewById(R.id.lv_car);
        carAdapter = new CarAdapter(ActAddSendOrder.this, carList);
        lvCar.setAdapter(carAdapter);

        lvCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (int j = 0; j < carList.size(); j++) {
                    if (carList.get(j).isSelect) {
                        carList.get(j).isSelect = false;
                    }
                }

                carList.get(i).isSelect = true;
                selectCar = carList.get(i);
                carAdapter.notifyDataSetChanged();
            }
        });


        dialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectCar == null) {
                    doToast("请选择车辆");
                    return;
                }
                tvCar.setText(selectCar.plateNumber);
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    ListView lv_ZyUser;

    /**
     * Multi-select own-staff picker. A tap toggles a user between picked and not picked. OK writes
     * the picked names into tvZyUser, joined by commas.
     */
    private void showZyUserDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_zy_user);
        dialog.setCancelable(true);
        dialog.show();

        et_ZyYhmc = (EditText) dialog.getWindow().findViewById(R.id.et_yhmc);
        et_ZyYhmc.setText(zyUserName);

        (dialog.getWindow().findViewById(R.id.btn_ss)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectXm == null) {
                    doToast("请先选择项目");
                    return;
                }

                zyUserName = et_ZyYhmc.getText().toString();
                wsoZyUserList.request("3", getLoginUserId(), selectXm.ID, zyUserName);
            }
        });

        lv_ZyUser = (ListView) dialog.getWindow().findViewById(R.id.lv_ZyUser);


        zyUserAdapter = new ZyUserAdapter(ActAddSendOrder.this, zyUserList);
        lv_ZyUser.setAdapter(zyUserAdapter);

        lv_ZyUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Deselect path: the iterators let entries be removed while scanning, so every
                // entry with that user code leaves both lists.
                if (zyUserList.get(i).isSelect()) {
                    zyUserList.get(i).setSelect(false);
                    Iterator<GetWorkRecordMainListBean.ConsTeam> iterator = selectZyUser.iterator();
                    // 移除UserCode一致的已选人员

                    while (iterator.hasNext()) {
                        GetWorkRecordMainListBean.ConsTeam zyuser = iterator.next();
                        if (zyuser.getMemberId().equals(zyUserList.get(i).getUserCode())) {
                            iterator.remove();
                        }
                    }

                    Iterator<GetWRMUsersListBean> iterator1 = selectUserList.iterator();
                    while (iterator1.hasNext()) {
                        GetWRMUsersListBean zyuser = iterator1.next();
                        if (zyuser.getUserCode().equals(zyUserList.get(i).getUserCode())) {
                            iterator1.remove();
                        }
                    }

                } else {


                    zyUserList.get(i).setSelect(true);
                    // 已选列表中没有该人员时才加入
                    if (selectZyUser.size() > 0) {
                        for (int j = 0; j < selectZyUser.size(); j++) {
                            if (!selectZyUser.get(j).getMemberId().equals(zyUserList.get(i).getUserCode())) {
                                if (selectZyUser.size() - 1 == j) {
                                    selectUserList.add(zyUserList.get(i));
                                    // selectZyUser 添加UserCode
                                    selectZyUser.add(new GetWorkRecordMainListBean.ConsTeam(zyUserList.get(i).getUserCode()));
                                }
                            } else {
                                break;
                            }
                        }

                    } else {
                        selectUserList.add(zyUserList.get(i));
                        selectZyUser.add(new GetWorkRecordMainListBean.ConsTeam(zyUserList.get(i).getUserCode()));
                    }
                }
                zyUserAdapter.notifyDataSetChanged();
            }
        });


        dialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Names build up with a trailing comma, so picks A and B give "A,B,"; the last
                // comma is cut to show "A,B". userZyHandler splits this form to restore the flags.
                String name = "";
                for (int i = 0; i < selectUserList.size(); i++) {
                    name += selectUserList.get(i).getName() + ",";
                }
                if (selectUserList == null || selectUserList.size() == 0) {
                    tvZyUser.setText("请选择自有人员");
                } else {
                    if (name.length() > 0) {
                        tvZyUser.setText(name.substring(0, name.length() - 1));
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Project picker. Its search sends the current year and province codes with the typed name.
     */
    private void showXmDialog() {

        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_xm_search);
        dialog.show();

        EditText et_xmmc = (EditText) dialog.getWindow().findViewById(R.id.et_xmmc);
        et_xmmc.setText(xmName);
        dialog.getWindow().findViewById(R.id.btn_ss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xmName = et_xmmc.getText().toString();
                wsoProjectList.request(getLoginUserId(), codeList.get(spinnerYear.getSelectedItemPosition()).getCode()
                        , sfList.get(spinnerPv.getSelectedItemPosition()).getCodeString(), xmName);
            }
        });
        // Kept in a field so projectHandler can rebind this list.
        lv_xm = (ListView) dialog.getWindow().findViewById(R.id.lv_xm);

        projectAdapter = new SendOrderProjectAdapter(this, projectList);
        lv_xm.setAdapter(projectAdapter);

        lv_xm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Tapping the project already selected does nothing, which keeps its site and
                // staff picks.
                if (projectList.get(i).isSelect) {
                    return;
                }

                // A new project invalidates the site and own-staff picks, so they are reset before
                // its sites are requested with the existing zdName filter.
                selectZd = null;
                tvZd.setText("请选择站点");
                tvZdbm.setText("无");

                for (int j = 0; j < projectList.size(); j++) {
                    projectList.get(j).isSelect = false;
                }

                projectList.get(i).isSelect = true;
                selectXm = projectList.get(i);
                projectAdapter.notifyDataSetChanged();
                tvXm.setText(selectXm.Project_Name);

                // 站点查询
                wsoSiteList.request(selectXm.ID, orderType.get(spinnerGdlx.getSelectedItemPosition()).getCode(), zdName);
                selectZyUser.clear();
                selectUserList.clear();
                tvZyUser.setText("请选择自有人员");
                // Type-specific reloads. Type 1 reloads drivers and own staff. Type 2 resets the
                // labor unit and reloads teams. Types 3 and 4 reload drivers.
                switch (orderType.get(spinnerGdlx.getSelectedItemPosition()).getCode()) {
                    case "1":
                        // 自有人员派单
                        llZyry.setVisibility(View.VISIBLE);
                        wsoDriverList.request("1", getLoginUserId(), selectXm.ID, etUserName);
                        wsoZyUserList.request("3", getLoginUserId(), selectXm.ID, zyUserName);
                        break;
                    case "2":
                        llZyry.setVisibility(View.GONE);
                        selectTeam = null;
                        tvTeam.setText("请选择劳务单位");
                        wsoTeamList.request(getLoginUserId(), selectXm.ID);

                        break;
                    case "3":
                        llZyry.setVisibility(View.GONE);
                        wsoDriverList.request("1", getLoginUserId(), selectXm.ID, etUserName);
                        break;
                    case "4":
                        llZyry.setVisibility(View.GONE);
                        wsoDriverList.request("1", getLoginUserId(), selectXm.ID, etUserName);
                        break;
                }
            }
        });


        // OK only refreshes the site label. The project was already committed on tap, so Cancel
        // keeps it too.
        dialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectZd == null) {
                    tvZd.setText("请选择站点");
                } else {
                    tvZd.setText(selectZd.Site_Name);
                }
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }
}
