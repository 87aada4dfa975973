/*
 * WSOPageListResponse whose items are GetDriverERPListBean. The class adds nothing except a fixed
 * serialVersionUID.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.GetDriverERPListBean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class GetGetWRMSiteListReponse extends WSOPageListResponse<GetDriverERPListBean> {

    private static final long serialVersionUID = -3441977159229595404L;
}
