/*
 * Paged list response whose rows are TeamBean entries, with an explicit serialVersionUID for
 * serialization.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.TeamBean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class TeamReponse extends WSOPageListResponse<TeamBean> {

    private static final long serialVersionUID = -8493336802357000825L;

}
