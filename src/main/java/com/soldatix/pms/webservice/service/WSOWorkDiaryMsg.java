/*
 * Requests a single work diary entry by its D_ID through WorkDiaryMsg. It reuses the list response
 * type and treats the first item as the detail.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.Logs;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

/**
 * 工作日志详情查询
 */
public class WSOWorkDiaryMsg extends WSOBase<ResultWorkDiaryList>{
	private WSMethod method = new WSMethod("http://www.soldatix.com","WorkDiaryMsg");
	private SimpleWebService.IParser<ResultWorkDiaryList> parser = new SimpleWebService.IParser<ResultWorkDiaryList>(){

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResultWorkDiaryList response) {
			return WSOResponseParser.parse(response);
		}};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResultWorkDiaryList> getParser() {
		return parser;
	}
	public void reqLogDetail(String D_ID) {
		RequestWorkDiaryMsg req = new RequestWorkDiaryMsg();
		req.D_ID = D_ID;
		// The key is computed after D_ID is set, since it is derived from req.getParams().
		req.Md5Key = getMd5Key(req.getParams());
		callService(req);
	}

	/**
	 * 获取一个记录的详细信息
	 * @return
	 */
	public Logs getLogsDetail(){
		ResultWorkDiaryList result = getResult();
		// When there is no result, or the list is null or empty, a new blank Logs is returned
		// instead of null. Otherwise only the first element is used, and any further items are
		// ignored.
		Logs logs=new Logs();
		if (result!=null) {
			List<Logs> logsList = result.Result;
			if (logsList!=null&&logsList.size()>0) {
				return logsList.get(0);
			}
		}
		return logs;
	}
	
}
