/*
 * Value object with a single public id string.
 */
package com.soldatix.pms.webservice.service;

class AddSiteVO {
  public String id;
}
