/*
 * Response type for deletion, with an untyped Object payload and nothing more.
 */
package com.soldatix.pms.webservice.service;

class ResultDelSiteKeyPoint extends WSOResponse<Object>
{
	private static final long serialVersionUID = -1477972179787001420L;

}
