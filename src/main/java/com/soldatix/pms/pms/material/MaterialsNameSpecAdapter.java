/*
 * Renders MaterialNameSpec rows, each showing the material name with a supply tag and a count
 * field. When state is "-1" or "-2", a row is editable in two ways. Tapping the count opens a
 * dialog whose confirmed value is written into the backing list item. The delete button removes
 * the item and then resizes the host ListView through UIUtil. Any other state makes every row
 * read-only.
 */
package com.soldatix.pms.pms.material;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.BaseListAdapter;
import com.soldatix.pms.entity.MaterialNameSpec;
import com.soldatix.pms.util.UIUtil;
import com.soldatix.pms.widget.MyDialog;

public class MaterialsNameSpecAdapter extends BaseListAdapter<MaterialNameSpec> {
	
	/**
	 * Holds the most recently opened count dialog; each tap replaces it, and the OK and Cancel
	 * handlers dismiss whichever one is current.
	 */
	private MyDialog dialog;
	private ListView lv;
	private String state;
	private Activity context;
	
	
	public MaterialsNameSpecAdapter(Activity context,ListView lv,String state) {
		super(context,R.layout.material_name_spec_list_item);
		this.lv = lv;
		this.state = state;
		this.context = context;
	}

	@Override
	protected void refreshView(final int position, final MaterialNameSpec item,
			View view) {
		//材料名称
		TextView tvName = (TextView) view.findViewById(R.id.tv_name);
		
		//材料数量
		final EditText etCount = (EditText) view.findViewById(R.id.et_count);
		etCount.setTag(position);
		
		//Button 删除
		Button button = (Button) view.findViewById(R.id.btn_delete);
		
		// Only states "-1" and "-2" allow editing. Any other value hides the delete button
		// (INVISIBLE keeps its space in the row) and disables the count field, so its click
		// listener never opens the dialog.
		if(!"-1".equals(state) && !"-2".equals(state)){
			button.setVisibility(View.INVISIBLE);
			etCount.setEnabled(false);
			etCount.setBackgroundDrawable(null);
		}
		
		// Text is set in both branches so the field never keeps an earlier value; a null or empty
		// LM_Num1 shows as blank.
		if(item.getLM_Num1()!=null&&!"".equals(item.getLM_Num1())){
			etCount.setText(item.getLM_Num1());
		}else{
			etCount.setText("");
		}

		// An LM_MType of "1" adds the Erp tag, any other non-empty value adds the other tag, and
		// null or empty adds nothing.
		String type = "";
		if(item.getLM_MType() != null && !"".equals(item.getLM_MType())){
			if("1".equals(item.getLM_MType())){
				type = "[Erp供货]";
			}else{
				type = "[甲方供货]";
			}
		}
		
		tvName.setText(item.getM_Name()+type);
		
		//打开编辑页面
		etCount.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final View dialogView = LayoutInflater.from(context)
						.inflate(R.layout.dialog_insert_num,null);
				final Button okButton = (Button) dialogView.findViewById(R.id.btn_ok);
				final Button cancelButton = (Button) dialogView.findViewById(R.id.btn_cancel);
				final EditText etNum = (EditText) dialogView.findViewById(R.id.et_site_name);
				dialog = new MyDialog(context, dialogView);		
				dialog.show();
				
				//确定，取消
				okButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// An empty entry keeps the dialog open with a toast. A non-empty one is
						// stored on the list item first, so it survives the row being redrawn.
						if(!"".equals(etNum.getText().toString())){
							getListData().get(position).setLM_Num1(etNum.getText().toString());
							etCount.setText(etNum.getText().toString());
							dialog.dismiss();
						}else{
							UIUtil.doToast("材料数量不能为空!");
						}
					}
				});
				
				cancelButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

			}
		});
		
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Removing at the captured position shifts later items down. setListData is called
				// again with the same list to refresh the adapter, and then the ListView height is
				// recalculated.
				getListData().remove(position);
				setListData(getListData());
				
				UIUtil.setListViewHeight(lv, 5,0);
				
			}
		});
	}

	

}
