/*
 * Searches projects for a user through TJ_GetORProjectList by year, province and name. request
 * fills and signs a ProjectListNewRequest, records the user code through setUserId and calls
 * callService. getPojectList returns the GetORProjectListbean list from the parsed
 * ProjectListNewReponse, or null when there is no response.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.GetORProjectListbean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

public class WSOGetORProjectList extends WSOBase<ProjectListNewReponse>{
 private WSMethod method = new WSMethod("http://www.soldatix.com", "TJ_GetORProjectList");
 private SimpleWebService.IParser<ProjectListNewReponse> parser = new SimpleWebService.IParser<ProjectListNewReponse>(){

  @Override
  public WSResult.WSResultItem.ItemStatus parse(ProjectListNewReponse s) {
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
 protected SimpleWebService.IParser<ProjectListNewReponse> getParser() {
  return parser;
 }
 /**
  * Arguments arrive in the order user, year, province, name. Fields are assigned by name, so
  * callers must keep this order.
  */
 public void request(String UserCode,String Project_Year, String Project_Province,String  Project_Name ) {
  ProjectListNewRequest r = new ProjectListNewRequest ();
  r.UserCode = UserCode ;
  r.Project_Name = Project_Name;
  r.Project_Year = Project_Year;
  r.Project_Province = Project_Province;
  // The key is computed after all four fields are set.
  r.Md5Key = getMd5Key(r.getParams());
  // Keeps the user code of the latest request so getUserId can report it after the call.
  setUserId(UserCode);
  callService(r);
 }
 public List<GetORProjectListbean> getPojectList(){
  ProjectListNewReponse r = getResult();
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
