/*
 * Fetches construction scenes for a project through TJ_GetORConstructionSceneList, filtered by
 * province, city, operator, project type and type. request copies these six arguments into a
 * GetORConstructionSceneList request, signs it with getMd5Key over its params and calls
 * callService. getPojectList returns the GetORConstructionSceneListBean list from the parsed
 * response.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.pms.receipt.bean.GetORConstructionSceneListBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

import java.util.List;

public class WSOGetORConstructionSceneList extends WSOBase<GetORConstructionSceneListReponse>{

 private WSMethod method = new WSMethod("http://www.soldatix.com", "TJ_GetORConstructionSceneList");
 private SimpleWebService.IParser<GetORConstructionSceneListReponse> parser = new SimpleWebService.IParser<GetORConstructionSceneListReponse>(){

  @Override
  public WSResult.WSResultItem.ItemStatus parse(GetORConstructionSceneListReponse s) {
   WSResult.WSResultItem.ItemStatus  i = WSOResponseParser.parse(s);

   return i;
  }
 };
 private String  userId;
 @Override
 protected WSMethod getMethod() {
  return method;
 }

 @Override
 protected SimpleWebService.IParser<GetORConstructionSceneListReponse> getParser() {
  return parser;
 }
 public void request(String Project_Id,String province,String city ,String Operators,String Project_Type,String type ) {
  GetORConstructionSceneList  r = new  GetORConstructionSceneList ();

  r.Project_Id = Project_Id ;
  // The lower-case province, city and type arguments go into the capitalised fields Province, City
  // and Type.
  r.Province = province ;
  r.City = city;
  r.Operators = Operators;
  r.Project_Type = Project_Type;
  r.Type = type;
  // The key is computed after the project ID and all five filters are set.
  r.Md5Key = getMd5Key(r.getParams());
  setUserId(userId);
  callService(r);
 }
 public List<GetORConstructionSceneListBean> getPojectList(){
  GetORConstructionSceneListReponse r = getResult();
  // Null when getResult has no response. Otherwise the Result list is returned unchanged.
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
