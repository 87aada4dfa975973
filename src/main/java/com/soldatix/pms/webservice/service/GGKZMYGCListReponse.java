/*
 * Page-list response whose elements are LendHome entities.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.LendHome;

class GGKZMYGCListReponse extends WSOPageListResponse<LendHome>{
	private static final long serialVersionUID = -3441977159229595404L;
}
