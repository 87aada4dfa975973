/*
 * Page-list response whose elements are UserVO records.
 */
package com.soldatix.pms.webservice.service;

class LoginResult extends WSOPageListResponse<UserVO> {
	private static final long serialVersionUID = 9063012399353944528L;

}
