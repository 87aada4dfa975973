/*
 * Page-list response whose elements are EntInfo entities.
 */
package com.soldatix.pms.webservice.service;

import com.soldatix.pms.entity.EntInfo;

class EntResponse extends WSOPageListResponse<EntInfo> {
  private static final long serialVersionUID = 4014656977827225041L;
}
