/*
 * Response whose Result items are SpotVO rows, each carrying one SC_ID.
 */
package com.soldatix.pms.webservice.service;

class SpotReponse extends WSOResponse<SpotVO> {
	private static final long serialVersionUID = -8493336802357000825L;
}
