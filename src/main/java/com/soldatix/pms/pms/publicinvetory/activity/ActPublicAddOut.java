/*
 * Runs the public-inventory outbound entry screen. It loads the user's warehouses on start, lets
 * the user pick one in a dialog and then pick materials in ActMaterialNum2, and submits the
 * warehouse id, three contact fields and the material JSON through WSOPublicGetOutAdd. The
 * selected warehouse and the two material strings are shared by the dialog, the picker result and
 * submit. Confirming the dialog, or switching from one warehouse to a different one, clears the
 * materials. A warehouse is required before picking materials or submitting, and materials before
 * submitting; success opens ActPublicInOutList.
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
import com.soldatix.pms.pms.publicinvetory.wso.WSOPublicGetOutAdd;
import com.soldatix.pms.pms.sendorder.adapter.WarehouseAdapter;
import com.soldatix.pms.pms.sendorder.bean.WarehouseBean;
import com.soldatix.pms.pms.sendorder.wso.WSOGetWarehouseList;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ActPublicAddOut
 * 功能描述：公共库存 添加出库
 **/

public class ActPublicAddOut extends ActBase {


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

    /**
     * Points at the ListView of the most recently opened dialog and is null before the first open;
     * warehouseHandler attaches its adapter only when this is set.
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
     * Holds the picker's "select" extra, which is replayed to it, while materialJson holds the
     * "submit" extra that is sent.
     */
    private String selectMaterialJson;

    @Override
    protected void initUI() {
        super.initUI();
        // Only the remark and project rows are hidden; unlike the inbound screen, the labels and
        // hints stay as the layout defines them.
        llBz.setVisibility(View.GONE);
        llXM.setVisibility(View.GONE);

        // Both handlers are attached before the first request so its result is delivered; the
        // warehouse list is loaded only here.
        wsoWarehouse.setHandler(warehouseHandler);
        wsoGetOutAdd.setHandler(handlerConfirm);
        wsoWarehouse.req(getLoginUserId());

    }

    @OnClick({R.id.tv_ck, R.id.tv_wl, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ck:
                showWarehouseDialog();
                break;
            case R.id.tv_wl:
                if (selectWarehouse == null) {
                    doToast("请选择仓库");
                    return;
                }

                Intent intent = new Intent(ActPublicAddOut.this, ActMaterialNum2.class);
                // This is the last "select" result. It is null before any result and "" after a
                // warehouse is confirmed or changed.
                intent.putExtra("data", selectMaterialJson);
                intent.putExtra("warehouseId", selectWarehouse.getStorageId());
                // Flag 2 here against 1 in ActPublicAddIn; the same value goes to
                // ActPublicInOutList after a successful submit.
                intent.putExtra("flag", 2);
                startActivityForResult(intent, 101);
                break;
            case R.id.btn_submit:
                //提交添加出库
                if (selectWarehouse == null) {
                    doToast("请选择仓库");
                    return;
                }

                String ckId = selectWarehouse.getStorageId();

                // isEmpty catches null (never picked) and "" (reset by the warehouse dialog).
                if (TextUtils.isEmpty(materialJson)) {
                    doToast("请选择物料");
                    return;
                }

                // Contact fields are sent as typed, possibly empty, and etBz is never read.
                String fhr = etFhr.getText().toString();
                String shr = etShr.getText().toString();
                String phone = etPhone.getText().toString();

                // Sends fhr, shr and phone in that order, then materialJson, with no jsdw value on
                // this screen.
                wsoGetOutAdd.req(getLoginUserId(), ckId, fhr, shr, phone, materialJson);
                break;
        }
    }

    //仓库列表数据请求
    private WSOGetWarehouseList wsoWarehouse = new WSOGetWarehouseList();
    //仓库列表回调
    private SimpleHandler warehouseHandler = new SimpleHandler(new LoadingDialogHandler(ActPublicAddOut.this, wsoWarehouse) {
        // Declared after wsoWarehouse because field initializers run in textual order and
        // wsoWarehouse is passed in while this field is built.
        @SuppressLint("NewApi")
        @Override
        protected void doSuccess(WSOResponse<?> result) {
            try {
                // When the result is non-empty, the field is repointed to the request's list; when
                // it is empty or null, the current list is cleared in place and a toast shows. A
                // new adapter is made either way and attached only once a dialog exists.
                if (wsoWarehouse.getWarehouseList() != null
                        && wsoWarehouse.getWarehouseList().size() > 0) {
                    warehouseList = wsoWarehouse.getWarehouseList();
                } else {
                    warehouseList.clear();
                    ActBase.doToast("暂无仓库");
                }

                warehouseAdapter = new WarehouseAdapter(ActPublicAddOut.this, warehouseList);

                if (lv_warehouse != null) {
                    lv_warehouse.setAdapter(warehouseAdapter);
                }

            } catch (Exception e) {
                // Errors are only printed.
                e.printStackTrace();
            }
        }
    });

    //显示仓库选择对话框
    private void showWarehouseDialog() {
        // Each open builds a fresh Dialog and adapter over the same warehouseList, so earlier
        // select flags reappear.
        final Dialog dialog = new Dialog(ActPublicAddOut.this, R.style.AlertDialogStyle);
        dialog.getWindow().setContentView(R.layout.dialog_warehouse);
        dialog.show();
        //仓库列表
        lv_warehouse = (ListView) dialog.getWindow().findViewById(R.id.lv_warehouse);
        warehouseAdapter = new WarehouseAdapter(ActPublicAddOut.this, warehouseList);
        lv_warehouse.setAdapter(warehouseAdapter);

        //listview点击事件
        lv_warehouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag and then sets the tapped one, leaving exactly one entry
                // flagged.
                for (int i = 0; i < warehouseList.size(); i++) {
                    warehouseList.get(i).setSelect(false);
                }
                warehouseList.get(position).setSelect(true);
                // Materials reset only when there is a previous selection and the storage id
                // differs. For example, switching A→B resets them, while A→A or the first pick
                // keeps them; on the first pick they are still null.
                if (selectWarehouse != null && !TextUtils.equals(selectWarehouse.getStorageId(),
                        warehouseList.get(position).getStorageId())) {
                    materialJson = "";
                    selectMaterialJson = "";
                    tvWL.setText("请选择物料");
                }
                // Stored on tap, so it stays even if the dialog is then cancelled.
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

                // OK clears the materials unconditionally, even when the warehouse was kept, so
                // materials must be picked again after OK.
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
        // Only result code 102 with data is handled, and request code 101 is not checked; other
        // results leave the current materials.
        if (resultCode == 102 && data != null) {
            String showStr = data.getStringExtra("show");
            materialJson = data.getStringExtra("submit");
            // An empty or missing "show" restores the placeholder text, while materialJson still
            // takes whatever "submit" held.
            selectMaterialJson = data.getStringExtra("select");

            if (!TextUtils.isEmpty(showStr)) {
                tvWL.setText(showStr);
            } else {
                tvWL.setText("请选择物料");
            }
        }
    }


    //添加出库数据请求
    private WSOPublicGetOutAdd wsoGetOutAdd = new WSOPublicGetOutAdd();
    //添加出库结果回调
    private SimpleHandler handlerConfirm = new SimpleHandler(new LoadingDialogHandler(ActPublicAddOut.this, wsoGetOutAdd) {
        @SuppressLint("NewApi")
        @Override
        protected void doSuccess(WSOResponse<?> result) {
            ActBase.doToast("添加成功");

            // This screen is not finished, so it stays on the back stack under the list.
            Intent intent = new Intent(ActPublicAddOut.this, ActPublicInOutList.class);
            intent.putExtra("flag", 2);
            startActivity(intent);

        }
    });

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked; initUI uses the views bound here.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Shared with ActPublicAddIn, which relabels the rows for inbound use.
        return R.layout.act_add_out;
    }
}
