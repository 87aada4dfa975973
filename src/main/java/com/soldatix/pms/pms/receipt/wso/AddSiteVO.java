/*
 * Single-id payload carried by ResponseAddSite; id stays null unless filled.
 */
package com.soldatix.pms.pms.receipt.wso;

class AddSiteVO {
    public String id;
}
