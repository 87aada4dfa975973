/*
 * Fills each outbox list row from an Outbox item using the same row layout as the inbox. The title
 * is shown plainly with no read tag, and the content is shortened with getSubContent; getTName and
 * the send time fill the name and time fields. Rows use alternating colours.
 */
package com.soldatix.pms.pms.mail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.entity.Outbox;
import com.soldatix.pms.util.TextUtil;

public class OutboxListAdapter extends ListPageAdapter<Outbox> {

	public OutboxListAdapter(Context context, int initPageIndex) {
		super(context, R.layout.mail_list_item);
	}

	@Override
	protected void refreshView(int position, Outbox item, View contentView) {
		TextView txtTitle = (TextView) contentView.findViewById(R.id.txt_title);
		TextView txtContent = (TextView) contentView.findViewById(R.id.txt_content);
		TextView txtName = (TextView) contentView.findViewById(R.id.txt_name);
		TextView txtTime = (TextView) contentView.findViewById(R.id.txt_time);

		txtTitle.setText(item.getI_Title());
		txtContent.setText(TextUtil.getSubContent(item.getI_Content()));
		txtName.setText(item.getTName());
		txtTime.setText(item.getI_STime());
	}
	@Override
	protected boolean isDisplayIntervalColor() {
		return true;
	}


}
