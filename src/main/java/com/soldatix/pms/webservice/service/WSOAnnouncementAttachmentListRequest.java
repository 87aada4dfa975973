/*
 * Request whose signed string is the announcement id in decimal; for example, 7 gives "7".
 */
package com.soldatix.pms.webservice.service;

class WSOAnnouncementAttachmentListRequest extends WSORequest{
    public int AnnouncementId;// 公告ID [Required]
    @Override
    protected String getParams() {
        return String.valueOf(AnnouncementId);
    }
}
