/*
 * Response with Object result type and a serialization id.
 */
package com.soldatix.pms.webservice.service;

class MobileBindReponse extends WSOResponse<Object> {
	private static final long serialVersionUID = -1227966641748212954L;
}
