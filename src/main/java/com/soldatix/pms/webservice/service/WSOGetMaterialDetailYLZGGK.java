/*
 * Calls the GetMaterialDetailYLZGGK service and returns the MaterialForLend records in the reply.
 * The request is keyed by an examine status and a project ID rather than by flow and store IDs.
 * request fills, signs and sends a MaterialDetailRequest, and getList reads the held result
 * afterwards.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.MaterialForLend;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOGetMaterialDetailYLZGGK extends WSOBase<MaterialDetailReponse>{
	    //命名空间 方法名
	    private WSMethod method = new WSMethod("http://www.service.example", "GetMaterialDetailYLZGGK");
		//返回数据解析器
	    private SimpleWebService.IParser<MaterialDetailReponse> parser = new SimpleWebService.IParser<MaterialDetailReponse>() {
			@Override
			public WSResult.WSResultItem.ItemStatus parse(MaterialDetailReponse obj) {
				return WSOResponseParser.parse(obj);
			}
		};
		
		@Override
		protected WSMethod getMethod() {
			return method;
		}


		@Override
		protected SimpleWebService.IParser<MaterialDetailReponse> getParser() {
			return parser;
		}

		/**
		 * 获取当前用户剩余可领用物资信息
		 * @param examineStatus
		 * @param projectId
		 */
		public void request(String examineStatus,String projectId){
			
			MaterialDetailRequest req = new MaterialDetailRequest();
			//设置参数
			req.examineStatus=examineStatus;
			req.projectId=projectId;
			// Both parameters are assigned before the key is computed, so the parameters passed to
			// getMd5Key already include them.
			req.Md5Key = getMd5Key(req.getParams());
			//启动异步请求
			this.callService(req);
		}
		
		/**
		 * 获取数据
		 */
		public List<MaterialForLend> getList() {
			// Returns the reply's list itself, or null when there is no result or the list is null
			// or empty.
			MaterialDetailReponse res = this.getResult();
			if(res!=null){
				List<MaterialForLend> lst = res.Result;
				if(lst!=null&&lst.size()>0){
					return lst;
				}
			}
			return null;
		}



}
