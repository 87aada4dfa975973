/*
 * Value holder with a single public id field, the receipt ID.
 */
package com.soldatix.pms.pms.receipt.wso;

class WSOAddEvaluateVO {
    public String id;//单据iD
}
