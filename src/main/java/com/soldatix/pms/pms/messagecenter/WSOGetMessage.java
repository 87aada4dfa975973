/*
 * Sends a paged message query to the web service and turns the parsed response into a Pager.
 * reqService fills a request with the caller's filters, the fixed page size and a key derived from
 * the request's parameters, records the page asked for, then calls callService. getPager later
 * reads getResult and pairs it with that recorded page. When getResult yields null, getPager
 * returns null instead of an empty pager.
 */
package com.soldatix.pms.pms.messagecenter;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

/**
 消息查询
 */

public class WSOGetMessage extends WSOBase<GetMessageResponse> {
    private int currentPage = 1;
    /**
     * Fixed at 20 and never changed, so every request asks for 20 rows and the pager reports the
     * same size.
     */
    private int pagesize = 20;
    private WSMethod method = new WSMethod("http://www.soldatix.com", "TJ_GetMessage");
    private SimpleWebService.IParser<GetMessageResponse> parser = new SimpleWebService.IParser<GetMessageResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(GetMessageResponse res) {
            return WSOResponseParser.parse(res);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<GetMessageResponse> getParser() {
        return parser;
    }

    public void reqService(String UserCode ,int Type, String State , String content,int CurrentPage){
        GetMessageRequest request = new GetMessageRequest();
        request.UserCode = UserCode;
        request.Type = String.valueOf(Type);
        request.State = State;
        request.Content = content;
        request.CurrentPage = CurrentPage;
        request.PageSize = pagesize;
        // Remembered because the response does not echo the page; getPager reports this value.
        this.currentPage = CurrentPage;
        // The key is derived from the filled request's parameters, so it is set only after every
        // other field.
        request.Md5Key = getMd5Key(request.getParams());
        callService(request);
    }
    public Pager<MessageInfo> getPager() {
        Pager<MessageInfo> pager = new Pager<>();
        GetMessageResponse result = getResult();
        if (result != null )
        {
            pager.setCurrentPage(currentPage);
            // A missing total counts as 0 items rather than failing.
            pager.setTotalItems(result.TotalNum == null ? 0 : result.TotalNum.intValue());
            pager.setPageNumber(pagesize);
            // Data is set only for a non-empty list, so an empty page keeps the pager's default
            // data.
            if (result.Result != null && result.Result.size() > 0) {
                pager.setDatas(result.Result);
            }
            return pager;
        }
        return null;
    }
}
