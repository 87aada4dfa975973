/*
 * Lists the key points of one site from the remote TJ_GetSiteKeyPointList operation and returns
 * them as a Pager of KeyPoint. One request overload asks for a chosen page at the request's
 * default size, the other fetches page 1 with up to 1000 entries in one call. Both record the page
 * and size they asked for, so getPager can report them alongside the stored result.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.KeyPoint;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

/**
 * 查看站点要点列表
 * */
public class WSOGetSiteKeyPointList extends WSOBase<KeyPointListReponse>{
    
    private WSMethod method = new WSMethod("http://www.service.example", "TJ_GetSiteKeyPointList"); 
    private SimpleWebService.IParser<KeyPointListReponse> parser = new SimpleWebService.IParser<KeyPointListReponse>(){
        @Override
        public WSResult.WSResultItem.ItemStatus parse(KeyPointListReponse t) {
            return WSOResponseParser.parse(t);
        }};

    /**
     * Overwritten by whichever request overload runs; these values only show if getPager is called
     * first.
     */
    private int currentPage = 1;
    private int pageNumber = 20;
    
    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<KeyPointListReponse> getParser() {
        return parser;
    }
    /**
     * 
     * @param UserCode 用户Code
     * @param Site_Id  站点id
     * @param SType    要点类型
     * @param KeyState 状态
     * @param CurrentPage  当前页
     * */
    public void request(String UserCode, String Site_Id, String SType,String KeyState,
            int CurrentPage) {
        KeyPointListRequest request = new KeyPointListRequest();
        request.UserCode = UserCode;
        request.Site_Id = Site_Id;
        request.SType = SType;
        request.KeyState = KeyState;   
        request.CurrentPage = CurrentPage;
        this.currentPage = CurrentPage;
        // The page size comes from the request's default and is kept for the pager.
        pageNumber = request.PageSize;
        request.Md5Key = getMd5Key(request.getParams());
        super.callService(request);
    }
    
    /**
     * 请求第一页，每页1000条
     */
    public void request(String UserCode, String Site_Id, String SType,String KeyState) {
        KeyPointListRequest request = new KeyPointListRequest();
        request.UserCode = UserCode;
        request.Site_Id = Site_Id;
        request.SType = SType;
        request.KeyState = KeyState; 
        request.CurrentPage = 1;
        this.currentPage = 1;
        // The local page size and the one sent must agree, so both are set to 1000; otherwise
        // getPager would report a size the server was not asked for.
        pageNumber = 1000;
        // PageSize is set before the key is computed on the next line, so the larger size is
        // included in the signed parameters.
        request.PageSize = 1000;
        request.Md5Key = getMd5Key(request.getParams());
        super.callService(request);
    }
    /**
     * 获取得到的数据集
     */
    public Pager<KeyPoint> getPager() {
        Pager<KeyPoint> pager = new Pager<KeyPoint>();
        KeyPointListReponse response = getResult();
        if (response != null) {
            pager.setCurrentPage(currentPage);
            pager.setTotalItems(response.TotalNum == null ? 0 : response.TotalNum.intValue());
            pager.setPageNumber(pageNumber);
            // No mapping is needed, because the response already holds KeyPoint objects.
            List<KeyPoint> list = response.Result;
            if (list != null && list.size() > 0) {
                pager.setDatas(list);
            }
            return pager;
        }
        // Null signals no result, which callers must handle apart from an empty page.
        return null;
    }
}
