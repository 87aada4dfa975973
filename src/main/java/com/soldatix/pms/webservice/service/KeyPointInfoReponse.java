/*
 * Page-list response whose elements are KeyPoint entities.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.KeyPoint;

class KeyPointInfoReponse extends WSOPageListResponse<KeyPoint> {

	private static final long serialVersionUID = 6658620498169888230L;

}
