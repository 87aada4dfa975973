/*
 * Carries the creation or edit of a material list with two MaterialStorage lists. getParams joins
 * D_ID, both lists after each goes through GsonUtil.ser, and D_DESC1.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.MaterialStorage;
import com.soldatix.pms.util.GsonUtil;

import java.util.List;

/**
 * 申报材料单 新增/修改
 **/
class RequestMaterialsEdit extends WSORequest
{
	/**
	 * D_ID 材料单id, DM_S_List/DM_nonS_List 材料明细,D_DESC1  备注
	 */
	public String D_ID;
	public List<MaterialStorage> DM_S_List;
	public List<MaterialStorage> DM_nonS_List;
	public String ProjectID;
	public String D_DESC1;
	@Override
	protected String getParams() 
	{
		return D_ID+GsonUtil.ser(DM_S_List)+GsonUtil.ser(DM_nonS_List)+D_DESC1;
	}
}
