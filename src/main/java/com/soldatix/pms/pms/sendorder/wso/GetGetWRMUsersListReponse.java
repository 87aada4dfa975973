package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.GetWRMUsersListBean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class GetGetWRMUsersListReponse extends WSOPageListResponse<GetWRMUsersListBean> {

    /**
     * Other responses here share this value. It only has to stay stable for this class.
     */
    private static final long serialVersionUID = -3441977159229595404L;
}
