/*
 * Keeps contact entries in a local SQLite table named PhoneBook and converts them to and from
 * PhoneBook objects. Each row belongs to an owner userId and a type. Updates match on userId plus
 * ACode, reads filter on userId plus type, and delete clears an owner's rows of every type. All
 * access goes through the database from App.getDbHelper().getDb(), and the table described by DDL
 * must exist first.
 */
package com.soldatix.pms.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soldatix.pms.entity.PhoneBook;
import com.soldatix.pms.pms.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录数据库
 */
public class DBPhoneBook {

    /**
     * There is no key or uniqueness constraint, so inserting the same userId and ACode twice
     * creates two rows. The column order sets the indexes that csr2PhoneBook reads.
     */
    public static final String DDL = "CREATE TABLE PhoneBook (" +
            "userId TEXT, type TEXT, firstName TEXT, " +
            "ACode TEXT, A_UserName TEXT, A_Unit TEXT, " +
            "A_Phone TEXT, A_OfficePhone TEXT, A_OtherPhone1 TEXT, " +
            "A_Email TEXT, PinYin TEXT," +
            "Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)";

    public static final String DROP = "DROP TABLE IF EXISTS PhoneBook";


    public static void insert(PhoneBook item) {
        ContentValues cv = new ContentValues();
        cv.put("userId", item.getUserId());
        cv.put("type", item.getType());
        cv.put("firstName", item.getFirstName());

        cv.put("ACode", item.getACode());
        cv.put("A_UserName", item.getA_UserName());
        cv.put("A_Unit", item.getA_Unit());

        cv.put("A_Phone", item.getA_Phone());
        cv.put("A_OfficePhone", item.getA_OfficePhone());
        cv.put("A_OtherPhone1", item.getA_OtherPhone1());
        cv.put("A_Email", item.getA_Email());
        cv.put("PinYin", item.getPinYin());

        // The extension columns are written as empty strings and are not mapped back into
        // PhoneBook.
        cv.put("Extension1", "");
        cv.put("Extension2", "");
        cv.put("Extension3", "");

        App.getDbHelper().getDb().insert("PhoneBook", null, cv);
    }

    /**
     * Rewrites every row with the item's userId and ACode. Type is not part of the match, so a
     * contact stored under two types is overwritten in both. A contact with no stored row is not
     * inserted.
     */
    public static void update(PhoneBook item) {
        String whereClause = "userId=? and ACode=?";
        String[] whereArgs = new String[]{item.getUserId(), item.getACode()};


        ContentValues cv = new ContentValues();
        cv.put("userId", item.getUserId());
        cv.put("type", item.getType());
        cv.put("firstName", item.getFirstName());

        cv.put("ACode", item.getACode());
        cv.put("A_UserName", item.getA_UserName());
        cv.put("A_Unit", item.getA_Unit());

        cv.put("A_Phone", item.getA_Phone());
        cv.put("A_OfficePhone", item.getA_OfficePhone());
        cv.put("A_OtherPhone1", item.getA_OtherPhone1());
        cv.put("A_Email", item.getA_Email());
        cv.put("PinYin", item.getPinYin());

        cv.put("Extension1", "");
        cv.put("Extension2", "");
        cv.put("Extension3", "");

        App.getDbHelper().getDb().update("PhoneBook", cv, whereClause, whereArgs);
    }

    /**
     * Deletes all rows for this owner, across every type.
     */
    public static void delete(String UserCode) {
        String selection = "userId=?";
        String[] selectionArgs = new String[]{UserCode};
        App.getDbHelper().getDb().delete("PhoneBook", selection, selectionArgs);
    }

    /**
     * Both userId and type must match exactly. When nothing matches, the result is an empty list,
     * and because no ORDER BY is given, SQLite decides the row order.
     */
    public static List<PhoneBook> getAllByMyId(String userId, String type) {
        List<PhoneBook> list = new ArrayList<PhoneBook>();

        String selection = "userId=? and type=?";
        String[] selectionArgs = new String[]{userId, type};

        Cursor csr = null;
        try {
            SQLiteDatabase db = App.getDbHelper().getDb();
            csr = db.query("PhoneBook", null, selection, selectionArgs, null, null, null);

            int cnt = csr.getCount();
            if (cnt > 0) {
                csr.moveToFirst();
                while (true) {
                    PhoneBook item = csr2PhoneBook(csr);
                    list.add(item);

                    // Moving past the last row sets isAfterLast, which ends the loop once every
                    // row has been mapped.
                    csr.moveToNext();
                    if (csr.isAfterLast()) {
                        break;
                    }
                }
            }
        } finally {
            // The cursor is closed even if mapping a row throws.
            if (csr != null) {
                csr.close();
            }
        }
        return list;
    }


    /**
     * Positions 0 to 10 follow the DDL column order. Extension1 to Extension3, at positions 11 to
     * 13, are skipped.
     */
    private static PhoneBook csr2PhoneBook(Cursor csr) {
        PhoneBook item = new PhoneBook();

        item.setUserId(csr.getString(0));
        item.setType(csr.getString(1));
        item.setFirstName(csr.getString(2));
        item.setACode(csr.getString(3));
        item.setA_UserName(csr.getString(4));
        item.setA_Unit(csr.getString(5));
        item.setA_Phone(csr.getString(6));
        item.setA_OfficePhone(csr.getString(7));
        item.setA_OtherPhone1(csr.getString(8));
        item.setA_Email(csr.getString(9));
        item.setPinYin(csr.getString(10));

        return item;
    }

}
