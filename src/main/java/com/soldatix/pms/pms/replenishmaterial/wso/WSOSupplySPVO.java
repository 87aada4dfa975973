/*
 * Carries one id string in a public field, visible only within this package.
 */
package com.soldatix.pms.pms.replenishmaterial.wso;

class WSOSupplySPVO {

	/**
	 * 物料Id
	 */
	public String id;
}
