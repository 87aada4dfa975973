/*
 * Shows an existing document read-only, or collects a new one for upload. initUI picks the mode
 * from the "id" extra: with an id it fetches the document through WSOTJ_PDocumentGet and fills the
 * fields in initInfo; without one it enables editing and attaches the add handler. Project and
 * site come back from ActProjectList and ActSiteList through onActivityResult. doSubmit validates
 * the inputs and sends them with WSOTJ_PDocumentAdd, and a successful add sets
 * ActSchemeList.isRefresh and closes the screen.
 */
package com.soldatix.pms.pms.scheme;

import android.app.Activity;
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
import com.soldatix.pms.pms.problem.ActProjectList;
import com.soldatix.pms.pms.problem.ActSiteList;
import com.soldatix.pms.util.TextUtil;
import com.soldatix.pms.webservice.service.WSOResponse;
import com.soldatix.pms.webservice.service.WSOTJ_PDocumentAdd;
import com.soldatix.pms.webservice.service.WSOTJ_PDocumentGet;

public class ActSchemeDetail extends ActBase implements View.OnClickListener {

	private TextView tvPro;
	private TextView tvSite;
	private EditText etTitle;
	private EditText etContent;
	private Button btnSubmit;
	private SimpleHandler handlerGet;
	private WSOTJ_PDocumentGet wsotj_PDocumentGet = new WSOTJ_PDocumentGet();
	/**
	 * Both ids start empty; an empty proId blocks opening the site picker in onClick.
	 */
	private String proId = "";
	private String siteId = "";
	private String pName;
	private String sName;
	private String mTitle;
	private Spanned mContent;
	private SimpleHandler handlerAdd;
	private WSOTJ_PDocumentAdd wsotj_PDocumentAdd = new WSOTJ_PDocumentAdd();

	@Override
	protected void initUI() {
		super.initUI();
		mTitleBar.mSetTitle("施工方案");
		Intent intent = getIntent();
		String id = intent.getStringExtra("id");
		// The handlers and views must exist before setHandler and isEnable below use them.
		initHandler();
		findViewById();
		if (!TextUtils.isEmpty(id)) {
			wsotj_PDocumentGet.setHandler(handlerGet);
			wsotj_PDocumentGet.reqDocument(id);
			// In view mode the inputs are locked and the submit button is removed, so doSubmit
			// cannot run.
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

	private void isEnable(boolean isEnable) {
		tvPro.setEnabled(isEnable);
		tvSite.setEnabled(isEnable);
		etContent.setEnabled(isEnable);
		etTitle.setEnabled(isEnable);
	}

	private void initInfo(HiddenDanger hd) {
		tvPro.setText(hd.Project_Name == null ? "" : hd.Project_Name);
		tvSite.setText(hd.Site_Name == null ? "" : hd.Site_Name);
		etTitle.setText(hd.D_Name == null ? "" : hd.D_Name);
		// The stored description is HTML and is shown here as text; doSubmit converts edited text
		// back with textTOHtml.
		etContent.setText(TextUtil.convertHtmlToText(hd.D_Desc == null ? ""
				: hd.D_Desc));

	}

	private void initHandler() {
		handlerGet = new SimpleHandler(new LoadingDialogHandler(this,
				wsotj_PDocumentGet) {
			@Override
			public void setMessage(String str) {
				super.setMessage(str);
			}

			@Override
			protected void doSuccess(WSOResponse<?> wsoResponse) {
				// Reads the parsed document from the service object rather than from wsoResponse;
				// a null result leaves the fields blank.
				HiddenDanger dangerTmp = wsotj_PDocumentGet.getDocument();
				if (dangerTmp != null) {
					initInfo(dangerTmp);
				}
			}

			@Override
			protected boolean getCancelable() {
				return false;
			}
		});
		handlerAdd = new SimpleHandler(new LoadingDialogHandler(this,
				wsotj_PDocumentAdd) {
			@Override
			protected boolean getCancelable() {
				return false;
			}

			@Override
			protected void doSuccess(WSOResponse<?> wsoResponse) {
				ActBase.doToast("上报成功");
				// Static flag read by ActSchemeList.onResume, which reloads page 1 and clears it.
				ActSchemeList.isRefresh = true;
				ActSchemeDetail.this.finish();
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.danger_detail;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Matches the request code that onClick uses for the project picker.
		case 1023:
			if (resultCode == Activity.RESULT_OK) {
				Project pro = (Project) data.getSerializableExtra("pro");
				tvPro.setText(pro.getProject_Name() == null ? "" : pro
						.getProject_Name());
				proId = pro.getProject_Id() == null ? "" : pro.getProject_Id();
				// The site belongs to the previous project, so its name is cleared; doCheack then
				// rejects submission until a site is picked again.
				tvSite.setText("");
			}
			break;
		case 1024:
			if (resultCode == Activity.RESULT_OK) {
				// The site picker returns plain name and id extras; missing extras become empty
				// strings.
				tvSite.setText(data.getStringExtra("name") == null ? "" : data
						.getStringExtra("name"));
				siteId = data.getStringExtra("id") == null ? "" : data
						.getStringExtra("id");
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.tv_pro:
			intent = new Intent(this, ActProjectList.class);
			this.startActivityForResult(intent, 1023);
			break;
		case R.id.tv_site:
			// A project must be chosen first because its id is passed to ActSiteList as proId.
			if (TextUtils.isEmpty(proId)) {
				doToast("请先选择工程");
			} else {
				intent = new Intent(this, ActSiteList.class);
				intent.putExtra("proId", proId);
				this.startActivityForResult(intent, 1024);
			}
			break;
		case R.id.btn_submit:
			doSubmit();
			break;
		}
	}

	private void doSubmit() {
		if (!doCheack()) {
			return;
		}
		// The "147" argument is the same literal that ActSchemeList passes to reqList.
		wsotj_PDocumentAdd.reqAdd(proId, siteId, "147", getLoginUserId(),
				mTitle, TextUtil.textTOHtml(mContent));
	}

	/**
	 * Copies the inputs into fields for doSubmit, then checks project, site, title and content in
	 * that order; the first empty one shows a toast and returns false.
	 */
	private boolean doCheack() {
		pName = tvPro.getText().toString().trim();
		mTitle = etTitle.getText().toString().trim();
		// Content is kept as the editor's untrimmed Spanned so textTOHtml receives its styling;
		// only zero-length content fails the check below.
		mContent = etContent.getText();
		sName = tvSite.getText().toString().trim();
		if (TextUtils.isEmpty(pName)) {
			doToast("工程名称不能为空");
			return false;
		}
		if (TextUtils.isEmpty(sName)) {
			doToast("站点不能为空");
			return false;
		}
		if (TextUtils.isEmpty(mTitle)) {
			doToast("标题不能为空");
			return false;
		}
		if (TextUtils.isEmpty(mContent)) {
			doToast("内容不能为空");
			return false;
		}
		return true;
	}

}
