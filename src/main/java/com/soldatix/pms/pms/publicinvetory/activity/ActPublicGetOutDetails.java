/*
 * Shows one outbound record loaded from the server by the id passed in the starting intent. initUI
 * attaches the handler to the request object and starts the request. On success, the handler
 * copies storehouse, serial number, shipper, receiver and phone into text views and lists each
 * device as a line. The project-name row is hidden and its text view is never filled.
 */
package com.soldatix.pms.pms.publicinvetory.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.pms.publicinvetory.bean.DeviceInfo;
import com.soldatix.pms.pms.publicinvetory.bean.GetOutDetail;
import com.soldatix.pms.pms.publicinvetory.wso.WSOPublicGetOutDetails;
import com.soldatix.pms.pms.sendorder.bean.SubmitBean;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyCustomTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ActPublicGetOutDetails extends ActBase {


    MyCustomTitleBar titleBar;
    TextView tvXMMC;
    LinearLayout layoutXmmc;
    TextView tvCKMC;
    TextView tvLSH;
    TextView tvFHR;
    TextView tvPhone;
    TextView tvReceive;
    TextView tvWL;
    private String id;
    private WSOPublicGetOutDetails wsoGetOutDetail = new WSOPublicGetOutDetails();
    private GetOutDetail info;
    /**
     * LoadingDialogHandler is given the same request object; doSuccess runs only for a successful
     * response and reads the parsed result from wsoGetOutDetail rather than from the response
     * argument.
     */
    private SimpleHandler handler = new SimpleHandler(new LoadingDialogHandler(this, wsoGetOutDetail) {
        @Override
        protected void doSuccess(WSOResponse<?> response) {
            info = wsoGetOutDetail.getData();
            if (info != null) {
                tvCKMC.setText(info.getStorehouse());
                tvLSH.setText(info.getStoreCore());
                tvFHR.setText(info.getFaHuoRen());
                tvPhone.setText(info.getShouHuoRenCall());
                tvReceive.setText(info.getShouHuoRen());
                // With a null or empty device list, tvWL keeps whatever text the layout gave it.
                if (info.getIsdlist() != null && info.getIsdlist().size() > 0) {
                    List<SubmitBean> sub = new ArrayList<>();
                    String line = "";
                    for (DeviceInfo ngs :
                            info.getIsdlist()) {
                        SubmitBean submitBean = new SubmitBean();
                        submitBean.setCode(ngs.getCode());
                        submitBean.setNum(ngs.getNum());
                        sub.add(submitBean);
                        // Each device adds one line of name, " * ", count and newline; devices
                        // "Pump" with 2 and "Valve" with 5 give "Pump * 2\nValve * 5\n", trailing
                        // newline included.
                        line += ngs.getDevicename() + " * " + ngs.getNum() + "\n";
                    }
                    tvWL.setText(line);
                }
            }
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.act_getout_details;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // If the intent carries no "id" extra, null is passed to the request unchanged.
        id = getIntent().getStringExtra("id");
        // The handler is attached before req so the response has somewhere to go.
        wsoGetOutDetail.setHandler(handler);
        wsoGetOutDetail.req(id);
        layoutXmmc.setVisibility(View.GONE);
    }

}
