/*
 * Keeps a local SQLite copy of site rows per user in the Site table, and exposes its CREATE and
 * DROP statements for the database helper to run. Writes go through save, which inserts only when
 * no row with the same UserCode and Site_Id exists, so insertAll never overwrites stored rows;
 * update is the only path that changes an existing row. Reads build Site objects from cursors by
 * column position, and getByPlace and getPlaceList filter or deduplicate the list that getAll
 * returns. Rows of type "0" are scoped by project, while other types are scoped only by user.
 */
package com.soldatix.pms.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soldatix.pms.entity.Site;
import com.soldatix.pms.pms.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 工地
 */
public class DBSite {
    public static final String DROP =
            "DROP TABLE IF EXISTS Site";
    /**
     * Column order here fixes the cursor indexes read in csr2Site, from index 0 for UserCode to
     * index 8 for SiteTitle, so adding or reordering columns before SiteTitle shifts every later
     * read.
     */
    public static final String DDL =
            "CREATE TABLE Site (UserCode TEXT, Site_Id TEXT, Site_Name TEXT, Project_Id TEXT"
                    + ", Site_Place TEXT, Site_Place_Name TEXT, type TEXT, Project_Name TEXT, SiteTitle TEXT"
                    + ", Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)"
                    ;
    /**
     * Opened once when the class loads, so App's database helper must be ready before DBSite is
     * first touched; getSite reads through this handle, while the other methods ask the helper
     * each time.
     */
    public static final SQLiteDatabase db = App.getDbHelper().getDb();

    // 仅在本地不存在时插入，已存在的记录不做更新
    public static void save(Site o, String userCode) {
        if (o == null) return;
        // The lookup uses only user and Site_Id, so a site already stored for this user is skipped
        // even if its project or type differs.
        Site saved = getSite(userCode, o.getSite_Id());
        if (saved == null)
            insert(o, userCode);
    }

    public static void insert(Site o, String userCode) {
        ContentValues v = new ContentValues();
        v.put("UserCode", userCode);
        v.put("Site_Id", o.getSite_Id());
        v.put("Site_Name", o.getSite_Name());
        v.put("Project_Id", o.getProject_Id());
        v.put("Site_Place", o.getSite_Place());
        v.put("Site_Place_Name", o.getSite_Place_Name());

        v.put("type", o.getType());
        v.put("Project_Name", o.getProject_Name());
        v.put("SiteTitle", o.getSiteTitle());

        // The three spare columns are always written as empty strings, and update resets them the
        // same way.
        v.put("Extension1", "");
        v.put("Extension2", "");
        v.put("Extension3", "");

        long i = App.getDbHelper().getDb().insert("Site", null, v);
        System.out.print("DBSite------------>SAVE-------SUCCESS---->"+i);
    }

    public static void insertAll(List<Site> siteList, String userCode) {
        if (siteList != null && siteList.size() > 0) {
            for (Site s : siteList) {
                save(s, userCode);
            }
        }
    }

    public static void update(Site o, String userCode) {
        ContentValues v = new ContentValues();
        v.put("UserCode", userCode);
        v.put("Site_Id", o.getSite_Id());
        v.put("Site_Name", o.getSite_Name());
        v.put("Project_Id", o.getProject_Id());
        v.put("Site_Place", o.getSite_Place());
        v.put("Site_Place_Name", o.getSite_Place_Name());
        v.put("Project_Name", o.getProject_Name());
        v.put("SiteTitle", o.getSiteTitle());

        v.put("Extension1", "");
        v.put("Extension2", "");
        v.put("Extension3", "");

        // The match is on user and Site_Id, and type is not among the values, so the stored type
        // survives; the returned count, printed below, is 0 when nothing matched.
        int i =
                App.getDbHelper().getDb().update("Site", v, "UserCode=? and Site_Id=? ",
                        new String[]{userCode, o.getSite_Id()}
                );
        System.out.print("DBSite------------>UPDATE-------SUCCESS---->"+i);
    }

    public static void deleteItem(String userCode, String projectId, String siteId, String type) {
        App.getDbHelper().getDb().delete("Site", "UserCode=? and Project_Id=? and Site_Id=? and type=?",
                new String[]{userCode, projectId, siteId, type});
    }

    public static void deleteAll(String userCode, String projectId, String type) {
        // Type "0" rows belong to one project, so only that project's rows go; for any other type,
        // every row of that type for the user is removed, whatever its project.
        if ("0".equals(type)) {
            //type=0时按工程删除类型0的数据
            App.getDbHelper().getDb().delete("Site", "UserCode=? and Project_Id=? and type=?",
                    new String[]{userCode, projectId, type});
        } else {
            //type!=0时无须考虑工程
            App.getDbHelper().getDb().delete("Site", "UserCode=? and type=?",
                    new String[]{userCode, type});
        }
    }

    public static void deleteAll(String userCode) {
        App.getDbHelper().getDb().delete("Site", "UserCode=?", new String[]{userCode});
    }

    public static List<Site> getAll(String userCode, String projectId, String type) {
        List<Site> msgs = new ArrayList<>();
        if ("0".equals(type)) {
            Cursor c = null;
            try {
                c = App.getDbHelper().getDb().query("Site", null, "UserCode=? and Project_Id=? and type=?",
                        new String[]{userCode, projectId, type}, null, null, null);
                // The getCount guard covers the empty result, where moveToFirst finds no row and
                // csr2Site would have nothing to read; moveToNext returns false past the last row,
                // which ends the loop after the final element.
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    do {
                        msgs.add(csr2Site(c));
                    } while (c.moveToNext() && !c.isAfterLast());
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        } else {
            Cursor c = null;
            try {
                //type!=0时无须考虑工程
                c = App.getDbHelper().getDb().query("Site", null, "UserCode=? and type=?",
                        new String[]{userCode, type}, null, null, null);
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    do {
                        msgs.add(csr2Site(c));
                    } while (c.moveToNext() && !c.isAfterLast());
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        return msgs;
    }

    public static List<Site> getAll(String userCode) {
        List<Site> msgs = new ArrayList<>();
        Cursor c = null;
        try {
            c = App.getDbHelper().getDb().query("Site", null, "UserCode=?",
                    new String[]{userCode}, null, null, null);
            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    msgs.add(csr2Site(c));
                } while (c.moveToNext() && !c.isAfterLast());
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return msgs;
    }

    public static Site getSite(String userCode, String siteId) {
        Site item = null;
        Cursor c = null;
        try {
            c = db.query("Site", null,
                    "UserCode=? and Site_Id=?", new String[]{userCode, siteId}, null, null, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                item = csr2Site(c);
            }
        } finally {
            if (c != null) c.close();
        }
        return item;
    }

    /**
     * Example: stored sites with Site_Place A, B and C and places [A, C] give the A and C sites in
     * query order; a null or empty places list returns the same as getAll.
     */
    public static List<Site> getByPlace(String userCode, String projectId, List<String> places, String type) {
        // places参与筛选的候选地区
        // 如果 places 为空则返回全部数据
        if (places == null || places.size() == 0) {
            return getAll(userCode, projectId, type);
        }
        List<Site> sites = new ArrayList<>();
        List<String> parities = new ArrayList<>();
        List<Site> locals = getAll(userCode, projectId, type);
        if (locals.size() > 0){
            for (Site s: locals){
                // List.contains compares with equals, so a site whose Site_Place is null is kept
                // only when places itself holds null.
                if (places.contains(s.getSite_Place())) {
                    sites.add(s);
                }
            }
        }
            return sites;
    }

    /**
     * Keeps the first site seen for each distinct Site_Place, giving one site per place. Example:
     * places A, B, A, C yield the first, second and fourth sites.
     */
    public static List<Site> getPlaceList(String userCode, String projectId, String type) {
        List<Site> sites = new ArrayList<>();
        List<String> parities = new ArrayList<>();
        List<Site> locals = getAll(userCode, projectId, type);
        if (locals != null && locals.size()>0){
            for (Site s: locals){
                String rs = s.getSite_Place();
                if (!parities.contains(rs)){
                    parities.add(rs);
                    sites.add(s);
                }
            }
        }
        return sites;
    }

    /**
     * Reads by position, relying on a query with a null column list returning columns in DDL
     * order; the Extension columns at 9 to 11 are never read back.
     */
    private static Site csr2Site(Cursor c) {
        Site s = new Site();
        s.setUserCode(c.getString(0));
        s.setSite_Id(c.getString(1));
        s.setSite_Name(c.getString(2));
        s.setProject_Id(c.getString(3));
        s.setSite_Place(c.getString(4));

        s.setSite_Place_Name(c.getString(5));
        s.setType(c.getString(6));
        s.setProject_Name(c.getString(7));
        s.setSiteTitle(c.getString(8));
        return s;
    }
}
