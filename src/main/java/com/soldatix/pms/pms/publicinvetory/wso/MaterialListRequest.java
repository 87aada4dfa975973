/*
 * Carries StorageId and DeviceName; getParams joins them directly, so a null field appears as
 * "null".
 */
package com.soldatix.pms.pms.publicinvetory.wso;

import com.soldatix.pms.webservice.service.WSORequest;

class MaterialListRequest extends WSORequest {

	public String StorageId;
	public String DeviceName;

	@Override
	protected String getParams() {
		return StorageId + DeviceName;
	}
}
