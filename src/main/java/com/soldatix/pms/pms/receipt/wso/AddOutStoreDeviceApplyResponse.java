package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.webservice.service.WSOResponse;

/**
 * 返回json的类，用来获取服务器的返回的数据
 */
class AddOutStoreDeviceApplyResponse extends WSOResponse<String> {
}
