package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.pms.replenishmaterial.bean.WorkRecordItem;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

/**
 * 工作记录列表响应数据。
 *
 */
class WorkRecordListResponse extends WSOPageListResponse<WorkRecordItem> {
	/**
	 * Fixed serialization id. Changing it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 6658620498169888230L;
}

// 数据模型样例：
// <WSOResponse>
// <Result>
// <id>f2ae2987-0db7-478c-9911-otyza62fA</id>
// <code>XCDS-20150622-001</code>
// <title>巡查单</title>
// <proDate>2015-06-01</proDate>
// <status>started</status>
// </Result>
// <Result>
// <id> F181c4c1-a0d2-4177-XXX-f434XXX</id>
// <code>XCCS-20150309</code>
// <title>巡查</title>
// <proDate>2015-03-09</proDate>
// <status>finished</status>
// </Result>
// </WSOResponse>
