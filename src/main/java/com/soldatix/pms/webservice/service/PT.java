/*
 * Holds one project type as an id and display-name pair.
 */
package com.soldatix.pms.webservice.service;

class PT
{
	/**
	 * 说明:"TypeID":"FC", "TypeName":"新建风电"
	 */
	public String TypeID;
	public String TypeName;
}
