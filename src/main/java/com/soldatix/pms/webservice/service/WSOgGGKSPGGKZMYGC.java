/*
 * Sends the gGGKSPGGKZMYGC approval decision for a secondment flow. The decision carries the user,
 * the project, the flow, a pass flag and an opinion. Per the parameter doc, the pass flag is "1"
 * to agree and "0" to disagree. WSOResponseParser checks only the reply's status, and no method
 * here reads its content.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

/**
 * 借调人员审批接口
 *
 */
public class WSOgGGKSPGGKZMYGC extends WSOBase<gGGKSPGGKZMYGCReponse>{
	private WSMethod method = new WSMethod("http://www.soldatix.com", "gGGKSPGGKZMYGC");
	private SimpleWebService.IParser<gGGKSPGGKZMYGCReponse> parser = new SimpleWebService.IParser<gGGKSPGGKZMYGCReponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(gGGKSPGGKZMYGCReponse response) {
			return WSOResponseParser.parse(response);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<gGGKSPGGKZMYGCReponse> getParser() {
		return  parser;
	}

	/**
	 *
	 * @param userId 用户id
	 * @param projectId 项目id
	 * @param ispass 同意 : "1", 不同意: "0"
	 * @param flowId 流程id
	 * @param Opinion 意见
	 */
	public void request(String userId,String projectId,String ispass,String flowId,String Opinion) {
		gGGKSPGGKZMYGCRequest req = new gGGKSPGGKZMYGCRequest();
		req.userId = userId;
		req.projectId = projectId;
		req.ispass = ispass;
		req.flowId = flowId;
		req.Opinion=Opinion;
		// getParams in gGGKSPGGKZMYGCRequest joins userId, projectId, ispass and Opinion, so
		// flowId is sent in the request but is not part of the key input.
		req.Md5Key = getMd5Key(req.getParams());
		callService(req);
	}
}
