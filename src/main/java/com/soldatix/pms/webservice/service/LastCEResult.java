/*
 * Page-list response whose elements are LastCEVO records.
 */
package com.soldatix.pms.webservice.service;

class LastCEResult extends WSOPageListResponse<LastCEVO> {

	private static final long serialVersionUID = 4938870484314668010L;

}
