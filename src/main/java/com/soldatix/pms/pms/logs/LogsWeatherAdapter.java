/*
 * Binds weather strings to rows of the log_sp_weather layout, writing each string into that row's
 * tv_sp text view.
 */
package com.soldatix.pms.pms.logs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.BaseListAdapter;

public class LogsWeatherAdapter extends BaseListAdapter<String> {
    public LogsWeatherAdapter(Context context) {
        super(context, R.layout.log_sp_weather);
    }

    @Override
    protected void refreshView(int position, String data, View view) {
        ((TextView) view.findViewById(R.id.tv_sp)).setText(data);
    }
}
