/*
 * Request carrying only ENT_CODE, which getParams returns directly.
 */
package com.soldatix.pms.webservice.service;

class EntRequest extends WSORequest {

  public String ENT_CODE;

  @Override
  protected String getParams() {
    return ENT_CODE;
  }

}
