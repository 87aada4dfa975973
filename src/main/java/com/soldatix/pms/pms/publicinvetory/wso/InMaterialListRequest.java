/*
 * Request carrying a storage id and device name; getParams is StorageId followed directly by
 * DeviceName.
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class InMaterialListRequest extends WSORequest {

	public String StorageId;
	public String DeviceName;

	@Override
	protected String getParams() {
		return StorageId + DeviceName;
	}
}
