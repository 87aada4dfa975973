/*
 * Loads the supply detail of one requisition by its main id and returns it as a single
 * MaterialDetail. request sets only the ID on a GetMaterialDetailRequest and calls the service.
 * The base uses the operation from getMethod and the parser, which turns the reply into an item
 * status. getData then reads the base's stored result.
 */
package com.soldatix.pms.pms.replenishmaterial.wso;

import com.soldatix.pms.pms.replenishmaterial.bean.MaterialDetail;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

/* 材料申领  申领单供应物品详情：   指定申领单供应物品列表   */
public class WSOGetMaterialDetail extends WSOBase<MaterialDetailResponse> {


    private WSMethod method = new WSMethod("http://www.soldatix.com", "GetDeviceApplySupplyByID");
    private SimpleWebService.IParser<MaterialDetailResponse> parser = new SimpleWebService.IParser<MaterialDetailResponse>() {
        @Override
        public WSResult.WSResultItem.ItemStatus parse(MaterialDetailResponse response) {
            return WSOResponseParser.parse(response);
        }
    };

    @Override
    protected WSMethod getMethod() {
        return method;
    }

    @Override
    protected SimpleWebService.IParser<MaterialDetailResponse> getParser() {
        return parser;
    }

    //申領單主表id(P_ElectricalApply 申领单主表 ID)
    public void request(String ID) {
        GetMaterialDetailRequest request = new GetMaterialDetailRequest();
        request.ID = ID;
        callService(request);
    }

    public MaterialDetail getData() {
        MaterialDetailResponse result = getResult();
        if (result != null) {
            List<MaterialDetail> data = result.Result;
            // The reply is a list, but only its first entry is returned; an absent or empty list
            // gives null, so callers must check for it.
            if (data != null && data.size() > 0) {
                return data.get(0);
            }
        }
        return null;
    }
}
