/*
 * Binds each work log to a one-line row, showing its log name or an empty string when the name is
 * null.
 */
package com.soldatix.pms.pms.logs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.entity.Logs;

public class LogsListAdapter extends ListPageAdapter<Logs> {

	public LogsListAdapter(Context context) {
		super(context, R.layout.comm_list_item);
	}

	@Override
	protected void refreshView(int position, Logs data, View view) {
		((TextView) view.findViewById(R.id.name)).setText(data.getLog_Name() == null?"":data.getLog_Name());
	}
}
