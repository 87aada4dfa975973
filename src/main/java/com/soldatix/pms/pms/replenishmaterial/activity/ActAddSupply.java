/*
 * Drives a form for filing a material replenishment application: the user picks a work order from
 * a search dialog, picks a warehouse from a list fetched at startup, chooses materials in
 * ActSelectMaterial, enters a reason and submits. Three web-service objects each report to their
 * own SimpleHandler, and those handlers refill the shared lists and rebind whichever dialog
 * ListView is currently open. The selected work order, the selected warehouse and the two material
 * JSON strings are shared state. Changing the work order or the warehouse clears the material
 * choice. Materials can only be picked after both a work order and a warehouse are chosen.
 */
package com.soldatix.pms.pms.replenishmaterial.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.soldatix.pms.pms.replenishmaterial.adapter.GDAdapter;
import com.soldatix.pms.pms.replenishmaterial.bean.WorkRecordItem;
import com.soldatix.pms.pms.replenishmaterial.wso.WSOAddApply;
import com.soldatix.pms.pms.replenishmaterial.wso.WSOGetWorkRecordList;
import com.soldatix.pms.pms.sendorder.adapter.WarehouseAdapter;
import com.soldatix.pms.pms.sendorder.bean.WarehouseBean;
import com.soldatix.pms.pms.sendorder.wso.WSOGetWarehouseList;
import com.soldatix.pms.util.SpUtil;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ActAddSupply extends ActBase {

    /**
     * Read from SharedPreferences in initUI. On the first work-order load, when no work order is
     * selected yet, mProject is matched against item titles to preselect one.
     */
    private String mProject = "", mProjectID = "";
    @BindView(R.id.title_bar)
    MyCustomTitleBar titleBar;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.btn_syn)
    Button btnSyn;
    @BindView(R.id.btn_home)
    Button btnHome;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_yy)
    EditText etYy;
    @BindView(R.id.tv_gd)
    TextView tvGd;
    @BindView(R.id.tv_ck)
    TextView tvCK;
    @BindView(R.id.tv_wl)
    TextView tvWL;
    /**
     * Replaced by the service's list on each successful search, so adapters made earlier keep the
     * old list; the handler rebuilds the adapter for that reason.
     */
    private List<WorkRecordItem> gdList = new ArrayList<>();
    private WarehouseAdapter warehouseAdapter;
    private ListView lv_warehouse;
    /**
     * Null until the user taps a warehouse; submitting then sends an empty storage id.
     */
    private WarehouseBean selectWarehouse;
    GDAdapter gdAdapter;
    String Reason = "";
    WorkRecordItem selectGd;
    ListView lv_gd;
    String gdName = "";
    private List<WarehouseBean> warehouseList = new ArrayList<>();
    /**
     * Submission payload taken from ActSelectMaterial's "submit" extra; an empty value means no
     * materials are chosen, and submit refuses it. Reset whenever the work order or warehouse
     * changes.
     */
    private String materialJson = "";
    /**
     * The picker's "select" extra, handed back as "data" so ActSelectMaterial can restore the
     * previous choice.
     */
    private String selectMaterialJson;


    @Override
    protected void initUI() {
        // Handlers are attached before any request so that responses reach them. Only warehouses
        // are fetched here; work orders are fetched when the user searches in the work-order
        // dialog.
        super.initUI();
        mProject = SpUtil.getString(this, "AddSendOrderProject", "");
        mProjectID = SpUtil.getString(this, "AddSendOrderProjectID", "");
        wsoGdList.setHandler(gdHandler);
        wso_Add.setHandler(handAdd);
        wsoWarehouse.setHandler(warehouseHandler);
        wsoWarehouse.req(getLoginUserId());
    }


    private WSOGetWarehouseList wsoWarehouse = new WSOGetWarehouseList();
    /**
     * On success, either adopts the service's list or clears the current one and toasts.
     * lv_warehouse is null until the warehouse dialog has been opened, so the new adapter is
     * attached only if that dialog exists.
     */
    private SimpleHandler warehouseHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoWarehouse) {
        @Override
        protected void doSuccess(WSOResponse<?> msg) {
            try {
                if (wsoWarehouse.getWarehouseList() != null && wsoWarehouse.getWarehouseList().size() > 0) {
                    warehouseList = wsoWarehouse.getWarehouseList();
                } else {
                    warehouseList.clear();
                    doToast("暂无仓库");
                }
                warehouseAdapter = new WarehouseAdapter(ActAddSupply.this, warehouseList);
                if (null != lv_warehouse) {
                    lv_warehouse.setAdapter(warehouseAdapter);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_supply;
    }


    private WSOGetWorkRecordList wsoGdList = new WSOGetWorkRecordList();
    /**
     * On success, adopts the returned list (or clears it and toasts) and rebuilds the adapter. If
     * nothing is selected yet, every item whose title equals mProject is flagged, and the last
     * match becomes selectGd; for titles [A, B, A] with mProject A, items 0 and 2 are flagged and
     * item 2 is selected. Any exception here shows the load-failure toast.
     */
    private SimpleHandler gdHandler = new SimpleHandler(new LoadingDialogHandler(this, wsoGdList) {

        @Override
        public void doAfterExec() {
            super.doAfterExec();
        }

        @Override
        protected void doSuccess(WSOResponse<?> msg) {
            try {
                if (null == wsoGdList.getList() || wsoGdList.getList().size() == 0) {
                    gdList.clear();
                    doToast("暂无工单");
                } else {
                    gdList = wsoGdList.getList();
                }
                gdAdapter = new GDAdapter(mActivity, gdList);
                if(selectGd==null){
                    for (int i=0;i<gdList.size();i++){
                        if(gdList.get(i).getWRMTitle().equals(mProject)){
                            gdList.get(i).isSelect = true;
                            selectGd = gdList.get(i);
                            tvGd.setText(selectGd.getWRMTitle());
                        }
                    }
                }

                if (null != lv_gd) {
                    lv_gd.setAdapter(gdAdapter);
                }

            } catch (Exception e) {

                doToast("数据加载失败");
            }
        }
    });


    private WSOAddApply wso_Add = new WSOAddApply();
    /**
     * On success, opens ActApplyList and finishes this activity, so Back does not return to the
     * submitted form.
     */
    private SimpleHandler handAdd = new SimpleHandler(new LoadingDialogHandler(ActAddSupply.this, wso_Add) {

        @Override
        protected void doSuccess(WSOResponse<?> msg) {
            doToast("提交成功");
            Intent intentTemp = new Intent(ActAddSupply.this, ActApplyList.class);
            startActivity(intentTemp);
            finish();

        }

    });

    @OnClick({R.id.btn_submit, R.id.tv_gd, R.id.tv_ck, R.id.tv_wl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Submit rules: a work order is required, a warehouse is optional (an empty
                // storageId is sent), and materials are required.
                if (selectGd == null) {
                    doToast("请选择工单");
                    return;
                }
                String storageId = "";
                if (selectWarehouse != null) {
                    storageId = selectWarehouse.getStorageId();
                }
                if (TextUtils.isEmpty(materialJson)) {
                    doToast("请选择物料");
                    return;
                }
                Reason = etYy.getText().toString();
                wso_Add.request(getLoginUserId(), storageId, selectGd.getID(), Reason, materialJson);
                break;
            //点击选择工单
            case R.id.tv_gd:
                showXmDialog();
                break;
            //点击选择仓库
            case R.id.tv_ck:
                showWarehouseDialog();
                break;
            //点击选择物料
            case R.id.tv_wl:
                // Both ids are passed to the picker, so both selections must exist first. The
                // result is matched in onActivityResult by resultCode 102, not by this requestCode
                // 101.
                if (selectGd == null) {
                    doToast("请选择工单");
                    return;
                }
                if (selectWarehouse == null) {
                    doToast("请选择仓库");
                    return;
                }
                Intent intent = new Intent(ActAddSupply.this, ActSelectMaterial.class);
                intent.putExtra("data", selectMaterialJson);
                intent.putExtra("gdId", selectGd.getID());
                intent.putExtra("warehouseId", selectWarehouse.getStorageId());
                startActivityForResult(intent, 101);
                break;
        }

    }

    /**
     * Builds a new dialog on each open and points lv_warehouse at its list, so a late warehouse
     * response rebinds the visible list.
     */
    private void showWarehouseDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_warehouse);
        dialog.show();
        lv_warehouse = (ListView) dialog.getWindow().findViewById(R.id.lv_warehouse);
        warehouseAdapter = new WarehouseAdapter(ActAddSupply.this, warehouseList);
        lv_warehouse.setAdapter(warehouseAdapter);
        lv_warehouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: all flags are cleared before the tapped item is marked.
                for (int i = 0; i < warehouseList.size(); i++) {
                    warehouseList.get(i).setSelect(false);
                }
                warehouseList.get(position).setSelect(true);
                // The material choice is cleared only when the storage id actually changes;
                // tapping the current warehouse again keeps the chosen materials.
                if (selectWarehouse == null || !TextUtils.equals(selectWarehouse.getStorageId(), warehouseList.get(position).getStorageId())) {
                    materialJson = "";
                    selectMaterialJson = "";
                    tvWL.setText("请选择物料");
                }
                selectWarehouse = warehouseList.get(position);
                warehouseAdapter.notifyDataSetChanged();
                tvCK.setText(selectWarehouse.getStorageName());
            }
        });
        Button btnOk = (Button) dialog.getWindow().findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming this dialog clears the material choice even if the warehouse did not
                // change.
                materialJson = "";
                selectMaterialJson = "";
                tvWL.setText("请选择物料");
                dialog.dismiss();
            }
        });
        Button btnCancel = (Button) dialog.getWindow().findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A missing "submit" extra leaves materialJson null; TextUtils.isEmpty at submit treats
        // that the same as empty. An empty "show" text resets the label to the prompt.
        if (resultCode == 102 && intent != null) {
            String showContent = intent.getStringExtra("show");
            materialJson = intent.getStringExtra("submit");
            selectMaterialJson = intent.getStringExtra("select");
            if (!TextUtils.isEmpty(showContent)) {
                tvWL.setText(showContent);
            } else {
                tvWL.setText("请选择物料");
            }
        }
    }

    /**
     * The search field is prefilled with the last query. Each search reissues the work-order
     * request, and gdHandler puts the results into lv_gd. Until then, the dialog shows the current
     * gdList, which may be empty.
     */
    private void showXmDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_xm_search);
        dialog.show();
        TextView title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        title.setText("选择工单");
        final EditText et_xmmc = (EditText) dialog.getWindow().findViewById(R.id.et_xmmc);
        if (TextUtils.isEmpty(gdName)) {
            et_xmmc.setHint("请输入工单名称或编号");
        } else {
            et_xmmc.setText(gdName);
        }
        Button btnSs = (Button) dialog.getWindow().findViewById(R.id.btn_ss);
        btnSs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gdName = et_xmmc.getText().toString();
                wsoGdList.request(getLoginUserId(), gdName);
            }
        });
        lv_gd = (ListView) dialog.getWindow().findViewById(R.id.lv_xm);
        gdAdapter = new GDAdapter(ActAddSupply.this, gdList);
        lv_gd.setAdapter(gdAdapter);
        lv_gd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                for (int i = 0; i < gdList.size(); i++) {
                    gdList.get(i).isSelect = false;
                }
                gdList.get(position).isSelect = true;
                // Work orders are compared by ID; picking a different one drops the material
                // choice, because materials are chosen per work order.
                if (selectGd == null || !TextUtils.equals(selectGd.getID(), gdList.get(position).getID())) {
                    materialJson = "";
                    selectMaterialJson = "";
                    tvWL.setText("请选择物料");
                }
                selectGd = gdList.get(position);
                gdAdapter.notifyDataSetChanged();
                tvGd.setText(selectGd.getWRMTitle());
            }
        });

        // The selection is already applied when an item is tapped, so OK and Cancel both just
        // dismiss.
        Button btnOk = (Button) dialog.getWindow().findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btnCancel = (Button) dialog.getWindow().findViewById(R.id.btn_cancel);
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
        // Fields annotated with BindView, and the click routing to onViewClicked, stay unset until
        // this call.
        ButterKnife.bind(this);
    }
}
