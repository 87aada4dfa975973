/*
 * Paged list of work records. Each row shows the project, site, creation time, an order-type label
 * and a colored status label. When type is 2, the project name turns red if the row's
 * AnQuanUserCode equals the code given at construction and its Isaqyqm is "0"; otherwise it is set
 * to #151616.
 */
package com.soldatix.pms.pms.sendorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.pms.sendorder.bean.GetWorkRecordMainListBean;

public class SendOrderListAdapter extends ListPageAdapter<GetWorkRecordMainListBean> {
    /**
     * Only the value 2 changes behavior, by turning on the project-name coloring.
     */
    private int type;
    /**
     * Compared with each row's AnQuanUserCode when type is 2, and must be non-null there because
     * equals is called on it.
     */
    private String code;

    /**
     * @param context            上下文
     */
    public SendOrderListAdapter(Context context, int startSequenceIndex, int type, String code) {
        super(context, R.layout.adapter_sendorder_list);
        this.type = type;
        this.code = code;
    }

    @Override
    protected boolean isDisplayIntervalColor() {
        return false;
    }

    @Override
    protected void refreshView(int position, GetWorkRecordMainListBean item, View convertView) {
        TextView tv_xm = convertView.findViewById(R.id.tv_xm);
        TextView tv_zd = convertView.findViewById(R.id.tv_zd);
        TextView tv_gdlx = convertView.findViewById(R.id.tv_gdlx);
        TextView tv_time = convertView.findViewById(R.id.tv_time);
        TextView tv_state = convertView.findViewById(R.id.tv_state);



        tv_xm.setText(item.getProject_Name());
        // For any other type this text color is never set here, so the layout's color stays.
        if (this.type == 2) {
            // Example: code "U1" with a row whose AnQuanUserCode is "U1" and Isaqyqm is "0" gives
            // red; Isaqyqm "1" or another user code gives #151616.
            if (code.equals(item.getAnQuanUserCode()) && "0".equals(item.getIsaqyqm())) {
                tv_xm.setTextColor(Color.parseColor("#ff0000"));
            } else {
                tv_xm.setTextColor(Color.parseColor("#151616"));
            }
        }
        tv_zd.setText(item.getSite_Name());
        String type = item.getType();
        // Codes "1" to "4" map to the four order-type labels. Any other code sets nothing, so a
        // reused row keeps its old label, and a null type would throw in the switch.
        switch (type) {
            case "1":
                tv_gdlx.setText("自有人员派单");
                break;
            case "2":
                tv_gdlx.setText("劳务派单");
                break;
            case "3":
                tv_gdlx.setText("综合派单");
                break;
            case "4":
                tv_gdlx.setText("抢修派单");
                break;
        }
        tv_time.setText(item.getCreateTime());
        String flowStatus = item.getFlowStatus();
        // An unmatched status sets neither text nor color, so a reused row keeps whatever it
        // showed before.
        switch (flowStatus) {
            case "-1":  //-1 驳回;0 待审批;1 已审批;2已出库
                tv_state.setText("已驳回");
                tv_state.setTextColor(Color.parseColor("#d80d18"));
                break;
            case "0":
                tv_state.setText("待审批");
                tv_state.setTextColor(Color.parseColor("#151616"));
                break;
            case "1":
                tv_state.setText("已审批");
                tv_state.setTextColor(Color.parseColor("#808080"));
                break;
            case "2":
                tv_state.setText("已出库");
                tv_state.setTextColor(Color.parseColor("#808080"));
                break;
        }
    }
}
