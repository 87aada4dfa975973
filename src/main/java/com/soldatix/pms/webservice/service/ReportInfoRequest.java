/*
 * Asks for report details by user, report id and site type; getParams joins these in that order.
 */
package com.soldatix.pms.webservice.service;

class ReportInfoRequest extends WSORequest
{
	public String UserCode ;//用户名
	public String SKID ;//上报流水id
	public String SType;//站址类型


	@Override
	protected String getParams() {
		
		return UserCode+SKID+SType;
	}

}
