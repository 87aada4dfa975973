/*
 * Keeps per-user inbox messages in a SQLite table, taking the database from App on each call.
 * Extension1 serves as a marker: insert and update write "0", while insertPush writes "1" and
 * fills only RCode and UserCode. getAllByMyId and update touch only "0" rows, whereas isNewRCode,
 * deleteItem and deleteAll ignore the marker. Reads map columns by position through csr2Inbox.
 */
package com.soldatix.pms.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.soldatix.pms.entity.Inbox;
import com.soldatix.pms.pms.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息数据操作
 *
 * 
 */
public class DBInbox {
	// 表名
	private static final String TB_NAME = "Inbox";
	// 删除表
	public static final String DROP = "DROP TABLE IF EXISTS " + TB_NAME;
	// 创建表
	public static final String DDL = "CREATE TABLE " + TB_NAME + " (" + "RCode TEXT, " + "I_Sender TEXT, " + "SendUserTName TEXT, " + "I_STime TEXT, " + "I_Title TEXT, "
			+ "I_Content TEXT, " + "I_FilePath TEXT, " + "UserCode TEXT, " + "GetUserTName TEXT, " + "IsRead TEXT," + "Extension1 TEXT, " + "Extension2 TEXT, " + "Extension3 TEXT"
			+ ")";

	/**
	 * Does not check for an existing RCode, so calling it twice adds duplicate rows; isNewRCode is
	 * the lookup that can detect one.
	 */
	public static void insert(Inbox obj) {
		ContentValues values = new ContentValues();
		values.put("RCode", obj.getRCode());
		values.put("I_Sender", obj.getI_Sender());
		values.put("SendUserTName", obj.getSendUserTName());
		values.put("I_STime", obj.getI_STime());
		values.put("I_Title", obj.getI_Title());
		values.put("I_Content", obj.getI_Content());
		values.put("I_FilePath", obj.getI_FilePath());
		values.put("UserCode", obj.getUserCode());
		values.put("GetUserTName", obj.getGetUserTName());
		values.put("IsRead", obj.getIsRead());
		values.put("Extension1", "0");
		values.put("Extension2", "");
		values.put("Extension3", "");
		App.getDbHelper().getDb().insert(TB_NAME, null, values); 
	}

	// 推送过来的数据只有简单几个
	public static void insertPush(Inbox obj) {
		ContentValues values = new ContentValues();
		values.put("RCode", obj.getRCode());
		values.put("I_Sender", "");
		values.put("SendUserTName", "");
		values.put("I_STime", "");
		values.put("I_Title", "");
		values.put("I_Content", "");
		values.put("I_FilePath", "");
		values.put("UserCode", obj.getUserCode());
		values.put("GetUserTName", "");
		values.put("IsRead", "");
		// The "1" marker keeps these rows out of getAllByMyId and update, while isNewRCode still
		// counts them.
		values.put("Extension1", "1");
		values.put("Extension2", "");
		values.put("Extension3", "");
		App.getDbHelper().getDb().insert(TB_NAME, null, values);
	}

	// 批量插入
	public static void insertAll(List<Inbox> list) {
		// A null or empty list does nothing; each item is inserted separately.
		if (list != null && list.size() > 0) {
			for (Inbox Inbox : list) {
				insert(Inbox);
			}
		}
	}

	// 更新程序正常获取的离线数据
	public static void update(Inbox Inbox) {
		String UserCode = Inbox.getUserCode();
		String RCode = Inbox.getRCode();
		ContentValues values = new ContentValues();
		values.put("RCode", Inbox.getRCode());
		values.put("I_Sender", Inbox.getI_Sender());
		values.put("SendUserTName", Inbox.getSendUserTName());
		values.put("I_STime", Inbox.getI_STime());
		values.put("I_Title", Inbox.getI_Title());
		values.put("I_Content", Inbox.getI_Content());
		values.put("I_FilePath", Inbox.getI_FilePath());
		values.put("UserCode", Inbox.getUserCode());
		values.put("GetUserTName", Inbox.getGetUserTName());
		values.put("IsRead", Inbox.getIsRead());
		values.put("Extension1", "0");
		values.put("Extension2", "");
		values.put("Extension3", "");
		// Only "0" rows for this user and RCode change, so a push row with the same RCode stays as
		// it was; no count is returned, so a miss goes unnoticed.
		App.getDbHelper().getDb()
				.update(TB_NAME, values, "UserCode=? and RCode=? and Extension1=?", new String[] { UserCode, RCode, "0" });
	}

	public static void deleteAll(String UserCode) {
		App.getDbHelper().getDb().delete(TB_NAME, "UserCode=?", new String[] { UserCode });
	}

	public static void deleteItem(String UserCode, String RCode) {
		// Removes rows with either marker for this user and RCode.
		App.getDbHelper().getDb().delete(TB_NAME, "UserCode=? and RCode=?", new String[] { UserCode, RCode });
	}

	public static List<Inbox> getAllByMyId(String UserCode) {
		List<Inbox> resultList = new ArrayList<Inbox>();
		Cursor csr = null;
		try {
			// Only "0" rows are returned, with no ORDER BY; push rows never show up here.
			csr = App.getDbHelper().getDb().query(TB_NAME, null, "UserCode=? and Extension1=?", new String[] { UserCode, "0" }, null, null, null);
			if (csr.getCount() > 0) {
				csr.moveToFirst();
				do {
					Inbox model = csr2Inbox(csr);
					resultList.add(model);
					csr.moveToNext();
				} while (!csr.isAfterLast());
			}
		} finally {
			if (csr != null) {
				csr.close();
			}
		}
		return resultList;
	}

	/**
	 * The parameters are RCode first, then UserCode. After insertPush with RCode "A",
	 * isNewRCode("A", user) is false because both markers are counted.
	 */
	public static boolean isNewRCode(String key, String UserCode) {
		Cursor csr = null;
		int num;
		try {
			csr = App.getDbHelper().getDb().query(TB_NAME, null, "RCode=? and UserCode=?", new String[] { key, UserCode }, null, null, null);
			num = csr.getCount();
		} finally {
			if (csr != null) {
				csr.close();
			}
		}
		if (num > 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Reads indices 0 to 9 in DDL order; Extension1 is not mapped, so the marker is not carried on
	 * the Inbox object.
	 */
	private static Inbox csr2Inbox(Cursor csr) {
		Inbox model = new Inbox();
		model.setRCode(csr.getString(0));
		model.setI_Sender(csr.getString(1));
		model.setSendUserTName(csr.getString(2));
		model.setI_STime(csr.getString(3));
		model.setI_Title(csr.getString(4));
		model.setI_Content(csr.getString(5));
		model.setI_FilePath(csr.getString(6));
		model.setUserCode(csr.getString(7));
		model.setGetUserTName(csr.getString(8));
		model.setIsRead(csr.getString(9));
		return model;
	}
}
