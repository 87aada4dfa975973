/*
 * Response carrying a ReportInfo entity directly, not the ReportInfoVo used by ReportInfoResponse.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.ReportInfo;

/**
 * 缺陷上报站信息，文件返展示
 * 类名ReportPhotoInfoResponse
 */
class ReportPhotoInfoResponse extends WSOResponse<ReportInfo>
{

	private static final long serialVersionUID = 7773244374492789444L;
	

}
