/*
 * Carries four Strings, DeviceCode, OutStoreId, UseNum and WasteMaterials, with an explicit
 * no-argument constructor and plain accessors.
 */
package com.soldatix.pms.entity;

/*************************************************
 创建核心思路: 【提交领料单数据实体类】
 类名：OutDeviceInfo
 所属包: com.soldatix.pms.entity
 **************************************************/
public class OutDeviceInfo implements IEntity{
    /**
     * No serialVersionUID is declared here. If the class is serialized, the JVM computes one from
     * the class shape, so changing the fields changes that number.
     */
    private String DeviceCode;
    private String OutStoreId;
    private String UseNum;
    private String WasteMaterials;

    /**
     * Leaves all four fields null.
     */
    public OutDeviceInfo() {
    }

    public String getOutStoreId() {
        return OutStoreId;
    }

    public void setOutStoreId(String outStoreId) {
        // Setters assign without this because each parameter differs from its field in case
        // (outStoreId versus OutStoreId).
        OutStoreId = outStoreId;
    }

    public String getDeviceCode() {
        return DeviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        DeviceCode = deviceCode;
    }

    public String getUseNum() {
        return UseNum;
    }

    public void setUseNum(String useNum) {
        UseNum = useNum;
    }

    public String getWasteMaterials() {
        return WasteMaterials;
    }

    public void setWasteMaterials(String wasteMaterials) {
        WasteMaterials = wasteMaterials;
    }
}
