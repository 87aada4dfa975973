/*
 * Response whose result type is AuditInfoVo.
 */
package com.soldatix.pms.webservice.service;

class AuditInfoResponse extends WSOResponse<AuditInfoVo>{

	private static final long serialVersionUID = 7773244374492789444L;

}
