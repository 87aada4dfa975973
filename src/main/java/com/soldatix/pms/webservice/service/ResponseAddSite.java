/*
 * Response carrying a single AddSiteVO for the new site application.
 */
package com.soldatix.pms.webservice.service;

/**
 * 新增风场申请
 *
 */
class ResponseAddSite extends WSOResponse<AddSiteVO>
{
  private static final long serialVersionUID = 4950330095252568306L;

}
