/*
 * Request for a project and a site. Its getParams joins the two, so ProId "P1" with a null SiteId
 * gives "P1null".
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class DLRequest extends WSORequest {
    public String ProId;
    public String SiteId;

    @Override
    protected String getParams() {
        return ProId + SiteId;
    }
}
