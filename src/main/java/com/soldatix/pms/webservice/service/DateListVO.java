/*
 * Value object pairing an id string with a name string.
 */
package com.soldatix.pms.webservice.service;

class DateListVO {
  public String id;
  public String name;
}
