/*
 * Typed paged response for the project list call, holding ProjectItem entries and a total count.
 */
package com.soldatix.pms.pms.kucunproject.wso;

import com.soldatix.pms.pms.kucunproject.bean.ProjectItem;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class ProjectListReponse extends WSOPageListResponse<ProjectItem> {

	private static final long serialVersionUID = -3441977159229595404L;

}
