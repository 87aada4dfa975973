/*
 * WSOPageListResponse of QualityBean items, with no members of its own.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.QualityBean;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class QualityResponse extends WSOPageListResponse<QualityBean> {
}
