/*
 * Fetches one page of a user's received messages through the GetOA_RMessage call and turns the
 * reply into a Pager of Inbox entities. request records the page number and the request's page
 * size in fields before starting the call. getInboxPager later combines those fields with the
 * reply's total count, so it must follow the matching request on the same instance. Each InboxVO
 * is copied into an Inbox, with most null fields replaced by defaults.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Inbox;
import com.soldatix.pms.util.DateUtil;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOGetInbox extends WSOBase<InboxReponse>{
	//命名空间 方法名
    private WSMethod method = new WSMethod("http://www.service.example", "GetOA_RMessage");
	//返回数据解析器
    private SimpleWebService.IParser<InboxReponse> parser = new SimpleWebService.IParser<InboxReponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(InboxReponse obj) {
			return WSOResponseParser.parse(obj);
		}
	};
	
	/**
	 * Page state shared between request and getInboxPager; the defaults 1 and 10 only apply if
	 * getInboxPager runs before any request.
	 */
	private int currentPage = 1;
	private int pageNumber = 10;
	
	@Override
	protected WSMethod getMethod() {
		return method;
	}


	@Override
	protected SimpleWebService.IParser<InboxReponse> getParser() {
		return parser;
	}

	/**
	 * 获取当前用户收件信息
	 * @param userCode
	 * @param currentPage
	 */
	public void request(String userCode,int currentPage){
		
		InboxRequest req = new InboxRequest();
		//设置参数
		req.UserCode=userCode;
		req.CurrentPage=currentPage;
		req.Md5Key = getMd5Key(req.getParams());
		
		this.currentPage=currentPage;
		// The page size comes from the request object's own PageSize rather than from the caller,
		// so the pager reports the size the request actually carried.
		this.pageNumber=req.PageSize;
		
		//启动异步请求
		this.callService(req);
	}
	
	/**
	 * 获取数据
	 */
	public Pager<Inbox> getInboxPager() {
		Pager<Inbox> p = new Pager<Inbox>();
		InboxReponse res = this.getResult();
		if(res!=null){
			//设置当前页面和总的条目数以及每页显示条数
			p.setCurrentPage(this.currentPage);
			// A missing TotalNum counts as zero items instead of being unboxed.
			p.setTotalItems(res.TotalNum==null ?0:res.TotalNum.intValue());
			p.setPageNumber(this.pageNumber);
			
			List<InboxVO> lst =  res.Result;
			if(lst!=null&&lst.size()>0){
				// New Inbox items are added to the list the pager returns from getDatas, and that
				// list is then set back on the pager.
				List<Inbox> newLst = p.getDatas();
				for(InboxVO vo:lst){
					Inbox r = new Inbox();
					r.setRCode(vo.RCode);
					r.setI_Sender(vo.I_Sender);
					r.setSendUserTName(vo.SendUserTName==null?"":vo.SendUserTName);
					// The send time is formatted as "yyyy-MM-dd HH:mm" through DateUtil; a null
					// time becomes an empty string and is never passed to the formatter.
					r.setI_STime(vo.I_STime==null?"":DateUtil.getCommonFormatDate(vo.I_STime,"yyyy-MM-dd HH:mm"));
					r.setI_Title(vo.I_Title==null?"":vo.I_Title);
					r.setI_Content(vo.I_Content==null?"":vo.I_Content);
					r.setI_FilePath(vo.I_FilePath==null?"":vo.I_FilePath);
					r.setUserCode(vo.UserCode);
					r.setGetUserTName(vo.GetUserTName==null?"":vo.GetUserTName);
					// A missing read flag defaults to "0"; RCode, I_Sender and UserCode are copied
					// as they are, nulls included.
					r.setIsRead(vo.IsRead==null?"0":vo.IsRead);
					newLst.add(r);
				}
				p.setDatas(newLst);
			}
			return p;
		}
		// Null only when no result is held; a result with no rows still returns a Pager with page,
		// total and page size set and no added items.
		return null;
	}


}
