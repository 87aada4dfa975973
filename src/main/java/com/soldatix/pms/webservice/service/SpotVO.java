/*
 * Holder for the SC_ID that a spot response returns.
 */
package com.soldatix.pms.webservice.service;

class SpotVO {
	public String SC_ID;
}
