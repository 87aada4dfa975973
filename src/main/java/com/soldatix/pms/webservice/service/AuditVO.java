/*
 * Value object holding only the A_ID string.
 */
package com.soldatix.pms.webservice.service;

class AuditVO {
  public String A_ID;
}
