/*
 * Paged response whose list entries are NoticeVO messages.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
* 类    名：NoticeReponse 
* 功能描述：
 */
class NoticeReponse extends WSOPageListResponse<NoticeVO>
{

	private static final long serialVersionUID = 8371145518174271004L;

}
