/*
 * Package-visible holder for a single work-order id string.
 */
package com.soldatix.pms.pms.sendorder.wso;

class WSOKuGuanResult{
    public String id;//工单ID
}
