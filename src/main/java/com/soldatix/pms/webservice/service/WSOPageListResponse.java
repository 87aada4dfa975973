/*
 * Response shape for paged lists that adds a nullable total item count, TotalNum.
 */
package com.soldatix.pms.webservice.service;

public class WSOPageListResponse<T> extends WSOResponse<T> {

	private static final long serialVersionUID = -2868064908190520729L;

	public Integer TotalNum;

}
