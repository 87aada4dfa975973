/*
 * Public-field record for one address book entry: its code, name, unit, several phone numbers,
 * email, type and PinYin string.
 */
package com.soldatix.pms.webservice.service;

class AddressBookVO {
  public String ACode;
  public String A_UserName;
  public String A_Unit;
  public String A_Phone;
  public String A_officePhone;
  public String A_otherphone1;
  public String A_Email;
  public String A_Type;
  public String PinYin;
}
