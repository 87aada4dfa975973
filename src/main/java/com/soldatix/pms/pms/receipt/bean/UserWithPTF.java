/*
 * Pairs a user id with a patafei value, both set by the constructor.
 */
package com.soldatix.pms.pms.receipt.bean;

import com.soldatix.pms.entity.IEntity;

public class UserWithPTF implements IEntity {
    public String uid;
    public String patafei;

    public UserWithPTF(String userId,String paTa){
        this.uid=userId;
        this.patafei=paTa;
    }
}
