/*
 * Stores and reads upload records in the uploadfile table through the handle shared by DBHelper.
 * insert and upDate copy the twelve data fields of an UpLoadEntity into columns, the two queries
 * return every row matching one filter, and csr2IMUser turns each row back into an entity by
 * column position. Rows are identified by the id SQLite assigns, which a caller learns only by
 * reading the row back.
 */
package com.soldatix.pms.common.uploadlist;

import android.content.ContentValues;
import android.database.Cursor;

import com.soldatix.pms.pms.App;

import java.util.ArrayList;
import java.util.List;

public class DBUpLoadFile {
	/**
	 * Column order here fixes the indexes csr2IMUser reads, 0 for id through 12 for IsPicture;
	 * moving or adding a column means updating both.
	 */
	public static final String DDL = "create table uploadfile (id INTEGER DEFAULT 1 NOT NULL PRIMARY KEY AUTOINCREMENT, entityType TEXT, entityId TEXT,entityPath TEXT,entityExt TEXT,typeMedia TEXT,progress TEXT,status TEXT,fileName TEXT,completeTime TEXT,size TEXT,isNeedUpLoad TEXT,IsPicture TEXT)";
	public static final String DROP = "DROP TABLE IF EXISTS uploadfile";

	public static void insert(UpLoadEntity upload) {
		ContentValues values = new ContentValues();
		values.put("entityType", upload.getEntityType());
		values.put("entityId", upload.getEntityId());
		values.put("entityPath", upload.getEntityPath());
		values.put("entityExt", upload.getEntityExt());
		values.put("typeMedia", upload.getTypeMedia());
		values.put("progress", upload.getProgress());
		values.put("status", upload.getStatus());
		values.put("fileName", upload.getFileName());
		values.put("completeTime", upload.getCompleteTime());
		values.put("size", upload.getSize());
		values.put("isNeedUpLoad", upload.getIsNeedUpLoad());
		values.put("IsPicture", upload.getIsPicture());
		// id is left out so SQLite assigns it; the new id is not written back to the entity, and
		// the -1 that insert returns on failure is discarded.
		App.getDbHelper().getDb().insert("uploadfile", null, values);
	}

	public static void upDate(UpLoadEntity upload) {
		String id = upload.getId();
		ContentValues values = new ContentValues();
		values.put("entityType", upload.getEntityType());
		values.put("entityId", upload.getEntityId());
		values.put("entityPath", upload.getEntityPath());
		values.put("entityExt", upload.getEntityExt());
		values.put("typeMedia", upload.getTypeMedia());
		values.put("progress", upload.getProgress());
		values.put("status", upload.getStatus());
		values.put("fileName", upload.getFileName());
		values.put("completeTime", upload.getCompleteTime());
		values.put("size", upload.getSize());
		values.put("isNeedUpLoad", upload.getIsNeedUpLoad());
		values.put("IsPicture", upload.getIsPicture());
		// Overwrites all twelve columns of the row with this id. An id read back as text, such as
		// "5", still matches row 5 because the integer column converts the bound text; no row
		// changes if the id is absent.
		App.getDbHelper().getDb().update("uploadfile", values, "id=?",
				new String[] { id });
	}

	public static List<UpLoadEntity> getDataByStatus(String status) {
		List<UpLoadEntity> listUserEntity = new ArrayList<UpLoadEntity>();
		Cursor cursor = null;
		try {
			cursor = App.getDbHelper().getDb()
					.query("uploadfile", null, "status=?",
							new String[] { status }, null, null, null);
			// The count check guards the do-while, which reads a row before testing isAfterLast
			// and would fail on an empty cursor; with no match the empty list is returned.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					listUserEntity.add(csr2IMUser(cursor));
					cursor.moveToNext();
				} while (!cursor.isAfterLast());
			}

		} finally {
			// Closing in finally releases the cursor even if building an entity throws.
			if (cursor != null) {
				cursor.close();
			}
		}
		return listUserEntity;
	}

	public static List<UpLoadEntity> getNeedUpLoad() {
		List<UpLoadEntity> listUserEntity = new ArrayList<UpLoadEntity>();
		Cursor cursor = null;
		try {
			cursor = App.getDbHelper().getDb()
					.query("uploadfile", null, "isNeedUpLoad=?",
							new String[] { "1" }, null, null, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					listUserEntity.add(csr2IMUser(cursor));
					cursor.moveToNext();
				} while (!cursor.isAfterLast());
			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return listUserEntity;
	}

	public static void delete(String id) {
		App.getDbHelper().getDb()
				.delete("uploadfile", "id=?", new String[] { id });
	}

	/**
	 * 将游标中的当前记录转换成一个上传文件对象
	 */
	private static UpLoadEntity csr2IMUser(Cursor csr) {
		UpLoadEntity upload = new UpLoadEntity();
		upload.setId(csr.getString(0));
		upload.setEntityType(csr.getString(1));
		upload.setEntityId(csr.getString(2));
		upload.setEntityPath(csr.getString(3));
		upload.setEntityExt(csr.getString(4));
		upload.setTypeMedia(csr.getString(5));
		upload.setProgress(csr.getString(6));
		upload.setStatus(csr.getString(7));
		upload.setFileName(csr.getString(8));
		upload.setCompleteTime(csr.getString(9));
		upload.setSize(csr.getString(10));
		upload.setIsNeedUpLoad(csr.getString(11));
		upload.setIsPicture(csr.getString(12));
		return upload;

	}
}
