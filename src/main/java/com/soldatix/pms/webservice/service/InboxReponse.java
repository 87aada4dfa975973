/*
 * Page-list response whose elements are InboxVO messages.
 */
package com.soldatix.pms.webservice.service;

class InboxReponse extends WSOPageListResponse<InboxVO> {
	private static final long serialVersionUID = 6658620498169888230L;
}
