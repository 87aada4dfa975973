/*
 * Submits an application to add a site under a project. req copies the user code, project id, site
 * name and code, county, area and three scene values into a RequestTJ_AddSite, attaches an Md5Key
 * and passes it to callService. No result data is read back; the outcome is only the status
 * WSOResponseParser derives from the reply's Error block.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

public class WSOTJ_AddSite extends WSOBase<ResponseAddSite> {
	private WSMethod method = new WSMethod("http://www.pms-service.example", "TJ_AddSiteApply");
	
	private SimpleWebService.IParser<ResponseAddSite> parser = new SimpleWebService.IParser<ResponseAddSite>() {
		
		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResponseAddSite t) {
			return WSOResponseParser.parse(t);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResponseAddSite> getParser() {
		return parser;
	}
	
	public void req(String userCode,String proID,String siteName,String siteCode,String county ,String area, String scene1 ,String scene2, String scene3){
		RequestTJ_AddSite req = new RequestTJ_AddSite();
		req.ProID = proID;
		req.UserCode = userCode;
		req.SiteName = siteName;
		req.SiteCode = siteCode;
		req.County = county;
		req.Area = area;
		req.Scene1 = scene1;
		req.Scene2 = scene2;
		req.Scene3 = scene3;
		// The key is computed after all nine fields are set.
		req.Md5Key = this.getMd5Key(req.getParams());
		this.callService(req);
	}

}
