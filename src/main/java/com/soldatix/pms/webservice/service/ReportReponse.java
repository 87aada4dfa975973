/*
 * Response type whose payload is an untyped Object, with no added fields.
 */
package com.soldatix.pms.webservice.service;

class ReportReponse extends WSOResponse<Object>
{

	private static final long serialVersionUID = -8493336802357000825L;


}
