/*
 * Calls the remote GetPublicOutDeviceList operation with a storage id and a device name, and
 * exposes the MaterialBean rows that come back. request builds a MaterialListRequest and sends it
 * through the inherited callService. The response is parsed as ProjectListNewReponse, and its
 * status is judged by the shared WSOResponseParser. getList reads getResult, so it only makes
 * sense after request.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.pms.sendorder.bean.MaterialBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * <pre>
 * 描述: 查询运材料库存
 * </pre>
 */
public class WSOGetMaterialList2 extends WSOBase<ProjectListNewReponse> {
	private String userId;
	private WSMethod method;
	private SimpleWebService.IParser<ProjectListNewReponse> parser;
	private int currentPage;
	private int pageNumber;

	public WSOGetMaterialList2() {
		// This is the same namespace and operation as in WSOGetInMaterialList; only the request
		// and response classes differ between the two.
		method = new WSMethod("http://www.soldatix.com", "GetPublicOutDeviceList");
		// The parser is built once in the constructor and returned unchanged by getParser.
		parser = new SimpleWebService.IParser<ProjectListNewReponse>() {
			@Override
			public WSResult.WSResultItem.ItemStatus parse(ProjectListNewReponse response) {
				return WSOResponseParser.parse(response);
			}
		};
		currentPage = 1;
		pageNumber = 20;
	}

	@Override
	protected WSMethod getMethod() {
		return method;
	}

	@Override
	protected SimpleWebService.IParser<ProjectListNewReponse> getParser() {
		return parser;
	}

	public void request(String StorageID, String DeviceName) {
		MaterialListRequest req = new MaterialListRequest();
		req.StorageId = StorageID;
		req.DeviceName = DeviceName;
		setUserId(userId);
		callService(req);
	}

	/**
	 * Returns the Result list of the current response as is, or null when getResult gives nothing;
	 * an empty match and a missing response both need checking.
	 */
	public List<MaterialBean> getList() {
		ProjectListNewReponse res = getResult();
		if (res != null) {
			return res.Result;
		} else {
			return null;
		}
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
