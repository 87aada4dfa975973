/*
 * Calls the remote TJ_GetNearbySite operation to search for sites around a point and turns the
 * paged answer into a Pager of Site entities. request fills a NearbySiteRequest, signs it with an
 * MD5 key and hands it to the base class, keeping the page asked for and the request's page size.
 * getPager later reads the stored result through getResult and copies those two values into the
 * pager, so it only gives data after request has run and a result is available.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Site;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOGetNearbySite extends WSOBase<NearbySiteReponse>{
    
    private WSMethod method = new WSMethod("http://www.service.example", "TJ_GetNearbySite");
    /**
     * Result status is judged by the shared WSOResponseParser, as the other services shown here
     * also do.
     */
    private SimpleWebService.IParser<NearbySiteReponse> parser = new SimpleWebService.IParser<NearbySiteReponse>(){
        @Override
        public WSResult.WSResultItem.ItemStatus parse(NearbySiteReponse t) {
            return WSOResponseParser.parse(t);
        }};
    
    /**
     * These starting values hold only until request overwrites both with the page asked for and
     * the request's page size.
     */
    private int currentPage = 1;
    private int pageNumber = 20;
    
    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<NearbySiteReponse> getParser() {
        return parser;
    }
    /**
     * 
     * @param userCode  当前用户编码
     * @param Lng       事件经度
     * @param Lat       事件纬度
     * @param Radius    搜索范围
     * @param SType     事件类别
     * @param Site_Name 站点信息
     * @param Type      巡检方式
     * @param CurrentPage  当前页
     */
    public void request(String userCode, double Lng, double Lat,
            int Radius, String SType, String Site_Name, int Type,
            int CurrentPage) {
        NearbySiteRequest request = new NearbySiteRequest();
        request.UserCode = userCode;
        request.Lng = Lng;
        request.Lat = Lat;
        request.Radius = Radius;
        request.SType = SType;
        request.Type = Type;
        request.Site_Name = Site_Name;
        request.CurrentPage = CurrentPage;
        // The page size is not chosen here; whatever default the request object carries is what
        // the server is asked for, and it is kept so the pager reports the same size.
        pageNumber = request.PageSize;
        // The key is computed only after every field is filled in, so it is taken over the final
        // parameter values.
        request.Md5Key = getMd5Key(request.getParams());
        this.currentPage = CurrentPage;
        super.callService(request);
    }

    /**
     * 获取得到的数据集
     */
    public Pager<Site> getPager() {
        Pager<Site> pager = new Pager<Site>();
        NearbySiteReponse response = getResult();
        // When getResult has nothing, the method returns null rather than an empty pager, so
        // callers must check before use.
        if (response != null) {
            pager.setCurrentPage(currentPage);
            pager.setTotalItems(response.TotalNum == null ? 0 : response.TotalNum.intValue());
            pager.setPageNumber(pageNumber);
            
            List<NearbySiteVO> list = response.Result;
            // With an empty or missing list the pager keeps the data list it started with;
            // otherwise each item is appended to that list, which is then set back.
            if (list != null && list.size() > 0) {
                List<Site> datas = pager.getDatas();
                Site site;
                for (NearbySiteVO vo : list) {
                    site = new Site();
                    site.setSite_Id(vo.Site_ID);
                    site.setSite_Name(vo.Site_Name == null ? "" : vo.Site_Name);
                    site.setSiteTitle(vo.SiteTitle);
                    // Every site built here gets type "1" whatever the incoming data says, and
                    // null names become empty strings, while the title is copied as is, null
                    // included.
                    site.setType("1"); 
                    site.setProject_Id(vo.Project_Id);
                    site.setProject_Name(vo.Project_Name == null ? "" : vo.Project_Name); 
                    datas.add(site);
                }
                pager.setDatas(datas);
            }
            return pager;
        }
        return null;
    }
}
