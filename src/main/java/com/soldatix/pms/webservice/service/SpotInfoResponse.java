/*
 * Response whose Result items are SpotInfo entities; it adds only a serial id.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.SpotInfo;

class SpotInfoResponse extends WSOResponse<SpotInfo> {
	private static final long serialVersionUID = 7773244374492789444L;
}
