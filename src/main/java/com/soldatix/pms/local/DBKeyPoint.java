/*
 * Stores KeyPoint entities in a local SQLite table named KeyPoint, using the shared database
 * handle taken from App's helper when the class loads. save chooses between update and insert by
 * calling find with the (UserCode, SKID, FlowType) triple, so that triple acts as the logical key
 * and the autoincrement id is only a row handle. Reads go through queryByString or the list
 * queries, and csr2Model turns each row into an object by reading columns by position, so it
 * depends on the column order in DDL. Deleting by the triple also removes the matching rows
 * through DBFlowModel.
 */
package com.soldatix.pms.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.soldatix.pms.entity.KeyPoint;
import com.soldatix.pms.pms.App;

import java.util.ArrayList;
import java.util.List;

/**
 * saveOrUpdate 先查找 主键 是否存在，存在则update,不存在则 insert;
 */
public class DBKeyPoint {

    /**
     * The handle is fetched during static initialisation, so the helper returned by
     * App.getDbHelper() has to be ready before this class is first touched; every method here
     * shares this one handle.
     */
    public static final SQLiteDatabase db = App.getDbHelper().getDb();



    /* 保存住要关键点，如果没有则插入，有则更新*/
    public static  boolean save(KeyPoint keyPoint){
        if(keyPoint==null) return  false;
      // UserCode and SKID are two thirds of the lookup key, so a record missing either is rejected
      // instead of being stored with a null key; FlowType is an int and needs no check.
      if( keyPoint.getUserCode()==null)  return  false;
        if (keyPoint.getSKID()==null) return  false;
        long row=0;
        // Only existence is tested: the found row's contents are ignored and the whole incoming
        // record overwrites it.
        if(find(keyPoint.getUserCode(), keyPoint.getSKID(), keyPoint.getFlowType())!=null){

             row= update(keyPoint);
         }else {
             row= insert(keyPoint);
         }
        // insert yields the new rowid, or -1 when SQLite rejects the row, and update yields the
        // count of changed rows; either way a positive value means at least one row was written.
        if(row>0)   return  true;
        return  false;
    }




    public static final String DROP = "DROP TABLE IF EXISTS" + " KeyPoint";

	/**
	 * csr2Model reads positions 0 to 16 of this layout with a running index, so adding or
	 * reordering a column means changing csr2Model in the same order, with new columns appended at
	 * the end.
	 */
	public static final String DDL ="CREATE TABLE KeyPoint ("
		+ "id INTEGER DEFAULT 1 NOT NULL PRIMARY KEY AUTOINCREMENT"/*0*/
		+ ", KeyName TEXT"           /*1*/
		+ ", DemoIMGUrl TEXT"        /*2*/
		+ ", StandardSpecifi TEXT"   /*3*/
		+ ", SKID TEXT"              /*4*/
		+ ", KeyState INT"           /*5*/
		+ ", SDTitle TEXT"           /*6*/
        + ", FlowType INT"           /*7*/
        + ", PrjId TEXT"             /*8*/
	    + ", PrjName TEXT"           /*9*/
	    + ", SiteId TEXT"            /*10*/
	    + ", SiteName TEXT"          /*11*/
         + ", UserCode TEXT"          /*12*/
        + ", PhotosNum INT" /*13*/
        +", Extension1 TEXT"
        +", Extension2 TEXT"
        +", Extension3 TEXT"
        +")";

      /**
       * Writes every column except id, which SQLite assigns, and logs and returns the new rowid or
       * -1. No existing row is looked for, so calling this directly for a triple that is already
       * stored adds a second row with that triple, and find then returns whichever of them the
       * query yields first.
       */
      public static long insert(KeyPoint keyPoint){
          long id =0;
    	ContentValues cv=new ContentValues();
    	 cv.put("KeyName",keyPoint.getKeyName()); /*1*/
    	 cv.put("DemoIMGUrl",keyPoint.getDemoIMGUrl());/*2*/
    	 cv.put("StandardSpecifi",keyPoint. getStandardSpecifi());  /*3*/
         cv.put("SKID",keyPoint.getSKID());     /*4*/
         cv.put("KeyState",keyPoint.getKeyState());    /*5*/
         cv.put("SDTitle",keyPoint. getSDTitle()); /*6*/
    	 cv.put("FlowType",keyPoint.getFlowType()); /*7*/
    	 cv.put("PrjId",keyPoint.getPrjId()); /*8*/
         cv.put("PrjName",keyPoint.getPrjName()); /*9*/
         cv.put("SiteId",keyPoint.getSiteId());  /*10*/
         cv.put("SiteName",keyPoint.getSiteName());/*11*/
    	 cv.put("UserCode",keyPoint.getUserCode());           /*12*/
         cv.put("PhotosNum",keyPoint.getPhotosNum());   /* 13*/
         cv.put("Extension1",keyPoint.getExtension1());
         cv.put("Extension2", keyPoint.getExtension2());
         cv.put("Extension3",keyPoint.getExtension3());
    	  id =db.insert("KeyPoint", null,cv);
          Log.d("KeyPoint.insert",""+id);

          return id;
    }

    /**
     * Overwrites every column of the rows that match the record's own (UserCode, SKID, FlowType);
     * those three are also in the WHERE clause, so they are rewritten with the same values.
     * Returns the number of rows changed, which is 0 when nothing matches.
     */
    public static long update(KeyPoint keyPoint){
        ContentValues cv=new ContentValues();

        cv.put("KeyName",keyPoint.getKeyName()); /*1*/
        cv.put("DemoIMGUrl",keyPoint.getDemoIMGUrl());/*2*/
        cv.put("StandardSpecifi",keyPoint. getStandardSpecifi());  /*3*/
        //只要有这个SKID了 才向数据库保存
         cv.put("SKID",keyPoint.getSKID());     /*4*/
         cv.put("KeyState",keyPoint.getKeyState());    /*5*/
         cv.put("FlowType",keyPoint.getFlowType()); /*7*/
        cv.put("PrjId",keyPoint.getPrjId()); /*8*/
        cv.put("PrjName",keyPoint.getPrjName()); /*9*/
        cv.put("SiteId",keyPoint.getSiteId());  /*10*/
        cv.put("SiteName",keyPoint.getSiteName());/*11*/
        cv.put("UserCode",keyPoint.getUserCode());           /*12*/
        cv.put("SDTitle",keyPoint. getSDTitle()); /*6*/
        cv.put("PhotosNum",keyPoint.getPhotosNum());   /* 13*/
         cv.put("Extension1",keyPoint.getExtension1());
         cv.put("Extension2", keyPoint.getExtension2());
         cv.put("Extension3",keyPoint.getExtension3());
        String whereStr="UserCode=? and SKID=? and FlowType=?";
        // FlowType is bound as text, e.g. 3 becomes "3"; SQLite applies the INT column's numeric
        // affinity in the comparison, so it still matches the stored 3.
        String[] whereArgs={keyPoint.getUserCode(),keyPoint.getSKID(), keyPoint.getFlowType()+""};
        long id=0;
         id=db.update("KeyPoint",cv,whereStr,whereArgs);
          return id;
       }


    /* 批量保存 住要关键点 */
    public static void  saveAll(List<KeyPoint> keyPointList){
        // Null and empty lists do nothing. Each element is saved on its own with no transaction,
        // and a false result from save is not reported, so part of a list can be written while the
        // rest is not.
        if(keyPointList==null||keyPointList.size()<=0)  return ;
        for(int i=0;i<keyPointList.size();i++){
            KeyPoint kp= keyPointList.get(i);
            save(kp);
        }
    }

    /* 查询 单 条记录 */
    private static   KeyPoint   queryByString(String whereStr,String[] whereArgs){
        // Returns the first row the query yields, or null when none match; with no ORDER BY,
        // SQLite decides which row comes first among several matches. The finally block closes the
        // cursor both on the early null return and on the normal path.
        KeyPoint keyPoint=null;
        Cursor cursor =null;
        try{
            cursor=db.query("KeyPoint", null,whereStr, whereArgs,null, null, null);
            if(cursor.getCount()<=0)  return  null;
            cursor.moveToFirst();
            keyPoint=  csr2Model(cursor);
        }finally {
            if(cursor != null) cursor.close();
        }
        return  keyPoint;
    }

    /**
     * A flowType of -1 drops the FlowType condition: (u, -1) lists every key point of user u,
     * while (u, 2) lists only those with FlowType 2. The result is an empty list, never null, when
     * nothing matches.
     */
    public static List<KeyPoint> getMyKeyPointList(String userCode,int flowType){
        List<KeyPoint> list=new ArrayList<KeyPoint>();
        Cursor cursor=null;
        try{
            if(flowType==-1){
                cursor=db.query("KeyPoint", null,"UserCode=?",new String[]{userCode },null, null, null);
            }else {
                cursor=db.query("KeyPoint", null,"UserCode=? and FlowType=?",new String[]{userCode,flowType+""},null, null, null);
            }



            // This count check guards the do-while below, which would otherwise read from an empty
            // cursor before it tests isAfterLast.
            if(cursor.getCount()<=0)  return  list;
            cursor.moveToFirst();
            do{
                KeyPoint kp=	csr2Model(cursor);
                list.add(kp);
                cursor.moveToNext();
            }while(!cursor.isAfterLast());
        }finally {
            if(cursor != null) cursor.close();
        }
        return  list;
    }


    //查询我的  关键点 列表
    public static List<KeyPoint> getMyKeyPointList(String userCode,String siteId){
        // Walks the rows the same way as the FlowType overload but filters by user and SiteId, so
        // points of every FlowType at that site are included.
        List<KeyPoint> list=new ArrayList<KeyPoint>();
        Cursor cursor=null;
        try{

            cursor=db.query("KeyPoint", null,"UserCode=? and SiteId = ?",new String[]{userCode,siteId},null, null, null);


            if(cursor.getCount()<=0)  return  list;
            cursor.moveToFirst();
            do{
                KeyPoint kp=	csr2Model(cursor);
                list.add(kp);
                cursor.moveToNext();
            }while(!cursor.isAfterLast());
        }finally {
            if(cursor != null) cursor.close();
        }
        return  list;
    }


    /* 删除 */
    public   static int delete(String userCode,String SKID,int flowType){
        // Removes the KeyPoint rows for the triple and then the matching DBFlowModel rows. The
        // returned count comes from DBFlowModel.delete, so it does not show whether any KeyPoint
        // row was removed.
        String whereStr="UserCode=? and SKID=? and FlowType=?";
        String[] whereArgs={userCode,SKID, ""+flowType};
        db.delete("KeyPoint",whereStr,whereArgs);

        //keypoint 就删除flowmodel
        return DBFlowModel.delete(flowType,userCode,SKID );

    }

    /**
     * Deletes by the autoincrement id given as a string; because id is the primary key, at most
     * one row goes.
     */
    public   static int delete(String KeyPointId){
        String whereStr="id=?";
        String[] whereArgs={KeyPointId};
        return  db.delete("KeyPoint",whereStr,whereArgs);
    }


    /* 清空 */
    public static  int deleteAll(String userCode){
        // Removes every key point of one user across all sites and flow types.
        String whereStr="UserCode=?";
        String[] whereArgs={userCode};
        return  db.delete("KeyPoint",whereStr,whereArgs);
    }

    /* 查询 */
    public static KeyPoint  find(String userCode,String flowModelId,int flowType){
        // flowModelId is compared with the SKID column; save passes the record's SKID here.
        String whereStr="UserCode=? and SKID=? and FlowType=? ";
        return queryByString(whereStr,new String[]{userCode,flowModelId, ""+flowType });
    }

    /**
     * Looks up by the row id that csr2Model copies into ID.
     */
    public static KeyPoint  find(String KeyPointId){
        String whereStr="id=?";
        return queryByString(whereStr,new String[]{KeyPointId });
    }

    /* 将 curso 转化成 model */
    private static KeyPoint  csr2Model(Cursor cursor){
        // Reads by position and relies on SELECT * returning columns in DDL order: 0 is id, 4 is
        // SKID, 12 is UserCode and 16 is Extension3. Because of the post-increment index, one
        // misplaced line shifts every field read after it.
        KeyPoint keyPoint=new KeyPoint();
        int i=0;
        keyPoint.setID(cursor.getString(i++));
        keyPoint.setKeyName(cursor.getString(i++));
        keyPoint.setDemoIMGUrl(cursor.getString(i++));
        keyPoint.setStandardSpecifi(cursor.getString(i++));
        keyPoint.setSKID(cursor.getString(i++));
        keyPoint.setKeyState(cursor.getInt(i++));
        keyPoint.setSDTitle(cursor.getString(i++));
        keyPoint.setFlowType(cursor.getInt(i++));
        keyPoint.setPrjId(cursor.getString(i++));
        keyPoint.setPrjName(cursor.getString(i++));
        keyPoint.setSiteId(cursor.getString(i++));
        keyPoint.setSiteName(cursor.getString(i++));
        keyPoint.setUserCode(cursor.getString(i++ ));
        keyPoint.setPhotosNum(cursor.getInt(i++ ));
        keyPoint.setExtension1(cursor.getString(i++));
        keyPoint.setExtension2(cursor.getString(i++));
        keyPoint.setExtension3(cursor.getString(i++));
        return  keyPoint;
    }

}
