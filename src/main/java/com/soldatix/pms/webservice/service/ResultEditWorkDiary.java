/*
 * Response for a work log edit, whose payload is an untyped Object.
 */
package com.soldatix.pms.webservice.service;

/**
 * 
 * 
 * 修改自己的工作日志
 *
 */
class ResultEditWorkDiary  extends WSOResponse<Object>
{
	private static final long serialVersionUID = -7242964073074799247L;	

}
