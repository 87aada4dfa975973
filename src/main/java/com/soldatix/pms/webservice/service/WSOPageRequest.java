/*
 * Request base for paged calls, defaulting to page 1 with 20 items per page unless a caller
 * overrides them.
 */
package com.soldatix.pms.webservice.service;

public class WSOPageRequest extends WSORequest {
	public Integer CurrentPage = 1;
	public Integer PageSize = 20;
}
