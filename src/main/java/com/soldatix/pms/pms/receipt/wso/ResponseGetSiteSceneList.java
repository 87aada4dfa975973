/*
 * Response built on WSOResponse whose payload is GetSiteSceneListBean from the sendorder package
 * rather than this receipt package.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.sendorder.bean.GetSiteSceneListBean;
import com.soldatix.pms.webservice.service.WSOResponse;

class ResponseGetSiteSceneList extends WSOResponse<GetSiteSceneListBean> {

    private static final long serialVersionUID = 4950330095252568306L;
}
