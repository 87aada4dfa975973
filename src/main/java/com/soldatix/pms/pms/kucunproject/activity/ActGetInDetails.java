/*
 * Shows one inbound stock record, fetched by the "id" intent extra, and lets the user confirm it
 * with a remark. initUI attaches each web-service object to its handler before sending any
 * request, so each reply reaches the matching doSuccess. The details reply fills the header text
 * views and, when there are device rows, a list adapter. The confirm button sends the login user
 * id, the record id and the typed remark, and a successful confirm opens ActInOutList with flag 1.
 */
package com.soldatix.pms.pms.kucunproject.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.kucunproject.bean.DeviceInfo;
import com.soldatix.pms.pms.kucunproject.bean.GetInDetail;
import com.soldatix.pms.pms.kucunproject.wso.WSOGetInConfirm;
import com.soldatix.pms.pms.kucunproject.wso.WSOGetInDetails;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.ListViewInScrollView;
import com.soldatix.pms.widget.MyCustomTitleBar;

public class ActGetInDetails extends ActBase {
    @BindView(R.id.title_bar)
    MyCustomTitleBar titleBar;
    @BindView(R.id.tv_xmmc)
    TextView tvXMMC;
    @BindView(R.id.tv_ckmc)
    TextView tvCKMC;
    @BindView(R.id.tv_lsh)
    TextView tvLSH;
    @BindView(R.id.tv_shr)
    TextView tvSHR;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.lv_wl)
    ListViewInScrollView wl;
    @BindView(R.id.etxt_remark)
    EditText etRemark;
    @BindView(R.id.btn_qrrk)
    Button btnQr;
    /**
     * id comes from the launching intent and is reused by both the details request and the confirm
     * request; remark is captured only when the button is clicked.
     */
    private String id, remark;

    private WSOGetInConfirm wsoGetInConfirm=new WSOGetInConfirm();

    /**
     * On a successful confirm this shows a toast and starts ActInOutList with extra "flag" set to
     * 1. It does not finish this screen itself.
     */
    private SimpleHandler handlerConfirm=new SimpleHandler(new LoadingDialogHandler(this,wsoGetInConfirm) {
        @Override
        protected void doSuccess(WSOResponse<?> wsoResponse) {
            doToast("入库确认成功");
            Intent intent=new Intent(ActGetInDetails.this,ActInOutList.class);
            intent.putExtra("flag", 1);
            startActivity(intent);
        }
    });

    private WSOGetInDetails wsoGetInDetail = new WSOGetInDetails();

    private SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(this, wsoGetInDetail) {
        @Override
        protected void doSuccess(WSOResponse<?> wsoResponse) {
            // The parsed result is read from wsoGetInDetail rather than from the wsoResponse
            // argument. A null bean leaves every view as the layout defined it.
            GetInDetail bean = wsoGetInDetail.getData();
            if (bean != null) {
                tvXMMC.setText(bean.getPname());
                tvCKMC.setText(bean.getStorehouse());
                tvLSH.setText(bean.getStoreCore());
                tvSHR.setText(bean.getSongHuoRen());
                tvPhone.setText(bean.getSongHuoRenCall());
                tvReceive.setText(bean.getShouHuoRen());
                // The adapter is created only for a non-empty device list. A null or empty list
                // leaves lv_wl without any adapter, so no rows show.
                if (bean.getIsdlist() != null && bean.getIsdlist().size() > 0) {
                    ListPageAdapter<DeviceInfo> adapter = new ListPageAdapter<DeviceInfo>(ActGetInDetails.this, R.layout.item_ck_project) {
                        @Override
                        protected void refreshView(int position, DeviceInfo bean, View view) {
                            TextView tvName, tvNum;
                            tvName = (TextView) view.findViewById(R.id.tv_name);
                            tvNum = (TextView) view.findViewById(R.id.tv_num);
                            tvName.setText(bean.getDevicename());
                            // The quantity text joins a fixed label, the number, a space and the
                            // unit; num 5 with unit "pcs" yields the label followed by "5 pcs".
                            tvNum.setText("入库数量：" + bean.getNum() + " " + bean.getUnit());
                        }
                    };
                    // The rows are stored in the adapter before it is attached to the list, and
                    // notifyDataSetChanged makes the list draw them.
                    adapter.setListData(bean.getIsdlist());
                    wl.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    });

    @Override
    protected void initUI() {
        super.initUI();

        // If the extra is missing, id is null and is passed unchanged to both requests.
        id = getIntent().getStringExtra("id");
        wsoGetInDetail.setHandler(handler);
        wsoGetInConfirm.setHandler(handlerConfirm);
        // The details fetch starts as soon as the UI is set up, so the fields fill in
        // asynchronously after the loading dialog.
        wsoGetInDetail.req(id);
        btnQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is read at click time, so it holds the latest edit; an empty field
                // sends an empty string.
                remark=etRemark.getText().toString();
                wsoGetInConfirm.req(getLoginUserId(),id,remark);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_getin_details;
    }
}
