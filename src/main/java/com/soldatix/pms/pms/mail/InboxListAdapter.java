/*
 * Fills each inbox list row from an Inbox item. The title gets a coloured read or unread tag, and
 * the content is shortened with getSubContent; the sender name and send time fill the other
 * fields. The base adapter is asked to alternate row colours.
 */
package com.soldatix.pms.pms.mail;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.entity.Inbox;
import com.soldatix.pms.util.TextUtil;

public class InboxListAdapter extends ListPageAdapter<Inbox> {

	public InboxListAdapter(Context context, int initPageIndex) {
		super(context, R.layout.mail_list_item);
	}

	@Override
	protected void refreshView(int position, Inbox item, View contentView) {
		TextView txtTitle = (TextView) contentView.findViewById(R.id.txt_title);
		TextView txtContent = (TextView) contentView.findViewById(R.id.txt_content);
		TextView txtName = (TextView) contentView.findViewById(R.id.txt_name);
		TextView txtTime = (TextView) contentView.findViewById(R.id.txt_time);

		SpannableStringBuilder sb = new SpannableStringBuilder();
		sb.append("[");
		// Only "0" counts as unread and is shown in red; any other value shows the black read tag.
		// For example, "0" with the title "Plan" gives "[未读]Plan".
		if(item.getIsRead().equals("0")){
			sb.append(TextUtil.getSpannableString("未读", Color.RED));
		}else{
			sb.append(TextUtil.getSpannableString("已读", Color.BLACK));
		}
		sb.append("]");
		// The title follows the closing bracket with no space.
		sb.append(item.getI_Title());
		txtTitle.setText(sb);
		txtContent.setText(TextUtil.getSubContent(item.getI_Content()));
		txtName.setText(item.getSendUserTName());
		txtTime.setText(item.getI_STime());
	}

	@Override
	protected boolean isDisplayIntervalColor() {
		return true;
	}


}
