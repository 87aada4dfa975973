/*
 * Runs the public-inventory inbound entry screen. On start it loads the user's warehouses. The
 * user picks a warehouse in a dialog, then picks materials in ActMaterialNum2, and submit sends
 * the warehouse id, the contact fields and the material JSON through WSOPublicGetInAdd. The
 * selected warehouse and the two material strings are shared between the dialog, the picker result
 * and submit: confirming or changing the warehouse wipes the materials, and the picker result
 * refills them. A warehouse must be chosen before materials can be picked or the form sent, and
 * materials before sending; a successful send opens ActPublicInOutList.
 */
package com.soldatix.pms.pms.publicinvetory.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.publicinvetory.wso.WSOPublicGetInAdd;
import com.soldatix.pms.pms.sendorder.adapter.WarehouseAdapter;
import com.soldatix.pms.pms.sendorder.bean.WarehouseBean;
import com.soldatix.pms.pms.sendorder.wso.WSOGetWarehouseList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ActPublicAddIn
 * 功能描述：公共库存 添加入库
 **/

public class ActPublicAddIn extends ActBase {
    /**
     * Row labels of the shared layout; initUI rewrites their text with the inbound wording.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;

    @BindView(R.id.title_bar)
    MyCustomTitleBar titleBar;
    @BindView(R.id.tv_xm)
    TextView tvXm;
    @BindView(R.id.ll_xm)
    LinearLayout llXM;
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
    @BindView(R.id.ll_bz)
    LinearLayout llBz;
    @BindView(R.id.ll_jsdw)
    LinearLayout llJsdw;
    @BindView(R.id.et_jsdw)
    EditText etJsdw;

    /**
     * Set each time the warehouse dialog opens and still points at the last dialog's list after it
     * closes; it is null until the first open, which is why warehouseHandler checks it before
     * attaching an adapter.
     */
    private ListView lv_warehouse;
    //仓库列表数据
    private List<WarehouseBean> warehouseList = new ArrayList<>();
    //仓库列表适配器
    private WarehouseAdapter warehouseAdapter;
    //选中仓库对象
    private WarehouseBean selectWarehouse;
    //物料数据
    private String materialJson;
    /**
     * Holds the picker's "select" extra and is handed back to it as "data" so earlier picks
     * reappear, while materialJson holds the "submit" extra that is actually sent. Both start null
     * and become "" whenever the warehouse is confirmed or changed.
     */
    private String selectMaterialJson;

    @Override
    protected void initUI() {
        super.initUI();
        // The act_add_out layout is adapted for inbound: the remark and project rows are hidden,
        // and the ll_jsdw row is shown, because its etJsdw text is sent on submit.
        llBz.setVisibility(View.GONE);
        llXM.setVisibility(View.GONE);
        llJsdw.setVisibility(View.VISIBLE);
        titleBar.mSetTitle("添加入库");

        tv1.setText("收货人");
        tv2.setText("送货人");
        tv3.setText("送货人电话");
        // etFhr's hint asks for the receiver and etShr's hint asks for the deliverer, matching the
        // rewritten labels.
        etFhr.setHint("请输入收货人");
        etShr.setHint("请输入送货人");
        etPhone.setHint("请输入送货人电话");

        // Both handlers are attached before the first request so its result is delivered; the
        // warehouse list loads only here and is not reloaded when the dialog opens.
        wsoWarehouse.setHandler(warehouseHandler);
        wsoGetInAdd.setHandler(handlerConfirm);
        wsoWarehouse.req(getLoginUserId());
    }

    @OnClick({R.id.tv_ck, R.id.tv_wl, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ck:
                showWarehouseDialog();
                break;
            case R.id.tv_wl:
                // The picker is scoped to a warehouse by its storage id, so a warehouse is needed
                // first.
                if (selectWarehouse == null) {
                    doToast("请选择仓库");
                    return;
                }

                Intent intent = new Intent(ActPublicAddIn.this, ActMaterialNum2.class);
                intent.putExtra("data", selectMaterialJson);
                intent.putExtra("warehouseId", selectWarehouse.getStorageId());
                // Flag 1 here against 2 in ActPublicAddOut. Request code 101 is never checked;
                // onActivityResult keys on result code 102.
                intent.putExtra("flag", 1);
                startActivityForResult(intent, 101);
                break;
            case R.id.btn_submit:
                //提交添加入库
                if (selectWarehouse == null) {
                    doToast("请选择仓库");
                    return;
                }

                String ckId = selectWarehouse.getStorageId();

                if (TextUtils.isEmpty(materialJson)) {
                    doToast("请选择物料");
                    return;
                }

                // Contact fields are sent exactly as typed, possibly empty; only the warehouse and
                // the materials are required, and etBz is never read.
                String fhr = etFhr.getText().toString();
                String shr = etShr.getText().toString();
                String tel = etPhone.getText().toString();
                String jsdw = etJsdw.getText().toString();

                // Passes etShr's text before etFhr's, then the phone, the etJsdw text and
                // materialJson.
                wsoGetInAdd.req(getLoginUserId(), ckId, shr, fhr,tel,jsdw, materialJson);
                break;
        }
    }

    //仓库列表数据请求
    private WSOGetWarehouseList wsoWarehouse = new WSOGetWarehouseList();
    //仓库列表回调
    private SimpleHandler warehouseHandler = new SimpleHandler(new LoadingDialogHandler(ActPublicAddIn.this, wsoWarehouse) {
        // wsoWarehouse is declared above this handler because field initializers run in textual
        // order and LoadingDialogHandler receives wsoWarehouse when this field is built; if the
        // order were reversed it would receive null.
        @SuppressLint("NewApi")
        @Override
        protected void doSuccess(WSOResponse<?> result) {
            try {
                // When the result is non-empty the field is repointed to the request's own list.
                // When it is empty or null, the current list is emptied in place and a toast
                // shows. Either way a fresh adapter is built, and it is attached only if a dialog
                // has already been opened.
                if (wsoWarehouse.getWarehouseList() != null
                        && wsoWarehouse.getWarehouseList().size() > 0) {
                    warehouseList = wsoWarehouse.getWarehouseList();
                } else {
                    warehouseList.clear();
                    ActBase.doToast("暂无仓库");
                }

                warehouseAdapter = new WarehouseAdapter(ActPublicAddIn.this, warehouseList);

                if (lv_warehouse != null) {
                    lv_warehouse.setAdapter(warehouseAdapter);
                }

            } catch (Exception e) {
                // Errors are only printed; the list and adapter keep whatever state they had
                // reached.
                e.printStackTrace();
            }
        }
    });

    //显示仓库选择对话框
    private void showWarehouseDialog() {
        // Each open builds a new Dialog and adapter over the same warehouseList, so select flags
        // from earlier picks show again.
        final Dialog dialog = new Dialog(ActPublicAddIn.this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_warehouse);
        dialog.show();
        //仓库列表
        lv_warehouse = (ListView) dialog.getWindow().findViewById(R.id.lv_warehouse);
        warehouseAdapter = new WarehouseAdapter(ActPublicAddIn.this, warehouseList);
        lv_warehouse.setAdapter(warehouseAdapter);

        //listview点击事件
        lv_warehouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every select flag and then sets the tapped row's, so exactly one entry is
                // flagged.
                for (int i = 0; i < warehouseList.size(); i++) {
                    warehouseList.get(i).setSelect(false);
                }
                warehouseList.get(position).setSelect(true);
                // This compares object references: the first pick (from null) also resets, while
                // re-tapping the current warehouse keeps the chosen materials.
                if (selectWarehouse != warehouseList.get(position)) {
                    materialJson = "";
                    selectMaterialJson = "";
                    tvWL.setText("请选择物料");
                }
                // The selection is stored on tap, so it stays even if the dialog is then
                // cancelled.
                selectWarehouse = warehouseList.get(position);
                warehouseAdapter.notifyDataSetChanged();
                tvCK.setText(selectWarehouse.getStorageName());
            }
        });

        //确定按钮点击监听
        Button btnOK = (Button) dialog.getWindow().findViewById(R.id.btn_ok);
        btnOK.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // OK wipes the materials even when the warehouse did not change, so pressing OK
                // again forces a new material pick.
                materialJson = "";
                selectMaterialJson = "";
                tvWL.setText("请选择物料");

                dialog.dismiss();
            }
        });
        //取消按钮点击监听
        Button btncalse = (Button) dialog.getWindow().findViewById(R.id.btn_cancel);
        btncalse.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 102 with data is handled; any other result, such as a back press,
        // leaves the current materials untouched.
        if (resultCode == 102 && data != null) {
            String showStr = data.getStringExtra("show");
            // "submit" feeds the request, "select" is replayed to the picker next time, and "show"
            // is only displayed, with an empty value falling back to the placeholder.
            materialJson = data.getStringExtra("submit");
            selectMaterialJson = data.getStringExtra("select");

            if (!TextUtils.isEmpty(showStr)) {
                tvWL.setText(showStr);
            } else {
                tvWL.setText("请选择物料");
            }

        }
    }

    //添加入库数据请求
    private WSOPublicGetInAdd wsoGetInAdd = new WSOPublicGetInAdd();
    //添加入库结果回调
    private SimpleHandler handlerConfirm = new SimpleHandler(new LoadingDialogHandler(ActPublicAddIn.this, wsoGetInAdd) {
        // Declared after wsoGetInAdd for the same initializer-order reason as warehouseHandler.
        @SuppressLint("NewApi")
        @Override
        protected void doSuccess(WSOResponse<?> result) {
            ActBase.doToast("添加成功");

            // Flag 1 matches the one sent to ActMaterialNum2. This screen is not finished, so it
            // stays on the back stack with its form contents.
            Intent intent = new Intent(ActPublicAddIn.this, ActPublicInOutList.class);
            intent.putExtra("flag", 1);
            startActivity(intent);

        }
    });

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked through ActPublicAddIn_ViewBinding;
        // initUI relies on these views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Same layout as ActPublicAddOut, which is why initUI hides and relabels rows.
        return R.layout.act_add_out;
    }
}
