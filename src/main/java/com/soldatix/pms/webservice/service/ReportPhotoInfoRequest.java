/*
 * Request keyed by user and site code; getParams joins the two in that order.
 */
package com.soldatix.pms.webservice.service;

class ReportPhotoInfoRequest extends WSORequest
{
	public String UserCode ;//用户名
	public String S_ID ;//站址编码（WT,BSP,XF）

	@Override
	protected String getParams() {
		
		return UserCode+S_ID;
	}
}
