/*
 * Request with year, sType, user code and int paging fields; getParams appends both ints as
 * decimal text after the three strings.
 */
package com.soldatix.pms.webservice.service;

class GGKZMYGCListRequest extends WSORequest{
	
	public String projectYear;
	public String sType;
	public String UserCode;
	public int PageSize = 20;
	public int PageIndex;

	@Override
	protected String getParams() {
		// PageIndex starts at 0 and PageSize at 20, so UserCode "u1" with these defaults ends the
		// string as "u1200".
		return projectYear + sType + UserCode + PageSize + PageIndex;
	}
    
}
