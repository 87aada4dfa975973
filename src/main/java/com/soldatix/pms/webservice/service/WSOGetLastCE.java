/*
 * Sends a user code to the GetLastCE service and turns the first row of the reply into a LastCE.
 * request sets the user code, signs it and starts the call, and getLastCE reads the held result
 * afterwards. The loginMethod field holds the GetLastCE method descriptor that getMethod returns.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.LastCE;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.List;

public class WSOGetLastCE extends WSOBase<LastCEResult> {
	// 命名空间 方法名
	private WSMethod loginMethod = new WSMethod("http://www.service.example",
			"GetLastCE");

	// 返回数据解析器
	private SimpleWebService.IParser<LastCEResult> parser = new SimpleWebService.IParser<LastCEResult>() {
		@Override
		public WSResult.WSResultItem.ItemStatus parse(LastCEResult result) {
			return WSOResponseParser.parse(result);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return loginMethod;
	}

	@Override
	protected SimpleWebService.IParser<LastCEResult> getParser() {
		return parser;
	}

	/**
	 * 调用GetLastCE接口
	 * @param userCode
	 */
	public void request(String userCode){
		LastCERequest req = new LastCERequest();
		//设置参数
		req.UserCode=userCode;
		//计算MD5校验码
		req.Md5Key = getMd5Key(req.getParams());
		callService(req);
	}
	
	public LastCE getLastCE(){
		LastCEResult res = getResult();
		if (res != null) {
			// The LastCE is created whenever a result exists but is returned only when the list
			// has a row; otherwise control falls through to null.
			LastCE ce = new LastCE();
			List<LastCEVO> lst = res.Result;
			if (lst != null && lst.size() > 0) {
				LastCEVO cevo = lst.get(0);
				// Only CCode and RCode are carried over from the first LastCEVO; other rows are
				// ignored.
				ce.setCCode(cevo.CCode);
				ce.setRCode(cevo.RCode);
				return ce;
			}
		}
		return null;
	}
}
