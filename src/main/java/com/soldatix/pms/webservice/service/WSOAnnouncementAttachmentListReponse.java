/*
 * Response whose Result list holds AnnouncementAttachmentListInfo entries; it declares nothing
 * further.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.AnnouncementAttachmentListInfo;

class WSOAnnouncementAttachmentListReponse extends WSOResponse<AnnouncementAttachmentListInfo> {
}
