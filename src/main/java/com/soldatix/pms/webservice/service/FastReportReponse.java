/*
 * Response whose result type is FastReportVO, which holds a flow id.
 */
package com.soldatix.pms.webservice.service;

class FastReportReponse extends WSOResponse<FastReportVO> {

	private static final long serialVersionUID = -8493336802357000825L;

}
