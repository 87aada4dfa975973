/*
 * Request with no fields of its own, so getParams contributes no text.
 */
package com.soldatix.pms.webservice.service;

class DateListRequest extends WSORequest {

  @Override
  protected String getParams() {
    return "";
  }

}
