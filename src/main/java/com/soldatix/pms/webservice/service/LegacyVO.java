/*
 * Value object holding only the SL_ID string.
 */
package com.soldatix.pms.webservice.service;

class LegacyVO {
	public String SL_ID;
}
