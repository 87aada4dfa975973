/*
 * Keeps a table-name string and a DatabaseHelper field, with no methods.
 */
package com.soldatix.pms.databasehelper;

public class DataDao {
	
	private String table_code_num = "table_code";
	
	private DatabaseHelper mDatabaseHelper;
}
