package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.receipt.bean.GetORSiteListBean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

/**
 * The page items are GetORSiteListBean from the receipt package.
 */
class GetORProjectListReponse extends WSOPageListResponse<GetORSiteListBean> {

    private static final long serialVersionUID = -3441977159229595404L;
}
