/*
 * Paged response whose list entries are LendFriend entities.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.LendFriend;

/**
 * 
* 类    名：SHListReponse 
* 功能描述：
 */
class SHListReponse extends WSOPageListResponse<LendFriend>
{

	private static final long serialVersionUID = -3441977159229595404L;
	

}
