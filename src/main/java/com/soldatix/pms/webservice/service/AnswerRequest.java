/*
 * Message request from a sender to a recipient user code; getParams joins sender, recipient,
 * content, title and state, with title after content.
 */
package com.soldatix.pms.webservice.service;

class AnswerRequest extends WSORequest {
  public String SendUserCode;
  public String GetUserCode;
  public String Content;
  public String Title;
  public String State;

  @Override
  protected String getParams() {
    return SendUserCode + GetUserCode + Content +Title+ State;
  }
}
