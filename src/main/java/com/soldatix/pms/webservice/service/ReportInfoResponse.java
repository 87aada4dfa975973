/*
 * Response carrying a single ReportInfoVo, which is a ReportInfo entity.
 */
package com.soldatix.pms.webservice.service;

/**
 * 缺陷上报站信息，点击上报场景后先访问的接口
 * 类名ReportInfoResponse
 */
class ReportInfoResponse extends WSOResponse<ReportInfoVo>
{

	private static final long serialVersionUID = 7773244374492789444L;
	

}
