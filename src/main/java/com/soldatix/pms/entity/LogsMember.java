/*
 * Holds a person entry (TName, int UserCode, UserName) and offers json2List, which turns a JSON
 * array into a list of these entries with Gson.
 */
package com.soldatix.pms.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/*************************************************
 功能描述: 【日志模块】日志--日志管理-实体类
 类名：LogsMember 日志值班人员
 所属包: com.soldatix.pms.entity
 **************************************************/
public class LogsMember implements IEntity {
    private static final long serialVersionUID = 8336157391875746889L;

    public String TName;

    public int UserCode;

    public String UserName;

    /**
     *
     * @param member String json 对象
     * @return List
     */
    public static List<LogsMember> json2List(String member) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps List<LogsMember> at runtime, so Gson builds
        // LogsMember objects matched by exact field name. Null or empty input returns null, and a
        // missing UserCode reads 0.
        Type type = new TypeToken<List<LogsMember>>(){}.getType();
        List<LogsMember> memberList = gson.fromJson(member, type);
        return memberList;
    }
}
