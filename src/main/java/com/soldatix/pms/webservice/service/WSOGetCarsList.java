/*
 * Fetches the car list for a user. reqList signs and sends a RequestGetCarsList that holds the
 * user code. getList later returns the Car list from the ResultGetCarsList kept by the base class.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.Car;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.ArrayList;
import java.util.List;

public class WSOGetCarsList extends WSOBase<ResultGetCarsList>{
	
	private WSMethod method = new WSMethod("http://www.soldatix.com", "GetCarsList");
	
	private SimpleWebService.IParser<ResultGetCarsList> parser = new SimpleWebService.IParser<ResultGetCarsList>() {

		@Override
		public WSResult.WSResultItem.ItemStatus parse(ResultGetCarsList responseObj) {
			return WSOResponseParser.parse(responseObj);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ResultGetCarsList> getParser() {
		return parser;
	}
	
	/**
	 * Only UserCode is set before the key is computed from getParams(), so the signature reflects
	 * that single value.
	 */
	public void reqList(String userCode){
		RequestGetCarsList requstObj = new RequestGetCarsList();
		requstObj.UserCode = userCode;
		requstObj.Md5Key = getMd5Key(requstObj.getParams());

		callService(requstObj);
	}
	
	/**
	 * Starts from an empty list, so a missing reply gives an empty list rather than null. When a
	 * reply exists, its Result list is returned as is.
	 */
	public List<Car> getList(){
		List<Car> data = new ArrayList<Car>();
		ResultGetCarsList result = getResult();
		if (result != null) {
			data = result.Result;
		}
		
		return data;
	}

}
