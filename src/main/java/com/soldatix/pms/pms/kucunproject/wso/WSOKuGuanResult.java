/*
 * Holds the id returned by the in-storage confirm call inside ResponseGetInConfirm.
 */
package com.soldatix.pms.pms.kucunproject.wso;

class WSOKuGuanResult {
	public String id;   //入库处理ID
}
