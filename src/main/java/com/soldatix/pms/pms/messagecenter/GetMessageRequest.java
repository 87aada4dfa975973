/*
 * Request body for the paged message list, adding user, type, state and content fields to the
 * inherited page fields.
 */
package com.soldatix.pms.pms.messagecenter;

import com.soldatix.pms.webservice.service.WSOPageRequest;

/**
 * 获取消息列表请求实体
 * 
 */
class GetMessageRequest extends WSOPageRequest {

	/** 用户代码 */
	public String UserCode;
	/** 消息类型 */
	public String Type;
	/** 处理状态 */
	public String State;
	/** 内容 */
	public String Content;

	/**
	 * 获取动态参数
	 * 
	 * @see com.soldatix.pms.webservice.service.WSOPageRequest#getParams()
	 */
	@Override
	protected String getParams() {
		// Joins the fields with no separator; a null field appears as the text "null", as Java
		// string concatenation does.
		return UserCode + Type + State + Content + CurrentPage
				+ PageSize;
	}

}
