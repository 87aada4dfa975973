/*
 * Holds a single public id string. ResponseEditOrderReceipt uses this class as its data type.
 */
package com.soldatix.pms.pms.sendorder.wso;

class EditOrderReceiptVO {

    public String id;
}
