/*
 * WSOPageListResponse of GetWorkRecordMainListBean items. It adds only a fixed serialization
 * version.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.GetWorkRecordMainListBean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class GetWorkRecordMainListReponse extends WSOPageListResponse<GetWorkRecordMainListBean> {

    private static final long serialVersionUID = 6658620498169888230L;
}
