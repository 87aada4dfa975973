/*
 * Paged to-do request signed over UserCode, then C_State, then the current page and the page size.
 */
package com.soldatix.pms.webservice.service;

class TodoListRequest extends WSOPageRequest {
	public String C_State;
	public String UserCode;

	@Override
	protected String getParams() {
		return this.UserCode + this.C_State + this.CurrentPage + this.PageSize;
	}
}
