/*
 * Shows one material supply request, fetched by the "ID" extra, and lets the user pass, reject or
 * confirm it. initUI connects each service to its handler, sets button visibility from the user's
 * role name and the "type" extra, then requests the detail; the detail handler stores item and
 * fills the views through setView. onViewClicked routes button presses: pass and reject go through
 * a confirmation dialog to WSOSupplySP, while confirm and the second reject call WSOSupplyConfirm
 * at once. Each success handler shows a toast, opens ActApplyList and finishes this screen.
 */
package com.soldatix.pms.pms.replenishmaterial.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.publicinvetory.bean.DeviceInfo;
import com.soldatix.pms.pms.replenishmaterial.bean.MaterialDetail;
import com.soldatix.pms.pms.replenishmaterial.wso.WSOGetMaterialDetail;
import com.soldatix.pms.pms.replenishmaterial.wso.WSOSupplyConfirm;
import com.soldatix.pms.pms.replenishmaterial.wso.WSOSupplySP;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;

public class ActMaterialDetails extends ActBase {

    EditText etYY;
    Button btnBh;
    Button btnSyn;
    Button btnHome;
    Button btnSearch;
    EditText etBz;
    Button btnBh2;
    Button btnQr;
    Button btnTg;
    TextView tvGdmc;
    TextView tvCkmc;
    TextView tvLsh;
    TextView tvWl;
    LinearLayout llBz;

    MyCustomTitleBar titleBar;



    String type = "1";
    String mID = "";


    /**
     * Loaded detail; it is null until the detail request succeeds, and onViewClicked ignores
     * presses while it is null.
     */
    MaterialDetail item;

    @Override
    protected int getLayoutId() {
        return R.layout.act_material_detail;
    }

    private WSOGetMaterialDetail wsoMaterial = new WSOGetMaterialDetail();
    private SimpleHandler handpd = new SimpleHandler(new LoadingDialogHandler(this, wsoMaterial) {

        @Override
        protected void doSuccess(WSOResponse<?> response) {
            // A null result leaves item unchanged and the views unfilled.
            MaterialDetail data = wsoMaterial.getData();
            if (data != null) {
                item = data;
                setView();
            }
        }
    });

    private WSOSupplyConfirm wsoKuGuan = new WSOSupplyConfirm();
    private SimpleHandler handKuGuan = new SimpleHandler(new LoadingDialogHandler(this, wsoKuGuan) {

        @Override
        protected void doSuccess(WSOResponse<?> response) {

            // flag, set by onViewClicked just before the request, picks the toast: 1 for
            // confirmed, 2 for rejected.
            if (flag == 1) {
                ActBase.doToast("确认成功");
            } else if (flag == 2) {
                ActBase.doToast("已驳回");
            }

            Intent intent = new Intent(ActMaterialDetails.this, ActApplyList.class);
            startActivity(intent);
            finish();
        }
    });

    private WSOSupplySP wsoSP = new WSOSupplySP();
    private SimpleHandler handDelwsotj_Receipt = new SimpleHandler(new LoadingDialogHandler(this, wsoSP) {
        @Override
        protected void doSuccess(WSOResponse<?> response) {

            ActBase.doToast("审核成功");

            Intent intent = new Intent(ActMaterialDetails.this, ActApplyList.class);
            startActivity(intent);
            finish();
        }
    });

    private int flag; // 1 确认标签  2 驳回标签

    @Override
    protected void initUI() {
        super.initUI();

        wsoSP.setHandler(handDelwsotj_Receipt);
        wsoMaterial.setHandler(handpd);
        wsoKuGuan.setHandler(handKuGuan);
        // getStringExtra returns null when an extra is absent; the list screen's item click sends
        // only "ID", so type is null in that case and the "1" and "3" checks below are false.
        type = getIntent().getStringExtra("type");
        mID = getIntent().getStringExtra("ID");
        // For users whose role name is 库管员, reject, search, sync and pass are hidden, and confirm
        // and the second reject are shown unless type is "3". Other roles see reject and pass
        // unless type is "1".
        if ("库管员".equals(getLoginUser().getRoleName())) {
            btnBh.setVisibility(View.GONE);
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
            if ("1".equals(type)) {
                btnBh.setVisibility(View.GONE);
                btnTg.setVisibility(View.GONE);
            } else {
                btnBh.setVisibility(View.VISIBLE);
                btnTg.setVisibility(View.VISIBLE);
            }
        }
        wsoMaterial.request(mID);

    }

    /**
     * Every action sends the logged-in user ID, item.ID, a code of "1" for pass or confirm and "2"
     * for reject, and the text of etBz.
     */
    public void onViewClicked(View view) {
        if (item == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        switch (view.getId()) {
            case R.id.btn_bh:
                // This dialog is not cancelable, so only its own buttons close it, and only 确定
                // sends the request.
                builder.setTitle("温馨提示").setMessage("您确定驳回该工单？").setCancelable(false).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        wsoSP.req(getLoginUserId(), item.ID, "2", etBz.getText().toString());
                    }
                });
                builder.show();
                break;
            case R.id.btn_tg:
                builder.setTitle("温馨提示").setMessage("您确定通过该工单？").setCancelable(false).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        wsoSP.req(getLoginUserId(), item.ID, "1", etBz.getText().toString());
                    }
                });
                builder.show();
                break;

            case R.id.btn_qr:
                // Confirm and the second reject skip the dialog; flag must be set before req so
                // that the success handler shows the right toast.
                flag = 1;
                wsoKuGuan.req(getLoginUserId(), item.ID, "1", etBz.getText().toString());
                break;

            case R.id.btn_bh2:
                flag = 2;
                wsoKuGuan.req(getLoginUserId(), item.ID, "2", etBz.getText().toString());
                break;
        }
    }

    private void setView() {

        // Fills the header fields and builds the material text with one line per DeviceInfo, as
        // "name * num": devices A with 2 and B with 5 give "A * 2\nB * 5\n". With no devices, tvWl
        // keeps its current text.
        tvGdmc.setText(item.wmname);
        tvCkmc.setText(item.Storehouse);
        tvLsh.setText(item.SupStoreCore);
        String sim = "";

        if (item.dsim != null && item.dsim.size() > 0) {
            for (DeviceInfo value : item.dsim) {
                sim += value.getDevicename() + " * " + value.getNum() + "\n";
            }
            tvWl.setText(sim);
        }
        // The reason is shown read-only.
        etYY.setText(item.Reason);
        etYY.setEnabled(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
