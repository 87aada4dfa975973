package com.soldatix.pms.webservice.service;

/**
 * 
 * 
 * 
 * 获得各种附属设施列表：风机、箱变、变压器、加热台、升温棚、道路、弃渣场、拦水坝
 *
 */
class RequestGetFixedList  extends WSOPageRequest
{
	public String Project_ID;
	public String Site_ID;
	public String FixedType;
	public String SearchStr;
	
	/**
	 *Project_ID 项目id,
	Site_ID  风电场id,
	FixedType  设施类型(BCS  变压器  XBS  箱变  FJS  风机  JRT  加热台  SWP  升温棚  HHD  环保道路  QZC  弃渣场  LSB  拦水坝)
	SearchStr 查询字符串
	 */
	@Override
	protected String getParams() 
	{
		// Appends PageSize before CurrentPage. FixedType is not checked here against the codes
		// listed above.
		return Project_ID+Site_ID+FixedType+SearchStr+PageSize+CurrentPage;
	}
}
