/*
 * Paged request signed over the page number followed directly by the page size.
 */
package com.soldatix.pms.webservice.service;

 class WSOAnnouncementRequset extends WSOPageRequest {
    @Override
    protected String getParams() {
        return String.valueOf(CurrentPage) + String.valueOf(PageSize);
    }
}
