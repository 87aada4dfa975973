/*
 * Persists Logs records in a SQLite table named Logs, meant to hold one row per (D_ID, D_UID) pair
 * when rows are written through saveLog. Scalar fields get their own columns, while the three list
 * fields are stored as text produced by GsonUtil.ser and rebuilt on read with the json2List
 * methods of LogsMember, Car and LogsWorkload. find and queryByString fetch one row by the pair,
 * and crs2Logs maps it back by column position.
 */
package com.soldatix.pms.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soldatix.pms.entity.Car;
import com.soldatix.pms.entity.Logs;
import com.soldatix.pms.entity.LogsMember;
import com.soldatix.pms.entity.LogsWorkload;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.util.GsonUtil;

import java.util.List;

public class DBLogs {

		/**
		 * The table has no primary key or unique constraint, so the pair stays unique only as long
		 * as callers write through saveLog. crs2Logs reads positions 0 to 18 in this order.
		 */
		public final static String DDL = "CREATE TABLE Logs ( "
		+ "D_ID TEXT" /*0*/
		+",Log_Name TEXT" /*1*/
		+ ",D_State INT"
		+ ",D_RQ TEXT" /*3*/
		+ ",D_TQ TEXT"
		+ ",D_UID TEXT"
		+ ",D_PID TEXT"
		+ " ,P_Name TEXT"
		+ ",D_SID TEXT"
		+ " ,S_Name TEXT"
		+ ",D_DY_List TEXT"
		+ ",D_CL TEXT"
		+ ",D_WXY TEXT"
		+ ",D_HJYS TEXT"
		+ ",D_YLWT TEXT"
		+ ",D_GTFK TEXT"
		+ ",D_CLXC TEXT"
		+ ",D_CLFY TEXT"
		+ ",DZGZL_List TEXT"
		+", Extension1 TEXT"
		+ ", Extension2 TEXT"
		+ ", Extension3 TEXT"
		+  ")";

		public final static String DROP = "DROP TABLE IF EXISTS" + " Logs";
		/**
		 * Fetched once when the class loads and used by queryByString; insert, update and delete
		 * fetch the handle from App again.
		 */
		public static final SQLiteDatabase db = App.getDbHelper().getDb();

//有则更新无则插入
		public static boolean saveLog(Logs log) {
			if (log == null) return false;
			// Both halves of the lookup key must be present, because find and update match on D_ID
			// and D_UID.
			if (log.D_UID == null) return false;
			if (log.D_ID == null) return false;
			Logs oldLog = find(log.D_UID, log.D_ID);
			long row;
			if (oldLog != null) {
				row = update(log);
			} else {
				row = insert(log);
			}
			// insert returns a rowid or -1, and update returns a count of changed rows; a positive
			// value from either means the log was written.
			if (row > 0) {
				return true;
			}
			return false;
		}

		/**
		 * Adds a row without looking for an existing one.
		 */
		public static long insert(Logs logs){
			ContentValues cv=new ContentValues();
			cv.put("D_ID", logs.D_ID);
			cv.put("Log_Name", logs.getLog_Name());
			cv.put("D_State", logs.getD_State());
			cv.put("D_RQ", logs.getD_RQ());
			cv.put("D_TQ", logs.getD_TQ());
			cv.put("D_UID", logs.getD_UID());
			cv.put("D_PID", logs.D_PID);
			cv.put("P_Name", logs.P_Name);
			cv.put("D_SID", logs.D_SID);
			cv.put("S_Name", logs.S_Name);
			///需要转成json存储
			cv.put("D_DY_List", GsonUtil.ser(logs.D_DY_List)); //值班人员
			cv.put("D_CL", GsonUtil.ser(logs.getD_CL()));
			cv.put("D_WXY", logs.getD_WXY());
			cv.put("D_HJYS", logs.getD_HJYS());
			cv.put("D_YLWT", logs.getD_YLWT());
			cv.put("D_GTFK", logs.getD_GTFK());
			cv.put("D_CLXC", logs.getD_CLXC());
			cv.put("D_CLFY", logs.getD_CLFY());
			cv.put("DZGZL_List", GsonUtil.ser(logs.DZGZL_List));
			// The Extension columns are always written as empty strings, and crs2Logs never reads
			// them.
			cv.put("Extension1", "");
			cv.put("Extension2", "");
			cv.put("Extension3", "");
			return  App.getDbHelper().getDb().insert("Logs", null, cv);
		}

		/**
		 * Calls insert for each element without checking for stored rows, so running it twice for
		 * the same logs leaves two rows per log, and find then returns whichever row SQLite yields
		 * first. Null or empty input does nothing.
		 */
		public static void insertAll(List<Logs> logs) {
			if (logs == null || logs.size() <= 0) {
				return;
			}
			for (Logs log : logs) {
			insert(log);
			}
	}


		/**
		 * Replaces every column of the rows that match the log's D_ID and D_UID, resetting the
		 * Extension columns to empty strings too, and returns the number of rows changed.
		 */
		public static long update(Logs logs){
			String userCode = logs.getD_UID();
			String logDid = logs.D_ID;
			ContentValues cv=new ContentValues();
			cv.put("D_ID", logs.D_ID);
			cv.put("Log_Name", logs.getLog_Name());
			cv.put("D_State", logs.getD_State());
			cv.put("D_RQ", logs.getD_RQ());
			cv.put("D_TQ", logs.getD_TQ());
			cv.put("D_UID",logs.getD_UID());
			cv.put("D_PID", logs.D_PID);
			cv.put("P_Name", logs.P_Name);
			cv.put("D_SID", logs.D_SID);
			cv.put("S_Name", logs.S_Name);
			///需要转成json存储
			cv.put("D_DY_List", GsonUtil.ser(logs.getD_DY_List()));
			cv.put("D_CL", GsonUtil.ser(logs.getD_CL()));
			cv.put("D_WXY", logs.getD_WXY());
			cv.put("D_HJYS", logs.getD_HJYS());
			cv.put("D_YLWT", logs.getD_YLWT());
			cv.put("D_GTFK", logs.getD_GTFK());
			cv.put("D_CLXC", logs.getD_CLXC());
			cv.put("D_CLFY", logs.getD_CLFY());
			cv.put("DZGZL_List", GsonUtil.ser(logs.getDZGZL_List()));
			cv.put("Extension1", "");
			cv.put("Extension2", "");
			cv.put("Extension3", "");
			SQLiteDatabase db = App.getDbHelper().getDb();
			long result = db.update("Logs", cv, "D_ID = ? and D_UID = ?", new String[]{logDid, userCode});
			return result;
		}

    /**
     * Removes every row for the pair, including any duplicates left by insertAll.
     */
    public static void delete(String userCode, String logId) {
        SQLiteDatabase db = App.getDbHelper().getDb();
        db.delete("Logs", "D_UID = ? and D_ID = ?", new String[]{userCode, logId});
    }
	public static Logs find(String userCode, String logId) {
		// The arguments are swapped to match the placeholder order: logId is bound to D_ID and
		// userCode to D_UID.
		return queryByString("D_ID = ? and D_UID = ?", new String[]{logId, userCode});
	}

	private static Logs queryByString(String whereStr, String[] whereArgs) {
		// Any exception during the query or the mapping is printed and turned into null, so a
		// failure looks like a missing log, and saveLog then inserts.
		Cursor cursor = null;
		try {
			cursor = db.query("Logs", null, whereStr, whereArgs, null, null, null);
			if (cursor.getCount() <= 0) {
				return null;
			}
			cursor.moveToFirst();
			Logs log = crs2Logs(cursor);
			return log;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	private static Logs crs2Logs(Cursor c){
		// Reads positions 0 to 18 in DDL order and skips the Extension columns at 19 to 21.
		// Columns 10, 11 and 18 hold serialised lists and are parsed back into lists.
		Logs logs = new Logs();
		int i = 0;
		logs.D_ID = c.getString(i++);
		logs.Log_Name = c.getString(i++);
		logs.D_State = c.getInt(i++);
		logs.D_RQ = c.getString(i++);
		logs.D_TQ = c.getString(i++);
		logs.D_UID = c.getString(i++);
		logs.D_PID=  c.getString(i++);
		logs.P_Name = c.getString(i++);
		logs.D_SID = c.getString(i++);
		logs.S_Name = c.getString(i++);
		logs.D_DY_List = LogsMember.json2List(c.getString(i++)); // 值班人员
		logs.D_CL = Car.json2List(c.getString(i++));
		logs.D_WXY =c.getString(i++);
		logs.D_HJYS = c.getString(i++);
		logs.D_YLWT = c.getString(i++);
		logs.D_GTFK =c.getString(i++);
		logs.D_CLXC = c.getString(i++);
		logs.D_CLFY = c.getString(i++);
		logs.DZGZL_List = LogsWorkload.json2List(c.getString(i++));

		return logs;
	}

}
