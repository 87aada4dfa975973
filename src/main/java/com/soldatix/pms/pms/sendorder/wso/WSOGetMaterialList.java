/*
 * Retrieves the material (device) list from GetDeviceList for a project, a storage and a
 * device-name filter. request fills a MaterialListRequest and calls the service with no Md5Key
 * set. getList then returns the MaterialBean rows from the ProjectListNewReponse that the base
 * class holds. The userId field has a plain getter and setter on the instance.
 */
package com.soldatix.pms.pms.sendorder.wso;

import com.soldatix.pms.pms.sendorder.bean.MaterialBean;
import com.soldatix.pms.webservice.SimpleWebService.IParser;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult.WSResultItem.ItemStatus;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/**
 * @description 物料
 */

public class WSOGetMaterialList extends WSOBase<ProjectListNewReponse> {
    private WSMethod method = new WSMethod("http://www.soldatix.com",
            "GetDeviceList");
    private IParser<ProjectListNewReponse> parser = new IParser<ProjectListNewReponse>() {
        @Override
        public ItemStatus parse(ProjectListNewReponse t) {
            return WSOResponseParser.parse(t);
        }
    };
    private String userId;
    private int currentPage = 1;
    private int pageNumber = 20;

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected IParser<ProjectListNewReponse> getParser() {
        return parser;
    }

    /**
     * Each of the three arguments is assigned to the request without checks, so a null filter
     * reaches the request as null.
     */
    public void request(String projectid,String storageid,String devicename) {
        MaterialListRequest request = new MaterialListRequest();
        request.Project_Id = projectid;
        request.StorageId = storageid;
        request.DeviceName = devicename;
        setUserId(userId);
        callService(request);
    }

    /**
     * Returns null when no response is held, so a caller must separate that case from an empty
     * result list.
     */
    public List<MaterialBean> getList() {
        ProjectListNewReponse reponse = getResult();
        if (reponse != null) {
            return reponse.Result;
        }
        return null;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
