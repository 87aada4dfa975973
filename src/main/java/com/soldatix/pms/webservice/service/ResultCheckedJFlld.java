/*
 * Response type with an untyped Object payload and no added fields.
 */
package com.soldatix.pms.webservice.service;

class ResultCheckedJFlld extends WSOResponse<Object>
{
	private static final long serialVersionUID = 1618276648977109506L;
}
