/*
 * Fetches one page of notices for a user, filtered by a read flag, through the GetNoticeList
 * service, and returns them as a Pager of Inbox entities. request remembers the page number and
 * the request's page size before starting the call. getMessagePager pairs those fields with the
 * reply's total and converts each NoticeVO into an Inbox, filling most nulls with empty strings or
 * "0". The pager matches the reply only when both methods run on the same instance in that order.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.entity.Inbox;
import com.soldatix.pms.util.DateUtil;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOGetMessage extends WSOBase<NoticeReponse>{
	//命名空间 方法名
    private WSMethod method = new WSMethod("http://www.service.example", "GetNoticeList");
	//返回数据解析器
    private SimpleWebService.IParser<NoticeReponse> parser = new SimpleWebService.IParser<NoticeReponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(NoticeReponse obj) {
			return WSOResponseParser.parse(obj);
		}
	};
	
	/**
	 * Shared by request and getMessagePager; 1 and 10 are used only when no request has been made.
	 */
	private int currentPage = 1;
	private int pageNumber = 10;
	
	@Override
	protected WSMethod getMethod() {
		return method;
	}


	@Override
	protected SimpleWebService.IParser<NoticeReponse> getParser() {
		return parser;
	}

	/**
	 * 获取当前用户通知信息
	 * @param userCode
	 * @param isRead
	 * @param currentPage
	 */
	public void request(String userCode,int isRead,int currentPage){
		
		NoticeRequest req = new NoticeRequest();
		//设置参数
		req.UserCode=userCode;
		req.CurrentPage=currentPage;
		// isRead travels as an int in the request and is among the parameters signed on the next
		// line.
		req.IsRead=isRead;
		req.Md5Key = getMd5Key(req.getParams());
		
		this.currentPage=currentPage;
		// Taken from the request's PageSize, so the pager's page size matches what was sent.
		this.pageNumber=req.PageSize;
		
		//启动异步请求
		this.callService(req);
	}
	
	/**
	 * 获取数据
	 */
	public Pager<Inbox> getMessagePager() {
		Pager<Inbox> p = new Pager<Inbox>();
		NoticeReponse res = this.getResult();
		if(res!=null){
			//设置当前页面和总的条目数以及每页显示条数
			p.setCurrentPage(this.currentPage);
			// A missing total is treated as zero.
			p.setTotalItems(res.TotalNum==null?0:res.TotalNum.intValue());
			p.setPageNumber(pageNumber);
			
			List<NoticeVO> lst =  res.Result;
			if(lst!=null&&lst.size()>0){
				List<Inbox> newLst = p.getDatas();
				for(NoticeVO vo:lst){
					Inbox r = new Inbox();
					r.setRCode(vo.RCode);
					r.setI_Sender(vo.I_Sender);
					r.setSendUserTName(vo.SendUserTName==null?"":vo.SendUserTName);
					// A null send time becomes an empty string instead of being passed to
					// DateUtil; otherwise it is formatted to minute precision.
					r.setI_STime(vo.I_STime==null?"":DateUtil.getCommonFormatDate(vo.I_STime,"yyyy-MM-dd HH:mm"));
					r.setI_Title(vo.I_Title==null?"":vo.I_Title);
					r.setI_Content(vo.I_Content==null?"":vo.I_Content);
					r.setI_FilePath(vo.I_FilePath==null?"":vo.I_FilePath);
					r.setUserCode(vo.UserCode);
					r.setGetUserTName(vo.GetUserTName==null?"":vo.GetUserTName);
					// A missing read flag becomes "0"; RCode, I_Sender and UserCode are copied
					// without defaults.
					r.setIsRead(vo.IsRead==null?"0":vo.IsRead);
					newLst.add(r);
				}
				p.setDatas(newLst);
			}
			return p;
		}
		// Null means no result at all; a result with no rows still returns a pager carrying page,
		// total and page size.
		return null;
	}


}
