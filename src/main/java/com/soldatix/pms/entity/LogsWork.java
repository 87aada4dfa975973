/*
 * Plain holder of four public String fields, KeyID, KeyCode, KeyName and Unit, with no methods.
 * All of them start null and are read and written directly.
 */
package com.soldatix.pms.entity;

/*************************************************
 功能描述: 【日志模块】日志--日志管理-实体类
 类名：LogsWork 日志工作量-计划工作量任务组-计划工作量按任务组名称
 所属包: com.soldatix.pms.entity
 **************************************************/
public class LogsWork implements IEntity {
    private static final long serialVersionUID = -9033998200984570054L;

    public String KeyID;

    public String KeyCode;

    public String KeyName;

    public String Unit;
}
