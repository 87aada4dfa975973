/*
 * Response whose result type is the LogsMember entity.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.LogsMember;

class GetDyMsgResponse extends WSOResponse<LogsMember> {
	private static final long serialVersionUID = 1L;

}
