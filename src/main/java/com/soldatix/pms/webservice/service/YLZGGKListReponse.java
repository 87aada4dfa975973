/*
 * Paged list response whose items are ReturnHome entries.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.ReturnHome;

class YLZGGKListReponse extends WSOPageListResponse<ReturnHome> {
    private static final long serialVersionUID = -3441977159229595404L;

}
