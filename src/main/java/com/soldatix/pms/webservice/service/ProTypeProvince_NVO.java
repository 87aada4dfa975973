package com.soldatix.pms.webservice.service;

import java.util.List;

/**
 * One item carries two lists: project types as PT and provinces as PV.
 */
class ProTypeProvince_NVO
{
	
	/**
	 * 说明: "PTResult":[ { "TypeID":"FC", "TypeName":"新建风电" }, {
	 * "TypeID":"BSP", "TypeName":"新建变电" }, { "TypeID":"MPC", "TypeName":"中继传输" } ],
	 */
	public List<PT> PTResult;
	
	/**
	 * 说明:"PVResult":[ { "ProvinceName":"四川" }, { "ProvinceName":"山西" }, {
	 * "ProvinceName":"陕西" }, { "ProvinceName":"北京" } ]}
	 */
	public List<PV> PVResult;
}
