/*
 * Response whose items are typed only as Object; it adds a serial id.
 */
package com.soldatix.pms.webservice.service;

class UpdateMaterialResponse extends WSOResponse<Object> {
	private static final long serialVersionUID = 1L;
}
