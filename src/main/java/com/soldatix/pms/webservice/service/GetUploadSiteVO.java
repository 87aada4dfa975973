/*
 * Record pairing project, site and site place ids with their matching names.
 */
package com.soldatix.pms.webservice.service;

class GetUploadSiteVO {
	public String Project_Id;
	public String Project_Name;

	public String Site_Id;
	public String Site_Name;

	public String Site_Place;
	public String Site_Place_Name;

}
