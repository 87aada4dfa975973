/*
 * Calls the TJ_AddSiteKeyPoint web method. addSiteKeyPoint fills an AddSiteKeyPointRequest, signs
 * its getParams string with getMd5Key, and hands it to WSOBase.callService, which sends it as a
 * single json parameter. Replies are classified by WSOResponseParser. getAddResult then fetches
 * the response from the service that the call created.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

/**
 * 新增工程重点
 */
public class WSOAddSiteKeyPoint extends
		WSOBase<AddSiteKeyPointResponse> {
	private WSMethod method = new WSMethod(NAMESPACE, "TJ_AddSiteKeyPoint");
	/**
	 * Status classification is shared with the other wrappers through WSOResponseParser.
	 */
	private SimpleWebService.IParser<AddSiteKeyPointResponse> parser = new SimpleWebService.IParser<AddSiteKeyPointResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(AddSiteKeyPointResponse response) {
			return WSOResponseParser.parse(response);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return this.method;
	}

	@Override
	protected SimpleWebService.IParser<AddSiteKeyPointResponse> getParser() {
		return this.parser;
	}

	public void addSiteKeyPoint(String userCode, String projectId,
			String siteId, String keyPointName) {
		AddSiteKeyPointRequest request = new AddSiteKeyPointRequest();
		request.UserCode = userCode;
		request.Project_ID = projectId;
		request.Site_ID = siteId;
		request.KeyPointName = keyPointName;
		// The key is computed only after the four fields are filled, so it is taken over their
		// values.
		request.Md5Key = getMd5Key(request.getParams());
		super.callService(request);
	}

	/**
	 * 获取添加结果
	 */
	public void getAddResult() {
		super.getResult();
	}
}
