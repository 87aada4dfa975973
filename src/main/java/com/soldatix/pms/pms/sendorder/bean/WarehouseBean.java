/*
 * Mutable description of one storage location. It holds an id, a DeptCode, a name, three
 * storage-user slots, province, city and county codes, an address, and creation time and user.
 * Every value is a plain string, so its format is whatever the caller supplies. Alongside these
 * values sits a selection flag that defaults to false.
 */
package com.soldatix.pms.pms.sendorder.bean;

public class WarehouseBean {

    private String StorageId;
    private String DeptCode;
    private String StorageName;
    private String StorageUser;
    /**
     * The second and third user slots sit beside StorageUser. Nothing here requires them to be
     * filled or to differ from each other.
     */
    private String StorageUserSec;
    private String StorageUserThird;
    /**
     * Province, city and county are three separate codes, and nothing here checks that they agree
     * with each other.
     */
    private String ProvinceCode;
    private String CityCode;
    private String CountyCode;
    private String Address;
    /**
     * Creation time is held as text rather than a date type, so the caller must do any parsing or
     * comparison.
     */
    private String CreateTime;
    private String CreateUser;
    /**
     * Exposed through isSelect() and setSelect(), so JavaBeans tooling sees a boolean property
     * named select, not isSelect.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getStorageId() {
        return StorageId;
    }

    /**
     * Each setter's parameter has the same name as its field, so the this. prefix is what makes
     * the assignment reach the field.
     */
    public void setStorageId(String StorageId) {
        this.StorageId = StorageId;
    }

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptCode(String DeptCode) {
        this.DeptCode = DeptCode;
    }

    public String getStorageName() {
        return StorageName;
    }

    public void setStorageName(String StorageName) {
        this.StorageName = StorageName;
    }

    public String getStorageUser() {
        return StorageUser;
    }

    public void setStorageUser(String StorageUser) {
        this.StorageUser = StorageUser;
    }

    public String getStorageUserSec() {
        return StorageUserSec;
    }

    public void setStorageUserSec(String StorageUserSec) {
        this.StorageUserSec = StorageUserSec;
    }

    public String getStorageUserThird() {
        return StorageUserThird;
    }

    public void setStorageUserThird(String StorageUserThird) {
        this.StorageUserThird = StorageUserThird;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String ProvinceCode) {
        this.ProvinceCode = ProvinceCode;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
    }

    public String getCountyCode() {
        return CountyCode;
    }

    public void setCountyCode(String CountyCode) {
        this.CountyCode = CountyCode;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(String CreateUser) {
        this.CreateUser = CreateUser;
    }
}
