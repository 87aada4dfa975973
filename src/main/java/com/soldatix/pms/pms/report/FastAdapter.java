/*
 * Renders each FastReportModel as one pms_audit_list_item row: the take time in red inside
 * brackets, followed by text with the number of photos taken.
 */
package com.soldatix.pms.pms.report;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.BaseListAdapter;
import com.soldatix.pms.entity.FastReportModel;
import com.soldatix.pms.util.DateUtil;
import com.soldatix.pms.util.TextUtil;

public class FastAdapter extends BaseListAdapter<FastReportModel> {
    public FastAdapter(Context context, int what) {
        super(context, R.layout.pms_audit_list_item);
    }

    @Override
    protected void refreshView(int i, FastReportModel item, View view) {
        TextView txt_name = (TextView)view.findViewById(R.id.txt_name);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // DateUtil formats with the fixed pattern, so rows show the time to the minute without
        // seconds.
        String date = DateUtil.getCommonFormatDate(item.getTakeTime(), "yyyy-MM-dd HH:mm");
        ssb.append("[");
        ssb.append(TextUtil.getSpannableString(date, Color.RED));
        ssb.append("] ");
        ssb.append("拍照"+item.getImageNum()+"张");
        txt_name.setText(ssb);
    }

    @Override
    protected boolean isDisplayIntervalColor() {
        return false;
    }
}
