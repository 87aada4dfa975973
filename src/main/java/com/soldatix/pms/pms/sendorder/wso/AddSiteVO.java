/*
 * Package-private payload with one public wrm_ID string, used as the data type of ResponseAddSite.
 */
package com.soldatix.pms.pms.sendorder.wso;

class AddSiteVO {

    public String wrm_ID;
}
