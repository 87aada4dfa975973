/*
 * Response carrying one HiddenDanger entity rather than a paged list.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.HiddenDanger;

/**
 * 整改单详情返回类
 */
class ResultDocumentDetail  extends WSOResponse<HiddenDanger>
{

	private static final long serialVersionUID = -7862565555547562624L;

}
