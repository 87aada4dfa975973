/*
 * Paged response whose facility entries are typed as LogsWork entities.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.LogsWork;

/**
 * 获得各种附属设施列表：风机、箱变、变压器、加热台、升温棚、道路、弃渣场、拦水坝
 *
 */
class ResultGetFixedList  extends WSOPageListResponse<LogsWork>
{

	private static final long serialVersionUID = -8403559689350634899L;

}
