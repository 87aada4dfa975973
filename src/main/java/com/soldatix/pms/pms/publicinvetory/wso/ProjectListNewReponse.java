/*
 * Paged response whose Result holds MaterialBean rows; it is the result type of
 * WSOGetMaterialList2.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.pms.sendorder.bean.MaterialBean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class ProjectListNewReponse extends WSOPageListResponse<MaterialBean> {

}
