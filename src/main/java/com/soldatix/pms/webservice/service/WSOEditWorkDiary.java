/*
 * Submits an edited work diary. reqEdit copies the diary fields from a Logs entity into a
 * RequestEditWorkDiary and signs it. It then sends that request together with a second request
 * object that carries the workload list, using the two-argument form of callService. The reply
 * becomes an item status through WSOResponseParser.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.Logs;
import com.soldatix.pms.entity.LogsWorkload;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOEditWorkDiary extends WSOBase<ResultEditWorkDiary> {
	
	private WSMethod method = new WSMethod("http://www.soldatix.com", "EditWorkDiary");
	
	SimpleWebService.IParser<ResultEditWorkDiary> parser = new SimpleWebService.IParser<ResultEditWorkDiary>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResultEditWorkDiary responseObj) {
			return WSOResponseParser.parse(responseObj);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResultEditWorkDiary> getParser() {
		return parser;
	}
	
	/**
	 * logs must be non-null, since its fields are read directly. logsWorkloadList is passed on as
	 * is.
	 */
	public void reqEdit(Logs logs, List<LogsWorkload> logsWorkloadList){
		RequestEditWorkDiary requestObj = new RequestEditWorkDiary();
		requestObj.D_CL = logs.D_CL;
		requestObj.D_CLFY = logs.D_CLFY;
		requestObj.D_CLXC = logs.D_CLXC;
		requestObj.D_UID = logs.D_UID;
		requestObj.D_DY_List = logs.D_DY_List;
		requestObj.D_GTFK = logs.D_GTFK;
		requestObj.D_HJYS = logs.D_HJYS;
		requestObj.D_ID = logs.D_ID;
		requestObj.D_RQ = logs.D_RQ;
		requestObj.D_TQ = logs.D_TQ;
		requestObj.D_WXY = logs.D_WXY;
		requestObj.D_YLWT = logs.D_YLWT;
		requestObj.DZGZL_List = logs.DZGZL_List;
		// The key is computed before requestObj2 exists, so it is derived only from the first
		// request's params.
		requestObj.Md5Key = getMd5Key(requestObj.getParams());
		
		// logsWorkloadList travels in this separate object. It is independent of the DZGZL_List
		// already copied from logs into requestObj.
		RequestEditWorkDiary2 requestObj2 = new RequestEditWorkDiary2();
		requestObj2.DZGZL_List = logsWorkloadList;

		callService(requestObj, requestObj2);
	}

}
