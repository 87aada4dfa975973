/*
 * Shows a read-only view of one outbound stock record, fetched by the "id" intent extra. initUI
 * attaches the handler before sending the request. The success callback stores the parsed record
 * in info, copies its header fields into text views and writes all device lines into a single text
 * view. No user action is wired on this screen.
 */
package com.soldatix.pms.pms.kucunproject.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.kucunproject.bean.DeviceInfo;
import com.soldatix.pms.pms.kucunproject.bean.GetOutDetail;
import com.soldatix.pms.pms.kucunproject.wso.WSOGetOutDetails;
import com.soldatix.pms.pms.sendorder.bean.SubmitBean;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ActGetOutDetails extends ActBase {
    @BindView(R.id.title_bar)
    MyCustomTitleBar titleBar;
    @BindView(R.id.tv_xmmc)
    TextView tvXMMC;
    @BindView(R.id.tv_ckmc)
    TextView tvCKMC;
    @BindView(R.id.tv_lsh)
    TextView tvLSH;
    @BindView(R.id.tv_fhr)
    TextView tvFHR;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_wl)
    TextView tvWL;
    private String id;
    /**
     * Holds the last parsed record; it stays null until a successful reply arrives.
     */
    private GetOutDetail info;
    private WSOGetOutDetails wsoGetOutDetail = new WSOGetOutDetails();

    private SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(this, wsoGetOutDetail) {
        @Override
        protected void doSuccess(WSOResponse<?> wsoResponse) {
            info = wsoGetOutDetail.getData();
            // A null result leaves all views unchanged.
            if (info != null) {
                tvXMMC.setText(info.getPname());
                tvCKMC.setText(info.getStorehouse());
                tvLSH.setText(info.getStoreCore());
                tvFHR.setText(info.getFaHuoRen());
                tvPhone.setText(info.getShouHuoRenCall());
                tvReceive.setText(info.getShouHuoRen());
                // With a null or empty device list, tvWL keeps whatever text the layout gave it.
                if (info.getIsdlist() != null && info.getIsdlist().size() > 0) {
                    List<SubmitBean> list = new ArrayList<>();
                    String all = "";
                    // Each device adds the line "name * num" followed by a newline; devices A (2)
                    // and B (3) give "A * 2\nB * 3\n", including a trailing newline.
                    for (DeviceInfo d : info.getIsdlist()) {
                        SubmitBean b = new SubmitBean();
                        b.setCode(d.getCode());
                        b.setNum(d.getNum());
                        list.add(b);
                        all += d.getDevicename() + " * " + d.getNum() + "\n";
                    }
                    tvWL.setText(all);


                }
            }
        }
    });

    @Override
    protected void initUI() {
        super.initUI();
        // A missing extra gives a null id, which is sent as is.
        id = getIntent().getStringExtra("id");
        wsoGetOutDetail.setHandler(handler);
        wsoGetOutDetail.req(id);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_getout_details;
    }
}
