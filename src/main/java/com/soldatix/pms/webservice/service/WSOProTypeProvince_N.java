/*
 * Fetches, for one user, the project types and provinces offered by the remote service and exposes
 * each as a list of Code values. request sends a ProTypeProvince_NRequest with an Md5Key computed
 * from getParams. getTypeList and getPVList each read getResult and use only the first item of
 * Result, taking its PTResult and PVResult lists respectively.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.Code;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;

import java.util.ArrayList;
import java.util.List;

public class WSOProTypeProvince_N extends WSOBase<ProTypeProvince_NReponse> {
	private WSMethod method = new WSMethod("http://www.pms-service.example", "ProTypeProvince_N");
	
	private String userId;
	
	private SimpleWebService.IParser<ProTypeProvince_NReponse> parser = new SimpleWebService.IParser<ProTypeProvince_NReponse>() {
		
		@Override
		public WSResult.WSResultItem.ItemStatus parse(ProTypeProvince_NReponse t) {
			return WSOResponseParser.parse(t);
		}
	};
	
	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ProTypeProvince_NReponse> getParser() {
		return parser;
	}
	
	public void request(String usercode){
		ProTypeProvince_NRequest request = new ProTypeProvince_NRequest();
		request.UserCode = usercode;
		request.Md5Key = getMd5Key(request.getParams());
		this.setUserId(usercode);
		this.callService(request);
	}

	/**
	 * Never returns null: with no response, an empty Result or an empty PTResult the list is
	 * simply empty. Each PT adds one Code built from TypeID and TypeName.
	 */
	public List<Code> getTypeList(){
		List<Code> list = new ArrayList<Code>();
		ProTypeProvince_NReponse response = this.getResult();
		if(response != null){
			List<ProTypeProvince_NVO> tem = response.Result;
			if(tem != null && tem.size() > 0){
				List<PT> plist = tem.get(0).PTResult;
				if(plist != null && plist.size() > 0){
					for(PT pt : plist){
						list.add(new Code(pt.TypeID,pt.TypeName));
					}
				}
			}
		}
		return list;
	}
	
	/**
	 * Like getTypeList, it returns an empty list rather than null when anything along the path is
	 * missing.
	 */
	public List<Code> getPVList(){
		List<Code> list = new ArrayList<Code>();
		ProTypeProvince_NReponse response = this.getResult();
		if(response != null){
			List<ProTypeProvince_NVO> tem = response.Result;
			if(tem != null && tem.size() > 0){
				List<PV> pvlist = tem.get(0).PVResult;
				if(pvlist != null && pvlist.size() > 0){
					for(PV pv : pvlist){
						// ProvinceName is used for both Code constructor arguments.
						list.add(new Code(pv.ProvinceName,pv.ProvinceName));
					}
				}
			}
		}
		return list;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}

}
