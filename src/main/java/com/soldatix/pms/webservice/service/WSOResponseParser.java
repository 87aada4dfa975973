/*
 * Turns the Error block of a service response into a WSResult item status. Two overloads apply
 * identical rules, one to WSOResponse and one to WSODataResponse.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.webservice.WSResult;

/**
 * @Description 应答对象基类解析者
 * 
 */
public final class WSOResponseParser {
	
	private WSOResponseParser() {
	}
	
	/**
	 * A missing Error or a null error code gives SERVERERROR, and code 0 gives SUCCESS. A negative
	 * code such as -1 gives LOCALERROR, and a positive code such as 5 falls through to
	 * SERVERERROR.
	 */
	public static final WSResult.WSResultItem.ItemStatus parse(WSOResponse<?> response){
		Error error = response.Error;
		if(error == null) return WSResult.WSResultItem.ItemStatus.SERVERERROR;
		Integer errorCode = error.getErrorCode();
		if(errorCode != null && errorCode == 0){
			return WSResult.WSResultItem.ItemStatus.SUCCESS;
		}else if(errorCode != null && errorCode < 0){
			return WSResult.WSResultItem.ItemStatus.LOCALERROR;
		}else{
			return WSResult.WSResultItem.ItemStatus.SERVERERROR;
		}
	}
	
	/**
	 * Applies the same mapping as the WSOResponse overload to a WSODataResponse.
	 */
	public static final WSResult.WSResultItem.ItemStatus parse(WSODataResponse<?> response){
		Error error = response.Error;
		if(error == null) return WSResult.WSResultItem.ItemStatus.SERVERERROR;
		Integer errorCode = error.getErrorCode();
		if(errorCode != null && errorCode == 0){
			return WSResult.WSResultItem.ItemStatus.SUCCESS;
		}else if(errorCode != null && errorCode < 0){
			return WSResult.WSResultItem.ItemStatus.LOCALERROR;
		}else{
			return WSResult.WSResultItem.ItemStatus.SERVERERROR;
		}
	}
}
