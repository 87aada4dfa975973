/*
 * Loads one page of system announcements from GetSysAnnouncementList and exposes it as a Pager.
 * request stores the page number and the request's own PageSize before signing and sending.
 * getPager combines those stored values with TotalNum and the returned list, so it must follow a
 * request.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.AnnouncementInfo;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOAnnouncement extends WSOBase<WSOAnnouncementInfoReponse> {

    private WSMethod method = new WSMethod(NAMESPACE, "GetSysAnnouncementList");

    @Override
    protected WSMethod getMethod() {
        return this.method;
    }

    private SimpleWebService.IParser<WSOAnnouncementInfoReponse> parser = new SimpleWebService.IParser<WSOAnnouncementInfoReponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(WSOAnnouncementInfoReponse reponse) {
            return WSOResponseParser.parse(reponse);
        }
    };

    @Override
    protected SimpleWebService.IParser<WSOAnnouncementInfoReponse> getParser() {
        return this.parser;
    }
    // 获取当前页
    private int CurrentPage = 1;
    // 获取每页数量
    private int pageNumber = 20;// 默认设置为 20条数据分页

    public void request(int curr) {
        WSOAnnouncementRequset req = new WSOAnnouncementRequset();
        req.CurrentPage = curr;
        CurrentPage = curr;
        // Copying the request's PageSize keeps the Pager consistent with what was sent, rather
        // than with this field's initial 20.
        pageNumber = req.PageSize;
        // The signature covers the page and then the size; for example, page 2 with size 20 signs
        // "220" followed by the key.
        req.Md5Key = getMd5Key(req.getParams());
        super.callService(req);
    }

    /**
     * 公告列表
     *
     * @return
     */
    public Pager<AnnouncementInfo> getPager() {
        Pager<AnnouncementInfo> pager = new Pager<AnnouncementInfo>();
        WSOAnnouncementInfoReponse reponse = super.getResult();
        // 返回成功
        if (reponse != null) {
            pager.setCurrentPage(CurrentPage);
            pager.setTotalItems(reponse.TotalNum == null ? 0: reponse.TotalNum);
            pager.setPageNumber(pageNumber);
            List<AnnouncementInfo> list = reponse.Result;
            // A null or empty list leaves the Pager's data unset, but the Pager is still returned
            // with its page and total count.
            if (list != null && list.size() > 0) {
                pager.setDatas(list);
            }
            return pager;
        }
        return null;
    }
}
