/*
 * WSOPageListResponse typed to AnQuanYuanBean. The class body is empty, so all of its behaviour is
 * inherited.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.AnQuanYuanBean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class AqyResponse extends WSOPageListResponse<AnQuanYuanBean> {
}
