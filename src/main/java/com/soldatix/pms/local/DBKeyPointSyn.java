/*
 * Keeps a second SQLite table, KeyPointSyn, with the same columns as KeyPoint but a different
 * identity: rows are matched on (UserCode, SKID) only, and UserCode and SiteId come from the
 * caller's arguments instead of from the KeyPoint object. save looks a record up with find and
 * then updates or inserts, saveAll does this for a list under one user and site, and
 * getMyKeyPointList reads rows back by user and site. csr2Model maps columns by position, so the
 * DDL order and the reader have to change together.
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
public class DBKeyPointSyn {

    /**
     * Fetched once, when the class is first used; App's helper must be ready by then, and every
     * method here shares this handle.
     */
    public static final SQLiteDatabase db = App.getDbHelper().getDb();



    /* 保存住要关键点，如果没有则插入，有则更新*/
    public static  boolean save(KeyPoint keyPoint,String userCode,String siteId){
        if(keyPoint==null) return  false;
        // Only SKID is required from the object. The user and site come from the arguments, so the
        // object's own UserCode and SiteId are ignored when writing.
        if (keyPoint.getSKID()==null) return  false;
        long row=0;
        // FlowType is not part of the match, so two records with the same SKID but different flow
        // types share one row, and the later save overwrites the earlier one.
        if(find(userCode, keyPoint.getSKID())!=null){

             row= update(keyPoint,userCode);
         }else {
             row= insert(keyPoint,userCode,siteId);
         }
        // A positive value is either a rowid from insert or a changed-row count from update.
        if(row>0)   return  true;
        return  false;
    }




    public static final String DROP = "DROP TABLE IF EXISTS" + " KeyPointSyn";

	/**
	 * Same layout as the KeyPoint table; csr2Model below reads these 17 positions in this order.
	 */
	public static final String DDL ="CREATE TABLE KeyPointSyn ("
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
       * The siteId and userCode arguments take the place of what the KeyPoint carries. For
       * example, a point whose own SiteId is s1, saved with siteId s2, is stored under s2 and is
       * listed only by getMyKeyPointList(userCode, s2). Logs and returns the new rowid, or -1.
       */
      public static long insert(KeyPoint keyPoint,String userCode,String siteId){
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
         cv.put("SiteId", siteId);  /*10*/
         cv.put("SiteName",keyPoint.getSiteName());/*11*/
    	 cv.put("UserCode",userCode);           /*12*/
         cv.put("PhotosNum",keyPoint.getPhotosNum());   /* 13*/
         cv.put("Extension1",keyPoint.getExtension1());
         cv.put("Extension2", keyPoint.getExtension2());
         cv.put("Extension3",keyPoint.getExtension3());
    	  id =db.insert("KeyPointSyn", null,cv);
          Log.d("KeyPointSyn.insert",""+id);

          return id;
    }

    /**
     * SiteId is left out of the values, so an updated row keeps the site it was inserted with even
     * when save is called with another siteId; every other column is replaced.
     */
    public static long update(KeyPoint keyPoint,String userCode){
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
        cv.put("SiteName",keyPoint.getSiteName());/*11*/
        cv.put("UserCode",userCode);           /*12*/
        cv.put("SDTitle",keyPoint. getSDTitle()); /*6*/
        cv.put("PhotosNum",keyPoint.getPhotosNum());   /* 13*/
         cv.put("Extension1",keyPoint.getExtension1());
         cv.put("Extension2", keyPoint.getExtension2());
         cv.put("Extension3",keyPoint.getExtension3());
        // A two-part key that matches find; FlowType is not part of it.
        String whereStr="UserCode=? and SKID=?  ";
        String[] whereArgs={userCode,keyPoint.getSKID()};
        long id=0;
         id=db.update("KeyPointSyn",cv,whereStr,whereArgs);
          return id;
       }


    /* 批量保存 住要关键点 */
    public static void  saveAll(List<KeyPoint> keyPointList,String userCode,String siteId){
        // Null or empty lists do nothing. Each element goes through save with the same user and
        // site, one statement at a time, and false results are not reported.
        if(keyPointList==null||keyPointList.size()<=0)  return ;
        for(int i=0;i<keyPointList.size();i++){
            KeyPoint kp= keyPointList.get(i);
            save(kp,userCode,siteId);
        }
    }

    /* 查询 单 条记录 */
    private static   KeyPoint   queryByString(String whereStr,String[] whereArgs){
        // Returns the first matching row, or null when none match; the cursor is closed in finally
        // on either path.
        KeyPoint keyPoint=null;
        Cursor cursor =null;
        try{
            cursor=db.query("KeyPointSyn", null,whereStr, whereArgs,null, null, null);
            if(cursor.getCount()<=0)  return  null;
            cursor.moveToFirst();
            keyPoint=  csr2Model(cursor);
        }finally {
            if(cursor != null) cursor.close();
        }
        return  keyPoint;
    }


    //查询我的  关键点 列表
    public static List<KeyPoint> getMyKeyPointList(String userCode,String siteId){
        // Returns an empty list when nothing matches; the count check keeps the do-while from
        // reading an empty cursor.
        List<KeyPoint> list=new ArrayList<KeyPoint>();
        Cursor cursor=null;
        try{

            cursor=db.query("KeyPointSyn", null,"UserCode=? and SiteId = ?",new String[]{userCode,siteId},null, null, null);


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

    /* 清空 */
    public static  int deleteAll(String userCode){
        // Clears every row of one user, whatever the site.
        String whereStr="UserCode=?";
        String[] whereArgs={userCode};
        return  db.delete("KeyPointSyn",whereStr,whereArgs);
    }

    /* 查询 */
    public static KeyPoint  find(String userCode,String flowModelId){
        // flowModelId is compared with SKID; save passes the record's SKID.
        String whereStr="UserCode=? and SKID=?";
        return queryByString(whereStr,new String[]{userCode,flowModelId});
    }



    /* 将 curso 转化成 model */
    private static KeyPoint  csr2Model(Cursor cursor){
        // Position 10 holds the siteId argument and position 12 the userCode argument from insert
        // time, which need not be the values the KeyPoint itself had.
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
