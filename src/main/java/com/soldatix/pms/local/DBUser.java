/*
 * Caches user accounts in the local User table and tracks which one logged in last through the
 * IsLast flag. saveLoginUser is the entry point after a login: it clears IsLast on every row, then
 * updates or inserts the user with whatever flag the User object carries. find() therefore returns
 * that row only when the caller set IsLast to 1. login and the finders return the first matching
 * row, and getRights splits the last user's RoleModels into a list.
 */
package com.soldatix.pms.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.soldatix.pms.entity.User;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户表
 *
 */
public class DBUser {

    public static final String DROP =
            "DROP TABLE IF EXISTS User";

    public static final String DDL =
            "CREATE TABLE User (UserCode TEXT, UserName TEXT, UserPwd TEXT, TName TEXT"
                    + ", DeptName TEXT, UserPhone TEXT, Address TEXT, RoleModels TEXT, CreateDate TEXT"
                    + ", IsKeep INT DEFAULT 0 NOT NULL, IsLast INT DEFAULT 0 NOT NULL, IsOnLine INT DEFAULT 0 NOT NULL"
                    + ",IsBind INT DEFAULT 0 NOT NULL"
                    + ", Extension1 TEXT, Extension2 TEXT, Year TEXT, Extension3 TEXT)"
            ;
    /**
     * A shared handle opened when the class loads, so App's database helper must exist first;
     * every method here uses it.
     */
    public static final SQLiteDatabase db = App.getDbHelper().getDb();

    public static void insert(User user) {
        ContentValues v = new ContentValues();
        v.put("UserCode", user.getUserCode());
        v.put("UserName", user.getUserName());
        v.put("UserPwd", user.getUserPwd());
        v.put("TName", user.getTName());

        v.put("DeptName", user.getDeptName());
        v.put("UserPhone", user.getUserPhone());
        v.put("Address", user.getAddress());
        v.put("RoleModels", user.getRoleModels());
        v.put("CreateDate", user.getCreateDate());

        v.put("IsKeep", user.getIsKeep());
        v.put("IsLast", user.getIsLast());
        v.put("IsOnLine", user.getIsOnLine());
        v.put("IsBind", user.getIsBind());

        // The Extension columns hold email, site name and role name. csr2User reads them back at
        // indexes 13, 14 and 16, with Year at 15 between them in the DDL.
        v.put("Extension1", user.getEmail());
        v.put("Extension2", user.getSiteName());
        v.put("Year", user.getYear());
        v.put("Extension3", user.getRoleName());
        db.insert("User", null, v);
    }

    public static void update(User user) {
        String userCode = user.getUserCode();
        ContentValues v = new ContentValues();
        v.put("UserCode", user.getUserCode());
        v.put("UserName", user.getUserName());
        v.put("UserPwd", user.getUserPwd());
        v.put("TName", user.getTName());

        v.put("DeptName", user.getDeptName());
        v.put("UserPhone", user.getUserPhone());
        v.put("Address", user.getAddress());
        v.put("RoleModels", user.getRoleModels());
        v.put("CreateDate", user.getCreateDate());

        v.put("IsKeep", user.getIsKeep());
        v.put("IsLast", user.getIsLast());
        v.put("IsOnLine", user.getIsOnLine());
        v.put("IsBind", user.getIsBind());

        v.put("Extension1", user.getEmail());
        v.put("Extension2", user.getSiteName());
        v.put("Year", user.getYear());
        v.put("Extension3", user.getRoleName());
        // Every column is rewritten, UserCode included, for all rows with this UserCode; nothing
        // changes when the user is not stored.
        db.update("User", v, "UserCode=?", new String[]{userCode});
    }

    public static int delete(String userCode) {
        return db.delete("User", "UserCode=?", new String[]{userCode});
    }


    /* begin 用户相关 */
    public static void saveLoginUser(User user) {
        // The lookup runs before any write and only decides between update and insert below.
        User localUser = DBUser.find(user.getUserCode());
        /* 该用户是否已被缓存 */
        ContentValues v = new ContentValues();
        v.put("IsLast", 0);
        // A null where clause updates every row, so afterwards no stored user keeps IsLast=1
        // unless the values written next set it again.
        db.update("User", v, null, null);
        /* 不论如何先将全部用户状态改为非最后 */
        if (localUser != null) {
            update(user);
        } else {
            /* 未缓存，create */
            insert(user);

        }
    }

    private static User queryByString(String where, String[] params) {
        Cursor c = null;
        try {
            c = db.query("User", null, where, params, null, null, null);
            // Only the first matching row is used, so when several rows match, which one comes
            // back depends on SQLite's scan order.
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                return csr2User(c);
            }

        } finally {
            if (c != null) c.close();
        }
        return null;
    }


    /**
     * 找用户
     */
    public static User find(String UserCode) {
        return queryByString("UserCode=?", new String[]{UserCode});
    }


    /**
     * 找最后登录
     */
    public static User find() {
        // The condition is a literal, so no arguments are passed; right after saveLoginUser, only
        // the user just saved can carry IsLast=1.
        return queryByString("IsLast=1", null);
    }


    /**
     * 登录
     */
    public static User login(String userName, String userPwd) {
        // Matches the stored UserName and UserPwd exactly; null means no cached row has that pair.
        return queryByString("UserName=? and UserPwd=?", new String[]{userName, userPwd});
    }


    /* end 用户相关 */


    private static User csr2User(Cursor c) {
        // Column positions follow the DDL: the four int flags sit at 9 to 12, then Extension1,
        // Extension2, Year and Extension3 at 13 to 16.
        User u = new User();
        u.setUserCode(c.getString(0));
        u.setUserName(c.getString(1));
        u.setUserPwd(c.getString(2));
        u.setTName(c.getString(3));

        u.setDeptName(c.getString(4));
        u.setUserPhone(c.getString(5));
        u.setAddress(c.getString(6));
        u.setRoleModels(c.getString(7));
        u.setCreateDate(c.getString(8));

        u.setIsKeep(c.getInt(9));
        u.setIsLast(c.getInt(10));
        u.setIsOnLine(c.getInt(11));
        u.setIsBind(c.getInt(12));
        u.setEmail(c.getString(13));
        u.setSiteName(c.getString(14));

        u.setYear(c.getString(15));
        u.setRoleName(c.getString(16));
        return u;
    }

    /* 权限接口 */
    public static List<String> getRights() {
        User user = find();
        // No last user, or an empty RoleModels, yields an empty list rather than null, so callers
        // can iterate without a check.
        if (user == null || TextUtils.isEmpty(user.getRoleModels())) {
            return new ArrayList<>();
        } else {
            // RoleModels is treated as a comma-separated string and handed to
            // ListUtil.stringToList.
            return ListUtil.stringToList(user.getRoleModels(),",");
        }
    }
}
