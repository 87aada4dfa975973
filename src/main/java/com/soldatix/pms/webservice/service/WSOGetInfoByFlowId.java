/*
 * Calls the GetInfoByFlowId service with a single flow ID and reads back one LendFriend. request
 * signs the flow ID with getMd5Key and starts the call through callService. get then inspects the
 * result held by the base class and separates three cases: no result, a result with no rows, and a
 * result with rows.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.LendFriend;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOGetInfoByFlowId extends WSOBase<GetInfoByFlowIdReponse>{
	//命名空间 方法名
    private WSMethod method = new WSMethod("http://www.service.example", "GetInfoByFlowId");
	//返回数据解析器
    private SimpleWebService.IParser<GetInfoByFlowIdReponse> parser = new SimpleWebService.IParser<GetInfoByFlowIdReponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(GetInfoByFlowIdReponse obj) {
			return WSOResponseParser.parse(obj);
		}
	};
	
	@Override
	protected WSMethod getMethod() {
		return method;
	}


	@Override
	protected SimpleWebService.IParser<GetInfoByFlowIdReponse> getParser() {
		return parser;
	}

	/**
	 * 根据流程ID获取信息
	 * @param flowId
	 */
	public void request(String flowId){
		
		GetInfoByFlowIdRequest req = new GetInfoByFlowIdRequest();
		//设置参数
		req.flowId=flowId;
		req.Md5Key = getMd5Key(req.getParams());
		//启动异步请求
		this.callService(req);
	}
	
	/**
	 * 获取数据
	 */
	public LendFriend get(){
		// The empty LendFriend is returned only when a result exists but its list is null or
		// empty. This lets callers tell an empty answer (an empty object) from no result at all
		// (null).
		LendFriend lendFriend = new LendFriend();
		GetInfoByFlowIdReponse res = this.getResult();
		if(res!=null){
			List<LendFriend> lst = res.Result;
			if(lst!=null&&lst.size()>0){
				// Only the first row is used; any further rows are ignored.
				return lst.get(0);
			}else{
				return lendFriend;
			}
		}else{		
			return null;
		}
	}
}
