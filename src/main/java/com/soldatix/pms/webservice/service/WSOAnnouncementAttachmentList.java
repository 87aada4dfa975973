/*
 * Fetches the attachments of one announcement through GetSysAnnouncementAttachmentList. request
 * signs the numeric id as its decimal string and sends it. getSpotList then reads the result from
 * the same service and returns the attachment list as received.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.AnnouncementAttachmentListInfo;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

/*
* 公告附件列表
*/
public class WSOAnnouncementAttachmentList extends WSOBase<WSOAnnouncementAttachmentListReponse> {
    private WSMethod method = new WSMethod(NAMESPACE, "GetSysAnnouncementAttachmentList");

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    private SimpleWebService.IParser<WSOAnnouncementAttachmentListReponse> parser = new SimpleWebService.IParser<WSOAnnouncementAttachmentListReponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(WSOAnnouncementAttachmentListReponse reponse) {
            return WSOResponseParser.parse(reponse);
        }
    };
    @Override
    protected SimpleWebService.IParser<WSOAnnouncementAttachmentListReponse> getParser() {
        return parser;
    }
    public void request(int announcementId) {
        WSOAnnouncementAttachmentListRequest req = new WSOAnnouncementAttachmentListRequest();
        req.AnnouncementId = announcementId;
        // The signature covers only the id; for example, id 15 signs "15" followed by the key.
        req.Md5Key = getMd5Key(req.getParams());
        super.callService(req);
    }
    /**
     * 公告附件列表
     *
     * @return
     */
    public List<AnnouncementAttachmentListInfo> getSpotList() {
        WSOAnnouncementAttachmentListReponse reponse = super.getResult();
        if (reponse != null) {
            List<AnnouncementAttachmentListInfo> vos = reponse.Result;
            // Callers get null both when no response arrived and when the list is empty.
            if (vos != null && vos.size() > 0) {
                return vos;
            }
        }
        return null;
    }
}
