/*
 * Value object holding two code strings, RCode and CCode.
 */
package com.soldatix.pms.webservice.service;

class LastCEVO {
	public String RCode;
	public String CCode;
}
