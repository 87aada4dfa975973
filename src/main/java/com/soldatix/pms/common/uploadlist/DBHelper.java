/*
 * Opens the app's local SQLite database and defines the schema of every table in it. The
 * constructor asks for a writable handle at once, which makes the platform call onCreate on a new
 * file or onUpgrade when the stored version is below VERSION; both paths end in createTables. The
 * open handle is kept and handed out through getDb, so DBUpLoadFile and other callers share one
 * connection. An upgrade drops every table and rebuilds it empty, so stored rows do not survive a
 * version change.
 */
package com.soldatix.pms.common.uploadlist;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
	/**
	 * Compared with the version stored in the database file; raising it is the only way to make
	 * onUpgrade run, so a change to createTables needs a higher value here to reach installed
	 * copies.
	 */
	private static final int VERSION = 7;
	private SQLiteDatabase db;

	public SQLiteDatabase getDb() {
		return db;
	}

	/**
	 * Opening here rather than lazily means table creation or upgrade runs on the calling thread
	 * during construction, and a failure to open surfaces from this constructor.
	 */
	public DBHelper(Context context) {
		super(context, "com.soldatix.pms", null, VERSION);
		// 得到一个可写的数据库
		db = getWritableDatabase();
	}

	/**
	 * Runs once, when the database file is first created, inside a transaction the platform opens
	 * around it.
	 */
	@Override
	public void onCreate(SQLiteDatabase database) {
		createTables(database);

	}

	/**
	 * oldVersion and newVersion are ignored, so an upgrade from 6 to 7 and one from 1 to 7 both
	 * end with the same empty schema.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

		// 改版时删除旧表
		database.execSQL(DBUpLoadFile.DROP);
		// IF EXISTS keeps the upgrade from failing when an older schema never had one of these
		// tables. The list must name every table createTables builds, because a table left in
		// place would make its plain CREATE TABLE fail.
		database.execSQL("DROP TABLE IF EXISTS User");
		database.execSQL("DROP TABLE IF EXISTS PhoneBook");
		database.execSQL("DROP TABLE IF EXISTS Inbox");
		database.execSQL("DROP TABLE IF EXISTS Outbox");
		database.execSQL("DROP TABLE IF EXISTS Todo");
		database.execSQL("DROP TABLE IF EXISTS Project");
		database.execSQL("DROP TABLE IF EXISTS Site");
		database.execSQL("DROP TABLE IF EXISTS UploadImage");
		database.execSQL("DROP TABLE IF EXISTS KeyPoint");
		database.execSQL("DROP TABLE IF EXISTS FlowModel");
		database.execSQL("DROP TABLE IF EXISTS FastReportModel");
		database.execSQL("DROP TABLE IF EXISTS Dict");
		database.execSQL("DROP TABLE IF EXISTS Logs");
		database.execSQL("DROP TABLE IF EXISTS MaterialType");
        database.execSQL("DROP TABLE IF EXISTS ReportInfo");
		database.execSQL("DROP TABLE IF EXISTS KeyPointSyn");

		// 创建新表
		createTables(database);
	}

	/**
	 * Builds seventeen tables with plain CREATE TABLE, so it only succeeds where none of them
	 * exist yet, which onCreate and onUpgrade both ensure.
	 */
	private void createTables(SQLiteDatabase database) {
		// 创建上传文件表
		database.execSQL(DBUpLoadFile.DDL);

		// Tables without an id column have no primary key, so nothing in the database stops
		// duplicate rows.
		database.execSQL("CREATE TABLE User"
				+ " (UserCode TEXT, UserName TEXT, UserPwd TEXT, TName TEXT, DeptName TEXT, UserPhone TEXT, Address TEXT, "
				+ "RoleModels TEXT, CreateDate TEXT, IsKeep INT DEFAULT 0 NOT NULL, IsLast INT DEFAULT 0 NOT NULL, IsOnLine INT DEFAULT 0 NOT NULL,"
				+ "IsBind INT DEFAULT 0 NOT NULL, Extension1 TEXT, Extension2 TEXT, Year TEXT, Extension3 TEXT)");
		database.execSQL("CREATE TABLE PhoneBook"
				+ " (userId TEXT, type TEXT, firstName TEXT, ACode TEXT, A_UserName TEXT, A_Unit TEXT, A_Phone TEXT, A_OfficePhone TEXT, "
				+ "A_OtherPhone1 TEXT, A_Email TEXT, PinYin TEXT,Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)");

		database.execSQL("CREATE TABLE Inbox" + " (RCode TEXT, I_Sender TEXT, SendUserTName TEXT, "
				+ "I_STime TEXT, I_Title TEXT, I_Content TEXT, I_FilePath TEXT, UserCode TEXT, GetUserTName TEXT, "
				+ "IsRead TEXT,Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)");
		database.execSQL("CREATE TABLE Outbox" + " (ICode TEXT, I_Sender TEXT, TName TEXT, "
				+ "I_STime TEXT, I_Title TEXT, I_Content TEXT, I_State TEXT, I_FilePath TEXT, I_Receiver TEXT,"
				+ "Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)");

		database.execSQL("CREATE TABLE Todo" + " (CCode TEXT, C_Title TEXT, C_CTime TEXT, "
				+ "C_State TEXT, C_CUser TEXT, CTName TEXT, C_DUser TEXT, " + "DTName TEXT, C_Type INT, C_UTime TEXT, "
				+ "C_Params TEXT, Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)");
		database.execSQL("CREATE TABLE Project" + " (UserCode TEXT, Project_Id TEXT, Project_Name TEXT, Project_Phas TEXT, "
				+ "Project_Type TEXT, Project_TypeText TEXT, Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)");
		database.execSQL("CREATE TABLE Site"
				+ " (UserCode TEXT, Site_Id TEXT, Site_Name TEXT, Project_Id TEXT, Site_Place TEXT, Site_Place_Name TEXT, type TEXT,"
				+ " Project_Name TEXT, SiteTitle TEXT, Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)");
		// AUTOINCREMENT ids keep rising and are not reused after a delete, because SQLite records
		// the highest id used in sqlite_sequence.
		database.execSQL("CREATE TABLE UploadImage"
				+ " (pid INTEGER DEFAULT 1 NOT NULL PRIMARY KEY AUTOINCREMENT, Id TEXT, UserCode TEXT, SKID TEXT, TakeTime TEXT, ProjectName TEXT, "
				+ "Site_CodeTitle TEXT, SiteName TEXT, KeyPointName TEXT, TName TEXT, Lng TEXT, Lat TEXT, UUID TEXT, ImageId TEXT, Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)");

		database.execSQL("CREATE TABLE KeyPoint"
				+ " (id INTEGER DEFAULT 1 NOT NULL PRIMARY KEY AUTOINCREMENT, KeyName TEXT, DemoIMGUrl TEXT, StandardSpecifi TEXT, SKID TEXT, KeyState INT, SDTitle TEXT, FlowType INT, PrjId TEXT,"
				+ " PrjName TEXT, SiteId TEXT, SiteName TEXT, UserCode TEXT, PhotosNum INT, Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)");
		database.execSQL("CREATE TABLE FlowModel"
				+ " (id INTEGER DEFAULT 1 NOT NULL PRIMARY KEY AUTOINCREMENT, UserCode TEXT, SKID TEXT, Longitude TEXT, Latitude TEXT, Base64Image TEXT, "
				+ "TakeTime TEXT, UUID TEXT, ImageJson TEXT, ImageNum INT, Desc TEXT, Result TEXT, ImageId TEXT, FlowType INT, Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)");
		database.execSQL("CREATE TABLE Dict"
				+ " (DictCode TEXT, DictName TEXT, ParentCode TEXT, SortID TEXT, Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)");
		database.execSQL("CREATE TABLE Logs"+ " ( D_ID TEXT,Log_Name TEXT,D_State INT,D_RQ TEXT,D_TQ TEXT,D_UID TEXT,D_PID TEXT "
       +",P_Name TEXT,D_SID TEXT ,S_Name TEXT,D_DY_List TEXT,D_CL TEXT,D_WXY TEXT,D_HJYS TEXT,D_YLWT TEXT,D_GTFK TEXT,D_CLXC TEXT,D_CLFY TEXT,DZGZL_List TEXT, Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)");
        database.execSQL("CREATE TABLE FastReportModel"
                + " (id INTEGER DEFAULT 1 NOT NULL PRIMARY KEY AUTOINCREMENT, UserCode TEXT, Longitude TEXT, Latitude TEXT, Base64Image TEXT, "
                + "TakeTime TEXT, ImageArray TEXT, ImageNum INT, PDescription TEXT, Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)");
		database.execSQL("CREATE TABLE MaterialType"+"(M_ID TEXT,M_Name TEXT,Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)");
		database.execSQL("CREATE TABLE ReportInfo" +" (id INTEGER DEFAULT 1 NOT NULL PRIMARY KEY AUTOINCREMENT, UserCode TEXT, SKID TEXT,ReportDesc TEXT,ImageJson TEXT,Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)");
		// Same columns as KeyPoint, so rows can be copied between the two tables column for
		// column.
		database.execSQL("CREATE TABLE KeyPointSyn"
				+ " (id INTEGER DEFAULT 1 NOT NULL PRIMARY KEY AUTOINCREMENT, KeyName TEXT, DemoIMGUrl TEXT, StandardSpecifi TEXT, SKID TEXT, KeyState INT, SDTitle TEXT, FlowType INT, PrjId TEXT,"
				+ " PrjName TEXT, SiteId TEXT, SiteName TEXT, UserCode TEXT, PhotosNum INT, Extension1 TEXT, Extension2 TEXT, Extension3 TEXT)");
	}

}
