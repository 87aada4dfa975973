/*
 * Holds a person's display name and user code with a mutable selection flag; all three are plain
 * getter/setter pairs with no validation.
 */
package com.soldatix.pms.pms.sendorder.bean;

/**
 * 人员（GetWRMUsersList 的一项）。isSelect 只在本地用于标记选中。
 */
public class GetWRMUsersListBean {

    private String Name;
    private String UserCode;
    /**
     * A new instance starts with false, so nothing is selected until setSelect(true) is called.
     */
    private boolean isSelect;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String UserCode) {
        this.UserCode = UserCode;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
