/*
 * Response whose generic result type is AddSiteKeyPointRequest itself, adding only a serialization
 * id.
 */
package com.soldatix.pms.webservice.service;

class AddSiteKeyPointResponse extends WSOResponse<AddSiteKeyPointRequest> {

	private static final long serialVersionUID = 7773244374492789444L;

}
