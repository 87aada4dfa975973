/*
 * Typed response read by WSOAddSiteArea, with Result holding AddSiteAreaBean rows; only a
 * serialVersionUID is added.
 */
package com.soldatix.pms.pms.report.wso;

import com.soldatix.pms.pms.report.bean.AddSiteAreaBean;
import com.soldatix.pms.webservice.service.WSOResponse;

//TJ_AddSiteArea
class ResponseGetSiteSceneList extends WSOResponse<AddSiteAreaBean> {
	private static final long serialVersionUID = 4950330095252568306L;
}
