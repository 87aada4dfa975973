/*
 * Carries one id string in a public field, nothing else.
 */
package com.soldatix.pms.pms.replenishmaterial.wso;

class WSOSupplyConfirmVO {

	/**
	 * 临时记录ID
	 */
	public String id;
}
