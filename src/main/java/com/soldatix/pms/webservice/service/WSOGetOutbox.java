/*
 * Fetches one page of the user's sent messages from the remote GetOA_IMessage operation and maps
 * them into a Pager of Outbox entities. request signs and sends the call and records the page
 * asked for and the request's page size. getOutboxPager then builds the pager from the stored
 * result, returning null when there is none.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Outbox;
import com.soldatix.pms.util.DateUtil;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOGetOutbox extends WSOBase<OutboxReponse>{
    
    private WSMethod method = new WSMethod("http://www.service.example", "GetOA_IMessage");
    private SimpleWebService.IParser<OutboxReponse> parser = new SimpleWebService.IParser<OutboxReponse>(){
        @Override
        public WSResult.WSResultItem.ItemStatus parse(OutboxReponse t) {
            return WSOResponseParser.parse(t);
        }};
    
    private int currentPage = 1;
    /**
     * Starts at 10 but is replaced by the request's own PageSize on every call, so this value only
     * shows if getOutboxPager runs before any request.
     */
    private int pageNumber = 10;
    
    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<OutboxReponse> getParser() {
        return parser;
    }
    /**
     * 
     * @param userCode  当前用户编码
     * @param currentPage  当前页
     */
    public void request(String userCode, int currentPage) {
        OutboxRequest request = new OutboxRequest();
        request.UserCode = userCode;
        request.CurrentPage = currentPage;
        // The key covers the two fields set just above, so it must come after them.
        request.Md5Key = getMd5Key(request.getParams());
        this.currentPage = currentPage;
        this.pageNumber = request.PageSize;
        super.callService(request);
    }

    /**
     * 获取得到的数据集
     */
    public Pager<Outbox> getOutboxPager() {
        Pager<Outbox> pager = new Pager<Outbox>();
        OutboxReponse response = getResult();
        if (response != null) {
            pager.setCurrentPage(currentPage);
            // A missing TotalNum counts as zero items.
            pager.setTotalItems(response.TotalNum == null ? 0 : response.TotalNum.intValue());
            pager.setPageNumber(pageNumber);
            
            List<OutboxVO> list = response.Result;
            // An empty or missing list still returns a pager with the count and page fields
            // filled.
            if (list != null && list.size() > 0) {
                List<Outbox> datas = pager.getDatas();
                Outbox outbox;
                for (OutboxVO vo : list) {
                    outbox = new Outbox();
                    outbox.setICode(vo.ICode);
                    outbox.setI_Sender(vo.I_Sender);
                    outbox.setTName(vo.TName == null ? "" : vo.TName);
                    // Send time is reformatted by DateUtil into the "yyyy-MM-dd HH:mm" pattern; a
                    // null time is turned into an empty string first, so DateUtil is never handed
                    // null.
                    outbox.setI_STime(vo.I_STime == null ? "" : 
                        DateUtil.getCommonFormatDate(vo.I_STime, "yyyy-MM-dd HH:mm"));
                    outbox.setI_Title(vo.I_Title == null ? "" : vo.I_Title);
                    outbox.setI_Content(vo.I_Content == null ? "" : vo.I_Content); 
                    // Nulls get field-specific defaults: state falls back to "1", receiver to "-",
                    // and the text fields to empty strings, while code and sender are copied
                    // unchanged.
                    outbox.setI_State(vo.I_State == null ? "1" : vo.I_State); 
                    outbox.setI_FilePath(vo.I_FilePath == null ? "" : vo.I_FilePath); 
                    outbox.setI_Receiver(vo.I_Receiver == null ? "-" : vo.I_Receiver);  
                    datas.add(outbox);
                }
                pager.setDatas(datas);
            }
            return pager;
        }
        return null;
    }
}
