/*
 * Single-id payload carried by ResponseEditOrderReceipt; id is null until assigned.
 */
package com.soldatix.pms.pms.receipt.wso;

class EditOrderReceiptVO {
    public String id;
}
