/*
 * Holds one signature record: an id, a signer name, an image URL and a role flag. It implements
 * Serializable, so instances can go through Java serialization, for example into a Bundle.
 */
package com.soldatix.pms.pms.sendorder.bean;

import java.io.Serializable;

/**
 * 签名，GetSignatureList 的一项。Role 为 "1" 是出单人，"0" 是接单人。
 */
public class SignBean implements Serializable {

    private String ID;
    private String SignatureName;
    private String SignatureURL;
    /**
     * The role is text, so callers must compare it with equals against "1" or "0"; any other value
     * matches neither role.
     */
    private String Role;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSignatureName() {
        return SignatureName;
    }

    public void setSignatureName(String SignatureName) {
        this.SignatureName = SignatureName;
    }

    public String getSignatureURL() {
        return SignatureURL;
    }

    public void setSignatureURL(String SignatureURL) {
        this.SignatureURL = SignatureURL;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String Role) {
        this.Role = Role;
    }
}
