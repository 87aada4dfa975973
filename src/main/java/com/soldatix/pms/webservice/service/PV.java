/*
 * Holds one province name, used as an entry of ProTypeProvince_NVO.PVResult.
 */
package com.soldatix.pms.webservice.service;

class PV
{
	public String ProvinceName;
}
