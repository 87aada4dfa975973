/*
 * Single-id payload carried by ResponseDelOrderReceipt; id is null until assigned.
 */
package com.soldatix.pms.pms.receipt.wso;

class DelOrderReceiptVO {
    public String id;
}
