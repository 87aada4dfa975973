/*
 * Request by examine status and project id, joined with the status first.
 */
package com.soldatix.pms.webservice.service;

class MaterialDetailRequest extends WSORequest{
	public String examineStatus;
	public String projectId;
	@Override
	protected String getParams() {
		return examineStatus + projectId;
	}
}
