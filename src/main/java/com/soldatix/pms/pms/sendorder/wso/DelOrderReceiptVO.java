/*
 * Holds a single public id string. ResponseDelOrderReceipt uses this class as its data type.
 */
package com.soldatix.pms.pms.sendorder.wso;

class DelOrderReceiptVO {

    public String id;
}
