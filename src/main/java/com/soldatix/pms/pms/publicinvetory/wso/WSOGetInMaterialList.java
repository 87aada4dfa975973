/*
 * Wraps a call to the remote GetPublicOutDeviceList operation that sends a storage id and a device
 * name and yields MaterialBean rows. request fills an InMaterialListRequest and passes it to the
 * inherited callService. The parser built in the constructor then judges the reply through
 * WSOResponseParser. Call request before getList, because getList only reads what getResult holds.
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
public class WSOGetInMaterialList extends WSOBase<ProjectListNewReponseIn> {
	private String userId;
	private WSMethod method;
	private SimpleWebService.IParser<ProjectListNewReponseIn> parser;
	private int currentPage;
	private int pageNumber;

	public WSOGetInMaterialList() {
		// The namespace and operation name choose the remote call. WSOGetMaterialList2 names the
		// same operation, so both classes reach one service and differ only in their request and
		// response classes.
		method = new WSMethod("http://www.soldatix.com", "GetPublicOutDeviceList");
		// The parser is created once per instance and returned by getParser each time, so every
		// call made through this object shares it.
		parser = new SimpleWebService.IParser<ProjectListNewReponseIn>() {
			@Override
			public WSResult.WSResultItem.ItemStatus parse(ProjectListNewReponseIn response) {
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
	protected SimpleWebService.IParser<ProjectListNewReponseIn> getParser() {
		return parser;
	}

	public void request(String StorageID, String DeviceName) {
		InMaterialListRequest req = new InMaterialListRequest();
		req.StorageId = StorageID;
		req.DeviceName = DeviceName;
		setUserId(userId);
		callService(req);
	}

	/**
	 * Gives null when getResult returns nothing. A response whose Result is null also gives null,
	 * so callers cannot tell the two cases apart.
	 */
	public List<MaterialBean> getList() {
		ProjectListNewReponseIn res = getResult();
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
