/*
 * Base request type holding the Md5Key; getParams yields an empty string unless a subclass
 * overrides it.
 */
package com.soldatix.pms.webservice.service;

/**
 * @Description 请求对象父类
 * 
 */
public class WSORequest {
	public String Md5Key;
	
	protected String getParams(){
		return "";
	}
	
	
}
