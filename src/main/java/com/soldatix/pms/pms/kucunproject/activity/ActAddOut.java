/*
 * Lets the user build a stock-out request by choosing a project and a warehouse from dialog lists,
 * picking materials in ActMaterialNum, filling four text fields, and submitting. initUI attaches a
 * SimpleHandler callback to each of three web-service objects, then requests the project and
 * warehouse lists. The two list callbacks replace projectList and warehouseList, and rebind any
 * dialog list that has been opened. Changing the project or warehouse clears the material JSON, so
 * materials have to be picked after both are chosen. The material screen returns its result
 * through onActivityResult, and the submit click sends everything through WSOGetOutConfirm, whose
 * success opens ActInOutList.
 */
package com.soldatix.pms.pms.kucunproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.kucunproject.adapter.ProjectAdapter;
import com.soldatix.pms.pms.kucunproject.bean.ProjectItem;
import com.soldatix.pms.pms.kucunproject.wso.WSOGetOutConfirm;
import com.soldatix.pms.pms.kucunproject.wso.WSOGetProjectList;
import com.soldatix.pms.pms.sendorder.activity.ActMaterialNum;
import com.soldatix.pms.pms.sendorder.adapter.WarehouseAdapter;
import com.soldatix.pms.pms.sendorder.bean.WarehouseBean;
import com.soldatix.pms.pms.sendorder.wso.WSOGetWarehouseList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ActAddOut extends ActBase {

    @BindView(R.id.title_bar)
    MyCustomTitleBar titleBar;
    @BindView(R.id.tv_xm)
    TextView tvXm;
    @BindView(R.id.tv_ck)
    TextView tvCK;
    @BindView(R.id.tv_wl)
    TextView tvWL;
    @BindView(R.id.btn_home)
    Button btnHome;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_fhr)
    EditText etFhr;
    @BindView(R.id.et_shr)
    EditText etShr;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_bz)
    EditText etBz;
    /**
     * List view inside the project dialog. It stays null until showXmDialog first runs, which is
     * why projectHandler checks it before setting an adapter, and it is not reset when that dialog
     * closes.
     */
    ListView lv_xm;
    ProjectAdapter projectAdapter;
    /**
     * Project name that projectHandler preselects while no project is chosen; it starts empty.
     */
    private String mProject = "";
    private String mProjectID = "";
    /**
     * Passed to ActMaterialNum as the "data" extra and replaced from its "select" result extra; it
     * is set to empty whenever the project or warehouse changes.
     */
    private String selectMaterialJson; //改变过的子项材料列表
    private List<ProjectItem> projectList = new ArrayList<>();
    /**
     * Project search text: empty for the first request, later the text typed in the dialog's
     * et_xmmc, which is put back into that field when the dialog reopens.
     */
    String xmName = "";
    /**
     * Warehouse chosen in the dialog, null until one is tapped; both the material screen and
     * submit require it.
     */
    private WarehouseBean selectWarehouse;
    private ListView lv_warehouse;
    private List<WarehouseBean> warehouseList = new ArrayList<>();
    private WarehouseAdapter warehouseAdapter;
    private WSOGetWarehouseList wsoWarehouse = new WSOGetWarehouseList();
    /**
     * On success it takes the fetched list, or empties the current one and shows a toast when
     * nothing came back. It then builds a new adapter and attaches it only if the warehouse dialog
     * has been opened. Exceptions are printed and otherwise ignored.
     */
    private SimpleHandler warehouseHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoWarehouse) {
        @Override
        protected void doSuccess(WSOResponse<?> wsoResponse) {
            try {
                if (wsoWarehouse.getWarehouseList() != null && wsoWarehouse.getWarehouseList().size() > 0) {
                    warehouseList = wsoWarehouse.getWarehouseList();
                } else {
                    warehouseList.clear();
                    doToast("暂无仓库");
                }

                warehouseAdapter = new WarehouseAdapter(ActAddOut.this, warehouseList);
                if (lv_warehouse != null) {
                    lv_warehouse.setAdapter(warehouseAdapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    });
    private WSOGetProjectList wsoProjectList = new WSOGetProjectList();
    /**
     * Project chosen by tapping or by name preselection. A newly tapped row is compared to it by
     * reference to decide whether the materials must be cleared.
     */
    ProjectItem selectXm;
    /**
     * On success it replaces or empties projectList the same way the warehouse handler does, then
     * tries to preselect by name and rebinds lv_xm if the dialog exists.
     */
    private SimpleHandler projectHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoProjectList) {
        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> wsoResponse) {
            try {
                if (wsoProjectList.getPojectList() != null && wsoProjectList.getPojectList().size() != 0) {
                    projectList = wsoProjectList.getPojectList();
                } else {
                    projectList.clear();
                    doToast("暂无项目");
                }

                projectAdapter = new ProjectAdapter(ActAddOut.this.mActivity, projectList);
                // Preselection runs only while nothing is chosen, so a later search keeps the
                // current choice. Every item whose name equals mProject is flagged, and the last
                // match becomes selectXm.
                if (selectXm == null) {
                    for (int i = 0; i < projectList.size(); i++) {
                        if (projectList.get(i).getProject_Name().equals(mProject)) {
                            projectList.get(i).isSelect = true;
                            selectXm = projectList.get(i);
                            tvXm.setText(selectXm.getProject_Name());
                        }
                    }
                }
                if (lv_xm != null) {
                    lv_xm.setAdapter(projectAdapter);
                }
            } catch (Exception e) {
                // Any exception while handling the list ends in a failure toast.
                doToast("数据加载失败");
            }

        }
    });


    private WSOGetOutConfirm wsoGetOutConfirm = new WSOGetOutConfirm();
    /**
     * After a successful submit it opens ActInOutList with flag 2. This activity is not finished
     * here.
     */
    private SimpleHandler handlerConfirm = new SimpleHandler(new LoadingDialogHandler(this, wsoGetOutConfirm) {
        @Override
        protected void doSuccess(WSOResponse<?> wsoResponse) {
            doToast("出库成功");
            Intent intent = new Intent(ActAddOut.this, ActInOutList.class);
            intent.putExtra("flag", 2);
            startActivity(intent);

        }
    });
    /**
     * Material payload from the "submit" extra of ActMaterialNum. Submit refuses to send while it
     * is null or empty, and a project or warehouse change resets it.
     */
    private String materialJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler to this activity's views.
        ButterKnife.bind(this);

    }

    @Override
    protected void initUI() {
        super.initUI();
        // Each web-service object gets its handler before any request is made. The project list is
        // requested with the current search text, which is empty at this point.
        wsoProjectList.setHandler(projectHandler);
        wsoWarehouse.setHandler(warehouseHandler);
        wsoGetOutConfirm.setHandler(handlerConfirm);
        wsoProjectList.request(getLoginUserId(), xmName);//项目名称
        wsoWarehouse.req(getLoginUserId());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_out;
    }


    /**
     * The material field and submit both check the project first, then the warehouse, and show a
     * toast for the first one missing. Submit also needs a non-empty materialJson. For example,
     * with a project and warehouse set but no materials picked, submit only shows a toast.
     */
    @OnClick({R.id.tv_xm, R.id.tv_ck, R.id.tv_wl, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xm:
                showXmDialog();
                break;
            case R.id.tv_ck:
                showWarehouseDialog();
                break;
            case R.id.tv_wl:
                if (selectXm == null) {
                    doToast("请选择项目");
                } else {
                    if (selectWarehouse == null) {
                        doToast("请选择仓库");
                    } else {
                        // The request is started with code 101, but onActivityResult acts only on
                        // result code 102.
                        Intent intent = new Intent(ActAddOut.this, ActMaterialNum.class);
                        intent.putExtra("data",selectMaterialJson);
                        intent.putExtra("projectId", selectXm.getProject_Id());
                        intent.putExtra("warehouseId", selectWarehouse.getStorageId());
                        startActivityForResult(intent, 101);
                    }

                }
                break;
            case R.id.btn_submit:
                if(selectXm==null){
                    doToast("请选择项目");
                }else{
                    if (selectWarehouse == null) {
                        doToast("请选择仓库");
                    } else {
                        String storageId = selectWarehouse.getStorageId();
                        if (TextUtils.isEmpty(materialJson)) {
                            doToast("请选择物料");
                        } else {
                            // The four text fields are sent exactly as typed, including when
                            // empty.
                            String fhr = etFhr.getText().toString();
                            String shr = etShr.getText().toString();
                            String phone = etPhone.getText().toString();
                            String bz = etBz.getText().toString();
                            wsoGetOutConfirm.req(getLoginUserId(), selectXm.getProject_Id(), storageId, fhr, shr, phone, bz, materialJson);
                        }

                    }
                }

                break;
        }
    }

    /**
     * Each call opens a new dialog, points lv_warehouse at its list, and shows the current
     * warehouseList through a new adapter.
     */
    private void showWarehouseDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_warehouse);
        dialog.show();
        lv_warehouse = (ListView) window.findViewById(R.id.lv_warehouse);
        warehouseAdapter = new WarehouseAdapter(this, warehouseList);
        lv_warehouse.setAdapter(warehouseAdapter);
        lv_warehouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag so that only the tapped row is marked as selected.
                for (int i = 0; i < warehouseList.size(); i++) {
                    warehouseList.get(i).setSelect(false);
                }
                warehouseList.get(position).setSelect(true);
                // Reference comparison: tapping a different warehouse object clears the chosen
                // materials, while tapping the same one again keeps them.
                if (selectWarehouse != warehouseList.get(position)) {
                    materialJson = "";
                    selectMaterialJson = "";
                    tvWL.setText("请选择物料");
                }
                selectWarehouse = warehouseList.get(position);
                warehouseAdapter.notifyDataSetChanged();
                tvCK.setText(selectWarehouse.getStorageName());

            }
        });
        Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {
                // Confirming clears the materials even when the warehouse did not change; cancel
                // leaves them. In both cases the warehouse chosen by tapping stays selected.
                materialJson = "";
                selectMaterialJson = "";
                tvWL.setText("请选择物料");
                dialog.dismiss();
            }
        });
        Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the result code alone and does not check the request code. A missing extra
        // stores null, which submit treats the same as empty.
        switch (resultCode) {
            case 102:
                if (data != null) {
                    String show = data.getStringExtra("show");
                    materialJson = data.getStringExtra("submit");
                    selectMaterialJson = data.getStringExtra("select");
                    // Missing or empty display text falls back to the placeholder label.
                    if (!TextUtils.isEmpty(show)) {
                        tvWL.setText(show);//显示物料名称加数量
                    } else {
                        tvWL.setText("请选择物料");
                    }
                }
                break;
        }
    }

    /**
     * Opens a new search dialog on each call. The search button stores the typed text in xmName
     * and requests the list again; the results arrive in projectHandler, which sets a new adapter
     * on lv_xm.
     */
    private void showXmDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_xm_search);
        dialog.show();

        final EditText et_xmmc = (EditText) window.findViewById(R.id.et_xmmc);
        et_xmmc.setText(xmName);
        Button btnSs = (Button) window.findViewById(R.id.btn_ss);
        btnSs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xmName = et_xmmc.getText().toString();
                wsoProjectList.request(getLoginUserId(), xmName);//项目名称
            }
        });
        lv_xm = (ListView) window.findViewById(R.id.lv_xm);
        projectAdapter = new ProjectAdapter(this, projectList);
        lv_xm.setAdapter(projectAdapter);
        lv_xm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < projectList.size(); i++) {
                    projectList.get(i).isSelect = false;
                }
                projectList.get(position).isSelect = true;
                // Same reference check as in the warehouse dialog: only a different project object
                // clears the materials.
                if (selectXm != projectList.get(position)) {
                    materialJson = "";
                    selectMaterialJson = "";
                    tvWL.setText("请选择物料");
                }
                selectXm = projectList.get(position);
                projectAdapter.notifyDataSetChanged();
                tvXm.setText(selectXm.getProject_Name());
            }
        });
        // Both buttons only dismiss the dialog; the project chosen by tapping stays selected.
        Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


}
