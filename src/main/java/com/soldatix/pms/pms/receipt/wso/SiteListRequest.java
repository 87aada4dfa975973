/*
 * Request type with no fields of its own. WSOAssessItemList sends it carrying only the inherited
 * Md5Key.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class SiteListRequest  extends WSORequest{
}
