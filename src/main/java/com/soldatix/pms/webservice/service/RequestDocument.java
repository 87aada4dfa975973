package com.soldatix.pms.webservice.service;

/**
 * 我的整改单列表获取
 */
class RequestDocument extends WSOPageRequest
{
  /**
   * U_ID 用户id，D_Type 整改单状态(-1  全部 0  草稿 1  审核中 2  审核通过 3  审核拒绝)
   */
	public String U_ID;
	/**
	 * D_Type is a String, so the -1 to 3 codes are sent as text.
	 */
	public String D_Type;
	
	@Override
	protected String getParams() 
	{
		return U_ID+D_Type+CurrentPage+PageSize;
	}
}
