/*
 * Request carrying user code, project, site and key-point name; getParams joins all four in
 * declaration order with no separator between them.
 */
package com.soldatix.pms.webservice.service;

class AddSiteKeyPointRequest extends WSORequest {
	public String UserCode;
	public String Project_ID;
	public String Site_ID;
	public String KeyPointName;

	@Override
	public String getParams() {
		return UserCode + Project_ID + Site_ID + KeyPointName;
	}
}
