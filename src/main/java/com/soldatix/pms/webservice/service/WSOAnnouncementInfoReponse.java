/*
 * Paged list response holding AnnouncementInfo entries together with a total count.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.AnnouncementInfo;

 class WSOAnnouncementInfoReponse extends WSOPageListResponse<AnnouncementInfo> {
}
