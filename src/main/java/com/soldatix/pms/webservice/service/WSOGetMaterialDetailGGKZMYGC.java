/*
 * Calls the GetMaterialDetailGGKZMYGC service with a flow ID and a store ID and hands back the
 * MaterialForLend list from its reply. Use takes two steps: request builds, signs and sends a
 * MaterialDetailGGKZMYGCRequest, and getList reads the result the base class holds. Parsing of the
 * raw reply is left to WSOResponseParser through the parser field.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.MaterialForLend;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOGetMaterialDetailGGKZMYGC extends WSOBase<MaterialDetailGGKZMYGCReponse>{
	//命名空间 方法名
    private WSMethod method = new WSMethod("http://www.service.example", "GetMaterialDetailGGKZMYGC");
	//返回数据解析器
    private SimpleWebService.IParser<MaterialDetailGGKZMYGCReponse> parser = new SimpleWebService.IParser<MaterialDetailGGKZMYGCReponse>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(MaterialDetailGGKZMYGCReponse obj) {
			return WSOResponseParser.parse(obj);
		}
	};
	
	@Override
	protected WSMethod getMethod() {
		return method;
	}


	@Override
	protected SimpleWebService.IParser<MaterialDetailGGKZMYGCReponse> getParser() {
		return parser;
	}

	/**
	 * 获取当前用户剩余可领用物资信息
	 * @param flowId
	 * @param storeId
	 */
	public void request(String flowId,String storeId){
		
		MaterialDetailGGKZMYGCRequest req = new MaterialDetailGGKZMYGCRequest();
		//设置参数
		req.flowId=flowId;
		req.storeId=storeId;
		// Signing happens after both IDs are in place, so the key is derived from the full
		// parameter set.
		req.Md5Key = getMd5Key(req.getParams());
		//启动异步请求
		this.callService(req);
	}
	
	/**
	 * 获取数据
	 */
	public List<MaterialForLend> getList() {
		// Null stands for both no result and an empty result; any list returned has at least one
		// element.
		MaterialDetailGGKZMYGCReponse res = this.getResult();
		if(res!=null){
			List<MaterialForLend> lst = res.Result;
			if(lst!=null&&lst.size()>0){
				return lst;
			}
		}
		return null;
	}

}
