/*
 * Response built on the page-list base, with AddressBookVO as its element type.
 */
package com.soldatix.pms.webservice.service;

class AddressBookReponse extends WSOPageListResponse<AddressBookVO> {
  private static final long serialVersionUID = -3441977159229595404L;
}
