/*
 * Response with Object result type and a serialization id.
 */
package com.soldatix.pms.webservice.service;

class FeedbackReponse extends WSOResponse<Object> {

	private static final long serialVersionUID = -8493336802357000825L;

}
