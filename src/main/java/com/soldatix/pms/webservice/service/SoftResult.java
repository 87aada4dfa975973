/*
 * Paged list response whose items are SoftVO entries; it adds only a serial id.
 */
package com.soldatix.pms.webservice.service;

class SoftResult extends WSOPageListResponse<SoftVO> {
	private static final long serialVersionUID = 4014656977827225041L;
}
