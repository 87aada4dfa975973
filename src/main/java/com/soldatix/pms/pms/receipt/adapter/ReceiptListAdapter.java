/*
 * Binds one order receipt per row of a ListPageAdapter list that uses adapter_receipt_list.
 * refreshView fills in the project and site names and picks three names from the orsmodel entries
 * by their Type. It also shows the creation date, an approval state label with its own colour, and
 * whether the receipt has been assessed. isDisplayIntervalColor answers false to the base class.
 */
package com.soldatix.pms.pms.receipt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.pms.receipt.bean.GetOrderReceiptListBean;

/**
 * <p>
 * description：工单领用的Adapter
 * </P>
 */
public class ReceiptListAdapter extends ListPageAdapter<GetOrderReceiptListBean> {

    public ReceiptListAdapter(Context context, int layoutId) {
        // The row layout is fixed to adapter_receipt_list here.
        super(context, R.layout.adapter_receipt_list);
    }

    @Override
    protected void refreshView(final int position, final GetOrderReceiptListBean bean, View view) {
        TextView tv_xm = (TextView) view.findViewById(R.id.tv_xm);
        TextView tv_zd = (TextView) view.findViewById(R.id.tv_zd);
        TextView tv_cj = (TextView) view.findViewById(R.id.tv_cj);
        TextView tv_fj = (TextView) view.findViewById(R.id.tv_fj);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
        TextView tv_pj = (TextView) view.findViewById(R.id.tv_pj);
        TextView tv_gr = (TextView) view.findViewById(R.id.tv_gr);
        View linear1 = view.findViewById(R.id.linear1);
        View linear2 = view.findViewById(R.id.linear2);
        View linear3 = view.findViewById(R.id.linear3);
        // The three linear sections are hidden on every bind.
        linear1.setVisibility(View.GONE);
        linear2.setVisibility(View.GONE);
        linear3.setVisibility(View.GONE);

        tv_xm.setText(bean.Project_Name);
        tv_zd.setText(bean.Site_Name);

        // These are cleared before the loop, so a recycled row shows blank when no entry of that
        // Type exists.
        tv_cj.setText("");
        tv_fj.setText("");
        tv_gr.setText("");

        int state = -1;
        // Type "1" fills tv_cj, "2" fills tv_fj and "3" fills tv_gr, and other types are ignored.
        // If a Type repeats, the last entry wins.
        for (int i = 0; i < bean.orsmodel.size(); i++) {
            if (bean.orsmodel.get(i).Type.equals("1")) {
                tv_cj.setText(bean.orsmodel.get(i).Name);
            } else if (bean.orsmodel.get(i).Type.equals("2")) {
                tv_fj.setText(bean.orsmodel.get(i).Name);
            } else if (bean.orsmodel.get(i).Type.equals("3")) {
                tv_gr.setText(bean.orsmodel.get(i).Name);
            }
        }
        tv_time.setText(bean.CreateDate);
        // Maps the server State to a display code: "-1" becomes 2 (rejected), "0" becomes 0
        // (pending) and "1" becomes 1 (approved). Any other value leaves -1, so the next switch
        // sets nothing and tv_state keeps its previous text.
        switch (bean.State) {
            case "-1":
                state = 2;
                break;
            case "0":
                state = 0;
                break;
            case "1":
                state = 1;
                break;
            default:

                break;
        }

        // Pending uses dark text, approved uses grey and rejected uses red.
        switch (state) {
            case 0:
                tv_state.setText("待审批");
                tv_state.setTextColor(Color.parseColor("#151616"));
                break;

            case 1:
                tv_state.setText("已审批");
                tv_state.setTextColor(Color.parseColor("#808080"));
                break;
            case 2:
                tv_state.setText("已驳回");
                tv_state.setTextColor(Color.parseColor("#d80d18"));
                break;
            default:
                break;
        }

        // Only the exact string "1" counts as assessed; any other value shows 未评价.
        if (bean.AssessState.equals("1")) {
            tv_pj.setText("已评价");
        } else {
            tv_pj.setText("未评价");
        }
    }

    @Override
    protected boolean isDisplayIntervalColor() {
        return false;
    }
}
