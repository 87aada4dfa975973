/*
 * Holds the id returned by the out-storage call inside ResponseGetOutConfirm.
 */
package com.soldatix.pms.pms.kucunproject.wso;

class WSOOutResult {
	public String id;   //出库处理ID
}
