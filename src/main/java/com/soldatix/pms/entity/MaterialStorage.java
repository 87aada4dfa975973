package com.soldatix.pms.entity;

/*************************************************
 功能描述: 【物资入库-配置在库】领用物资明细-实体类
 类名：MaterialStorage
 所属包: com.soldatix.pms.entity
 **************************************************/
public class MaterialStorage implements IEntity {
    /**
     * The six quantity fields default to "0", not null, so an unset quantity parses to zero. The
     * identifying fields start null.
     */
    private static final long serialVersionUID = 5981065968962263876L;

    //物资标识码ID
    public String M_ID;

    //物资型号
    public String DM_MType;

    //物资名称
    public String M_Name;

    //是否机械设备
    public String DM_IsJXSB;

    //领用数量
    public String DM_Group = "0";

    //可返库数量
    public String DM_Num = "0";

    //电表总读数
    public String DM_DXLY1 = "0";

    //电表尖峰平谷
    public String DM_DXLY2 = "0";

    //电表读数-废料
    public String DM_FL = "0";

    //电表读数-剩余
    public String DM_JY = "0";

}
