/*
 * Loads one dispatch work order and shows it in a layout chosen by its type and flow status. It
 * lets the user change site, vehicle, driver, crew, labour team, warehouse and materials, then
 * submits the edit or deletes the order. The order comes as a serialized intent extra, or is
 * fetched by message ID before setView fills the form. Each server call is a WSO object paired
 * with a SimpleHandler whose doSuccess stores the reply in a list field, preselects the entry
 * matching the order, and attaches a new adapter once the picker dialog's ListView exists. The
 * picker dialogs read and write those same list and selection fields, and the submit branch reads
 * them with the edit texts to build the edit request.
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
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.messagecenter.ActMessageCenter;
import com.soldatix.pms.pms.receipt.adapter.SiteAdapter;
import com.soldatix.pms.pms.receipt.bean.GetORSiteListBean;
import com.soldatix.pms.pms.receipt.wso.WSOGetWorkRecordMainByID;
import com.soldatix.pms.pms.sendorder.adapter.CarAdapter;
import com.soldatix.pms.pms.sendorder.adapter.TeamAdapter;
import com.soldatix.pms.pms.sendorder.adapter.WFAdapter;
import com.soldatix.pms.pms.sendorder.adapter.WarehouseAdapter;
import com.soldatix.pms.pms.sendorder.adapter.ZyUserAdapter;
import com.soldatix.pms.pms.sendorder.bean.GetDriverERPListBean;
import com.soldatix.pms.pms.sendorder.bean.GetWRMUsersListBean;
import com.soldatix.pms.pms.sendorder.bean.GetWorkRecordMainListBean;
import com.soldatix.pms.pms.sendorder.bean.SubmitBean;
import com.soldatix.pms.pms.sendorder.bean.TeamBean;
import com.soldatix.pms.pms.sendorder.bean.WarehouseBean;
import com.soldatix.pms.pms.sendorder.wso.WSODelWorkRecordMain;
import com.soldatix.pms.pms.sendorder.wso.WSOEditWorkRecordMain;
import com.soldatix.pms.pms.sendorder.wso.WSOGetDriverERPList;
import com.soldatix.pms.pms.sendorder.wso.WSOGetWRMSiteList;
import com.soldatix.pms.pms.sendorder.wso.WSOGetWRMUsersList;
import com.soldatix.pms.pms.sendorder.wso.WSOGetWarehouseList;
import com.soldatix.pms.pms.sendorder.wso.WSOTeamList;
import com.soldatix.pms.util.GsonUtil;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.ListViewInScrollView;
import com.soldatix.pms.widget.MyCustomTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * State here is shared between the asynchronous doSuccess callbacks, the picker dialogs and the
 * submit branch; item must be non-null before setView or any callback runs, since each of them
 * dereferences it.
 */
public class ActSendOrderModify extends ActBase {

    @BindView(R.id.titleBar)
    MyCustomTitleBar titleBar;
    @BindView(R.id.tv_zd)
    TextView tvZd;
    @BindView(R.id.tv_gdbh)
    TextView tvGdbh;
    @BindView(R.id.tv_gdmc)
    TextView tvGdmc;
    @BindView(R.id.tv_zyUser)
    TextView tvZyUser;
    /**
     * The four radio buttons in rgAzcc map to InsOrRemo codes "1" to "4", both when setView checks
     * one from the order and when submit reads the checked id back.
     */
    @BindView(R.id.rb_az)
    RadioButton rbAz;
    @BindView(R.id.rb_cc)
    RadioButton rbCc;
    @BindView(R.id.rb_xj)
    RadioButton rbXj;
    @BindView(R.id.rb_th)
    RadioButton rbTh;
    @BindView(R.id.rg_azcc)
    RadioGroup rgAzcc;
    @BindView(R.id.et_cl)
    EditText etCl;
    @BindView(R.id.spinner_cl)
    Spinner spinnerCl;
    @BindView(R.id.et_sj)
    EditText etSj;
    @BindView(R.id.spinner_sj)
    Spinner spinnerSj;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.et_yy)
    EditText etYy;
    @BindView(R.id.et_sgnr)
    EditText etSgnr;
    @BindView(R.id.et_jf)
    EditText etJf;
    @BindView(R.id.et_jfdh)
    EditText etJfdh;
    @BindView(R.id.tv_nd)
    TextView tvNd;
    @BindView(R.id.tv_sf)
    TextView tvSf;
    @BindView(R.id.tv_xm)
    TextView tvXm;
    @BindView(R.id.tv_sgdz)
    TextView tvSgdz;
    @BindView(R.id.tv_spyj)
    TextView tvSpyj;
    @BindView(R.id.btn_del)
    Button btnDel;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_home)
    Button btnHome;
    @BindView(R.id.btn_sign)
    Button btnSyn;
    /**
     * Crew row, made visible only for type "1" orders by setView.
     */
    @BindView(R.id.ll_zyry)
    LinearLayout llZyry;
    @BindView(R.id.ll_azcc)
    LinearLayout llAzcc;
    @BindView(R.id.ll_fourEt)
    LinearLayout llFourEt;
    @BindView(R.id.lv_JL)
    ListViewInScrollView lvJL;
    @BindView(R.id.ll_sqyj)
    LinearLayout llSqyj;
    @BindView(R.id.tv_Sgdz)
    TextView act_send_order_modify_tv_aqjybz;
    @BindView(R.id.tv_wl)
    TextView tvWL;
    @BindView(R.id.tv_ck)
    TextView tvCK;
    /**
     * This yes/no pair maps to isInnerPackage "1" and "2"; setView checks one from the order and
     * submit reads them back.
     */
    @BindView(R.id.rb_nb_yes)
    RadioButton rbNbYes;
    @BindView(R.id.rb_nb_no)
    RadioButton rbNbNo;
    /**
     * Its text, written by setView from the order type, is what submit compares to choose its
     * validation rules.
     */
    @BindView(R.id.tv_Gdlx)
    TextView tvGdlx;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.btn_search)
    Button btnSearch;
    /**
     * Labour team row, made visible only for type "2" orders.
     */
    @BindView(R.id.ll_team)
    LinearLayout llTeam;


    /**
     * Site chosen in the site dialog or preselected by siteHandler; when it is null, submit falls
     * back to the order's own site ID.
     */
    GetORSiteListBean selectZd;
    /**
     * Backing list for the site dialog; siteHandler rebuilds it in place, so dialog adapters and
     * handler share the same list object.
     */
    List<GetORSiteListBean> siteList = new ArrayList<>();
    SiteAdapter siteAdapter;
    /**
     * Driver picked in the driver dialog or matched by name from the order; submit requires it for
     * the "自有人员派单" label.
     */
    GetWRMUsersListBean selectDriver;
    List<GetWRMUsersListBean> driverList = new ArrayList<>();
    ZyUserAdapter driverAdapter;
    /**
     * Crew candidates; the select flag on each entry holds the crew dialog's checkmarks until OK
     * copies them into selectZyUser.
     */
    List<GetWRMUsersListBean> zyUserList = new ArrayList<>();
    ZyUserAdapter zyUserAdapter;
    /**
     * Cars from the car service; selectCar is set by a tap in the car dialog or by matching the
     * order's DriverERPID in carHandler.
     */
    List<GetDriverERPListBean> carList = new ArrayList<>();
    private GetDriverERPListBean selectCar;
    CarAdapter carAdapter;

    /**
     * User codes of the chosen crew, seeded from the order in setView and rebuilt by the crew
     * dialog's OK; submit serializes the list with Gson into conNames, and an empty list sends an
     * empty string.
     */
    List<GetWorkRecordMainListBean.ConsTeam> selectZyUser = new ArrayList<>();

    /**
     * Search box of whichever crew, car or driver dialog was opened last, since all three assign
     * this field.
     */
    EditText et_ZyYhmc;
    /**
     * The picker ListViews stay null until their dialog is opened; the handlers only attach new
     * adapters when the matching view is not null.
     */
    ListView lv_Zd;
    ListView lv_ZyUser;
    ListView lvDriver;
    ListView lvCar;

    /**
     * Team picked in the team dialog or matched from the order's company ID; submit requires it
     * for type "2".
     */
    private TeamBean selectTeam;
    private List<TeamBean> teamList = new ArrayList<>();
    private ListView lvTeam;
    private TeamAdapter teamAdapter;
    /**
     * A non-empty value means the screen was opened from a message; it decides whether the order
     * is fetched by ID and where the user goes after a save or delete.
     */
    private String mID = "";//消息编号
    private WFAdapter adapter;
    private ListView lv_warehouse;
    private WarehouseAdapter warehouseAdapter;
    private WarehouseBean selectWarehouse;
    Spinner spinnerZyry;
    /**
     * Null until the intent extra or the by-ID fetch supplies it.
     */
    GetWorkRecordMainListBean item;//传送过来的数据
    /**
     * Holds a code from the checked radio button; it keeps its earlier value when no button is
     * checked.
     */
    String InsOrRemo = "";//type 为1的时候是自有人员派单的时候的安转拆除
    /**
     * Reason, Contents, FirstParty and FPPhone are assigned only for the "综合派单" and "抢修派单" labels;
     * for the other labels they are sent as they stand, empty unless set by an earlier submit.
     */
    String Reason = "";//原因
    String Contents = "";//施工内容
    String FirstParty = "";
    String FPPhone = "";
    /**
     * userCode, userName, driverId and plateNumber are reassigned on every submit, from either the
     * picked car and driver or the typed plate and driver fields.
     */
    String userCode = "";
    String userName = "";
    String driverId = "";
    String plateNumber = "";
    //模糊查询用到的参数
    String zyUserName = "";

    /**
     * Driver filter used by setView's first driver request; the driver dialog's own searches use
     * userName instead.
     */
    String etUserName="";
    /**
     * Car search text, shared by the car dialog and setView's first car request.
     */
    String carNo = "";
    /**
     * Site name filter, kept across openings of the site dialog.
     */
    String zdName = "";
    private List<WarehouseBean> warehouseList = new ArrayList<>();
    /**
     * Selection state that ActMaterialNum returns under "select"; it is passed back as "data" when
     * the material screen is opened again.
     */
    private String selectMaterialJson;
    /**
     * Material payload sent with the edit; it is built from the order's devices in setView,
     * replaced by ActMaterialNum's "submit" extra, and cleared when a warehouse is confirmed.
     */
    private String materialJson = "";
    /**
     * Storage ID of the order's first device, used by warehouseHandler to preselect a warehouse;
     * it stays null when the order has no devices.
     */
    private String warehouseId;

    @Override
    protected int getLayoutId() {
        return R.layout.act_send_order_modify;
    }

    /**
     * Reads the intent extras, binds every WSO to its handler, then either fills the form directly
     * or fetches the order first.
     */
    @Override
    protected void initUI() {
        super.initUI();
        // Serialized order passed under "item"; the "ID" extra is the alternative entry point.
        item = (GetWorkRecordMainListBean) getIntent().getSerializableExtra("item");
        mID = getIntent().getStringExtra("ID");
        // A missing item only shows a toast; the steps below still run.
        if (item == null) {
            doToast("数据错误");
        }
        // Handlers are bound before any request is sent, so every reply has a receiver.
        wsoSiteList.setHandler(siteHandler);
        wsoDriverList.setHandler(driverHandler);
        wsoZyUserList.setHandler(userZyHandler);
        wsoCarList.setHandler(carHandler);
        wsoEdit.setHandler(handAdd);
        wsotj_Del.setHandler(handDel);

        wsoTeamList.setHandler(teamHandler);
        wsoWarehouse.setHandler(warehouseHandler);
        // With no item but a message ID, the order is fetched first and handpd calls setView;
        // otherwise setView runs at once with the passed item.
        if (item == null && !TextUtils.isEmpty(mID)) {
            wsoPd_Receipt.setHandler(handpd);
            wsoPd_Receipt.req(mID);
        } else {
            setView();
        }
        // The warehouse list is requested on both paths; it can preselect the order's warehouse
        // only if setView has already set warehouseId when the reply is handled.
        wsoWarehouse.req(getLoginUserId());
    }


    /**
     * 劳务单位列表
     */
    private WSOTeamList wsoTeamList = new WSOTeamList();
    /**
     * Handles the labour team list that setView requests for type "2" orders. A non-empty reply
     * replaces teamList and, unless the order's company ID is "0", marks and selects each team
     * whose UserCode equals it; an empty reply clears the list and shows a toast. A new adapter is
     * built either way and attached only if the team dialog has been opened.
     */
    private SimpleHandler teamHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoTeamList) {
        @Override
        protected void doSuccess(WSOResponse<?> response) {
            try {
                if (wsoTeamList.getTeamList() != null && wsoTeamList.getTeamList().size() > 0) {
                    teamList = wsoTeamList.getTeamList();
                    // A company ID of "0" means no team, the same value submit sends as teamId for
                    // types other than "2".
                    if (!"0".equals(item.getCompanyId())) {
                        for (TeamBean bean : teamList) {
                            if (bean.UserCode.equals(item.getCompanyId())) {
                                tvTeam.setText(bean.name);
                                bean.isSelect = true;
                                selectTeam = bean;
                            }
                        }
                    }
                } else {
                    teamList.clear();
                    doToast("未获取到劳务单位");
                }
                teamAdapter = new TeamAdapter(ActSendOrderModify.this, teamList);
                if (lvTeam != null) {
                    lvTeam.setAdapter(teamAdapter);
                }
            } catch (Exception e) {
                // Exceptions are only printed, so a failure here shows no message and may leave
                // the selection half-applied.
                e.printStackTrace();
            }
        }
    });


    private WSOEditWorkRecordMain wsoEdit = new WSOEditWorkRecordMain();
    /**
     * After a successful edit, opens the message center when the screen came from a message ID,
     * otherwise the dispatch list with type "1", then finishes this screen so Back does not return
     * to the edited form.
     */
    private SimpleHandler handAdd = new SimpleHandler(new LoadingDialogHandler(this, wsoEdit) {
        @Override
        protected void doSuccess(WSOResponse<?> response) {
            doToast("修改成功");
            if (mID != null && !"".equals(mID)) {
                Intent intent = new Intent(ActSendOrderModify.this, ActMessageCenter.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(ActSendOrderModify.this, ActSendOrderListNew.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
            finish();
        }
    });


    /**
     * 查询仓库
     */

    private WSOGetWarehouseList wsoWarehouse = new WSOGetWarehouseList();
    /**
     * Handles the warehouse list requested in initUI. A non-empty reply replaces warehouseList and
     * marks the entry whose storage ID equals warehouseId, showing its name in tvCK; an empty
     * reply clears the list and shows a toast. The dialog list gets a new adapter only if it has
     * been opened.
     */
    private SimpleHandler warehouseHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoWarehouse) {
        @Override
        protected void doSuccess(WSOResponse<?> response) {
            try {
                if (wsoWarehouse.getWarehouseList() != null && wsoWarehouse.getWarehouseList().size() > 0) {
                    warehouseList = wsoWarehouse.getWarehouseList();
                    for (WarehouseBean bean : warehouseList) {
                        // warehouseId is the argument of equals, so a null warehouseId matches
                        // nothing instead of throwing.
                        if (bean.getStorageId().equals(warehouseId)) {
                            selectWarehouse = bean;
                            selectWarehouse.setSelect(true);
                            tvCK.setText(bean.getStorageName());
                        }
                    }
                } else {
                    warehouseList.clear();
                    doToast("暂无仓库");
                }
                warehouseAdapter = new WarehouseAdapter(ActSendOrderModify.this, warehouseList);
                if (lv_warehouse != null) {
                    lv_warehouse.setAdapter(warehouseAdapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });


    private WSODelWorkRecordMain wsotj_Del = new WSODelWorkRecordMain();
    /**
     * After a successful delete, navigates exactly as a successful edit does: to the message
     * center when a message ID is set, otherwise to the dispatch list with type "1", then
     * finishes.
     */
    private SimpleHandler handDel = new SimpleHandler(new LoadingDialogHandler(this, wsotj_Del) {
        @Override
        protected void doSuccess(WSOResponse<?> response) {
            doToast("删除成功");
            if (mID != null && !"".equals(mID)) {
                Intent intent = new Intent(ActSendOrderModify.this, ActMessageCenter.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(ActSendOrderModify.this, ActSendOrderListNew.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
            finish();
        }
    });


    private WSOGetWorkRecordMainByID wsoPd_Receipt = new WSOGetWorkRecordMainByID();

    /**
     * Runs after the by-ID fetch; a null payload leaves item null and the form unfilled.
     */
    private SimpleHandler handpd = new SimpleHandler(new LoadingDialogHandler(this, wsoPd_Receipt) {
        @Override
        protected void doSuccess(WSOResponse<?> response) {
            GetWorkRecordMainListBean data = wsoPd_Receipt.getData();
            if (data != null) {
                item = data;
                setView();
            }
        }
    });

    /**
     * One ButterKnife click entry for the submit, delete and sign buttons and for the text views
     * that open the pickers or the material screen.
     */
    @OnClick({R.id.btn_submit, R.id.tv_zd, R.id.tv_car, R.id.tv_sj, R.id.btn_del, R.id.btn_sign, R.id.tv_wl, R.id.tv_ck, R.id.tv_team, R.id.tv_zyUser})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_submit://派单
                // Maps the checked button to InsOrRemo: rb_az gives "1", rb_cc "2", rb_xj "3",
                // rb_th "4"; with rb_xj checked, for example, the edit is sent with InsOrRemo "3".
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
                    default:
                        break;
                }
                // The label written by setView picks the branch: only "自有人员派单" requires picked car
                // and driver objects, and every other label, including an unset one, requires
                // typed plate and driver text.
                String gdlx = tvGdlx.getText().toString();
                if (gdlx.equals("自有人员派单")) {
                    if (selectCar == null) {
                        doToast("请选择车辆");
                        return;
                    }
                    if (selectDriver == null) {
                        doToast("请选择司机");
                        return;
                    }
                    // Driver code and name come from the picked driver, car ID and plate from the
                    // picked car.
                    userCode = selectDriver.getUserCode();
                    userName = selectDriver.getName();
                    driverId = selectCar.id;
                    plateNumber = selectCar.plateNumber;

                } else {
                    if (TextUtils.isEmpty(etCl.getText().toString())) {
                        doToast("请选择车辆");
                        return;
                    }
                    if (TextUtils.isEmpty(etSj.getText().toString())) {
                        doToast("请选择司机");
                        return;
                    }
                    // Typed entries have no user code or car ID, so those are sent empty and the
                    // typed text is sent as driver name and plate.
                    userCode = "";
                    userName = etSj.getText().toString();
                    driverId = "";
                    plateNumber = etCl.getText().toString();
                }
                // Only these two labels show the four-field block, so only they must fill reason,
                // work content, first party and its phone.
                if (gdlx.equals("综合派单") || gdlx.equals("抢修派单")) {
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
                // Recomputes InsOrRemo for the two labels that show the radio group, with the same
                // mapping as above.
                if (gdlx.equals("自有人员派单") || gdlx.equals("劳务派单")) {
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
                        default:
                            break;
                    }
                }

                // conNames is the JSON array of the selected crew ConsTeam objects, or empty when
                // no crew is selected.
                String conNames = "";
                if (selectZyUser != null && selectZyUser.size() > 0) {
                    Gson gson = new Gson();
                    conNames = gson.toJson(selectZyUser);
                }

                // An empty warehouse ID is sent when no warehouse is selected.
                String warehouseId2 = "";
                if (selectWarehouse != null) {
                    warehouseId2 = selectWarehouse.getStorageId();
                }

                // Prefers the site chosen on screen, else keeps the order's current site ID.
                String siteId = "";
                if (selectZd != null) {
                    siteId = selectZd.ID;
                } else {
                    siteId = item.getSiteID();
                }

                // The flag is "1" only when yes is checked; no, or neither button checked, gives
                // "2".
                String isInnerPackage;
                if (rbNbYes.isChecked()) {
                    isInnerPackage = "1";
                } else if (rbNbNo.isChecked()) {
                    isInnerPackage = "2";
                } else {
                    isInnerPackage = "2";
                }
                // teamId defaults to "0"; type "2" orders must have a team and send its UserCode.
                String teamId = "0";
                if ("2".equals(item.getType())) {
                    if (selectTeam == null) {
                        doToast("请输入劳务单位");
                        return;
                    } else {
                        teamId = selectTeam.UserCode;
                    }
                }
                // The login user ID goes in both the first and fifth argument; the argument order
                // must match WSOEditWorkRecordMain.req, and success is handled by handAdd.
                wsoEdit.req(getLoginUserId(), item.getID(), item.getProjectID(), siteId, getLoginUserId(), userCode, userName, driverId, plateNumber, item.getType(), conNames, InsOrRemo, Reason, Contents, FirstParty, FPPhone, warehouseId2, materialJson, isInnerPackage, teamId);

                break;
            case R.id.btn_sign://签字
                // Opens the signature list for this order. When the login user is the order's
                // AnQuanUserCode, type 2 is added and result code 12 is set, which the caller
                // receives once this screen finishes.
                Intent intent1_SignList = new Intent(this, ActSignList.class);
                intent1_SignList.putExtra("wId", item.getID());
                if (getLoginUserId().equals(item.getAnQuanUserCode())) {
                    intent1_SignList.putExtra("type", 2);
                    setResult(12);
                }
                startActivity(intent1_SignList);
                break;
            case R.id.btn_del:
                // Asks for confirmation in a dialog that cannot be dismissed by Back or outside
                // taps; only the positive button sends the delete request, handled by handDel.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示")
                        .setMessage("您确定删除该工单？")
                        .setCancelable(false)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                di.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                wsotj_Del.req(item.getID());
                            }
                        });
                builder.show();
                break;
            case R.id.tv_zd://选择站点
                showZdDialog();
                break;
            case R.id.tv_car:
                showCarDialog();
                break;
            case R.id.tv_sj:
                showDriverDialog();
                break;

            case R.id.tv_zyUser:
                showZyUserDialog();
                break;
            case R.id.tv_wl:
                // Materials are chosen per warehouse, so the material screen does not open until
                // one is selected.
                if (selectWarehouse == null) {
                    doToast("请选择仓库");
                    return;
                }
                Intent intent = new Intent(this, ActMaterialNum.class);
                intent.putExtra("data", selectMaterialJson);
                intent.putExtra("projectId", item.getProjectID());
                intent.putExtra("warehouseId", selectWarehouse.getStorageId());
                // When no materials were picked in this session but the order already had devices,
                // type 2 and the existing payload are passed so the material screen can start from
                // them.
                if (TextUtils.isEmpty(selectMaterialJson) && !TextUtils.isEmpty(materialJson)) {
                    intent.putExtra("type", 2);
                    intent.putExtra("result", materialJson);
                }

                // The reply comes through onActivityResult, which checks result code 102 rather
                // than this request code.
                startActivityForResult(intent, 101);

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
     * Fills the form from item and starts the site request and the type-specific list requests; it
     * needs item non-null and the views bound.
     */
    private void setView() {
        // The first site request uses zdName, which is empty until the site dialog's search sets
        // it.
        wsoSiteList.request(item.getProjectID(), item.getType(), zdName);
        tvZd.setText(item.getSite_Name());
        tvGdbh.setText(item.getWRMCode());
        tvGdmc.setText(item.getWRMTitle());
        // Turns the order's devices into SubmitBean entries serialized as materialJson, plus one
        // "name * quantity" line each; devices A with 3 and B with 1 show "A * 3" and "B * 1" on
        // separate lines, each ending in a newline. The first device's storage ID becomes
        // warehouseId.
        if (item.getDevicelist() != null && item.getDevicelist().size() > 0) {
            List<SubmitBean> submitBeen = new ArrayList<>();
            warehouseId = item.getDevicelist().get(0).getStorageId();
            String materialContent = "";
            for (GetWorkRecordMainListBean.DeviceSendOrder deviceSendOrder : item.getDevicelist()) {
                SubmitBean submitBean = new SubmitBean();
                submitBean.setCode(deviceSendOrder.getDeviceCode());
                submitBean.setNum(deviceSendOrder.getSQNum());
                submitBean.setDeviceID(deviceSendOrder.getDeviceID());
                submitBeen.add(submitBean);
                materialContent += (deviceSendOrder.getDevicetName() + " * " + deviceSendOrder.getSQNum()) + "\n";
            }
            materialJson = GsonUtil.ser(submitBeen);
            tvWL.setText(materialContent);
        }
        // Values other than "1" and "2" leave both inner-package buttons unchecked.
        if ("2".equals(item.getIsInnerPackage())) {
            rbNbNo.setChecked(true);
        } else if ("1".equals(item.getIsInnerPackage())) {
            rbNbYes.setChecked(true);
        }
        // Builds the comma-joined crew names and seeds selectZyUser with their user codes, so an
        // unchanged crew is sent again on submit; names A and B give "A,B,", cut to "A,B".
        String tnames = "";
        for (int i = 0; i < item.getList().size(); i++) {
            tnames += item.getList().get(i).getTName() + ",";
            selectZyUser.add(new GetWorkRecordMainListBean.ConsTeam(item.getList().get(i).getUserCode()));
        }
        if (tnames.length() > 0) {
            tvZyUser.setText(tnames.substring(0, tnames.length() - 1));
        }
        // et_ZyYhmc is null until a search dialog has been opened, so on first load zyUserName
        // stays empty and the crew request is unfiltered.
        if (et_ZyYhmc != null) {
            zyUserName = et_ZyYhmc.getText().toString();
        }

        // Order type picks the layout: "1" shows car and driver pickers and requests cars, drivers
        // and crew; "2" shows typed plate and driver plus the team row and requests teams; "3" and
        // "4" show the four-field block with typed plate and driver. Any other type leaves the
        // layout as inflated and tvGdlx unchanged.
        switch (item.getType()) {
            case "1"://自有人员派单
                // InsOrRemo values other than "1" to "4" leave the radio group unchecked.
                if (item.getInsOrRemo().equals("1")) {
                    rbAz.setChecked(true);
                } else if (item.getInsOrRemo().equals("2")) {
                    rbCc.setChecked(true);
                } else if (item.getInsOrRemo().equals("3")) {
                    rbXj.setChecked(true);
                } else if (item.getInsOrRemo().equals("4")) {
                    rbTh.setChecked(true);
                }
                llAzcc.setVisibility(View.VISIBLE);
                etCl.setVisibility(View.GONE);
                etSj.setVisibility(View.GONE);
                spinnerCl.setVisibility(View.GONE);
                spinnerSj.setVisibility(View.GONE);
                tvCar.setVisibility(View.VISIBLE);
                tvDriver.setVisibility(View.VISIBLE);
                llFourEt.setVisibility(View.GONE);
                tvGdlx.setText("自有人员派单");
                llZyry.setVisibility(View.VISIBLE);
                // These replies drive preselection: carHandler matches DriverERPID, driverHandler
                // matches the driver name, and userZyHandler matches the names shown in tvZyUser.
                wsoCarList.request(getLoginUserId(), carNo);
                wsoDriverList.request("1", getLoginUserId(), item.getProjectID(), etUserName);
                wsoZyUserList.request("3", getLoginUserId(), item.getProjectID(), zyUserName);
                break;
            case "2"://劳务派单
                if (item.getInsOrRemo().equals("1")) {
                    rbAz.setChecked(true);
                } else if (item.getInsOrRemo().equals("2")) {
                    rbCc.setChecked(true);
                } else if (item.getInsOrRemo().equals("3")) {
                    rbXj.setChecked(true);
                } else if (item.getInsOrRemo().equals("4")) {
                    rbTh.setChecked(true);
                }
                llAzcc.setVisibility(View.VISIBLE);
                llFourEt.setVisibility(View.GONE);
                etCl.setVisibility(View.VISIBLE);
                etSj.setVisibility(View.VISIBLE);
                spinnerCl.setVisibility(View.GONE);
                spinnerSj.setVisibility(View.GONE);
                tvCar.setVisibility(View.GONE);
                tvDriver.setVisibility(View.GONE);
                tvGdlx.setText("劳务派单");
                llZyry.setVisibility(View.GONE);
                llTeam.setVisibility(View.VISIBLE);
                // For labour orders the plate and driver are plain text prefilled from the order.
                etCl.setText(item.getLicencePlate());
                etSj.setText(item.getDriver());
                wsoTeamList.request(getLoginUserId(), item.getProjectID());
                break;
            case "3"://综合派单
                llAzcc.setVisibility(View.GONE);
                llFourEt.setVisibility(View.VISIBLE);
                etCl.setVisibility(View.VISIBLE);
                etSj.setVisibility(View.VISIBLE);
                spinnerCl.setVisibility(View.GONE);
                spinnerSj.setVisibility(View.GONE);
                tvCar.setVisibility(View.GONE);
                tvDriver.setVisibility(View.GONE);
                tvGdlx.setText("综合派单");
                llZyry.setVisibility(View.GONE);
                etCl.setText(item.getLicencePlate());
                etSj.setText(item.getDriver());
                break;

            case "4"://抢修派单
                llAzcc.setVisibility(View.GONE);
                llFourEt.setVisibility(View.VISIBLE);
                etCl.setVisibility(View.VISIBLE);
                etSj.setVisibility(View.VISIBLE);
                spinnerCl.setVisibility(View.GONE);
                spinnerSj.setVisibility(View.GONE);
                tvCar.setVisibility(View.GONE);
                tvDriver.setVisibility(View.GONE);
                tvGdlx.setText("抢修派单");
                llZyry.setVisibility(View.GONE);
                etCl.setText(item.getLicencePlate());
                etSj.setText(item.getDriver());
                break;

        }
        // These four fields are filled for every type, even where their block is hidden.
        etYy.setText(item.getReason());
        etSgnr.setText(item.getContents());
        etJf.setText(item.getFirstParty());
        etJfdh.setText(item.getFPPhone());
        tvNd.setText(item.getProject_Phas());
        tvSf.setText(item.getProvince());
        tvXm.setText(item.getProject_Name());
        // tvSgdz shows the logged-in user's name, not a value from the order.
        tvSgdz.setText(getLoginUser().getTName());
        tvSpyj.setText(item.getApprovalOpinion());
        // Flow status "1" shows the opinion row without delete, "0" hides both, "-1" shows both;
        // any other value leaves them as inflated.
        switch (item.getFlowStatus()) {
            case "1":
                llSqyj.setVisibility(View.VISIBLE);
                btnDel.setVisibility(View.GONE);
                break;
            case "0":
                llSqyj.setVisibility(View.GONE);
                btnDel.setVisibility(View.GONE);
                break;
            case "-1":
                llSqyj.setVisibility(View.VISIBLE);
                btnDel.setVisibility(View.VISIBLE);
                break;
        }
        // The approval history list is attached only when the order carries entries.
        if (item.getWflist() != null && item.getWflist().size() > 0) {
            adapter = new WFAdapter(this, item.getWflist());
            lvJL.setAdapter(adapter);
        }
    }


    /**
     * 站点列表
     */
    private WSOGetWRMSiteList wsoSiteList = new WSOGetWRMSiteList();
    /**
     * Rebuilds siteList in place: the order's current site goes first, then the search results are
     * appended. An empty or null reply clears the list, first entry included, and shows a toast.
     * Each entry whose Site_Name equals the order's site name is marked and the last one becomes
     * selectZd, so a site both seeded and returned ends with two marked entries.
     */
    private SimpleHandler siteHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoSiteList) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            try {
                siteList.clear();
                siteList.add(new GetORSiteListBean(item.getSiteID(), item.getSite_Name()));
                if (wsoSiteList.getPojectList() != null && wsoSiteList.getPojectList().size() != 0) {
                    siteList.addAll(wsoSiteList.getPojectList());
                } else {
                    siteList.clear();
                    doToast("暂无站点");
                }
                for (int i = 0; i < siteList.size(); i++) {
                    if (item.getSite_Name().equals(siteList.get(i).Site_Name)) {
                        siteList.get(i).isSelect = true;
                        selectZd = siteList.get(i);
                    }
                }
                if (lv_Zd != null) {
                    siteAdapter = new SiteAdapter(ActSendOrderModify.this, siteList);
                    lv_Zd.setAdapter(siteAdapter);
                }
            } catch (Exception e) {
                // Any failure, such as item being null here, shows a generic load-failure toast
                // and leaves the dialog adapter as it was.
                doToast("数据加载失败");
            }
        }
    });

    /**
     * 查询司机
     */
    private WSOGetWRMUsersList wsoDriverList = new WSOGetWRMUsersList();
    /**
     * Replaces driverList with the reply or clears it, then marks and selects each driver whose
     * name equals the order's driver, showing it in tvDriver; with duplicate names the last one
     * wins. The dialog list gets a new adapter only if it has been opened.
     */
    private SimpleHandler driverHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoDriverList) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            try {
                if (wsoDriverList.getPojectList() != null && wsoDriverList.getPojectList().size() != 0) {
                    driverList = wsoDriverList.getPojectList();
                } else {
                    driverList.clear();
                    doToast("暂无司机");
                }
                for (int i = 0; i < driverList.size(); i++) {
                    if (item.getDriver().equals(driverList.get(i).getName())) {
                        selectDriver = driverList.get(i);
                        driverList.get(i).setSelect(true);
                        tvDriver.setText(selectDriver.getName());
                    }
                }
                if (lvDriver != null) {
                    driverAdapter = new ZyUserAdapter(ActSendOrderModify.this, driverList);
                    lvDriver.setAdapter(driverAdapter);
                }
            } catch (Exception e) {
                doToast("数据加载失败");
            }
        }
    });

    private WSOGetWRMUsersList wsoZyUserList = new WSOGetWRMUsersList();
    /**
     * Replaces zyUserList and restores checkmarks from the names now shown in tvZyUser, split on
     * commas; for "A,B" every entry named A or B is marked. Checks made in the open dialog but not
     * yet confirmed live on the replaced objects, so they are not carried into the new list.
     */
    private SimpleHandler userZyHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoZyUserList) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            try {
                zyUserList.clear();
                if (wsoZyUserList.getPojectList() != null && wsoZyUserList.getPojectList().size() != 0) {
                    zyUserList = wsoZyUserList.getPojectList();
                } else {
                    doToast("暂无人员");
                }
                ZyUserAdapter spinnerAdapter = new ZyUserAdapter(mActivity, zyUserList);
                spinnerZyry.setAdapter(spinnerAdapter);
                if (!TextUtils.isEmpty(tvZyUser.getText().toString())) {
                    String[] sz = tvZyUser.getText().toString().split(",");
                    for (int i = 0; i < zyUserList.size(); i++) {
                        for (int j = 0; j < sz.length; j++) {
                            if (zyUserList.get(i).getName().equals(sz[j])) {
                                zyUserList.get(i).setSelect(true);
                            }
                        }
                    }
                }
                if (lv_ZyUser != null) {
                    zyUserAdapter = new ZyUserAdapter(ActSendOrderModify.this, zyUserList);
                    lv_ZyUser.setAdapter(zyUserAdapter);
                }
            } catch (Exception e) {
                doToast("数据加载失败");
            }
        }
    });


    private WSOGetDriverERPList wsoCarList = new WSOGetDriverERPList();
    /**
     * Replaces carList with the reply or clears it, then marks and selects each car whose id
     * equals the order's DriverERPID and shows its plate in tvCar. The dialog list gets a new
     * adapter only if it has been opened.
     */
    private SimpleHandler carHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoCarList) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            try {
                if (wsoCarList.getPojectList() != null && wsoCarList.getPojectList().size() != 0) {
                    carList = wsoCarList.getPojectList();
                } else {
                    carList.clear();
                    doToast("暂无车辆");
                }
                for (int i = 0; i < carList.size(); i++) {
                    if (item.getDriverERPID().equals(carList.get(i).id)) {
                        selectCar = carList.get(i);
                        carList.get(i).isSelect = true;
                        tvCar.setText(selectCar.plateNumber);
                    }
                }
                if (lvCar != null) {
                    carAdapter = new CarAdapter(ActSendOrderModify.this, carList);
                    lvCar.setAdapter(carAdapter);
                }
            } catch (Exception e) {
                doToast("数据加载失败");
            }
        }
    });


    /**
     * Team picker built on the warehouse dialog layout with its title replaced. Its ListView is
     * kept in lvTeam so teamHandler can attach later replies. A tap clears every flag, marks the
     * tapped team and writes its name to tvTeam at once, so OK and Cancel both only close the
     * dialog.
     */
    private void showTeamDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_warehouse);
        dialog.show();
        TextView tvTitle = dialog.getWindow().findViewById(R.id.tv_title);
        tvTitle.setText("请选择劳务单位");
        lvTeam = dialog.getWindow().findViewById(R.id.lv_warehouse);
        teamAdapter = new TeamAdapter(ActSendOrderModify.this, teamList);
        lvTeam.setAdapter(teamAdapter);
        lvTeam.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < teamList.size(); i++) {
                    teamList.get(i).isSelect = false;
                }
                teamList.get(position).isSelect = true;
                selectTeam = teamList.get(position);
                teamAdapter.notifyDataSetChanged();
                tvTeam.setText(selectTeam.name);
            }
        });

        Button btnOk = dialog.getWindow().findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * 选择仓库
     */
    private void showWarehouseDialog() {
        // Warehouse picker; its ListView is kept in lv_warehouse for warehouseHandler. A tap
        // clears every flag, marks the tapped warehouse and updates selectWarehouse and tvCK at
        // once.
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_warehouse);
        dialog.show();
        lv_warehouse = dialog.getWindow().findViewById(R.id.lv_warehouse);
        warehouseAdapter = new WarehouseAdapter(ActSendOrderModify.this, warehouseList);
        lv_warehouse.setAdapter(warehouseAdapter);
        lv_warehouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < warehouseList.size(); i++) {
                    warehouseList.get(i).setSelect(false);
                }
                warehouseList.get(position).setSelect(true);
                selectWarehouse = warehouseList.get(position);
                warehouseAdapter.notifyDataSetChanged();
                tvCK.setText(selectWarehouse.getStorageName());
            }
        });
        Button btnOk = dialog.getWindow().findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming clears the material payload, its selection state and the material
                // label, since materials belong to a warehouse; this happens even when the same
                // warehouse stays selected.
                materialJson = "";
                selectMaterialJson = "";
                tvWL.setText("请选择物料");
                dialog.dismiss();
            }
        });
        Button btnCancel = dialog.getWindow().findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; a warehouse tapped before it stays selected, and
                // the material fields stay as they were.
                dialog.dismiss();
            }
        });
    }


    /**
     * Accepts any request whose result code is 102 and whose data is present: stores "submit" as
     * the edit payload and "select" for reopening, and shows "show" or the placeholder when it is
     * empty. Other result codes leave the material state unchanged.
     */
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
     * Site picker with a name filter. The search button stores the filter in zdName and requests
     * again, and siteHandler refreshes lv_Zd. Taps change only the flags and selectZd; tvZd is
     * updated on OK, where a null selection shows the placeholder text.
     */
    private void showZdDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_zd_search);
        dialog.show();
        EditText et_zdmc = dialog.getWindow().findViewById(R.id.et_zdmc);
        et_zdmc.setText(zdName);
        Button btn_ss = dialog.getWindow().findViewById(R.id.btn_ss);
        btn_ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zdName = et_zdmc.getText().toString();
                wsoSiteList.request(item.getProjectID(), item.getType(), zdName);
            }
        });
        lv_Zd = dialog.getWindow().findViewById(R.id.lv_Zd);
        siteAdapter = new SiteAdapter(ActSendOrderModify.this, siteList);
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
        Button btnOk = dialog.getWindow().findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectZd == null) {
                    tvZd.setText("请选择站点");
                } else {
                    tvZd.setText(selectZd.Site_Name);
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


    /**
     * Multi-select crew picker with a name filter stored in zyUserName. Taps toggle each entry's
     * flag; OK rebuilds selectZyUser and tvZyUser from the flags, so with A and B checked tvZyUser
     * shows "A,B" and selectZyUser holds their two user codes.
     */
    private void showZyUserDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_zy_user);
        dialog.setCancelable(true);
        dialog.show();

        et_ZyYhmc = dialog.getWindow().findViewById(R.id.et_yhmc);
        et_ZyYhmc.setText(zyUserName);
        Button btnSs = dialog.getWindow().findViewById(R.id.btn_ss);
        btnSs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zyUserName = et_ZyYhmc.getText().toString();
                wsoZyUserList.request("3", getLoginUserId(), item.getProjectID(), zyUserName);
            }
        });
        lv_ZyUser = dialog.getWindow().findViewById(R.id.lv_ZyUser);
        zyUserAdapter = new ZyUserAdapter(ActSendOrderModify.this, zyUserList);
        lv_ZyUser.setAdapter(zyUserAdapter);
        lv_ZyUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (zyUserList.get(position).isSelect()) {
                    zyUserList.get(position).setSelect(false);
                } else {
                    zyUserList.get(position).setSelect(true);
                }
                zyUserAdapter.notifyDataSetChanged();
            }
        });

        Button btnOk = dialog.getWindow().findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectZyUser.clear();
                String names = "";
                for (int i = 0; i < zyUserList.size(); i++) {
                    if (zyUserList.get(i).isSelect()) {
                        names += zyUserList.get(i).getName() + ",";
                        selectZyUser.add(new GetWorkRecordMainListBean.ConsTeam(zyUserList.get(i).getUserCode()));
                    }
                }
                // No checked entry shows the placeholder, and submit then sends an empty conNames.
                if (selectZyUser == null || selectZyUser.size() == 0) {
                    tvZyUser.setText("请选择自有人员");
                } else {
                    tvZyUser.setText(names.substring(0, names.length() - 1));
                }
                dialog.dismiss();
            }
        });
        Button btnCancel = dialog.getWindow().findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel keeps the toggled flags on the list objects but leaves selectZyUser and
                // tvZyUser unchanged.
                dialog.dismiss();
            }
        });
    }

    /**
     * Single-select car picker whose search text is kept in carNo. A tap clears the other flags
     * and sets selectCar; OK refuses to close with a toast while no car is selected.
     */
    private void showCarDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_car);
        dialog.setCancelable(true);
        dialog.show();
        et_ZyYhmc = dialog.getWindow().findViewById(R.id.et_yhmc);
        et_ZyYhmc.setText(carNo);
        Button btnSs = dialog.getWindow().findViewById(R.id.btn_ss);
        btnSs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carNo = et_ZyYhmc.getText().toString();
                wsoCarList.request(getLoginUserId(), carNo);
            }
        });
        lvCar = dialog.getWindow().findViewById(R.id.lv_car);
        carAdapter = new CarAdapter(ActSendOrderModify.this, carList);
        lvCar.setAdapter(carAdapter);
        lvCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < carList.size(); i++) {
                    if (carList.get(i).isSelect) {
                        carList.get(i).isSelect = false;
                    }
                }
                carList.get(position).isSelect = true;
                selectCar = carList.get(position);
                carAdapter.notifyDataSetChanged();
            }
        });
        Button btnOk = dialog.getWindow().findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectCar == null) {
                    doToast("请选择车辆");
                    return;
                }
                tvCar.setText(selectCar.plateNumber);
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

    /**
     * Single-select driver picker. Its search text is stored in userName, the same field submit
     * reassigns from the chosen or typed driver.
     */
    private void showDriverDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_driver);
        dialog.setCancelable(true);
        dialog.show();

        et_ZyYhmc = dialog.getWindow().findViewById(R.id.et_yhmc);
        et_ZyYhmc.setText(userName);
        Button btnSs = dialog.getWindow().findViewById(R.id.btn_ss);
        btnSs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userName = et_ZyYhmc.getText().toString();
                wsoDriverList.request("1", getLoginUserId(), item.getProjectID(), userName);
            }
        });

        lvDriver = dialog.getWindow().findViewById(R.id.lv_driver);
        driverAdapter = new ZyUserAdapter(ActSendOrderModify.this, driverList);
        lvDriver.setAdapter(driverAdapter);
        lvDriver.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < driverList.size(); i++) {
                    if (driverList.get(i).isSelect()) {
                        driverList.get(i).setSelect(false);
                    }
                }
                driverList.get(position).setSelect(true);
                selectDriver = driverList.get(position);
                driverAdapter.notifyDataSetChanged();
            }
        });

        Button btnOk = dialog.getWindow().findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK refuses to close with a toast until a driver has been tapped or matched by
                // driverHandler.
                if (selectDriver == null) {
                    doToast("请选择司机");
                    return;
                }
                tvDriver.setText(selectDriver.getName());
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



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
