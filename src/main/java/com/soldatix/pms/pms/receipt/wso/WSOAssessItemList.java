/*
 * Fetches the list of assessment items through TJ_AssessItemList. request sends a SiteListRequest
 * with no parameters through callService. getSitePager returns the AssessItemListBean list taken
 * from the parsed SiteListReponse.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.AssessItemListBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

public class WSOAssessItemList extends WSOBase<SiteListReponse>{
 private WSMethod method = new WSMethod("http://www.soldatix.com", "TJ_AssessItemList");
 private SimpleWebService.IParser<SiteListReponse> parser = new SimpleWebService.IParser<SiteListReponse>(){

  @Override
  public WSResult.WSResultItem.ItemStatus parse(SiteListReponse s) {
   WSResult.WSResultItem.ItemStatus  i = WSOResponseParser.parse(s);

   return i;
  }
 };
 @Override
 protected WSMethod getMethod() {
  return method;
 }

 @Override
 protected SimpleWebService.IParser<SiteListReponse> getParser() {
  return parser;
 }
 public void request() {
  SiteListRequest  r = new  SiteListRequest ();
  // The request has no parameters, so the key is computed over an empty parameter string and not
  // over getParams.
  r.Md5Key = getMd5Key("");
  callService(r);
 }
 /**
  * Despite its name, this returns a plain list and not a Pager.
  */
 public List<AssessItemListBean> getSitePager(){
  SiteListReponse rp = getResult();
  // Returns null when getResult has no response, so callers must tell null apart from an empty
  // list.
  if (rp != null ) {
   return  rp.Result;
  }
  return null;

 }

}
