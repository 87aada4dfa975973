/*
 * Page-list response with untyped Object elements.
 */
package com.soldatix.pms.webservice.service;

class BorrowSPReponse extends WSOPageListResponse<Object> {
  private static final long serialVersionUID = -7453873587255469L;
}
