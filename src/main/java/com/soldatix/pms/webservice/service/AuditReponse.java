/*
 * Page-list response whose elements are AuditVO records.
 */
package com.soldatix.pms.webservice.service;

class AuditReponse extends WSOPageListResponse<AuditVO> {
    private static final long serialVersionUID = -8493336802357000825L;
}
