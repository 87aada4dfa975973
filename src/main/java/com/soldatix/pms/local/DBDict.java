/*
 * Keeps a local SQLite table of dictionary entries through static methods on one database handle,
 * which is taken from App when the class loads. addList swaps the whole table for a new list, and
 * find and getDictByPid read rows back as Dict objects. Reading goes through csr2Model, which
 * picks columns by position, so the column order in DDL must stay in step with it. DROP and DDL
 * are public strings that this class never runs itself.
 */
package com.soldatix.pms.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soldatix.pms.entity.Dict;
import com.soldatix.pms.pms.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据字典数据操作
 *
 */
public class DBDict {
    // 表名
    private final static String TB_NAME = "Dict";
    public final static String DROP = "DROP TABLE IF EXISTS " + TB_NAME;
    public final static String DDL = "CREATE TABLE " + TB_NAME + " (" + "DictCode TEXT, " + "DictName TEXT, "
            + "ParentCode TEXT, " + "SortID TEXT, " + "Extension1 TEXT, " + "Extension2 TEXT, " + "Extension3 TEXT"
            + ")";
    //get base'SQLiteDatabase;
    public static final SQLiteDatabase db = App.getDbHelper().getDb();

    /**
     * A null or empty list returns at once, so the old rows stay rather than the table being
     * cleared; otherwise every existing row is deleted before the new ones go in.
     */
    public static void addList(List<Dict> entities) {
        if (entities != null && entities.size() > 0) {
            //not check repeat value;
            deleteAll();
            for (Dict dict : entities) {
                insert(dict);
            }
        }
    }

    public static void insert(Dict dict) {
        ContentValues values = new ContentValues();
        values.put("DictCode", dict.getDictCode());
        values.put("DictName", dict.getDictName());
        values.put("ParentCode", dict.getParentCode());
        values.put("SortID", dict.getSortID());
        // The three extension columns are always written as empty strings, whatever the Dict
        // holds, and csr2Model never reads them back.
        values.put("Extension1", "");
        values.put("Extension2", "");
        values.put("Extension3", "");
        db.insert(TB_NAME, null, values); // 插入数据
    }

    public static int delete(String dictCode) {
        // Removes every row with that code, duplicates included, and returns how many were
        // deleted.
        return db.delete(TB_NAME, "DictCode=?", new String[]{dictCode});
    }

    public static int deleteAll() {
        return db.delete(TB_NAME, null, null);
    }

    /**
     * Returns the first matching row, or null when nothing matches; the finally block closes the
     * cursor even if mapping throws.
     */
    private static Dict queryByString(String whereClause, String[] args) {
        Cursor csr = null;
        try {
            csr = db.query(TB_NAME, null, whereClause, args, null, null, null);

            // The count check keeps empty results away from moveToFirst and csr2Model, so an empty
            // result gives null.
            if (csr.getCount() > 0) {
                csr.moveToFirst();
                return csr2Model(csr);
            }
        } finally {
            if (csr != null) {
                csr.close();
            }
        }
        return null;
    }

    public static Dict find(String dictCode) {
        return queryByString("DictCode=?", new String[]{dictCode});
    }

    /**
     * get dict by parent dictCode;
     */
    public static List<Dict> getDictByPid(String ParentCode) {
        List<Dict> result = new ArrayList<Dict>();
        Cursor csr = null;
        try {
            // SortID is a TEXT column, so this is string order: "10" sorts before "9".
            csr = db.query(TB_NAME, null, "ParentCode=?", new String[]{ParentCode}, null, null, "SortID ASC");
            if (csr.getCount() > 0) {
                csr.moveToFirst();
                // The do-while can read the first row without a check because the count test above
                // guarantees at least one; an empty result leaves the list empty.
                do {
                    result.add(csr2Model(csr));
                    csr.moveToNext();
                } while (!csr.isAfterLast());
            }
        }finally {
            if(csr != null){
                csr.close();
            }
        }
        return result;
    }

    /**
     * The query passes a null column list, so columns come in table order: 0 DictCode, 1 DictName,
     * 2 ParentCode, 3 SortID.
     */
    private static Dict csr2Model(Cursor csr) {
        Dict model = new Dict();
        model.setDictCode(csr.getString(0));
        model.setDictName(csr.getString(1));
        model.setParentCode(csr.getString(2));
        model.setSortID(csr.getString(3));
        return model;
    }
}
