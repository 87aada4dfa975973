/*
 * Request with the same six fields and parameter order as BorrowSPRequest: user, project, reason,
 * BprojectId, flow id and ispass.
 */
package com.soldatix.pms.webservice.service;

class GiveBackSPRequest extends WSORequest{
	public String userId;
	public String projectId;
	public String reason;
	public String BprojectId;
	public String flowId;
	public String ispass;
    
	@Override
	protected String getParams() {
		return userId + projectId + reason + BprojectId + flowId + ispass;
	}

}
