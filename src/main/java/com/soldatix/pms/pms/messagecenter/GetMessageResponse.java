/*
 * Paged list response whose rows are MessageInfo items; it adds nothing to WSOPageListResponse.
 */
package com.soldatix.pms.pms.messagecenter;

import com.soldatix.pms.webservice.service.WSOPageListResponse;

/**
 * 获取消息列表响应实体
 * 
 */
class GetMessageResponse extends WSOPageListResponse<MessageInfo>{
	
	private static final long serialVersionUID = 8166905548857064786L;
	
}
