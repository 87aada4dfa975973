/*
 * Asks TJ_GetSiteSceneList for the scenes or sites under one work-package ID and returns the
 * reply's Result list. req signs a request holding only SiteID with getMd5Key and sends it through
 * callService. getDateList reads whatever getResult() holds.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.sendorder.bean.GetSiteSceneListBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * 获取所有站点（带站点数据）
 */
public class WSOGetSiteSceneList extends WSOBase<ResponseGetSiteSceneList> {
	private WSMethod method = new WSMethod("http://www.soldatix.com",
			"TJ_GetSiteSceneList");
	private SimpleWebService.IParser<ResponseGetSiteSceneList> parser = new SimpleWebService.IParser<ResponseGetSiteSceneList>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResponseGetSiteSceneList data) {
			return WSOResponseParser.parse(data);
		}

	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResponseGetSiteSceneList> getParser() {
		return parser;
	}

	/**
	 * 获取所有工作包上的现场/站点
	 * 
	 * @param SiteID
	 *            工作包id
	 */
	public void req(String SiteID) {
		RequestTJ_GetSiteSceneList json = new RequestTJ_GetSiteSceneList();
		json.SiteID = SiteID;
		// SiteID is set first because the key is computed from json.getParams() of the filled
		// request.
		json.Md5Key = getMd5Key(json.getParams());
		callService(json);
	}

	/**
	 * Returns Result exactly as received, which may be null or empty. It returns null when
	 * getResult() is null, so callers should check for null before iterating.
	 */
	public List<GetSiteSceneListBean> getDateList() {
		ResponseGetSiteSceneList json = getResult();
		if (json != null) {
			return json.Result;
		}
		return null;
	}

}
