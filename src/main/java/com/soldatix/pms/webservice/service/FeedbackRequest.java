/*
 * Request with user code and message text, joined by getParams in that order.
 */
package com.soldatix.pms.webservice.service;

class FeedbackRequest extends WSORequest {
  public String UserCode;
  public String SendMsg;

  @Override
  protected String getParams() {
    return UserCode + SendMsg;
  }
}
