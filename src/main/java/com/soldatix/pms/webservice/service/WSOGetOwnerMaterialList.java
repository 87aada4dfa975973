/*
 * Requests one page of the user's material list from the remote GetJFlldList operation and exposes
 * only the entries whose state is "0". reqList signs and sends the call and remembers the page and
 * the request's page size. getList then builds a Pager from the stored result and never returns
 * null: with no result it hands back a fresh Pager with no page fields set.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.OwnerMaterial;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户材料 列表 
 * **/
public class WSOGetOwnerMaterialList extends WSOBase<OwnnerMaterialResult>{
    private WSMethod method = new WSMethod("http://www.service.example",  "GetJFlldList");
    
    @Override
    protected WSMethod getMethod() {
        return method;
    }
    /**
     * Both stay 0 until reqList runs.
     */
    private int currentPage;
    private int PageSize;
    SimpleWebService.IParser<OwnnerMaterialResult> parser = new SimpleWebService.IParser<OwnnerMaterialResult>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(OwnnerMaterialResult response) {
            return WSOResponseParser.parse(response);
        }
    };

    @Override
    protected    SimpleWebService.IParser<OwnnerMaterialResult> getParser() {
        return parser;
    }
    
    public void reqList(String userCode, int CurrentPage) {
        OwnerMaterialRequest request = new OwnerMaterialRequest();
        
        request.UserCode = userCode;
        request.CurrentPage = CurrentPage;
        request.Md5Key = getMd5Key(request.getParams());
        this.currentPage=CurrentPage;
        this.PageSize=request.PageSize;
        callService(request);
    }

    
    
    public Pager<OwnerMaterial> getList() {
        Pager<OwnerMaterial> pager = new Pager<OwnerMaterial>();
        OwnnerMaterialResult response = getResult();
        if (response != null) {
            pager.setCurrentPage(currentPage);
            pager.setPageNumber(PageSize);
            // The total is the server's count before filtering, so it can exceed the rows kept: if
            // the server reports 25 items and 3 of the 20 on this page have state "0", the pager
            // shows 25 total with 3 rows.
            pager.setTotalItems(response.TotalNum == null ? 0 : response.TotalNum.intValue());
            if (null != response.Result && response.Result.size()>0) {  
            	
            	 // 只保留状态为 "0" 的材料
            	 List<OwnerMaterial> list = new ArrayList<OwnerMaterial>();
            	 for (int i = 0; i < response.Result.size(); i++) {
            		 // Comparing from the literal side means an entry with a null state is simply
            		 // dropped instead of throwing.
            		 if ("0".equals(response.Result.get(i).JFlld_State)) {
            			 list.add(response.Result.get(i));
					}
				}
            	 
                pager.setDatas(list);
            }
        }
        return pager;
    }
      

}
