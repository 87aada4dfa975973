/*
 * Opens the app's SQLite file through SQLiteOpenHelper. The platform calls onCreate the first time
 * the file is opened, and calls onUpgrade when the stored schema version is lower than the version
 * given here. onCreate builds four tables, code, typecode, project and site, each with an
 * autoincrement id and text columns. onUpgrade drops only code and typecode and then reruns
 * onCreate.
 */
package com.soldatix.pms.databasehelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String name = "tjpmdata.db";
	
	/**
	 * Raising this number makes the platform call onUpgrade on devices that hold an older database
	 * file.
	 */
	private static final int version = 2;
	
	public DatabaseHelper(Context context) {
		// Passing null for the cursor factory selects the default cursor.
		super(context, name, null, version);
	}
	
	/**
	 * 创建表格
	 */
	public void onCreate(SQLiteDatabase db) {
		Log.e("DBOpenHelper", "DBOpenHelperDBOpenHelperDBOpenHelperDBOpenHelper");
		db.execSQL("CREATE TABLE IF NOT EXISTS code (id integer primary key autoincrement, code varchar(60), codeString varchar(60))");
		db.execSQL("CREATE TABLE IF NOT EXISTS typecode (id integer primary key autoincrement, code varchar(60), codeString varchar(60))");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS project (id integer primary key autoincrement, UserCode varchar(60), Project_Id varchar(60),Project_Name varchar(60),Project_Phas varchar(60),Project_Type varchar(60),Project_TypeText varchar(60),Site_ID varchar(60),Project_Code varchar(60))");
		db.execSQL("CREATE TABLE IF NOT EXISTS site (id integer primary key autoincrement, type varchar(60), UserCode varchar(60),Site_Id varchar(60),Site_Name varchar(60),Project_Id varchar(60),Site_Place varchar(60),Site_Place_Name varchar(60),Project_Name varchar(60),SiteTitle varchar(60))");
	}
	
	/**
	 * 升级数据库
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.e("DBOpenHelper", "onUpgradeonUpgradeonUpgradeonUpgrade");
		db.execSQL("DROP TABLE IF EXISTS code");
		db.execSQL("DROP TABLE IF EXISTS typecode");
	
		// Rebuilds the two dropped tables. The IF NOT EXISTS guards leave project and site in
		// place with their rows, so column changes to those two tables never reach existing files
		// this way.
		onCreate(db);
	}
}
