package com.soldatix.pms.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.soldatix.pms.entity.Todo;
import com.soldatix.pms.pms.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办
 */
public class DBTodo {
    public static final String DROP =
            "DROP TABLE IF EXISTS Todo";

    public static final String DDL =
            "CREATE TABLE Todo (CCode TEXT, C_Title TEXT, C_CTime TEXT, C_State TEXT, C_CUser TEXT"
                    + ", CTName TEXT, C_DUser TEXT, DTName TEXT, C_Type INT, C_UTime TEXT, C_Params TEXT"
                    + ", Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)"
                    ;

    public static void insert(Todo o) {
        ContentValues v = new ContentValues();
        v.put("CCode", o.getCCode());
        v.put("C_Title", o.getC_Title());
        v.put("C_CTime", o.getC_CTime());

        v.put("C_State", o.getC_State());
        v.put("C_CUser", o.getC_CUser());
        v.put("CTName", o.getCTName());
        v.put("C_DUser", o.getC_DUser());

        v.put("DTName", o.getDTName());
        v.put("C_Type", o.getC_Type());
        v.put("C_UTime", o.getC_UTime());

        v.put("C_Params", o.getC_Params());
        // Marks the row as a full record, so getAllByMyId can return it and update can change it.
        v.put("Extension1", "0");
        v.put("Extension2", "");
        v.put("Extension3", "");

        App.getDbHelper().getDb().insert("Todo", null, v);
    }

    //由推送写入的记录，Extension1=1
    public static void insertPush(Todo o) {
        ContentValues v = new ContentValues();
        v.put("CCode", o.getCCode());
        v.put("C_Title", "");
        v.put("C_CTime", "");

        // State "0" with Extension1 "1" keeps this row out of getAllByMyId, but deleteAll(myId,
        // "0") still removes it.
        v.put("C_State", "0");
        v.put("C_CUser", "");
        v.put("CTName", "");
        v.put("C_DUser", o.getC_DUser());

        v.put("DTName", "");
        v.put("C_Type", "");
        v.put("C_UTime", "");

        v.put("C_Params", "");
        v.put("Extension1", "1");
        v.put("Extension2", "");
        v.put("Extension3", "");


        App.getDbHelper().getDb().insert("Todo", null, v);
    }

    /**
     * Each element becomes a new row; no existing CCode is looked up first.
     */
    public static void insertAll(List<Todo> toDos) {
        if (toDos != null && toDos.size() > 0) {
            for (Todo t : toDos) {
                insert(t);
            }
        }
    }

    public static void update(Todo o) {
        String userCode = o.getC_DUser();
        String cCode = o.getCCode();
        ContentValues v = new ContentValues();
        v.put("CCode", o.getCCode());
        v.put("C_Title", o.getC_Title());
        v.put("C_CTime", o.getC_CTime());

        v.put("C_State", o.getC_State());
        v.put("C_CUser", o.getC_CUser());
        v.put("CTName", o.getCTName());
        v.put("C_DUser", o.getC_DUser());

        v.put("DTName", o.getDTName());
        v.put("C_Type", o.getC_Type());
        v.put("C_UTime", o.getC_UTime());

        v.put("C_Params", o.getC_Params());
        v.put("Extension1", "0");
        v.put("Extension2", "");
        v.put("Extension3", "");


        // The receiver and code come from the object itself. Push placeholder rows with the same
        // code stay untouched, and a code stored only as a placeholder updates nothing.
        App.getDbHelper().getDb().update("Todo", v, "C_DUser=? and CCode=? and Extension1=?",
                new String[]{userCode, cCode, "0" //只更新Extension1为0的记录
                }
        );
    }

    public static void deleteAll(String myId, String state) {
        App.getDbHelper().getDb().delete("Todo", "C_DUser=? and C_State=?", new String[]{myId, state});
    }

    public static void deleteItem(String myId, String rCode) {
        App.getDbHelper().getDb().delete("Todo", "C_DUser=? and CCode=?", new String[]{myId, rCode});
    }

    public static List<Todo> getAllByMyId(String myId, String state) {
        List<Todo> todos = new ArrayList<>();
        Cursor c = null;
        try {
            // Only full records (Extension1 "0") in the given state are listed; the getCount guard
            // and the moveToNext result bound the loop as in DBSite.
            c = App.getDbHelper().getDb().query("Todo", null, "C_DUser=? and Extension1=? and C_State=?",
                                new String[]{myId, "0", state}, null, null, null);
            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    todos.add(csr2Todo(c));
                } while (c.moveToNext() && !c.isAfterLast());
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return todos;
    }

    public static boolean isNewRCode(String code, String myId) {
        Cursor c = null;
        try {
            c = App.getDbHelper().getDb().query("Todo", null, "CCode=? and C_DUser=?",
                    new String[]{code, myId}, null, null, null);
            // Any row counts, placeholder or full, so the method returns false once either insert
            // path has stored the code for this user.
            int jdgs = c.getCount();
            if (jdgs > 0) return false;
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return true;
    }

    /**
     * C_Type is read as an int at index 8 to match its INT column; the other indexes follow DDL
     * order, and the Extension columns are never read.
     */
    private static Todo csr2Todo(Cursor c) {
        Todo t = new Todo();
        t.setCCode(c.getString(0));
        t.setC_Title(c.getString(1));
        t.setC_CTime(c.getString(2));
        t.setC_State(c.getString(3));

        t.setC_CUser(c.getString(4));
        t.setCTName(c.getString(5));
        t.setC_DUser(c.getString(6));
        t.setDTName(c.getString(7));
        t.setC_Type(c.getInt(8));
        t.setC_UTime(c.getString(9));
        t.setC_Params(c.getString(10));
        return t;
    }
}
