/*
 * Queries the GetJFlldMsg service for one JFlld_ID and returns the first OwnerMaterial row of the
 * reply. The two getInfo overloads form a pair: the one taking an ID builds, signs and sends the
 * request, and the no-argument one reads the held result afterwards.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.OwnerMaterial;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOGetJFlldMsg extends WSOBase<ResultGetJFlldMsg>{
	//命名空间 方法名
    private WSMethod method = new WSMethod("http://www.service.example", "GetJFlldMsg");
	//返回数据解析器
    private SimpleWebService.IParser<ResultGetJFlldMsg> parser = new SimpleWebService.IParser<ResultGetJFlldMsg>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResultGetJFlldMsg obj) {
			return WSOResponseParser.parse(obj);
		}
	};
	
	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResultGetJFlldMsg> getParser() {
		return parser;
	}
	
	public void getInfo(String jFlldId){
		RequestGetJFlldMsg req = new RequestGetJFlldMsg();
		req.JFlld_ID = jFlldId;
		// The key is computed after JFlld_ID is set, so the signed parameters include it.
		req.Md5Key = getMd5Key(req.getParams());
		this.callService(req);
	}

	/**
	 * Returns the first row, or null when there is no result or its list is null or empty; rows
	 * past the first are dropped.
	 */
	public OwnerMaterial getInfo() {
		ResultGetJFlldMsg res = getResult();
		if(res!=null){
			List<OwnerMaterial> lst = res.Result;
			if(lst!=null&&lst.size()>0){
				return lst.get(0);
			}
		}
		return null;
	}

	
}
