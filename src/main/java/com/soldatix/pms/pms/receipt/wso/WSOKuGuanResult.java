/*
 * Package-private holder for a single public id string.
 */
package com.soldatix.pms.pms.receipt.wso;

class WSOKuGuanResult {
	public String id;
}
