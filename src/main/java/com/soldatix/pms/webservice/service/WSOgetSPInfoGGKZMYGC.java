/*
 * Fetches the secondment application data for a flow ID through getSPInfoGGKZMYGC. get then
 * returns the first LendHome in the parsed reply.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.LendHome;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

/**
 * 查看人员借调申请资料接口
 *
 */
public class WSOgetSPInfoGGKZMYGC extends WSOBase<SPInfoGGKZMYGCReponse> {
	private WSMethod method = new WSMethod("http://www.soldatix.com", "getSPInfoGGKZMYGC");
	private SimpleWebService.IParser<SPInfoGGKZMYGCReponse> parser = new SimpleWebService.IParser<SPInfoGGKZMYGCReponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(SPInfoGGKZMYGCReponse response) {
			return WSOResponseParser.parse(response);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<SPInfoGGKZMYGCReponse> getParser() {
		return  parser;
	}

	/**
	 *
	 * @param  flowId 流程id
	 */
	public void request(String flowId) {
		SPInfoGGKZMYGCRequest req = new SPInfoGGKZMYGCRequest();
		req.flowId = flowId;
		// The key is derived from the request's getParams after flowId is assigned.
		req.Md5Key = getMd5Key(req.getParams());
		callService(req);
	}

	/**
	 * 获取一个资料
	 * @return
	 */
	public LendHome get() {
		// get separates three cases. It returns null when there is no result at all, and this
		// blank LendHome when the result's list is null or empty. Otherwise it returns the first
		// element, and any other elements are ignored.
		LendHome lightProject = new LendHome();

		SPInfoGGKZMYGCReponse result = getResult();
		if (result != null) {
			List<LendHome> lightProjects = result.Result;
			if (lightProjects != null && lightProjects.size() > 0) {
				return lightProjects.get(0);
			}
		} else {
			return null;
		}

		return lightProject;
	}
}
