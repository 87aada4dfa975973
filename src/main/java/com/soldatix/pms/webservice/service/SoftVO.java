/*
 * Plain holder for one app entry: id, versions, time, URL and description.
 */
package com.soldatix.pms.webservice.service;

class SoftVO {
	public String AppDesprition;
	public String AppId;
	public String AppShowVersion;
	public String AppTime;
	public String AppURL;
	public String AppVersion;
}
