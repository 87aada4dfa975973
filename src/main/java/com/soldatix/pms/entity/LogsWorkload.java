/*
 * Holds a row of fourteen public String fields and a json2List helper that turns a JSON array into
 * a list of such rows with Gson. Values such as D_Num and D_PGNum stay strings, so any arithmetic
 * needs parsing by the caller.
 */
package com.soldatix.pms.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/*************************************************
 功能描述: 【日志模块】日志--日志管理-实体类
 类名：LogsWorkload 日志工作量-电子工作量实体类
 所属包: com.soldatix.pms.entity
 **************************************************/
public class LogsWorkload implements IEntity {

    private static final long serialVersionUID = 4987224987824512301L;

    public String D_ID;

    public String DG_ID;

    public String DK_ID;

    public String D_TypeName;

    public String D_Num;

    public String D_Unit;

    public String D_PGNum;

    public String D_JGNum;

    public String DG_CZTName;

    public String DG_CZUser;

    public String DG_JCTName;

    public String DG_JCUser;

    public String DG_PG;

    public String DG_JG;

    /**
     *
     * @param member String json 对象
     * @return List
     */
    public static List<LogsWorkload> json2List(String member) {
        Gson gson = new Gson();
        // The TypeToken captures List<LogsWorkload> so Gson fills real LogsWorkload objects,
        // matching JSON keys to field names exactly. A null or empty string yields null, and
        // malformed JSON throws JsonSyntaxException.
        Type type = new TypeToken<List<LogsWorkload>>(){}.getType();
        List<LogsWorkload> workloadList = gson.fromJson(member, type);
        return workloadList;
    }
}
