/*
 * Lets the user pick one material for the "projectId" project and returns it as the
 * "MaterialNameSpec" extra with RESULT_OK. items starts empty, so opening the screen always
 * requests material types from the server. The right title button requests them again. Each
 * successful response clears the local DBMaterialType table and, if it has rows, shows them and
 * stores them there. The search box then filters with DBMaterialType.findAll on that stored data,
 * and an empty key shows the full list again.
 */
package com.soldatix.pms.pms.material;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.MaterialNameSpec;
import com.soldatix.pms.local.DBMaterialType;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.webservice.service.WSOGetMaterialType;
import com.soldatix.pms.webservice.service.WSOResponse;

import java.util.ArrayList;
import java.util.List;

public class ActSelectMaterial extends ActBase implements AdapterView.OnItemClickListener,
		View.OnClickListener {

	private ListView lv;
	private SelectMaterialAdapter adapter;

	private EditText etSearch;
	private RelativeLayout layoutBottom;
	private SimpleHandler handler;

	private WSOGetMaterialType wsoGetMaterialType = new WSOGetMaterialType();
	private List<MaterialNameSpec> items = new ArrayList<MaterialNameSpec>();
	private List<MaterialNameSpec> newItems = new ArrayList<MaterialNameSpec>();

	@Override
	protected void initUI() {
		super.initUI();
		// With the "is" extra true and a requested orientation other than -1 (unspecified), the
		// bottom bar is hidden and the screen is forced to orientation 0, landscape.
		boolean is = getIntent().getBooleanExtra("is", false);
		if (getRequestedOrientation() != -1 && is) {
			layoutBottom = (RelativeLayout) findViewById(R.id.layout_bottom);
			layoutBottom.setVisibility(View.GONE);
			setRequestedOrientation(0);
		}
		mTitleBar.mGetBtnRight().setVisibility(View.VISIBLE);
		mTitleBar.mGetBtnRight().setOnClickListener(this);
		mTitleBar.mGetBtnRight().setText("同步数据");
		lv = (ListView) findViewById(R.id.lv);
		adapter = new SelectMaterialAdapter(this);
		lv.setAdapter(adapter);
		etSearch = (EditText) findViewById(R.id.et_search);
		initTextWatch();
		handler = new SimpleHandler(new LoadingDialogHandler(this,
				wsoGetMaterialType) {

			@Override
			protected void doServerError(String message) {
				super.doServerError(message);
			}

			@Override
			protected void doSuccess(WSOResponse<?> response) {
				// The table is cleared before the response is checked. An empty response leaves
				// the table empty, while items and the adapter keep the earlier list.
				DBMaterialType.deleteAll();
				List<MaterialNameSpec> itemsd = wsoGetMaterialType
						.getMaterialType();
				if (itemsd != null && itemsd.size() > 0) {
					items = itemsd;
					adapter.setListData(items);
					adapter.notifyDataSetChanged();
					DBMaterialType.insertAll(items);
				}

			}

		});
		lv.setOnItemClickListener(this);
		wsoGetMaterialType.setHandler(handler);
		// items is still the empty field list here, so the request branch runs.
		if (items != null && items.size() > 0) {
			adapter.setListData(items);
		} else {
			wsoGetMaterialType.requestGetMaterialType(getLoginUserId(),
					getIntent().getStringExtra("projectId"));
		}
	}

	@Override
	public void setRequestedOrientation(int requestedOrientation) {
		super.setRequestedOrientation(requestedOrientation);
	}

	private void initTextWatch() {
		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				doSearch(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	private void doSearch(String key) {
		// Searching does nothing until a list has been loaded into items.
		if (items == null || items.size() == 0)
			return;
		newItems.clear();
		if (TextUtils.isEmpty(key)) {
			adapter.setListData(items);
			adapter.notifyDataSetChanged();
		} else {
			// Results come from the local table, not from filtering items in memory.
			newItems = DBMaterialType.findAll(key);
			adapter.setListData(newItems);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MaterialNameSpec mns = (MaterialNameSpec) parent
				.getItemAtPosition(position);
		// Copies M_MType into LM_MType. ActMaterialsDetails compares LM_MType to detect
		// duplicates, and MaterialsNameSpec1Adapter reads it for the supply tag.
		mns.setLM_MType(mns.getM_MType());
		Intent intent = new Intent();
		intent.putExtra("MaterialNameSpec", mns);
		setResult(RESULT_OK, intent);
		finish();

	}

	@Override
	protected int getLayoutId() {
		return R.layout.select_material_list;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Reloads the types, which also rewrites the local search table.
		case R.id.bar_btn_right:
			wsoGetMaterialType.requestGetMaterialType(getLoginUserId(),
					getIntent().getStringExtra("projectId"));
			break;

		default:
			break;
		}
	}
}
