/*
 * WSOPageListResponse whose items are MaterialBean. The class body is empty.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.MaterialBean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class ProjectListNewReponse extends WSOPageListResponse<MaterialBean> {
}
