/*
 * Fills one row per WorkOrderPreEducationBean inside the shared ListPageAdapter, showing the
 * work-order code, project, site, day and a pre-education status.
 */
package com.soldatix.pms.pms.sendorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.pms.sendorder.bean.WorkOrderPreEducationBean;

public class WorkOrderPreEducationAdapter extends ListPageAdapter<WorkOrderPreEducationBean> {
    private int type;
    private String pMUserCode;

    public  WorkOrderPreEducationAdapter(Context context, int startPage, int type, String pmUserCode) {
        super(context, R.layout.adapter_work_order_pre_education);
        this.type = type;
        this.pMUserCode = pmUserCode;
    }

    @Override
    protected void refreshView(int position, WorkOrderPreEducationBean item, View view) {
        TextView tv_xm = view.findViewById(R.id.tv_xm);
        TextView tv_zd = view.findViewById(R.id.tv_zd);
        TextView tv_gdbh = view.findViewById(R.id.tv_gdbh);
        TextView tv_time = view.findViewById(R.id.tv_time);
        TextView tv_edu = view.findViewById(R.id.tv_edu);

        tv_gdbh.setText(item.getWRMCode());
        tv_xm.setText(item.getProject_Name());
        tv_zd.setText(item.getSite_Name());
        // A missing day is shown as an empty string rather than passing null on.
        tv_time.setText(null == item.getDayDate() ? "" : item.getDayDate());
        // Status is decided in two steps. If HasPreEducation is not exactly "1", null included,
        // the row reads not educated. If it is "1", only an IsSign of exactly "0" gives not
        // signed, and any other value, null included, gives educated. For example, HasPreEducation
        // "1" with IsSign null shows educated. Each status gets its own text colour, and comparing
        // from the literal side keeps null fields from throwing.
        if("1".equals(item.getHasPreEducation())){
            if("0".equals(item.getIsSign())){//-- 是否签名（0-未签字 1-已签字）
                tv_edu.setText("未签名");
                tv_edu.setTextColor(Color.parseColor("#fd7e14"));
            }else {
                tv_edu.setText("已教育");
                tv_edu.setTextColor(Color.parseColor("#28a745"));
            }
        }else {
            tv_edu.setText("未教育");
            tv_edu.setTextColor(Color.parseColor("#dc0000"));
        }

    }

    @Override
    protected boolean isDisplayIntervalColor() {
        return false;
    }
}
