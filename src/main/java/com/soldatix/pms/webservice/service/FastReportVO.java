/*
 * Value object holding only a FlowID string.
 */
package com.soldatix.pms.webservice.service;

class FastReportVO {
	public String FlowID;
}
