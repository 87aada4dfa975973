/*
 * Holds one supply detail of a requisition: its reason, warehouse id and name, supplier lead, and
 * the list of devices supplied.
 */
package com.soldatix.pms.pms.replenishmaterial.bean;

import com.soldatix.pms.entity.IEntity;
import com.soldatix.pms.pms.publicinvetory.bean.DeviceInfo;

import java.util.List;

/* 供应物品列表  */
public class MaterialDetail implements IEntity {

	public String ID;

	public String Reason;

	//仓库id
	public String Storehouse;

	//仓库
	public String wmname;

	//供应商负责人
	public String SupStoreCore;

	public List<DeviceInfo> dsim;
}
