/*
 * Looks up one material receipt by its L_ID through the MaterialsReceiptMsg service.
 * reqeuestGetList sets and signs the ID and starts the call. getMaterialsDetail then returns the
 * first MaterialDetails row of the held reply, or null.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.MaterialDetails;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

/**
 * 获取物资详细信息的业务操作对应类
 */
public class WSOGetMaterialsDetail extends WSOBase<GetMaterialsDetailResponse> {
	//命名空间 方法名
	private WSMethod method = new WSMethod("http://www.service.example",
			"MaterialsReceiptMsg");

	// 返回数据解析器
	private SimpleWebService.IParser<GetMaterialsDetailResponse> parser = new SimpleWebService.IParser<GetMaterialsDetailResponse>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(GetMaterialsDetailResponse response) {
			return WSOResponseParser.parse(response);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<GetMaterialsDetailResponse> getParser() {
		return parser;
	}

	/**
	 * 传入物资入库ID获取其中一条物资入库信息
	 * 
	 * @param lId
	 *
	 */
	public void reqeuestGetList(String lId) {

		GetMaterialsDetailRequest req = new GetMaterialsDetailRequest();
		// 设置参数
		req.L_ID = lId;
		// L_ID is set before signing, so the key covers it.
		req.Md5Key = getMd5Key(req.getParams());
		// 启动异步请求
		this.callService(req);
	}

	/**
	 * 获取一条物资详细信息
	 */
	public MaterialDetails getMaterialsDetail() {
		// Only the first row is used; null is returned when no result is held or the list is null
		// or empty.
		GetMaterialsDetailResponse res = this.getResult();
		if(res!=null){
			List<MaterialDetails> lst = res.Result;
			if(lst!=null&&lst.size()>0){
				return lst.get(0);
			}
		}
		return null;
	}
}
