/*
 * Read-only row used by ActMaterialsDetails in states "3" and "4". It shows the material name with
 * a supply-type tag, the apply count from LM_Num1 and the use count from LM_Num2.
 */
package com.soldatix.pms.pms.material;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.BaseListAdapter;
import com.soldatix.pms.entity.MaterialNameSpec;

public class MaterialsNameSpec1Adapter extends
		BaseListAdapter<MaterialNameSpec> {

	public MaterialsNameSpec1Adapter(Context context) {
		super(context, R.layout.material_name_spec_list_item1);
	}

	@Override
	protected void refreshView(int index, MaterialNameSpec t, View view) {
		TextView tvName = (TextView) view.findViewById(R.id.tv_name);
		TextView tvApplyCount = (TextView) view
				.findViewById(R.id.tv_apply_count);
		TextView tvUseCount = (TextView) view.findViewById(R.id.tv_use_count);

		String type = "";
		// LM_MType "1" adds "[Erp供货]" and any other non-empty value adds "[甲方供货]", so "2" shows
		// the name followed by "[甲方供货]". A null or empty value adds no tag.
		if (t.getLM_MType() != null && !"".equals(t.getLM_MType())) {
			if ("1".equals(t.getLM_MType())) {
				type = "[Erp供货]";
			} else {
				type = "[甲方供货]";
			}
		}

		tvName.setText(t.getM_Name() + type);
		tvApplyCount.setText(t.getLM_Num1());
		tvUseCount.setText(t.getLM_Num2());

	}

}
