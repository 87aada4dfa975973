/*
 * Adds nothing to ReportInfo except its own serialVersionUID.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.ReportInfo;

class ReportInfoVo extends ReportInfo
{
	private static final long serialVersionUID = -6735325956502729198L;
}
