/*
 * Response with Object as its result type and a serialization id.
 */
package com.soldatix.pms.webservice.service;

class DeleteMailReponse extends WSOResponse<Object> {
  private static final long serialVersionUID = 2314769716247685781L;
}
