/*
 * Lists the sites of a project through TJ_GetORSiteList, filtered by a type and a name. request
 * fills a GetORProjectListRequest with the project ID, type and name, signs it and calls
 * callService. getPojectList returns the GetORSiteListBean list from the parsed
 * GetORProjectListReponse. Despite the ProjectList type names, the result items are site beans.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.GetORSiteListBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

public class WSOGetORSiteList extends WSOBase<GetORProjectListReponse>{

 private WSMethod method = new WSMethod("http://www.soldatix.com", "TJ_GetORSiteList");
 private SimpleWebService.IParser<GetORProjectListReponse> parser = new SimpleWebService.IParser<GetORProjectListReponse>(){

  @Override
  public WSResult.WSResultItem.ItemStatus parse(GetORProjectListReponse s) {
   WSResult.WSResultItem.ItemStatus  i = WSOResponseParser.parse(s);

   return i;
  }
 };
 private String  userId;
 private int currentPage = 1;
 private int pageNumber = 20;
 @Override
 protected WSMethod getMethod() {
  return method;
 }

 @Override
 protected SimpleWebService.IParser<GetORProjectListReponse> getParser() {
  return parser;
 }
 public void request(String Project_Id, String Type,String  Name ) {
  GetORProjectListRequest  r = new  GetORProjectListRequest ();
  r.Project_Id = Project_Id ;
  r.Type = Type;
  r.Name = Name;
  // The key is derived from the project ID, type and name set just above.
  r.Md5Key = getMd5Key(r.getParams());
  setUserId(userId);
  callService(r);
 }
 public List<GetORSiteListBean> getPojectList(){
  GetORProjectListReponse r = getResult();
  // Null when getResult has no response. Otherwise the site list is returned as parsed.
  if (r != null) {
   return r.Result;
  }
  return null;

 }

 public String getUserId() {
  return userId;
 }

 public void setUserId(String userId) {
  this.userId = userId;
 }
}
