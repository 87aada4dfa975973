/*
 * Renders one row per site with a delete button that removes the row from the adapter's list data
 * and redraws the list. The button is hidden unless the state given at construction is "-1" or
 * "-2", the same rule ActMaterialsDetails uses for its editing buttons.
 */
package com.soldatix.pms.pms.material;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.BaseListAdapter;
import com.soldatix.pms.entity.MaterialSite;
import com.soldatix.pms.util.UIUtil;

public class MaterialSiteAdapter extends BaseListAdapter<MaterialSite> {


	private ListView lv;

	private String state;
	public MaterialSiteAdapter(Context context,ListView lv,String state) {
		super(context, R.layout.material_site_item);
		this.lv =lv;
		this.state = state;
	}

	@Override
	protected void refreshView(final int position, final MaterialSite site, View view) {
		TextView tvSiteName = (TextView) view.findViewById(R.id.tv_site_name);
		tvSiteName.setText(site.getSiteName());
		Button delBtn = (Button) view.findViewById(R.id.btn_delete);
		delBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// position is captured when the row is bound. notifyDataSetChanged rebinds the
				// rows, so the remaining ones get their new positions.
				getListData().remove(position);
				notifyDataSetChanged();
				UIUtil.setListViewHeight(lv, 5,0);
			}
		});
		// Only hides the button; the click listener is still attached.
		if(!"-1".equals(state)&&!"-2".equals(state)){
			delBtn.setVisibility(View.INVISIBLE);
		}
		

	}

}
