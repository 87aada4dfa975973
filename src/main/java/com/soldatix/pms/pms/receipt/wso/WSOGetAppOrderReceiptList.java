/*
 * Loads one page of order receipts for a user through TJ_GetAppOrderReceipt and wraps it in a
 * Pager. request records the page index and page size in fields and stores the user code, then
 * calls callService. getSitePager combines those fields with the parsed response, so it reflects
 * the most recent request.
 */
package com.soldatix.pms.pms.receipt.wso;

import com.soldatix.pms.common.tools.Pager;
import com.soldatix.pms.pms.receipt.bean.GetOrderReceiptListBean;
import com.soldatix.pms.webservice.SimpleWebService;
import com.soldatix.pms.webservice.WSMethod;
import com.soldatix.pms.webservice.WSResult;
import com.soldatix.pms.webservice.service.WSOBase;
import com.soldatix.pms.webservice.service.WSOResponseParser;

public class WSOGetAppOrderReceiptList extends WSOBase<GetAppOrderReceiptListReponse>{
 private WSMethod method = new WSMethod("http://www.soldatix.com", "TJ_GetAppOrderReceipt");
 private SimpleWebService.IParser<GetAppOrderReceiptListReponse> parser = new SimpleWebService.IParser<GetAppOrderReceiptListReponse>(){

  @Override
  public WSResult.WSResultItem.ItemStatus parse(GetAppOrderReceiptListReponse s) {
   WSResult.WSResultItem.ItemStatus  i = WSOResponseParser.parse(s);

   return i;
  }
 };
 /**
  * Holds the UserCode of the latest request, which request sets through setUserId.
  */
 private String  userId;
 @Override
 protected WSMethod getMethod() {
  return method;
 }

 @Override
 protected SimpleWebService.IParser<GetAppOrderReceiptListReponse> getParser() {
  return parser;
 }
 public void request(String UserCode, String Project_Name, int currentPage, int pageSize) {
  GetAppOrderReceiptListRequest r = new  GetAppOrderReceiptListRequest();
  r.UserCode = UserCode;
  r.Project_Name = Project_Name ;
  r.CurrentPage = currentPage;
  r.PageSize = pageSize;
  // The page size is kept in pageNumber for getSitePager, which passes it to Pager.setPageNumber.
  pageNumber = r.PageSize;
  r.Md5Key = getMd5Key(r.getParams());

  // Stored so the Pager built later reports the page that was asked for.
  this.currentPage = currentPage;
  setUserId(UserCode);
  callService(r);
 }
 /**
  * These defaults apply if getSitePager runs before any request: page 1 with 20 per page.
  */
 private int currentPage = 1;
 private int pageNumber = 20;
 public Pager<GetOrderReceiptListBean> getSitePager(){
  Pager<GetOrderReceiptListBean> p = new Pager<GetOrderReceiptListBean>();
  GetAppOrderReceiptListReponse r = getResult();
  if (r != null) {
   p.setCurrentPage(currentPage);
   // A missing TotalNum counts as zero items.
   p.setTotalItems(r.TotalNum == null ? 0 :r.TotalNum );
   p.setPageNumber(pageNumber);
   p.setDatas(r.Result);
   return p;
  }
  // With no response this returns null, not an empty Pager.
  return null;

 }

 public String getUserId() {
  return userId;
 }

 public void setUserId(String userId) {
  this.userId = userId;
 }
}
