/*
 * Request carrying L_ID and two lists. getParams serialises each list with GsonUtil, so the signed
 * string tracks the lists' JSON form, including element order.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.MaterialNameSpec;
import com.soldatix.pms.entity.MaterialSite;
import com.soldatix.pms.util.GsonUtil;

import java.util.List;

class UpdateMaterialRequest extends WSORequest {

	public String L_ID;
	public List<MaterialNameSpec> LM_M_List;
	public List<MaterialSite> L_SID_List;

	@Override
	protected String getParams() {
		return this.L_ID + GsonUtil.ser(this.LM_M_List)
				+ GsonUtil.ser(this.L_SID_List);
	}

}
