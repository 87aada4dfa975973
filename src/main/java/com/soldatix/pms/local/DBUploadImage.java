/*
 * Records photo metadata in the UploadImage table, one row per insert, with an autoincrementing
 * pid as the row key. insert returns that new row id, and delete and find take the same id back as
 * a string to address the row. isHasImage only asks whether the user has any row at all. Unlike
 * the other tables here, the Extension columns are copied from the entity and read back into it.
 */
package com.soldatix.pms.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.soldatix.pms.entity.UploadImage;
import com.soldatix.pms.pms.App;

/**
 * 记录拍照信息
 *
 */
public class DBUploadImage {

    public static final String DROP =
            "DROP TABLE IF EXISTS UploadImage";
    /**
     * pid is an INTEGER PRIMARY KEY, so it is the SQLite rowid; that is why the value insert
     * returns can later be passed to find and delete.
     */
    public static final String DDL =
            "CREATE TABLE UploadImage (pid INTEGER DEFAULT 1 NOT NULL PRIMARY KEY AUTOINCREMENT, Id TEXT, " +
                    "UserCode TEXT, SKID TEXT, " +
                    "TakeTime TEXT, ProjectName TEXT, Site_CodeTitle TEXT, " +
                    "SiteName TEXT, KeyPointName TEXT, TName TEXT, " +
                    "Lng TEXT, Lat TEXT, " +
                    "UUID TEXT, " +
                    "ImageId TEXT, " +
                    "Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)"
            ;
    /**
     * Taken once at class load, so App's database helper must be ready before this class is first
     * used.
     */
    public static final SQLiteDatabase db = App.getDbHelper().getDb();

    public static long insert(UploadImage uploadImage) {
        ContentValues v = new ContentValues();
        v.put("Id", uploadImage.getId());
        v.put("UserCode", uploadImage.getUserCode());
        v.put("SKID", uploadImage.getSKID());
        v.put("TakeTime", uploadImage.getTakeTime());
        v.put("ProjectName", uploadImage.getProjectName());
        v.put("Site_CodeTitle", uploadImage.getSite_CodeTitle());
        v.put("SiteName", uploadImage.getSiteName());
        v.put("KeyPointName", uploadImage.getKeyPointName());
        v.put("TName", uploadImage.getTName());

        v.put("Lng", uploadImage.getLng());
        v.put("Lat", uploadImage.getLat());
        v.put("UUID", uploadImage.getUUID());
        v.put("ImageId", uploadImage.getImageId());

        v.put("Extension1", uploadImage.getExtension1());
        v.put("Extension2", uploadImage.getExtension2());
        v.put("Extension3", uploadImage.getExtension3());
        // 返回rowId
        long i = db.insert("UploadImage", null, v);
        Log.d("DBUploadImage.insert", i + "");
        // A failed insert returns -1, which reaches the caller unchanged and matches no pid.
        return i;
    }


    public static int delete(String imageId) {
        // Returns the number of rows removed: 1 when the pid exists, 0 otherwise.
        return db.delete("UploadImage", "pid=?", new String[]{imageId});
    }


    /**
     * Only the first matching row is converted, and null means no match.
     */
    private static UploadImage queryByString(String where, String[] params) {
        Cursor c = null;
        try {
            c = db.query("UploadImage", null, where, params, null, null, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                return csr2UploadImage(c);
            }

        } finally {
            if (c != null) c.close();
        }
        return null;
    }


    /**
     * 按pid查找
     */
    public static UploadImage find(String imageId) {
        return queryByString("pid=?", new String[]{imageId});
    }

    public static boolean isHasImage(String userCode) {
        // Any row for the user, whatever its content, makes this true.
        return queryByString("UserCode=?", new String[]{userCode}) != null;
    }

    private static UploadImage csr2UploadImage(Cursor c) {
        UploadImage msg = new UploadImage();
        // Index 0 is pid, read as a string; the remaining indexes follow the DDL column order up
        // to Extension3 at 16.
        msg.setpId(c.getString(0));
        msg.setId(c.getString(1));
        msg.setUserCode(c.getString(2));
        msg.setSKID(c.getString(3));
        msg.setTakeTime(c.getString(4));
        msg.setProjectName(c.getString(5));
        msg.setSite_CodeTitle(c.getString(6));
        msg.setSiteName(c.getString(7));
        msg.setKeyPointName(c.getString(8));
        msg.setTName(c.getString(9));

        msg.setLng(c.getString(10));
        msg.setLat(c.getString(11));
        msg.setUUID(c.getString(12));
        msg.setImageId(c.getString(13));

        msg.setExtension1(c.getString(14));
        msg.setExtension2(c.getString(15));
        msg.setExtension3(c.getString(16));
        return msg;
    }

}
