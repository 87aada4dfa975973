/*
 * Wraps one remote call, GetHLMaterial, which looks up material records for a flow ID and a store
 * ID. A caller first calls request. It fills a request object, signs its parameters with getMd5Key
 * and hands it to callService. The base class reaches the service through getMethod and judges the
 * reply through getParser, which defers to WSOResponseParser. Once a result is held, getList reads
 * it back.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.MaterialForLend;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOGetHLMaterial extends  WSOBase<GetHLMaterialReponse>{
	    //命名空间 方法名
	    private WSMethod method = new WSMethod("http://www.service.example", "GetHLMaterial");
		//返回数据解析器
	    private SimpleWebService.IParser<GetHLMaterialReponse> parser = new SimpleWebService.IParser<GetHLMaterialReponse>() {
			@Override
			public WSResult.WSResultItem.ItemStatus parse(GetHLMaterialReponse obj) {
				return WSOResponseParser.parse(obj);
			}
		};
		
		@Override
		protected WSMethod getMethod() {
			return method;
		}


		@Override
		protected SimpleWebService.IParser<GetHLMaterialReponse> getParser() {
			return parser;
		}

		/**
		 * 获取当前用户物资领用请求信息
		 * @param flowId
		 * @param storeId
		 */
		public void request(String flowId,String storeId){
			
			GetHLMaterialRequest req = new GetHLMaterialRequest();
			//设置参数
			req.flowId=flowId;
			req.storeId=storeId;
			// Runs after both IDs are assigned, so the parameters given to getMd5Key already hold
			// flowId and storeId.
			req.Md5Key = getMd5Key(req.getParams());
			//启动异步请求
			this.callService(req);
		}
		
		/**
		 * 获取数据
		 */
		public List<MaterialForLend> getList() {
			// A missing result and a null or empty Result list both yield null, so callers get
			// either a non-empty list or null, never an empty list.
			GetHLMaterialReponse res = this.getResult();
			if(res!=null){
				List<MaterialForLend> lst = res.Result;
				if(lst!=null&&lst.size()>0){
					return lst;
				}
			}
			return null;
		}



}
