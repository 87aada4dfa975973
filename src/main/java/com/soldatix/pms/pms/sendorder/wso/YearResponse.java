/*
 * Single-result web-service response whose payload is a YearBean.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.YearBean;
import com.soldatix.pms.webservice.service.WSOResponse;


class YearResponse extends WSOResponse<YearBean> {
}
