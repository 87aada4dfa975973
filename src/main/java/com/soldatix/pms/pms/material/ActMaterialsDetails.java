/*
 * Shows one material application loaded by the "id" extra, with its materials and sites, and lets
 * the user add sites and materials and submit when the "state" extra is "-1" or "-2". initUI first
 * builds the views, then requests the details. The success handler stores the server lists in
 * mNameSpecsList and materialSitesList. The add-site dialog, onActivityResult and submit then work
 * on these same list fields. Submit needs at least one site and a first quantity on every material
 * before both lists are sent. A successful update returns RESULT_OK and closes the screen.
 */
package com.soldatix.pms.pms.material;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.MaterialDetails;
import com.soldatix.pms.entity.MaterialNameSpec;
import com.soldatix.pms.entity.MaterialSite;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.util.UIUtil;
import com.soldatix.pms.webservice.service.WSOGetMaterialsDetail;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.webservice.service.WSOUpdateMaterial;
import com.soldatix.pms.widget.ListViewInScrollView;
import com.soldatix.pms.widget.MyDialog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActMaterialsDetails extends ActBase implements View.OnClickListener {

	private Button btnInsertSite;
	private Button btnInsertMaterial;
	private Button btnSubmit;
	private ListView lvSite;
	private ListViewInScrollView lvMaterial;
	
	private MaterialsNameSpecAdapter adapter;
	private MaterialsNameSpec1Adapter adapter2;
	private MaterialSiteAdapter adapter1;
	private MyDialog dialog;
	private EditText etSiteName;
	private SimpleHandler handler;
	private TextView tvProjectName;
	private TextView tvReviewResult;
	private TextView tvReviewPerson;
	private TextView tvReviewNum;
	
	private WSOGetMaterialsDetail wsoGetMaterialsDetail = new  WSOGetMaterialsDetail();
	private WSOUpdateMaterial wsoUpdateMaterial = new  WSOUpdateMaterial();

	private MaterialDetails materialDetails;
	private SimpleHandler handler2;
	/**
	 * Both material adapters are given this same list reference in doSuccess.
	 */
	private List<MaterialNameSpec> mNameSpecsList;
	private List<MaterialSite> materialSitesList;
	@Override
	protected void initUI() {
		super.initUI();
		// Must run before the handler is built, because doSuccess writes into the adapters and
		// text views created here.
		init();
		handler = new SimpleHandler(new LoadingDialogHandler(this, wsoGetMaterialsDetail) {

			@Override
			protected void doSuccess(WSOResponse<?> response) {
				materialDetails = wsoGetMaterialsDetail.getMaterialsDetail();
				mNameSpecsList = materialDetails.getM_List();
				adapter.setListData(mNameSpecsList);
				adapter.notifyDataSetChanged();
				adapter2.setListData(mNameSpecsList);
				adapter2.notifyDataSetChanged();
				UIUtil.setListViewHeight(lvMaterial, 10, 0);
				
				
				
				materialSitesList =  materialDetails.getSiteList();
				adapter1.setListData(materialSitesList);
				adapter1.notifyDataSetChanged();
				UIUtil.setListViewHeight(lvSite, 10, 0);
				
				tvProjectName.setText("工程名称："+materialDetails.getL_P_Name());
				String checkedResult = materialDetails.getCheckedResult();
				// Starts as two empty strings so that a null checked result still fills both
				// review views. The first line of the result goes to the result view and the
				// second to the person view.
				String [] temp = {"", ""};
				if(checkedResult!=null){
					temp = checkedResult.split("\n");
				}
				tvReviewResult.setText(temp[0].trim());
				tvReviewPerson.setText(temp[1].trim());
				tvReviewNum.setText("申请单编号："+materialDetails.getL_ID());
				
			}

			@Override
			protected void doIOError() {
				super.doIOError();
			}
		});
		wsoGetMaterialsDetail.setHandler(handler);
		// The response arrives later through handler. materialDetails and the two list fields stay
		// null until doSuccess runs.
		wsoGetMaterialsDetail.reqeuestGetList(getIntent().getStringExtra("id"));
		
		handler2 = new SimpleHandler(new LoadingDialogHandler(this, wsoUpdateMaterial) {

			@Override
			protected void doSuccess(WSOResponse<?> response) {
				super.doSuccess(response);
					// RESULT_OK makes ActMaterialsList reload its first page.
					setResult(RESULT_OK);
					finish();
				
			}

		});
		wsoUpdateMaterial .setHandler(handler2);
	}

	private void init() {
		btnInsertSite = (Button) findViewById(R.id.btn_insert_site);
		btnInsertMaterial = (Button) findViewById(R.id.btn_insert_material);
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		btnInsertSite.setOnClickListener(this);
		btnInsertMaterial.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		// Any state other than "-1" or "-2" hides all three editing buttons. A missing state is
		// also hidden, because equals is called on the literal.
		String state = getIntent().getStringExtra("state");
		if(!"-1".equals(state)&&!"-2".equals(state)){
			btnInsertSite.setVisibility(View.INVISIBLE);
			btnInsertMaterial.setVisibility(View.INVISIBLE);
			btnSubmit.setVisibility(View.INVISIBLE);
		}
		lvSite = (ListView) findViewById(R.id.lv_site);
		lvMaterial = (ListViewInScrollView) findViewById(R.id.lv_material);
		adapter = new MaterialsNameSpecAdapter(this,lvMaterial,state);
		adapter2 = new MaterialsNameSpec1Adapter(this);
		
		View headerView = LayoutInflater.from(this).inflate(
				R.layout.material_name_spec_header, null);
		View headerView2 = LayoutInflater.from(this).inflate(
				R.layout.material_name_spec1_header, null);
		// States "3" and "4" show the read-only layout with apply and use counts. Every other
		// state uses the editable adapter. doSuccess fills both adapters either way.
		if("3".equals(state)||"4".equals(state)){
			lvMaterial.addHeaderView(headerView2);
			lvMaterial.setAdapter(adapter2);
		}else{
			lvMaterial.addHeaderView(headerView);
			lvMaterial.setAdapter(adapter);
		}
		lvMaterial.setDivider(null);
		adapter1 = new MaterialSiteAdapter(this,lvSite,state);
		lvSite.setAdapter(adapter1);
		tvProjectName = (TextView) findViewById(R.id.tv_project_name);
		tvReviewResult = (TextView) findViewById(R.id.tv_review_result);
		tvReviewPerson = (TextView) findViewById(R.id.tv_review_person);
		tvReviewNum = (TextView) findViewById(R.id.tv_review_num);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The dialog's ok and cancel buttons route back into this same onClick. etSiteName and
		// dialog always point at the most recently opened dialog.
		case R.id.btn_insert_site:
			View view = LayoutInflater.from(this).inflate(
					R.layout.dialog_insert_site, null);
			final Button ok = (Button) view.findViewById(R.id.btn_ok);
			final Button cancel = (Button) view.findViewById(R.id.btn_cancel);
			etSiteName = (EditText) view.findViewById(R.id.et_site_name);
			ok.setOnClickListener(this);
			cancel.setOnClickListener(this);
			dialog = new MyDialog(this, view);
			dialog.show();

			break;
		case R.id.btn_insert_material:
			
			Intent intent = new Intent(this, ActSelectMaterial.class);
			intent.putExtra("projectId", materialDetails.getL_PID());
			startActivityForResult(intent,0);
			break;
		case R.id.btn_submit:
			if(materialSitesList.size()<1){
				doToast("站点不能为空!");
				return;
			}
			if(mNameSpecsList.size()>0){
				for(MaterialNameSpec mns:mNameSpecsList){
					// Stops at the first material whose LM_Num1 is null or empty, and names it in
					// the toast.
					if(mns.getLM_Num1()==null||"".equals(mns.getLM_Num1())){
						doToast(mns.getM_Name()+"数量不能为空!");
						return;
					}
				}
			}
			wsoUpdateMaterial.requestUpdateMaterial(materialDetails.getL_ID(),mNameSpecsList,materialSitesList);
			
			
			break;
		case R.id.btn_ok:
			if (!"".equals(etSiteName.getText().toString())) {
				// Allows only characters in the CJK ideograph range plus word characters (letters,
				// digits, underscore). matches() tests the whole string, so "站点A_1" passes and
				// "A-1" fails on the hyphen.
				String regex ="[\u4e00-\u9fa5\\w]+"; 
				String aa;
				aa=etSiteName.getText().toString();
				Pattern p = Pattern.compile(regex);
				Matcher m = p.matcher(aa);
				if(!m.matches()){
					doToast("站点名称不能输入特殊字符!");
					return;
				}
				MaterialSite site = new MaterialSite();
				// New sites added here carry SiteID "0".
				site.setSiteID("0");
				site.setSiteName(etSiteName.getText().toString());
				materialSitesList.add(site);
				adapter1.setListData(null);
				adapter1.setListData(materialSitesList);
				adapter1.notifyDataSetChanged();
				UIUtil.setListViewHeight(lvSite, 10, 0);
				dialog.dismiss();
			} else {
				doToast("请输入站点名称!");
				return;
			}

			break;
		case R.id.btn_cancel:
			dialog.dismiss();

			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the ActSelectMaterial launch from btn_insert_material.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				MaterialNameSpec mns = (MaterialNameSpec) data
						.getSerializableExtra("MaterialNameSpec");
				boolean bool =true;
				for(MaterialNameSpec mnss: mNameSpecsList){
					System.out.println(mnss.getLM_MType());
					System.out.println(mns.getLM_MType());
					// A material counts as a duplicate only when both M_ID and LM_MType match. The
					// same material with another supply type is accepted. ActSelectMaterial fills
					// LM_MType before returning.
					if(mnss.getM_ID().equals(mns.getM_ID())&&mnss.getLM_MType().equals(mns.getLM_MType())){
						bool =false;
						doToast(mns.getM_Name()+"材料已存在!");
						break;
					}
				}
				if(bool){
					mNameSpecsList.add(mns);
					// Only the editable adapter is refreshed. The add button is visible only in
					// states "-1" and "-2", which never use adapter2.
					adapter.setListData(mNameSpecsList);
					adapter.notifyDataSetChanged();
					UIUtil.setListViewHeight(lvMaterial, 10,0);
				}
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.material_detail;
	}

}
