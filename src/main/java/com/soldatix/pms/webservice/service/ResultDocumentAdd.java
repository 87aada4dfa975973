/*
 * Response for adding a rectification order, with an untyped Object payload.
 */
package com.soldatix.pms.webservice.service;

/**
 * 整改单新增返回类
 * 类    名：ResultDocumentAdd
* 功能描述：
 */
class ResultDocumentAdd  extends WSOResponse<Object>
{

	private static final long serialVersionUID = 8270129189391349904L;

}
