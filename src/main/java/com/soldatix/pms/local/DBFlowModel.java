/*
 * Stores inspection flow records in a SQLite table, keyed by user and SKID and told apart by an
 * integer FlowType. saveModel looks the model's id up with find and then updates or inserts. Rows
 * can be found or deleted either by id or by the triple of user, SKID and FlowType. getId and
 * getLegacyList look only at FlowType 3 rows. Every read maps columns by position through
 * csr2Model, so it must track the column order in DDL.
 */
package com.soldatix.pms.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.soldatix.pms.entity.FlowModel;
import com.soldatix.pms.pms.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检数据操作
 * 
 */
@SuppressWarnings("ALL")
public class DBFlowModel {

	// 巡检表
	private static final String TB_NAME = "FlowModel";
	// 删除表
	public static final String DROP = "DROP TABLE IF EXISTS " + TB_NAME;
	// 创建表
	public static final String DDL = "CREATE TABLE " + TB_NAME + " (" + "id INTEGER DEFAULT 1 NOT NULL PRIMARY KEY AUTOINCREMENT, " + "UserCode TEXT, "
			+ "SKID TEXT, " + "Longitude TEXT, " + "Latitude TEXT, " + "Base64Image TEXT, " + "TakeTime TEXT, " + "UUID TEXT, " + "ImageJson TEXT, "
			+ "ImageNum INT, " + "Desc TEXT, " + "Result TEXT, " + "ImageId TEXT, " + "FlowType INT, " + "Extension1 TEXT, " + "Extension2 TEXT, "
			+ "Extension3 TEXT" + ")";
    //get base'SQLiteDatabase;
    public static final SQLiteDatabase db = App.getDbHelper().getDb();


	/**
	 * Needs a non-null model, UserCode and SKID; otherwise it returns false without touching the
	 * table.
	 */
	public static boolean saveModel(FlowModel model) {
		boolean flag = false;
		if (model == null) {
			return flag;
		}
		if (model.getUserCode() == null || model.getSKID() == null) {
			return flag;
		}
		// A null id is looked up as "-1", which no AUTOINCREMENT id written by insert can equal,
		// so such a model always falls through to insert.
		FlowModel oModel = find(model.getId() == null ? "-1" : model.getId());
		long ilag = -1;
		if (oModel != null) {// update
			int lflag = 0;
			lflag = update(model);
			// An update that changes no rows maps to -1, and insert yields a row id or -1, so flag
			// turns true only for a positive result.
			ilag = lflag > 0 ? (long)1 : (long) -1;
		} else {// sava
			ilag = insert(model);
		}
		if (ilag > 0) {
			flag = true;
		}
		return flag;
	}

	public static long insert(FlowModel model) {
		ContentValues values = new ContentValues();
		values.put("UserCode", model.getUserCode());
		values.put("SKID", model.getSKID());
		values.put("Longitude", model.getLongitude());
		values.put("Latitude", model.getLatitude());
		values.put("Base64Image", model.getBase64Image());
		values.put("TakeTime", model.getTakeTime());
		// Unlike the fast-report table, UUID has its own column here and the extension columns are
		// left blank.
		values.put("UUID", model.getUUID());
		values.put("ImageJson", model.getImageJson());
		values.put("ImageNum", model.getImageNum());
		values.put("Desc", model.getDesc());
		values.put("Result", model.getResult());
		values.put("ImageId", model.getImageId());
		values.put("FlowType", model.getFlowType());
		values.put("Extension1", "");
		values.put("Extension2", "");
		values.put("Extension3", "");
        long result = db.insert(TB_NAME, null, values);
        Log.d("FlowModel.insert", "" + result);
        return result;
	}

	public static int update(FlowModel model) {
		ContentValues values = new ContentValues();
		values.put("UserCode", model.getUserCode());
		values.put("SKID", model.getSKID());
		values.put("Longitude", model.getLongitude());
		values.put("Latitude", model.getLatitude());
		values.put("Base64Image", model.getBase64Image());
		values.put("TakeTime", model.getTakeTime());
		values.put("UUID", model.getUUID());
		values.put("ImageJson", model.getImageJson());
		values.put("ImageNum", model.getImageNum());
		values.put("Desc", model.getDesc());
		values.put("Result", model.getResult());
		values.put("ImageId", model.getImageId());
		values.put("FlowType", model.getFlowType());
		values.put("Extension1", "");
		values.put("Extension2", "");
		values.put("Extension3", "");
		// Matches on id, so only this model's own row receives these values.
		return db.update(TB_NAME, values, "id=?", new String[]{model.getId()});
	}

	/**
	 * FlowType is bound as text, e.g. 3 becomes "3". SQLite applies numeric affinity to it against
	 * the INT column, so it still matches; every matching row is removed.
	 */
	public static int delete(int FlowType, String UserCode, String SKID) {
		String where = "UserCode=? and SKID=? and FlowType=?";
		return db.delete(TB_NAME, where, new String[]{UserCode, SKID, FlowType + ""});
	}

	public static int delete(String id) {
		return db.delete(TB_NAME, "id=?", new String[]{id});
	}

	public static int deleteAll(String UserCode) {
		return db.delete(TB_NAME, "UserCode=?", new String[]{UserCode});
	}

	/**
	 * The first parameter is a where clause, not an id; only the first matching row is returned,
	 * or null.
	 */
	private static FlowModel queryByString(String id, String[] strs) {
		FlowModel model = null;
		Cursor csr = null;
        try {
            csr = db.query(TB_NAME, null, id, strs, null, null, null);
            if (csr.getCount() > 0) {
                csr.moveToFirst();
                model = csr2Model(csr);
            }
        } finally {
            if (csr!=null){
                csr.close();
            }
        }
        return model;
	}

	/**
	 * If several rows share the same user, SKID and FlowType, only one of them comes back.
	 */
	public static FlowModel find(int FlowType, String UserCode, String SKID) {
		return queryByString("UserCode=? and SKID=? and FlowType=?", new String[]{UserCode, SKID, FlowType + ""});
	}

	public static FlowModel find(String id) {
        return queryByString("id=?", new String[]{id});
	}

	/**
	 * Indices follow DDL order, from 0 id to 13 FlowType; the extension columns are never read.
	 */
	private static FlowModel csr2Model(Cursor csr) {
		FlowModel model = new FlowModel();
		model.setId(csr.getString(0));
		model.setUserCode(csr.getString(1));
		model.setSKID(csr.getString(2));
		model.setLongitude(csr.getString(3));
		model.setLatitude(csr.getString(4));
		model.setBase64Image(csr.getString(5));
		model.setTakeTime(csr.getString(6));
		model.setUUID(csr.getString(7));
		model.setImageJson(csr.getString(8));
		model.setImageNum(csr.getInt(9));
		model.setDesc(csr.getString(10));
		model.setResult(csr.getString(11));
		model.setImageId(csr.getString(12));
		model.setFlowType(csr.getInt(13));
		return model;
	}

	// 得到SKID下第一条FlowType为3的记录id，没有则为"0"
	public static String getId(String UserCode, String SKID) {
		String Id = "0";
		Cursor csr = null;
		try {
			// FlowType 3 is written into the SQL while user and SKID are bound; with no ORDER BY,
			// "first" means whatever order SQLite returns.
			String where = "UserCode=? and SKID=? and FlowType=3";
			String[] values = {UserCode, SKID};
			csr = db.query(TB_NAME, null, where, values, null, null, null);
			if (csr.getCount() > 0) {
				csr.moveToFirst();
				// The id column is read as a string, so callers get "0" or a numeric id as text.
				Id = csr.getString(0);
			}
		} finally {
            if(csr != null){
                csr.close();
            }
        }
        return Id;
	}

	// 得到SKID下的巡检项
	public static List<FlowModel> getLegacyList(String UserCode, String SKID) {
        List<FlowModel> resultList = new ArrayList<FlowModel>();
		Cursor csr = null;
        try {
            // Same filter as getId, so a non-"0" id from getId belongs to one of the rows listed
            // here.
            String where = "UserCode=? and SKID=? and FlowType=3";
            String[] values = {UserCode, SKID};
            csr = db.query(TB_NAME, null, where, values, null, null, null);
            if (csr.getCount() > 0) {
                csr.moveToFirst();
                do {
                    resultList.add(csr2Model(csr));
                    csr.moveToNext();
                } while (!csr.isAfterLast());
            }
        } finally {
            if(csr != null){
                csr.close();
            }
        }
        return resultList;
	}
}
