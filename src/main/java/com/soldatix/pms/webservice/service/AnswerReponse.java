/*
 * Response with Object as its result type, adding only a serialization id.
 */
package com.soldatix.pms.webservice.service;

class AnswerReponse extends WSOResponse<Object> {

	private static final long serialVersionUID = -8493336802357000825L;

}
