/*
 * Renders each MaterialNameSpec as one text line: the name, a supply tag derived from M_MType, and
 * the stock value K_KC1 in brackets, with an empty string when stock is null.
 */
package com.soldatix.pms.pms.material;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.BaseListAdapter;
import com.soldatix.pms.entity.MaterialNameSpec;
import com.soldatix.pms.util.TextUtil;

public class SelectMaterialAdapter extends BaseListAdapter<MaterialNameSpec> {

	public SelectMaterialAdapter(Context context) {
		super(context, R.layout.comm_list_item);
	}

	@Override
	protected void refreshView(int position, MaterialNameSpec item, View view) {
		TextView name = (TextView) view.findViewById(R.id.name);
		System.out.println("item.getM_MType():" + item.getM_MType());

		String type = "";
		// The tag is added only when M_MType is non-empty; "1" gives the Erp tag and anything else
		// gives the other tag.
		if (item.getM_MType() != null && !"".endsWith(item.getM_MType())) {
			if ("1".equals(item.getM_MType())) {
				type = "[Erp供货]";
			} else {
				type = "[甲方供货]";
			}
		}

		StringBuilder text = new StringBuilder();
		text.append(item.getM_Name()).append(type).append("(库存:").append((Object) TextUtil.getSpannableString(item.getK_KC1() != null ? item.getK_KC1() : "", Color.RED)).append(")");

		name.setText(text.toString());
	}

}
