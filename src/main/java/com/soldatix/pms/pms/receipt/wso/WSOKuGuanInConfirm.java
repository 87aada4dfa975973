/*
 * Sends an inbound-storage acceptance decision to the InStorageConfirm web method. req fills a
 * RequestWSOKuGuan with the user code, record ID, decision type and remarks, signs it with
 * getMd5Key and sends it via callService. The reply is parsed by WSOResponseParser through the
 * parser field. The class offers no accessor for the response beyond what WSOBase provides.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

/**
 * 入库
 */
public class WSOKuGuanInConfirm extends WSOBase<ResponseKuGuanInConfirm> {
	private WSMethod method = new WSMethod("http://www.soldatix.com",
			"InStorageConfirm");
	private SimpleWebService.IParser<ResponseKuGuanInConfirm> parser = new SimpleWebService.IParser<ResponseKuGuanInConfirm>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResponseKuGuanInConfirm data) {
			return WSOResponseParser.parse(data);
		}

	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResponseKuGuanInConfirm> getParser() {
		return parser;
	}

	/**
	 * 验收入库
	 * 
	 * @param UserCode
	 *            用户代码
	 * @param ID
	 *            验收入库ID
	 * @param Type
	 *            生成类型 1:通过 0：不通过
	 * @param Remarks
	 *            入库备注
	 */
	public void req(String UserCode, String ID, String Type, String Remarks) {
		// Type is passed through as a string unchecked, so any value other than those documented
		// reaches the service unchanged.
		RequestWSOKuGuan json = new RequestWSOKuGuan();
		json.UserCode = UserCode;
		json.ID = ID;
		json.Type = Type;
		json.Remarks = Remarks;
		// Md5Key is set last so that all four business fields are part of json.getParams() when
		// the key is built.
		json.Md5Key = getMd5Key(json.getParams());
		callService(json);
	}
}
