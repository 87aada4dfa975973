/*
 * Serves two modes from one screen: given an id extra it loads that document through
 * WSOTJ_PDocumentGet and shows it read-only with the submit button hidden. Without one it is an
 * empty form posted through WSOTJ_PDocumentAdd. The project is picked in ActProjectList (request
 * 1023), which returns a Project under "pro". The site is picked in ActSiteList (request 1024),
 * which needs the chosen project id and returns "name" and "id". Submitting checks the four
 * fields, converts the content to HTML and sends it. On success the screen returns RESULT_OK,
 * raises ActHiddenDanger.isRefresh and closes.
 */
package com.soldatix.pms.pms.problem;

import android.content.Intent;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.soldatix.pms.R;
import com.soldatix.pms.common.handler.LoadingDialogHandler;
import com.soldatix.pms.common.handler.SimpleHandler;
import com.soldatix.pms.entity.HiddenDanger;
import com.soldatix.pms.entity.Project;
import com.soldatix.pms.pms.ActBase;
import com.soldatix.pms.util.TextUtil;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.webservice.service.WSOTJ_PDocumentAdd;
import com.soldatix.pms.webservice.service.WSOTJ_PDocumentGet;

/**
 *******************************************************
 * 文件名：ActHiddenDetail.java
 *******************************************************
 */

public class ActHiddenDetail extends ActBase implements View.OnClickListener {
	private TextView tvPro, tvSite;
	private Button btnSubmit;
	private EditText etTitle, etContent;
	/**
	 * Start empty and are filled only by the pickers; they are sent as the ids in the add request.
	 */
	private String proId = "", siteId = "";
	private WSOTJ_PDocumentAdd wsotj_PDocumentAdd = new WSOTJ_PDocumentAdd();
	private WSOTJ_PDocumentGet wsotj_PDocumentGet = new WSOTJ_PDocumentGet();
	private SimpleHandler handlerGet, handlerAdd;
	/**
	 * Filled by doCheack on each submit; mTitle is then sent as the document title.
	 */
	private String pName, sName, mTitle; // 表单信息
	private Spanned mContent;

	@Override
	protected void initUI() {
		super.initUI();
		String id = getIntent().getStringExtra("id");
		// Handlers are built before the request is sent; views must be found before isEnable and
		// the submit button are used below.
		initHandler();
		findViewById();
		// A non-empty id means viewing an existing document, so the fields are disabled and only
		// the get handler is attached.
		if (!TextUtils.isEmpty(id)) {
			wsotj_PDocumentGet.setHandler(handlerGet);
			wsotj_PDocumentGet.reqDocument(id);
			isEnable(false);
			btnSubmit.setVisibility(View.GONE);
		} else {
			isEnable(true);
			wsotj_PDocumentAdd.setHandler(handlerAdd);
			btnSubmit.setVisibility(View.VISIBLE);
		}

	}

	public void findViewById() {
		tvPro = (TextView) findViewById(R.id.tv_pro);
		tvSite = (TextView) findViewById(R.id.tv_site);
		tvPro.setOnClickListener(this);
		tvSite.setOnClickListener(this);
		etContent = (EditText) findViewById(R.id.et_content);
		etTitle = (EditText) findViewById(R.id.et_title);
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		btnSubmit.setOnClickListener(this);
	}

	/**
	 * Enables or disables both pickers and both text fields together; disabled pickers also stop
	 * the project and site screens from opening.
	 */
	private void isEnable(boolean isEnable) {
		tvPro.setEnabled(isEnable);
		tvSite.setEnabled(isEnable);
		etContent.setEnabled(isEnable);
		etTitle.setEnabled(isEnable);
	}

	private void initInfo(HiddenDanger d) {
		tvPro.setText(d.Project_Name == null ? "" : d.Project_Name);
		tvSite.setText(d.Site_Name == null ? "" : d.Site_Name);
		etTitle.setText(d.D_Name == null ? "" : d.D_Name);
		// The stored description is HTML and is turned back into plain text for editing.
		etContent.setText(TextUtil.convertHtmlToText(d.D_Desc == null ? "" : d.D_Desc));
	}

	private void initHandler() {
		handlerGet = new SimpleHandler(new LoadingDialogHandler(this, wsotj_PDocumentGet) {

			@Override
			public void setMessage(String message) {
				super.setMessage(message);
			}

			@Override
			protected void doSuccess(WSOResponse<?> response) {
				HiddenDanger d = wsotj_PDocumentGet.getDocument();
				if (d != null) {
					initInfo(d);
				}
			}

			@Override
			protected boolean getCancelable() {
				return false;
			}
		});
		handlerAdd = new SimpleHandler(new LoadingDialogHandler(this, wsotj_PDocumentAdd) {

			@Override
			protected void doSuccess(WSOResponse<?> response) {
				ActBase.doToast("上报成功");
				// RESULT_OK lets a caller that used startActivityForResult reload; isRefresh
				// covers callers that started this screen without a result.
				setResult(RESULT_OK);
				ActHiddenDanger.isRefresh = true;
				finish();
			}

			@Override
			protected boolean getCancelable() {
				return false;
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1023) {
			if (resultCode == RESULT_OK) {
				// 得到id、name
				Project pro = (Project) data.getSerializableExtra("pro");
				tvPro.setText(pro.getProject_Name() == null ? "" : pro.getProject_Name());
				proId = pro.getProject_Id() == null ? "" : pro.getProject_Id();
				// A new project clears the site text, so validation fails until a site is picked
				// again for that project; siteId keeps the old value until then.
				tvSite.setText("");
			}

		} else if (requestCode == 1024) {
			if (resultCode == RESULT_OK) {
				// 得到id、name
				tvSite.setText(data.getStringExtra("name") == null ? "" : data.getStringExtra("name"));
				siteId = data.getStringExtra("id") == null ? "" : data.getStringExtra("id");
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_pro :
				// 选择工程
				Intent intent1 = new Intent(ActHiddenDetail.this, ActProjectList.class);
				startActivityForResult(intent1, 1023);
				break;
			case R.id.tv_site :
				// 选择站点
				if (TextUtils.isEmpty(proId)) {
					doToast("请先选择工程");
				} else {
					Intent in = new Intent(ActHiddenDetail.this, ActSiteList.class);
					in.putExtra("proId", proId);
					startActivityForResult(in, 1024);
				}
				break;
			case R.id.btn_submit :
				doSubmit();
				break;
		}
	}

	private void doSubmit() {
		if (!doCheack()) {
			return;
		}
		// Runs only after every field passes doCheack, which also fills mTitle and mContent used
		// here.
		wsotj_PDocumentAdd.reqAdd(proId, siteId, "150", getLoginUserId(), mTitle, TextUtil.textTOHtml(mContent));
	}

	private boolean doCheack() {
		pName = tvPro.getText().toString().trim();
		sName = tvSite.getText().toString().trim();
		mTitle = etTitle.getText().toString().trim();
		// Content is kept as the editor's Spanned text, not trimmed, so textTOHtml receives it as
		// typed and only a zero-length field fails the check.
		mContent = etContent.getText();
		// Fields are checked in screen order and only the first empty one is reported.
		if (TextUtils.isEmpty(pName)) {
			doToast("工程名称不能为空");
			return false;
		} else if (TextUtils.isEmpty(sName)) {
			doToast("站点不能为空");
			return false;
		} else if (TextUtils.isEmpty(mTitle)) {
			doToast("标题不能为空");
			return false;
		} else if (TextUtils.isEmpty(mContent)) {
			doToast("内容不能为空");
			return false;
		}
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.danger_detail;
	}

}
