/*
 * List adapter for legacy records: each row shows the photo count and, on a second line, the
 * SL_Desc description, prefixed by a red marker in brackets for records that came from local
 * storage.
 */
package com.soldatix.pms.pms.report;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.entity.Legacy;
import com.soldatix.pms.util.TextUtil;

public class LegacyListAdapter extends ListPageAdapter<Legacy> {


    public LegacyListAdapter(Context context, int what) {
        super(context, R.layout.comm_list_item);
    }

    @Override
    protected void refreshView(int index, Legacy item, View view) {
        TextView txt_name = (TextView)view.findViewById(R.id.name);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Only records flagged as local get the marker; the rest start directly with the photo
        // count.
        if(item.isFromLocal()) {
            ssb.append("[");
            ssb.append(TextUtil.getSpannableString("未上传",Color.RED));
            ssb.append("]");
        }
        ssb.append("共["+item.getLegacyPhotoList().size()+"]张照片\n");
        ssb.append("问题描述："+item.getSL_Desc());
        txt_name.setText(ssb);
    }

    @Override
    protected boolean isDisplayIntervalColor() {
        return false;
    }
}
