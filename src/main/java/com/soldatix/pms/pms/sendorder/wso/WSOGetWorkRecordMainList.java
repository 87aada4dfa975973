/*
 * Lists work orders for one user through PM_GetWorkRecordMainList, filtered by type, title or
 * code, project name, status and flow status, one page at a time. request fills and signs a
 * GetWorkRecordMainListRequest, saves the page, the page size and the user code on the instance,
 * then calls callService. getSitePager wraps the held response in a Pager using those saved
 * values. Because that state is shared, the pager always reflects the last request made on this
 * instance.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.sendorder.bean.GetWorkRecordMainListBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

/**
 * 默认获取所有列表(我的 、已完成、所有)
 */
public class WSOGetWorkRecordMainList extends WSOBase<GetWorkRecordMainListReponse> {
    private String userId;
    private WSMethod m = new WSMethod("http://www.soldatix.com",
            "PM_GetWorkRecordMainList");

    /**
     * Status parsing goes through the shared WSOResponseParser.
     */
    private SimpleWebService.IParser<GetWorkRecordMainListReponse> parser = new SimpleWebService.IParser<GetWorkRecordMainListReponse>() {

        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetWorkRecordMainListReponse reponse) {
            return WSOResponseParser.parse(reponse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return m;
    }

    @Override
    protected SimpleWebService.IParser<GetWorkRecordMainListReponse> getParser() {
        return parser;
    }

    /**
     * 1、	默认获取所有列表(我的 、已完成、所有)
     *
     * @param type     exe执行 apr经过审核
     * @param UserCode 用户名称
     * @param WRMTitleOrCode 工单名称或编号
     * @param ProName 项目名称
     * @param CurrentPage 当前页 从第一页开始
     * @param PageSize 每页显示的数目
     * @param Status 执行状态
     * @param FlowStatus 流程状态 待执行：0 ；待审核：1；待复核：2；结束：3；作废：4
     */
    public void request(String type,String UserCode,String WRMTitleOrCode,String ProName,int CurrentPage,int PageSize,String Status,String FlowStatus){
        // Every argument is passed through unchanged; the page and status strings are not
        // validated here.
        GetWorkRecordMainListRequest request=new GetWorkRecordMainListRequest();
        request.type=type;
        request.UserCode=UserCode;
        request.WRMTitleOrCode=WRMTitleOrCode;
        request.ProName=ProName;
        request.CurrentPage=CurrentPage;
        request.PageSize=PageSize;
        request.Status=Status;
        request.FlowStatus=FlowStatus;
        // The page size is kept locally because getSitePager needs it and the response does not
        // carry it.
        this.pageNumber = request.PageSize;
        // The key comes from getParams once all eight fields are filled, so it covers the whole
        // query.
        request.Md5Key=getMd5Key(request.getParams());
        currentPage = CurrentPage;
        // The requesting user code is stored as userId, so getUserId reports who the current list
        // belongs to.
        this.setUserId(UserCode);
        callService(request);
    }

    /**
     * Builds a fresh Pager from the saved page and size plus the response's total and items; for
     * example page 3, size 20 and TotalNum 45 give a pager for page 3 of 45 items.
     */
    public Pager<GetWorkRecordMainListBean> getSitePager() {
        Pager<GetWorkRecordMainListBean> pager = new Pager<GetWorkRecordMainListBean>();

        GetWorkRecordMainListReponse result = getResult();
        if (result != null) {
            pager.setCurrentPage(currentPage);
            // A null TotalNum is treated as 0 items.
            pager.setTotalItems(result.TotalNum == null ? 0 : result.TotalNum.intValue());
            pager.setPageNumber(pageNumber);
            pager.setDatas(result.Result);
            return pager;
        }

        // Null when no response is held, so callers must check before paging.
        return null;
    }
    /**
     * Start values of page 1 and size 20 are used until a request replaces them.
     */
    private int currentPage = 1;
    private int pageNumber = 20;

    /**
     * Returns the user code from the last request, or the last value set directly.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }



}
