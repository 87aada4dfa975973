/*
 * Paged list response with GetORProjectListbean items, built on WSOPageListResponse like the other
 * list responses in this package.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.GetORProjectListbean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

/**
 * 返回json的类，用来获取服务器的返回的数据
 */
class ProjectListNewReponse extends WSOPageListResponse<GetORProjectListbean> {
    private static final long serialVersionUID = -3441977159229595404L;
}
