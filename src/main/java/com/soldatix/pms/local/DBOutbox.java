/*
 * Stores outbox records in a local SQLite table named Outbox and converts them to and from Outbox
 * objects. Writes and deletes locate rows by the pair I_Sender and ICode, and reads filter by
 * I_Sender alone. All access goes through the database returned by App.getDbHelper().getDb(). The
 * DDL and DROP strings are not run in this file, so the table must already exist before any other
 * method is called.
 */
package com.soldatix.pms.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soldatix.pms.entity.Outbox;
import com.soldatix.pms.pms.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 发件箱
 */
public class DBOutbox {

    /**
     * The columns have no keys or constraints, so the table accepts duplicate ICode values and
     * NULLs. Their order here sets the positions that csr2Outbox reads by.
     */
    public static final String DDL = "CREATE TABLE Outbox (" +
            "ICode TEXT, I_Sender TEXT, TName TEXT, " +
            "I_STime TEXT, I_Title TEXT, I_Content TEXT, " +
            "I_State TEXT, I_FilePath TEXT, I_Receiver TEXT," +
            "Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)";

    public static final String DROP = "DROP TABLE IF EXISTS Outbox";

    public static void insert(Outbox item) {
        ContentValues cv = new ContentValues();
        cv.put("ICode", item.getICode());
        cv.put("I_Sender", item.getI_Sender());
        cv.put("TName", item.getTName());
        cv.put("I_STime", item.getI_STime());
        cv.put("I_Title", item.getI_Title());

        cv.put("I_Content", item.getI_Content());
        cv.put("I_State", item.getI_State());
        cv.put("I_FilePath", item.getI_FilePath());
        cv.put("I_Receiver", item.getI_Receiver());

        // The three extension columns are always written as empty strings and are never read back.
        cv.put("Extension1", "");
        cv.put("Extension2", "");
        cv.put("Extension3", "");

        // The row id that insert returns is discarded, including the -1 it returns when the insert
        // fails.
        App.getDbHelper().getDb().insert("Outbox", null, cv);
    }

    /**
     * A null or empty list does nothing. Each item is inserted on its own with no transaction, so
     * a failure partway leaves the earlier rows in place.
     */
    public static void insertAll(List<Outbox> itemList) {
        if (itemList != null && itemList.size() > 0) {
            for (Outbox item : itemList) {
                insert(item);
            }
        }
    }

    /**
     * Overwrites every row that matches both I_Sender and ICode, and rewrites the key columns with
     * the same values they were matched on. If no row matches, nothing is written and no row is
     * added.
     */
    public static void update(Outbox item) {
        String whereClause = "I_Sender=? and ICode=?";
        String[] whereArgs = new String[]{item.getI_Sender(), item.getICode()};


        ContentValues cv = new ContentValues();
        cv.put("ICode", item.getICode());
        cv.put("I_Sender", item.getI_Sender());
        cv.put("TName", item.getTName());
        cv.put("I_STime", item.getI_STime());
        cv.put("I_Title", item.getI_Title());

        cv.put("I_Content", item.getI_Content());
        cv.put("I_State", item.getI_State());
        cv.put("I_FilePath", item.getI_FilePath());
        cv.put("I_Receiver", item.getI_Receiver());

        cv.put("Extension1", "");
        cv.put("Extension2", "");
        cv.put("Extension3", "");

        App.getDbHelper().getDb().update("Outbox", cv, whereClause, whereArgs);
    }

    /**
     * Removes every outbox row whose sender is mySendID, whatever its ICode.
     */
    public static void deleteAll(String mySendID) {
        String selection = "I_Sender=?";
        String[] selectionArgs = new String[]{mySendID};
        App.getDbHelper().getDb().delete("Outbox", selection, selectionArgs);
    }

    public static void deleteItem(String mySendID, String OutboxID) {
        String selection = "I_Sender=? and ICode=?";
        String[] selectionArgs = new String[]{mySendID, OutboxID};
        App.getDbHelper().getDb().delete("Outbox", selection, selectionArgs);
    }

    public static List<Outbox> getAllByMyId(String mySendID) {
        List<Outbox> list = new ArrayList<Outbox>();

        String selection = "I_Sender=?";
        String[] selectionArgs = new String[]{mySendID};

        Cursor csr = null;
        try {
            SQLiteDatabase db = App.getDbHelper().getDb();
            // Passing null for the columns selects every column in table order, which csr2Outbox
            // depends on. No ORDER BY is given, so SQLite decides the row order.
            csr = db.query("Outbox", null, selection, selectionArgs, null, null, null);

            int cnt = csr.getCount();
            // The count check keeps moveToFirst from running on an empty result, which then
            // returns an empty list rather than null. For example, with three rows the items at
            // positions 0, 1 and 2 are added, and the third moveToNext sets isAfterLast, which
            // ends the loop.
            if (cnt > 0) {
                csr.moveToFirst();
                while (true) {
                    Outbox item = csr2Outbox(csr);
                    list.add(item);

                    csr.moveToNext();
                    if (csr.isAfterLast()) {
                        break;
                    }
                }
            }
        } finally {
            // The finally block closes the cursor even if mapping a row throws. csr is still null
            // if the query itself throws.
            if (csr != null) {
                csr.close();
            }
        }
        return list;
    }


    /**
     * Reads the current cursor row by position, so indexes 0 to 8 must match the first nine DDL
     * columns. A NULL column becomes null in the returned object.
     */
    private static Outbox csr2Outbox(Cursor csr) {
        Outbox item = new Outbox();

        item.setICode(csr.getString(0));
        item.setI_Sender(csr.getString(1));
        item.setTName(csr.getString(2));
        item.setI_STime(csr.getString(3));
        item.setI_Title(csr.getString(4));
        item.setI_Content(csr.getString(5));
        item.setI_State(csr.getString(6));
        item.setI_FilePath(csr.getString(7));
        item.setI_Receiver(csr.getString(8));

        return item;
    }

}
