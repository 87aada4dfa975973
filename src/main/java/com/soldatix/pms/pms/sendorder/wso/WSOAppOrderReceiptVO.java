/*
 * Payload of the order-receipt response, carrying only an id string.
 */
package com.soldatix.pms.pms.sendorder.wso;

class WSOAppOrderReceiptVO {
    public String id;
}
