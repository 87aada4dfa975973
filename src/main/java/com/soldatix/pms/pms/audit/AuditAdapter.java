/*
 * Renders each audit record as one list row. A record whose FRID is "0" shows a red notice that
 * there are no audit records; any other record shows its audit date in red inside brackets,
 * followed by its audit text.
 */
package com.soldatix.pms.pms.audit;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.BaseListAdapter;
import com.soldatix.pms.entity.AuditInfo;
import com.soldatix.pms.util.DateUtil;
import com.soldatix.pms.util.TextUtil;

public class AuditAdapter extends BaseListAdapter<AuditInfo> {

	public AuditAdapter(Context context, int resource) {
		// The resource argument is ignored; rows always use pms_audit_list_item.
		super(context, R.layout.pms_audit_list_item);
	}

	@Override
	protected void refreshView(int position, AuditInfo audit, View convertView) {
		TextView name = (TextView) convertView.findViewById(R.id.txt_name);
		SpannableStringBuilder builder = new SpannableStringBuilder();
		if (audit.getFRID().equals("0")) {
			builder.append(TextUtil.getSpannableString("暂无审核记录！", Color.RED));
			// Clears the row's compound drawables so the notice shows on its own.
			name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		} else {
			// Only the year, month and day of the audit time are kept before the date is wrapped
			// in brackets.
			String strDate = DateUtil.getCommonFormatDate(audit
					.getAuditTime(), "yyyy-MM-dd");
			builder.append("[");
			builder.append(TextUtil.getSpannableString(strDate, Color.RED));
			builder.append("] ");
			builder.append(audit.getAuditInfo());
		}
		name.setText(builder);
	}

	@Override
	protected boolean isDisplayIntervalColor() {
		return false;
	}

}
