/*
 * Subclass of the AuditInfo entity that adds only its own serialization id.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.AuditInfo;

class AuditInfoVo extends AuditInfo{

	private static final long serialVersionUID = -6735325956502729198L;

}
