/*
 * Holds projects per user in a local SQLite table named Project and answers lookups by user, by
 * Project_Phas and by Project_Type. Update, deleteItem and getItem locate rows by UserCode plus
 * Project_Id. getAllByUserId and getByYears filter in SQL. getByYearsAndTypes queries by
 * Project_Phas and then filters by type in memory. getYearsByUserId and getTypeByUserId build
 * lists of distinct values from getAllByUserId. All access uses the database from
 * App.getDbHelper().getDb(), and the table described by DDL must exist before any method runs.
 */
package com.soldatix.pms.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soldatix.pms.entity.Project;
import com.soldatix.pms.pms.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目表
 */
public class DBProject {

    /**
     * There is no key constraint, so duplicate pairs of UserCode and Project_Id can coexist. The
     * column order sets the indexes that csr2Project reads.
     */
    public static final String DDL = "CREATE TABLE Project (" +
            "UserCode TEXT, Project_Id TEXT, Project_Name TEXT, " +
            "Project_Phas TEXT, Project_Type TEXT, Project_TypeText TEXT, " +
            "Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)";

    public static final String DROP = "DROP TABLE IF EXISTS Project";

    public static void insert(Project item) {
        ContentValues cv = new ContentValues();
        cv.put("UserCode", item.getUserCode());
        cv.put("Project_Id", item.getProject_Id());
        cv.put("Project_Name", item.getProject_Name());

        cv.put("Project_Phas", item.getProject_Phas());
        cv.put("Project_Type", item.getProject_Type());
        cv.put("Project_TypeText", item.getProject_TypeText());

        // The extension columns are stored empty and never read back.
        cv.put("Extension1", "");
        cv.put("Extension2", "");
        cv.put("Extension3", "");

        App.getDbHelper().getDb().insert("Project", null, cv);
    }

    /**
     * A null or empty list does nothing. Items are inserted one at a time without a transaction,
     * so earlier inserts remain if a later one fails.
     */
    public static void insertAll(List<Project> itemList) {
        if (itemList != null && itemList.size() > 0) {
            for (Project item : itemList) {
                insert(item);
            }
        }
    }

    /**
     * Overwrites every row that matches UserCode and Project_Id and clears its extension columns.
     * No row is created when none match.
     */
    public static void update(Project item) {
        String whereClause = "UserCode=? and Project_Id=?";
        String[] whereArgs = new String[]{item.getUserCode(), item.getProject_Id()};

        ContentValues cv = new ContentValues();
        cv.put("UserCode", item.getUserCode());
        cv.put("Project_Id", item.getProject_Id());
        cv.put("Project_Name", item.getProject_Name());
        cv.put("Project_Phas", item.getProject_Phas());
        cv.put("Project_Type", item.getProject_Type());
        cv.put("Project_TypeText", item.getProject_TypeText());
        cv.put("Extension1", "");
        cv.put("Extension2", "");
        cv.put("Extension3", "");

        App.getDbHelper().getDb().update("Project", cv, whereClause, whereArgs);
    }

    /**
     * Removes the matching project for this user, along with any duplicate rows that share the
     * same pair.
     */
    public static void deleteItem(String UserCode, String Project_Id) {
        String selection = "UserCode=? and Project_Id=?";
        String[] selectionArgs = new String[]{UserCode, Project_Id};
        App.getDbHelper().getDb().delete("Project", selection, selectionArgs);
    }

    /**
     * Clears every project stored for the user.
     */
    public static void deleteAll(String UserCode) {
        String selection = "UserCode=?";
        String[] selectionArgs = new String[]{UserCode};
        App.getDbHelper().getDb().delete("Project", selection, selectionArgs);
    }

    /**
     * Returns the first matching row, or null when none match. Because no ORDER BY is given,
     * SQLite decides which duplicate comes first.
     */
    public static Project getItem(String UserCode, String Project_Id) {
        Project item = null;

        String selection = "UserCode=? and Project_Id=?";
        String[] selectionArgs = new String[]{UserCode, Project_Id};

        Cursor csr = null;
        try {
            SQLiteDatabase db = App.getDbHelper().getDb();
            csr = db.query("Project", null, selection, selectionArgs, null, null, null);

            int cnt = csr.getCount();
            if (cnt > 0) {
                csr.moveToFirst();
                item = csr2Project(csr);
            }
        } finally {
            if (csr != null) {
                csr.close();
            }
        }

        return item;
    }

    /**
     * Returns an empty list, never null, when the user has no projects.
     */
    public static List<Project> getAllByUserId(String UserCode) {
        List<Project> list = new ArrayList<Project>();
        String selection = "UserCode=?";
        String[] selectionArgs = new String[]{UserCode};

        Cursor csr = null;
        try {
            SQLiteDatabase db = App.getDbHelper().getDb();
            csr = db.query("Project", null, selection, selectionArgs, null, null, null);

            int cnt = csr.getCount();
            // The count check keeps moveToFirst off an empty result. The loop ends when moveToNext
            // passes the last row.
            if (cnt > 0) {
                csr.moveToFirst();
                while (true) {
                    Project item = csr2Project(csr);
                    list.add(item);

                    csr.moveToNext();
                    if (csr.isAfterLast()) {
                        break;
                    }
                }
            }
        } finally {
            if (csr != null) {
                csr.close();
            }
        }

        return list;
    }

    /**
     * Matches Project_Phas exactly through a bound argument. A row whose Project_Phas is NULL
     * never matches, because comparing NULL with = is never true in SQL.
     */
    public static List<Project> getByYears(String UserCode, String Project_Phas) {
        List<Project> list = new ArrayList<Project>();
        String selection = "UserCode=? and Project_Phas=?";
        String[] selectionArgs = new String[]{UserCode, Project_Phas};

        Cursor csr = null;
        try {
            SQLiteDatabase db = App.getDbHelper().getDb();
            csr = db.query("Project", null, selection, selectionArgs, null, null, null);

            int cnt = csr.getCount();
            if (cnt > 0) {
                csr.moveToFirst();
                while (true) {
                    Project item = csr2Project(csr);
                    list.add(item);

                    csr.moveToNext();
                    if (csr.isAfterLast()) {
                        break;
                    }
                }
            }
        } finally {
            if (csr != null) {
                csr.close();
            }
        }

        return list;
    }

    /**
     * 按年份和类型查询项目 , Types==null 时查询该年份所有
     *
     * @param UserCode
     * @param Project_Phas
     * @param Types
     * @return
     */
    public static List<Project> getByYearsAndTypes(String UserCode, String Project_Phas,
                                                   List<String> Types) {
        // A null or empty Types means no type filter, so the call is passed to getByYears and
        // returns its list.
        if (Types == null || Types.size() == 0) {
            return getByYears(UserCode, Project_Phas);
        }


        // yearsProList collects every project for the year, and typesProList keeps the ones whose
        // Project_Type appears in Types.
        List<Project> yearsProList = new ArrayList<Project>();
        List<Project> typesProList = new ArrayList<Project>();
        String selection = "UserCode=? and Project_Phas=?";
        String[] selectionArgs = new String[]{UserCode, Project_Phas};

        Cursor csr = null;
        try {
            SQLiteDatabase db = App.getDbHelper().getDb();
            csr = db.query("Project", null, selection, selectionArgs, null, null, null);

            int cnt = csr.getCount();
            if (cnt > 0) {
                csr.moveToFirst();
                while (true) {
                    Project item = csr2Project(csr);
                    yearsProList.add(item);

                    csr.moveToNext();
                    if (csr.isAfterLast()) {
                        break;
                    }
                }
            }
            if (yearsProList.size() > 0) {
                for (Project pro : yearsProList) {
                    String text = pro.getProject_Type();
                    // List.contains compares with equals, so a type must match exactly, including
                    // case. For example, Types holding "A" and year rows typed A, B and A return
                    // the two A projects in query order.
                    if (Types.contains(text)) {
                        typesProList.add(pro);
                    }
                }
            }
        } finally {
            if (csr != null) {
                csr.close();
            }
        }

        return typesProList;
    }

    /**
     * Collects each distinct Project_Phas among the user's projects once, in the order first met.
     * A NULL Project_Phas becomes a single null entry. For example, rows with the values X, Y and
     * X give [X, Y].
     */
    public static List<String> getYearsByUserId(String UserCode) {
        List<String> yearsList = new ArrayList<String>();

        List<Project> proList = getAllByUserId(UserCode);
        if (proList != null && proList.size() > 0) {
            for (Project pro : proList) {
                String text = pro.getProject_Phas();
                if (!yearsList.contains(text)) {
                    yearsList.add(text);
                }
            }
        }
        return yearsList;
    }

    /**
     * Returns one Project for each distinct Project_Type, namely the first project met with that
     * type, so that row's Project_TypeText comes with it. For example, P1 typed A, P2 typed B and
     * P3 typed A give [P1, P2].
     */
    public static List<Project> getTypeByUserId(String UserCode) {
        List<Project> proList = new ArrayList<Project>();
        List<String> typeList = new ArrayList<String>();
        List<Project> projectList = getAllByUserId(UserCode);
        if (projectList != null && projectList.size() > 0) {
            for (Project pro : projectList) {
                String text = pro.getProject_Type();
                if (!typeList.contains(text)) {
                    typeList.add(text);
                    proList.add(pro);
                }
            }
        }
        return proList;
    }

    /**
     * Indexes 0 to 5 follow the DDL column order. The extension columns at positions 6 to 8 are
     * not read.
     */
    private static Project csr2Project(Cursor csr) {
        Project item = new Project();

        item.setUserCode(csr.getString(0));
        item.setProject_Id(csr.getString(1));
        item.setProject_Name(csr.getString(2));
        item.setProject_Phas(csr.getString(3));
        item.setProject_Type(csr.getString(4));
        item.setProject_TypeText(csr.getString(5));

        return item;
    }

}
