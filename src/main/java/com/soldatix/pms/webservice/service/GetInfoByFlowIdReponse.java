/*
 * Page-list response whose elements are LendFriend entities.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.LendFriend;

class GetInfoByFlowIdReponse extends WSOPageListResponse<LendFriend> {
	private static final long serialVersionUID = -7453873587255469L;
}
