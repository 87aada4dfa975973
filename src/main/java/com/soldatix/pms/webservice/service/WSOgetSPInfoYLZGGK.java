/*
 * Fetches the certificate application data for a project ID through getSPInfoYLZGGK. get then
 * returns the first ReturnHome in the parsed reply.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.ReturnHome;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

/**
 * 领证申请资料查看接口
 *
 */
public class WSOgetSPInfoYLZGGK extends WSOBase<SPInfoReponse> {
	private WSMethod method = new WSMethod("http://www.soldatix.com", "getSPInfoYLZGGK");
	private SimpleWebService.IParser<SPInfoReponse> parser = new SimpleWebService.IParser<SPInfoReponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(SPInfoReponse response) {
			return WSOResponseParser.parse(response);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<SPInfoReponse> getParser() {
		return  parser;
	}

	/**
	 *
	 * @param projectId 项目id
	 */
	public void request(String projectId) {
		SPInfoRequest req = new SPInfoRequest();
		req.projectId = projectId;
		// The key is derived from the request's getParams after projectId is assigned.
		req.Md5Key = getMd5Key(req.getParams());
		callService(req);
	}

public ReturnHome get() {
	// get separates three cases. It returns null when there is no result, and this blank
	// ReturnHome when the result's list is null or empty. Otherwise it returns the first element
	// only.
	ReturnHome lightProject=new ReturnHome();

	SPInfoReponse result = getResult();
	if (result != null) {
		List<ReturnHome> lightProjects = result.Result;
		if (lightProjects != null && lightProjects.size() > 0) {
			return lightProjects.get(0);
		}
	}else {
		return null;
	}

	return lightProject;
}
}
