/*
 * Pairs a user id and name with a patafei value, which the constructor leaves null until it is
 * assigned.
 */
package com.soldatix.pms.pms.receipt.bean;

import com.soldatix.pms.entity.IEntity;

public class UserNameWithPTF implements IEntity {
    public String uid;
    public String uname;
    public String patafei;

    public UserNameWithPTF(String userId,String userName){
        this.uid=userId;
        this.uname=userName;
    }
}
