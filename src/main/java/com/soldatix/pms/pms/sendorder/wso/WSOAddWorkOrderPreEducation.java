/*
 * Submits a pre-education record for a work order through TJ_AddWorkOrderPreEducation. request
 * fills a RequestAddWorkOrderPreEducation from its six arguments and signs it with an Md5Key
 * computed from the request's own parameter string. It then hands the request to the inherited
 * callService, and WSOResponseParser judges the ResponseAddWorkOrderPreEducation reply.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.webservice.SimpleWebService.IParser;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult.WSResultItem.ItemStatus;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

public class WSOAddWorkOrderPreEducation extends
        WSOBase<ResponseAddWorkOrderPreEducation> {
	private WSMethod method = new WSMethod("http://www.soldatix.com",
			"TJ_AddWorkOrderPreEducation");
	private IParser<ResponseAddWorkOrderPreEducation> parser = new IParser<ResponseAddWorkOrderPreEducation>() {

		@Override
		public ItemStatus parse(ResponseAddWorkOrderPreEducation t) {
			return WSOResponseParser.parse(t);
		}
	};

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected IParser<ResponseAddWorkOrderPreEducation> getParser() {
		return parser;
	}

        public void request(String usercode, String wrmid,String supplementTime,String sceneids,String remark,String signatureids){
            RequestAddWorkOrderPreEducation request = new RequestAddWorkOrderPreEducation();
            request.UserCode = usercode;
            request.WRMID = wrmid;
            request.SupplementTime = supplementTime;
            // The supplement time is sent twice: SupplementTime and jdtime both receive the same
            // argument value.
            request.jdtime = supplementTime;
            request.SceneIDs = sceneids;
            request.Remark = remark;
            request.SignatureIDs = signatureids;
            // The key is computed only after every field is assigned, so it is derived from
            // whatever getParams returns for the fully filled request.
            request.Md5Key = getMd5Key(request.getParams());
            callService(request);
	}

}
