/*
 * Fetches one page of a work order's related education records through
 * GetWorkOrderPreEducationList. request signs and sends a WorkOrderPreEducationRequest and keeps
 * the page number and size on the instance. getSitePager later combines those saved values with
 * the response's total and items into a Pager. The two methods share currentPage and pageNumber,
 * so the pager describes the most recent request.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.sendorder.bean.WorkOrderPreEducationBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

/**
 * 获取相关教育列表
 */
public class WSOGetWorkOrderPreEducationList extends WSOBase<WorkOrderPreEducationReponse> {
    private WSMethod m = new WSMethod("http://www.soldatix.com",
            "GetWorkOrderPreEducationList");

    private SimpleWebService.IParser<WorkOrderPreEducationReponse> parser = new SimpleWebService.IParser<WorkOrderPreEducationReponse>() {

        @Override
        public WSResult.WSResultItem.ItemStatus parse(WorkOrderPreEducationReponse reponse) {
            return WSOResponseParser.parse(reponse);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return m;
    }

    @Override
    protected SimpleWebService.IParser<WorkOrderPreEducationReponse> getParser() {
        return parser;
    }

    /**
     * 1、	根据工单ID获取

     * @param WRMID 工单ID
     * @param CurrentPage 当前页
     * @param PageSize 每页显示数目
     */
    public void request(String WRMID, int CurrentPage, int PageSize) {
        WorkOrderPreEducationRequest request = new WorkOrderPreEducationRequest();
        request.WRMID = WRMID;
        request.CurrentPage = CurrentPage;
        request.PageSize = PageSize;
        // The page size is saved here because the response supplies only a total and items, not
        // the page size.
        this.pageNumber = request.PageSize;
        request.Md5Key = getMd5Key(request.getParams());
        // Saved for getSitePager; it is set after the key, but it is not a request field.
        currentPage = CurrentPage;

        callService(request);
    }

    /**
     * 获取数据集
     */
    public Pager<WorkOrderPreEducationBean> getSitePager() {
        // A new Pager is built on each call, so changes to it do not affect the stored response.
        Pager<WorkOrderPreEducationBean> pager = new Pager<WorkOrderPreEducationBean>();

        WorkOrderPreEducationReponse result = getResult();
        if (result != null) {
            pager.setCurrentPage(currentPage);
            // A null TotalNum becomes 0; for example request("w", 2, 10) with TotalNum null gives
            // page 2, size 10, 0 items in total.
            pager.setTotalItems(result.TotalNum == null ? 0 : result.TotalNum.intValue());
            pager.setPageNumber(pageNumber);
            pager.setDatas(result.Result);
            return pager;
        }

        // No response means null, not an empty pager.
        return null;
    }

    /**
     * Defaults of page 1 and size 20 stay until request overwrites them.
     */
    private int currentPage = 1;
    private int pageNumber = 20;
}
