/*
 * Paged list response with GetSiteKeyPointListOfSiteIDVO items. Unlike the other Response-prefixed
 * classes here, it extends WSOPageListResponse.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.GetSiteKeyPointListOfSiteIDVO;
import com.soldatix.pms.webservice.service.WSOPageListResponse;

class ResponseGetSiteKeyPointListOfSiteID extends WSOPageListResponse<GetSiteKeyPointListOfSiteIDVO> {

    private static final long serialVersionUID = 4950330095252568306L;
}
