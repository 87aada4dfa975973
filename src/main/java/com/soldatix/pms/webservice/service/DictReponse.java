/*
 * Page-list response whose elements are DictVO entries.
 */
package com.soldatix.pms.webservice.service;

class DictReponse extends WSOPageListResponse<DictVO> {
  private static final long serialVersionUID = -3441977159229595404L;
}
