/*
 * Asks the TJ_GetNewVersion service for the newest app version and converts the first row of the
 * reply into an APKInfo. getSoftInfo sends a signed request with a fixed user code. getAPKResult
 * reads the held result afterwards and returns null when there is no result, no row, or no
 * version.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.APKInfo;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

/**
 * 获取最新软件信息
 */
public class WSOGetLastestSoft extends WSOBase<SoftResult> {
	// 命名空间 方法名
	private WSMethod method = new WSMethod("http://www.service.example",
			"TJ_GetNewVersion");

	// 返回数据解析器
	private SimpleWebService.IParser<SoftResult> parser = new SimpleWebService.IParser<SoftResult>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(SoftResult obj) {
			return WSOResponseParser.parse(obj);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<SoftResult> getParser() {
		return parser;
	}

	public void getSoftInfo(){
		SoftRequest req = new SoftRequest();
		// The user code is a constant, not taken from a caller, so every call signs and sends the
		// same parameters.
		req.UserCode="200";
		req.Md5Key = getMd5Key(req.getParams());
		callService(req);
	}
	
	/**
	 * 获取结果数据
	 */
	public APKInfo getAPKResult() {
		SoftResult res = getResult();
		if(res!=null){
			APKInfo info = new APKInfo();
			List<SoftVO> lst = res.Result;
			if(lst!=null&&lst.size()>0){
				SoftVO vo = lst.get(0);
				// A first row without AppVersion is treated like no data and yields null, so any
				// APKInfo returned here was given a non-null AppVersion.
				if(vo.AppVersion==null){
					return null;
				}
				// The remaining fields are copied across from the first row unchanged, nulls
				// included.
				info.setId(vo.AppId);
				info.setVersion(vo.AppVersion);
				info.setDescription(vo.AppDesprition);
				info.setUrl(vo.AppURL);
				info.setShowVersion(vo.AppShowVersion);
				info.setTime(vo.AppTime);
				return info;
			}
		}
		return null;
	}

}
