/*
 * Stores per-user fast-report records (position, image data, time, description) in a local SQLite
 * table through static methods on one shared database handle. saveModel chooses between update and
 * insert by looking the model's id up with find. On write the model's UUID goes into Extension1,
 * and csr2Model reads it back from that column's position. All reads map columns by index, so the
 * order in DDL is binding for csr2Model.
 */
package com.soldatix.pms.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.soldatix.pms.entity.FastReportModel;
import com.soldatix.pms.pms.App;

import java.util.ArrayList;
import java.util.List;

public class DBFastReportModel {
	// 表名
	private static final String TB_NAME = "FastReportModel";
	// 删除表
	public static final String DROP = "DROP TABLE IF EXISTS " + TB_NAME;
	// 创建表
	public static final String DDL = "CREATE TABLE " + TB_NAME + " (" + "id INTEGER DEFAULT 1 NOT NULL PRIMARY KEY AUTOINCREMENT, " + "UserCode TEXT, " + "Longitude TEXT, "
			+ "Latitude TEXT, " + "Base64Image TEXT, " + "TakeTime TEXT, " + "ImageArray TEXT, " + "ImageNum INT, " + "PDescription TEXT, " + "Extension1 TEXT, "
			+ "Extension2 TEXT, " + "Extension3 TEXT" + ")";
	//get base'SQLiteDatabase;
	public static final SQLiteDatabase db = App.getDbHelper().getDb();


	/**
	 * Returns false when the model or its UserCode is null. A model whose id matches no row is
	 * inserted and gets a new autoincrement id rather than its own.
	 */
	public static boolean saveModel(FastReportModel model) {
		if (model != null && model.getUserCode() != null) {
			FastReportModel oModel = null;
			if (model.getId() != null) {
				oModel = find(model.getId());
			}
			long flag = -1;
			if (oModel != null) {// update
				int lflag = update(model);
				// Both paths collapse to one flag: an update that changes no rows gives -1, so
				// saveModel returns false.
				flag = lflag > 0 ? (long)1 : (long) -1;
			} else {// sava
				// SQLiteDatabase.insert returns the new row id, or -1 on failure, so a positive
				// value means success.
				flag = insert(model);
			}
			return flag > 0;
		}
		return false;
	}

	/**
	 * id is not put, so SQLite assigns it through AUTOINCREMENT; the caller gets the row id back.
	 */
	public static long insert(FastReportModel model) {

		ContentValues values = new ContentValues();
		values.put("UserCode", model.getUserCode());
		values.put("Longitude", model.getLongitude());
		values.put("Latitude", model.getLatitude());
		values.put("Base64Image", model.getBase64Image());
		values.put("TakeTime", model.getTakeTime());
		values.put("ImageArray", model.getImageArray());
		values.put("ImageNum", model.getImageNum());
		values.put("PDescription", model.getPDescription());
		// Extension1 holds the UUID here, and csr2Model reads it from index 9, which is Extension1
		// in DDL order.
		values.put("Extension1", model.getUUID());
		values.put("Extension2", "");
		values.put("Extension3", "");
		long flag = db.insert(TB_NAME, null, values);
		Log.d("FastReportModel.insert", "" + flag);
        return flag;
	}

	public static int update(FastReportModel model) {
		ContentValues values = new ContentValues();
		values.put("UserCode", model.getUserCode());
		values.put("Longitude", model.getLongitude());
		values.put("Latitude", model.getLatitude());
		values.put("Base64Image", model.getBase64Image());
		values.put("TakeTime", model.getTakeTime());
		values.put("ImageArray", model.getImageArray());
		values.put("ImageNum", model.getImageNum());
		values.put("PDescription", model.getPDescription());
		values.put("Extension1", model.getUUID());
		values.put("Extension2", "");
		values.put("Extension3", "");
        // Rewrites every column but id on the row whose id matches, and returns the number of rows
        // changed.
        return db.update(TB_NAME, values, "id=?", new String[]{model.getId()});
	}

	public static int delete(String id) {
        return db.delete(TB_NAME, "id=?", new String[]{id});
	}

	/**
	 * Deletes only this user's rows, not the whole table.
	 */
	public static int deleteAll(String UserCode) {
        return db.delete(TB_NAME, "UserCode=?", new String[]{UserCode});
	}

	/**
	 * Despite its name, the first parameter is a full where clause with ? placeholders that strs
	 * fills in; the result is the first match or null.
	 */
	private static FastReportModel queryByString(String id, String[] strs) {
		FastReportModel model = null;
		Cursor csr = null;
		try {
			csr = db.query(TB_NAME, null, id, strs, null, null, null);
			if (csr.getCount() > 0) {
				csr.moveToFirst();
				model = csr2Model(csr);
			}
		} finally {
            if(csr != null){
                csr.close();
            }
        }
		return model;
	}

	public static List<FastReportModel> getList(String UserCode) {
        List<FastReportModel> resultList = new ArrayList<FastReportModel>();
		Cursor csr = null;
        try {
            // There is no ORDER BY, so rows come back in whatever order SQLite gives; no match
            // yields an empty list.
            csr = db.query(TB_NAME, null, "UserCode=?", new String[]{UserCode}, null, null, null);
            if (csr.getCount() > 0) {
                csr.moveToFirst();
                do {
                    resultList.add(csr2Model(csr));
                    csr.moveToNext();
                } while (!csr.isAfterLast());
            }
        }finally {
            if(csr != null){
                csr.close();
            }
        }
		return resultList;
	}

	public static FastReportModel find(String id) {
        return queryByString("id=?", new String[]{id});
	}

	private static FastReportModel csr2Model(Cursor csr) {
		FastReportModel model = new FastReportModel();
		// The INTEGER id is read as a string, matching the String id used by find, update and
		// delete.
		model.setId(csr.getString(0));
		model.setUserCode(csr.getString(1));
		model.setLongitude(csr.getString(2));
		model.setLatitude(csr.getString(3));
		model.setBase64Image(csr.getString(4));
		model.setTakeTime(csr.getString(5));
		model.setImageArray(csr.getString(6));
		model.setImageNum(csr.getInt(7));
		model.setPDescription(csr.getString(8));
		model.setUUID(csr.getString(9));
		return model;
	}
}
