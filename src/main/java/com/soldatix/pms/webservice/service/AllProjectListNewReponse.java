/*
 * Page-list response whose element type is the Site entity.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.Site;

class AllProjectListNewReponse extends WSOPageListResponse<Site> {
  private static final long serialVersionUID = -3441977159229595404L;
}
