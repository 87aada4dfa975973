/*
 * Page-list response whose elements are DateListVO id and name pairs.
 */
package com.soldatix.pms.webservice.service;

class DateListReponse extends WSOPageListResponse<DateListVO> {
  private static final long serialVersionUID = -4739075810221898419L;
}
