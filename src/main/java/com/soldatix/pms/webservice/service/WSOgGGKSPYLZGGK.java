/*
 * Sends the gGGKSPYLZGGK approval decision for a project: the user, the project, a pass flag and
 * an opinion. It also remembers the submitted pass flag as prjStatus, so a caller can read back
 * which decision was sent. Only the reply's status is checked, through WSOResponseParser.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

/**
 * 新发起项目审批接口
 *
 */
public class WSOgGGKSPYLZGGK extends WSOBase<gGGKSPYLZGGKReponse>{
	private WSMethod method = new WSMethod("http://www.soldatix.com", "gGGKSPYLZGGK");
	private SimpleWebService.IParser<gGGKSPYLZGGKReponse> parser = new SimpleWebService.IParser<gGGKSPYLZGGKReponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(gGGKSPYLZGGKReponse response) {
			return WSOResponseParser.parse(response);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<gGGKSPYLZGGKReponse> getParser() {
		return  parser;
	}

	/**
	 *
	 * @param userId 用户id
	 * @param projectId 项目id
	 * @param ispass 同意 : "1", 不同意: "0"
	 * @param Opinion 意见
	 */
	public void request(String userId,String projectId,String ispass,String Opinion) {
		gGGKSPYLZGGKRequest req = new gGGKSPYLZGGKRequest();
		req.userId = userId;
		req.projectId = projectId;
		req.ispass = ispass;
		req.Opinion=Opinion;
		req.Md5Key = getMd5Key(req.getParams());
		// Stored before callService, so prjStatus holds the flag that was submitted rather than
		// anything the server returned, and it stays set even if the call fails.
		setPrjStatus(ispass);
		callService(req);
	}
	/**
	 * Null until request or setPrjStatus runs; after that it is "1" or "0" when callers follow the
	 * parameter doc.
	 */
	private String prjStatus;

	public String getPrjStatus() {
		return prjStatus;
	}

	public void setPrjStatus(String prjStatus) {
		this.prjStatus = prjStatus;
	}
}
