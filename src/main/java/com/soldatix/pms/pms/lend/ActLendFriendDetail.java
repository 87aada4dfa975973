/*
 * Shows one approval request in two swiped pages, an info page with the request details and an
 * opinion box and a page listing its materials, and lets the user approve or reject it. initUI
 * reads the intent extras, inflates both pages, wires every service to its handler and asks for
 * the request details by flow id. When those arrive, the handler fills the info page, takes the
 * server's status as the current one and loads the material list through the lend or return
 * service chosen by type. Pull-to-refresh repeats that material request, and the two buttons send
 * the trimmed opinion through the same type-chosen pair of approval services.
 */
package com.soldatix.pms.pms.lend;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.adapter.ListPageAdapter;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SilenceMessageHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.LendFriend;
import com.soldatix.pms.entity.MaterialForLend;
import com.soldatix.pms.pms.ActViewPagerBase;
import com.soldatix.pms.util.UIUtil;
import com.soldatix.pms.webservice.service.WSOBorrowSP;
import com.soldatix.pms.webservice.service.WSOGetHLMaterial;
import com.soldatix.pms.webservice.service.WSOGetInfoByFlowId;
import com.soldatix.pms.webservice.service.WSOGetJLMaterial;
import com.soldatix.pms.webservice.service.WSOGiveBackSP;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 :领用审批详情
 */
public class ActLendFriendDetail extends ActViewPagerBase implements
		View.OnClickListener {

	/**
	 * Both pages stay null until initUI inflates them.
	 */
	private View pagerOne = null;
	private View pagerTwo = null;
	/**
	 * Replaced with the latest material list on each successful load.
	 */
	private List<MaterialForLend> listData = null;
	private MyListView listView = null;
	private TextView noDataView = null;
	private MListAdapter adpater = null;
	// 申请人
	private TextView txtApplyName;
	// 申请时间
	private TextView txtApplyTime;
	// 项目名称
	private TextView txtProjectName;
	private TextView txtBprojecName;
	// 申请原因
	private TextView txtApplyReason;
	// 审批建议
	private EditText etxtCheckSuggestion;
	// 审批建议
	private TextView etxtExamineSuggestion;
	// 审批按钮
	private Button btnOk;
	private Button btnNo;
	// 页面显示类型 1：领用审批 2：偿还审批
	private String type;

	/**
	 * Flow id, project ids and status come from the starting intent; checkStatus is later
	 * overwritten by the server's value.
	 */
	private String flowId;

	private String checkStatus;

	private String prjId;
	private String bprjId;

	@Override
	protected String[] getTitles() {
		// Titles are in the same order as the pages returned by getPagerView: info first,
		// materials second.
		return new String[] { "审批信息", "材料详情" };
	}

	@Override
	protected List<View> getPagerView() {
		// If this runs before initUI inflates the pages, the list holds two null entries.
		List<View> list = new ArrayList<View>();
		list.add(pagerOne);
		list.add(pagerTwo);
		return list;
	}

	@Override
	protected void initUI() {
		super.initUI();
		// Extras are read before any view setup because the button visibility and opinion-box
		// state below depend on CheckStatus.
		type = getIntent().getStringExtra("TYPE");
		flowId = getIntent().getStringExtra("FlowId");
		checkStatus = getIntent().getStringExtra("CheckStatus");
		prjId = getIntent().getStringExtra("PRJId");
		bprjId = getIntent().getStringExtra("BPRJId");
		LayoutInflater layoutInflater = getLayoutInflater();
		pagerOne = layoutInflater
				.inflate(R.layout.lend_check_friend_info, null);
		pagerTwo = layoutInflater.inflate(R.layout.lend_check_friend_material,
				null);
		// The buttons belong to the activity layout, not to either inflated page, so they are
		// looked up on the activity itself.
		btnOk = (Button) findViewById(R.id.btn_ok);
		btnOk.setOnClickListener(this);
		btnNo = (Button) findViewById(R.id.btn_no);
		btnNo.setOnClickListener(this);
		if ("2".equals(checkStatus)) {
			btnOk.setVisibility(View.VISIBLE);
			btnNo.setVisibility(View.VISIBLE);
		}
		// Handlers are attached before the first request so that no reply arrives without one; the
		// material services are wired after wsoInfo.request and are first called from the info
		// handler.
		wsoLendCheck.setHandler(handlerCheck);
		wsoReturnCheck.setHandler(handlerReturnCheck);
		initPagerOne();
		initPagerTwo();
		wsoInfo.setHandler(handlerInfo);
		wsoInfo.request(flowId);
		wsoLendMaterial.setHandler(handlerLendMaterial);
		wsoReturnMaterial.setHandler(handlerReturnMaterial);
	}

	/**
	 * Must run after pagerOne is inflated, because every lookup goes through that view.
	 */
	private void initPagerOne() {
		txtApplyName = (TextView) pagerOne.findViewById(R.id.txt_apply_name);
		txtApplyTime = (TextView) pagerOne.findViewById(R.id.txt_apply_time);
		txtProjectName = (TextView) pagerOne.findViewById(R.id.txt_projec_name);
		txtBprojecName = (TextView) pagerOne.findViewById(R.id.txt_bprojec_name);
		txtApplyReason = (TextView) pagerOne.findViewById(R.id.txt_apply_reason);
		etxtExamineSuggestion = (TextView) pagerOne.findViewById(R.id.etxt_examine_suggestion);
		etxtCheckSuggestion = (EditText) pagerOne.findViewById(R.id.etxt_check_suggestion);
		// Only status "2" makes the opinion box editable; any other value, including a missing
		// extra, locks it.
		if ("2".equals(checkStatus)) {
			etxtCheckSuggestion.setEnabled(true);
		} else {
			etxtCheckSuggestion.setEnabled(false);
		}
	}

	private void initPagerTwo() {
		noDataView = (TextView) pagerTwo.findViewById(R.id.txt_nodata);
		listView = (MyListView) pagerTwo.findViewById(R.id.lv_material);
		adpater = new MListAdapter(this,0);
		listView.setAdapter(adpater);
		// A type other than "1" or "2" sends no request here, so the refresh indicator is never
		// cleared by a handler.
		listView.setonRefreshListener(new MyListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if ("1".equals(type)) {
					wsoLendMaterial.request(flowId, bprjId);
				}
				if ("2".equals(type)) {
					wsoReturnMaterial.request(flowId, bprjId);
				}
			}
		});
	}

	/**
	 * This field must stay declared above handlerInfo, because field initializers run in order and
	 * the handler's constructor receives wsoInfo.
	 */
	private WSOGetInfoByFlowId wsoInfo = new WSOGetInfoByFlowId();
	SimpleHandler handlerInfo = new SimpleHandler(new LoadingDialogHandler(
			this, wsoInfo) {

		// Each header field keeps its layout text when the server value is empty, while both
		// opinion fields fall back to "无".
		protected void doSuccess(WSOResponse<?> JSONObject) {
			try {
				LendFriend r = wsoInfo.get();
				if (!TextUtils.isEmpty(r.getTName())) {
					txtApplyName.setText(r.getTName());
				}
				if (!TextUtils.isEmpty(r.getJ_SQSJ())) {
					txtApplyTime.setText(r.getJ_SQSJ());
				}
				if (!TextUtils.isEmpty(r.getProject_Name())) {
					txtProjectName.setText(r.getProject_Name());
				}
				if (!TextUtils.isEmpty(r.getBProject_Name())) {
					txtBprojecName.setText(r.getBProject_Name());
				}
				if (!TextUtils.isEmpty(r.getJ_SQMS())) {
					txtApplyReason.setText(r.getJ_SQMS());
				}
				
				etxtExamineSuggestion.setText(TextUtils.isEmpty(r
						.getJ_SPYJ())?"无":r.getJ_SPYJ());
				// The status from the server replaces the one read at start-up. Only "2" shows the
				// approve and reject buttons and unlocks the opinion box. Any other value hides the
				// buttons.
				checkStatus = r.getJ_ZT();
				if ("2".equals(checkStatus)) {
					btnOk.setVisibility(View.VISIBLE);
					btnNo.setVisibility(View.VISIBLE);
					etxtCheckSuggestion.setEnabled(true);
				} else {
					btnOk.setVisibility(View.GONE);
					btnNo.setVisibility(View.GONE);
					etxtCheckSuggestion.setEnabled(false);
					etxtCheckSuggestion.setText(TextUtils.isEmpty(r
							.getJ_SPYJ2())?"无":r.getJ_SPYJ2());
				}
				// Materials are loaded only after the details succeed, so a failed detail request
				// leaves the material page empty.
				if ("1".equals(type)) {
					wsoLendMaterial.request(flowId, bprjId);
				}
				if ("2".equals(type)) {
					wsoReturnMaterial.request(flowId, bprjId);
				}
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), R.string.wso_error,
						Toast.LENGTH_SHORT).show();
			}
		}

	});

	private WSOGetJLMaterial wsoLendMaterial = new WSOGetJLMaterial();
	SimpleHandler handlerLendMaterial = new SimpleHandler(
			new SilenceMessageHandler(this, wsoLendMaterial) {

				// Cancelling only stops the list's refresh indicator and does not call the
				// parent's doCancel.
				public void doCancel() {
					listView.onRefreshComplete();
				}

				// The parent's after-exec work runs first, then the refresh indicator is cleared
				// whether the request succeeded or failed.
				public void doAfterExec() {
					super.doAfterExec();
					listView.onRefreshComplete();
				}

				protected void doSuccess(WSOResponse<?> JSONObject) {
					try {
						listData = wsoLendMaterial.getList();
						// A null list and an empty list are handled the same way: the no-data text
						// is shown and the adapter is emptied.
						if (listData != null && listData.size() > 0) {
							noDataView.setVisibility(View.GONE);
							adpater.clearListData();
							// The adapter is set again before new data is loaded, so each reload
							// rebinds the list view to the same adapter.
							listView.setAdapter(adpater);
							adpater.setListData(listData);
							adpater.notifyDataSetChanged();
						} else {
							noDataView.setVisibility(View.VISIBLE);
							adpater.clearListData();
							adpater.notifyDataSetChanged();
						}
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								R.string.wso_error, Toast.LENGTH_SHORT).show();
					}
				}

			});

	private WSOGetHLMaterial wsoReturnMaterial = new WSOGetHLMaterial();
	SimpleHandler handlerReturnMaterial = new SimpleHandler(
			new SilenceMessageHandler(this, wsoReturnMaterial) {
		
		// Same refresh handling as the lend-material handler, but for the return-material service.
		public void doCancel() {
			listView.onRefreshComplete();
		}
		
		public void doAfterExec() {
			super.doAfterExec();
			listView.onRefreshComplete();
		}

				protected void doSuccess(WSOResponse<?> JSONObject) {
					try {
						// Shares listData and the adapter with the lend handler, so whichever
						// reply arrives last decides what is shown.
						listData = wsoReturnMaterial.getList();
						if (listData != null && listData.size() > 0) {
							noDataView.setVisibility(View.GONE);
							adpater.clearListData();
							listView.setAdapter(adpater);
							adpater.setListData(listData);
							adpater.notifyDataSetChanged();
						} else {
							noDataView.setVisibility(View.VISIBLE);
							adpater.clearListData();
							adpater.notifyDataSetChanged();
						}
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								R.string.wso_error, Toast.LENGTH_SHORT).show();
					}
				}

			});

	/**
	 * Binds each material to one row of the item layout; the flag argument is not passed to the
	 * base class.
	 */
	public class MListAdapter extends ListPageAdapter<MaterialForLend> {

		public MListAdapter(Context context,int flag) {
			super(context, R.layout.lend_check_friend_material_item);
		}

		@Override
		protected void refreshView(int index, MaterialForLend data, View view) {
			TextView txtMaterialId = (TextView) view
					.findViewById(R.id.txt_material_id);
			// Only the material id is set unchanged; the other fields get a fallback when empty,
			// for example a blank quantity shows "0".
			txtMaterialId.setText(data.getM_MaterialId());
			TextView txtMaterialName = (TextView) view
					.findViewById(R.id.txt_material_name);
			txtMaterialName.setText(TextUtils.isEmpty(data.getM_Name())?"":data.getM_Name());
			TextView txtLendNum = (TextView) view
					.findViewById(R.id.txt_lend_num);
			txtLendNum.setText(TextUtils.isEmpty(data.getM_JLSL())?"0":data.getM_JLSL());
			TextView txtLendType = (TextView) view
					.findViewById(R.id.txt_lend_type);
			// An M_Type of "1" gets the first label and every other value, including null, gets
			// the second.
			txtLendType.setText("1".equals(data.getM_Type())?"Erp供":"自供");
			TextView txtStoreNum = (TextView) view
					.findViewById(R.id.txt_store_num);
			txtStoreNum.setText(!TextUtils.isEmpty(data.getGGKC())?data.getGGKC():"0");
		}

		@Override
		protected boolean isDisplayIntervalColor() {
			// Returning false keeps the base adapter from alternating row colours.
			return false;
		}
	}

	/**
	 * Both approval services are final and initialized when the activity object is built, so they
	 * exist before initUI attaches handlers to them.
	 */
	private final WSOBorrowSP wsoLendCheck = new WSOBorrowSP();
	private final SimpleHandler handlerCheck = new SimpleHandler(
			new LoadingDialogHandler(this, wsoLendCheck) {

				protected String getMessage() {
					return "正在审批...";
				}

				protected void doSuccess(WSOResponse<?> resp) {
					try {
						// On success the buttons are hidden and the opinion locked so the same
						// request cannot be sent twice from this screen.
						UIUtil.doToast("审批成功");
						btnNo.setVisibility(View.GONE);
						btnOk.setVisibility(View.GONE);
						etxtCheckSuggestion.setEnabled(false);
						Intent intent = getIntent();
						// -1 equals Activity.RESULT_OK; the screen is not finished here, so the
						// result reaches the caller only when the user leaves.
						setResult(-1, intent);
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								R.string.wso_error, Toast.LENGTH_SHORT).show();
					}
				}
			});
	/**
	 * Behaves like the lend-approval handler but is attached to the return-approval service.
	 */
	private final WSOGiveBackSP wsoReturnCheck = new WSOGiveBackSP();
	private final SimpleHandler handlerReturnCheck = new SimpleHandler(
			new LoadingDialogHandler(this, wsoReturnCheck) {

				protected String getMessage() {
					return "正在审批...";
				}

				protected void doSuccess(WSOResponse<?> resp) {
					try {
						UIUtil.doToast("审批成功");
						btnNo.setVisibility(View.GONE);
						btnOk.setVisibility(View.GONE);
						etxtCheckSuggestion.setEnabled(false);
						Intent intent = getIntent();
						setResult(-1, intent);
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								R.string.wso_error, Toast.LENGTH_SHORT).show();
					}
				}
			});

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Approve sends status "4" and reject sends "5"; both first require a non-blank opinion
		// after trimming.
		case R.id.btn_ok:
			if (!TextUtils.isEmpty(etxtCheckSuggestion.getText().toString()
					.trim())) {
				// The type chooses the service: "1" uses the lend approval and "2" the return
				// approval, and any other value sends nothing.
				if ("1".equals(type)) {
					wsoLendCheck.request(getLoginUserId(), prjId,
							etxtCheckSuggestion.getText().toString().trim(),bprjId,flowId,"4");
				}
				if ("2".equals(type)) {
					wsoReturnCheck.request(getLoginUserId(), prjId,
							etxtCheckSuggestion.getText().toString().trim(),bprjId,flowId,"4");
				}
			} else {
				UIUtil.doToast("请填写审核意见");
			}
			break;
		// Same checks and arguments as approve, differing only in the final status argument.
		case R.id.btn_no:
			if (!TextUtils.isEmpty(etxtCheckSuggestion.getText().toString()
					.trim())) {
				if ("1".equals(type)) {
					wsoLendCheck.request(getLoginUserId(), prjId,
							etxtCheckSuggestion.getText().toString().trim(),bprjId,flowId,"5");
				}
				if ("2".equals(type)) {
					wsoReturnCheck.request(getLoginUserId(), prjId,
							etxtCheckSuggestion.getText().toString().trim(),bprjId,flowId,"5");
				}
			} else {
				UIUtil.doToast("请填写审核意见");
			}
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		// This activity layout holds the pager and both buttons, while the two pages come from
		// separately inflated layouts.
		return R.layout.lend_check_detail;
	}

}
