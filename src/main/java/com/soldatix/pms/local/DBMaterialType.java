/*
 * Caches MaterialNameSpec entries in a SQLite table named MaterialType and reuses the Extension
 * columns for extra fields: Extension1 holds TextUtil.toPingYin of the name, Extension2 the
 * M_MType value and Extension3 the K_KC1 value. insert and update keep that mapping, findAll
 * matches a search term as a substring of the name or of its Extension1 form, and cs2Model reads
 * the columns back by position.
 */
package com.soldatix.pms.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.soldatix.pms.entity.MaterialNameSpec;
import com.soldatix.pms.pms.App;
import com.soldatix.pms.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class DBMaterialType {

    public static final SQLiteDatabase db = App.getDbHelper().getDb();



	/**
	 * There is no primary key, yet update matches on M_ID, so inserting the same M_ID twice stores
	 * two rows and a later update changes both of them.
	 */
	public final static String DDL = "CREATE TABLE MaterialType("
		+ "M_ID TEXT"/*0*/
		+ ",M_Name TEXT"/*1*/
		+ ",Extension1 TEXT"/*2*/
		+ ", Extension2 TEXT"/*3*/
		+ ", Extension3 TEXT"/*4*/
		+")";
    public final static String DROP = "DROP TABLE IF EXISTS" + " MaterialType";


    public static long insert( MaterialNameSpec materialNameSpec){
        ContentValues cv=new ContentValues();
        cv.put("M_ID",materialNameSpec.getM_ID());
        cv.put("M_Name", materialNameSpec.getM_Name());
        // Stored so that findAll can match a search term against this form as well as against the
        // raw name.
        cv.put("Extension1", TextUtil.toPingYin(materialNameSpec.getM_Name()));
        cv.put("Extension2", materialNameSpec.getM_MType());
        cv.put("Extension3",materialNameSpec.getK_KC1());

         return  db.insert("MaterialType", null,cv);
    }

    /**
     * A plain insert per item with no existence check; null or empty lists are ignored.
     */
    public static void insertAll(List<MaterialNameSpec> materialNameSpecs){
        if(materialNameSpecs==null||materialNameSpecs.size()<=0)  return ;
        for(int i=0;i<materialNameSpecs.size();i++){
             MaterialNameSpec wgp= materialNameSpecs.get(i);
            insert( wgp);
        }
    }



    /**
     * Extension1 is refreshed, so after a rename the pinyin search matches the new name.
     */
    public static long update( MaterialNameSpec materialNameSpec){
        ContentValues cv=new ContentValues();
        cv.put("M_ID",materialNameSpec.getM_ID());
        cv.put("M_Name", materialNameSpec.getM_Name());
        cv.put("Extension2", materialNameSpec.getM_MType());
        cv.put("Extension3",materialNameSpec.getK_KC1());

        cv.put("Extension1", TextUtil.toPingYin(materialNameSpec.getM_Name()));
        // Returns the number of rows whose M_ID matched, which is 0 when the material is not
        // stored yet; update does not fall back to insert.
        long id=  db.update("MaterialType", cv, "M_ID = ?", new String[]{materialNameSpec.getM_ID()});
        return  id;
    }

    public static long  deleteAll(){
         int id=    db.delete("MaterialType", null, null);
        return  id ;
    }

    public  static List<MaterialNameSpec> findAll(String mname){
        List<MaterialNameSpec> workTypes=new ArrayList<MaterialNameSpec>();
        Cursor cursor=null;
        try {
            // A null or empty search term lists every row.
            if(TextUtils.isEmpty(mname)){
                cursor = db.query("MaterialType", null,null, null, null, null, null);
            }else {
                // The term is wrapped as %term% on both columns, so "ab" matches any name or
                // Extension1 value that contains ab; % or _ inside the term act as LIKE wildcards.
                cursor = db.query("MaterialType", null, "M_Name like ? or Extension1 like ?", new String[]{"%"+mname+"%","%"+mname+"%"}, null, null, null);

            }
            // Any exception during the query or the row walk is swallowed, so the caller gets the
            // rows read before the failure, or an empty list.
            if(cursor.getCount()<=0){
                return  workTypes;
            }
            cursor.moveToFirst();
            do{
                MaterialNameSpec wt= cs2Model(cursor);
                workTypes.add(wt);
                cursor.moveToNext();
            }while(!cursor.isAfterLast());
        }catch (Exception e){

        }finally {
            if(cursor != null) cursor.close();
        }
        return  workTypes;
    }

    private  static MaterialNameSpec cs2Model(Cursor cursor){
         MaterialNameSpec t=new MaterialNameSpec();
        int i=0;
        t.setM_ID(cursor.getString(i++));
        t.setM_Name(cursor.getString(i++));

        i++; //拼音
        // Positions 3 and 4 (Extension2 and Extension3) map back to M_MType and K_KC1; the
        // Extension1 value at position 2 is not copied back.
        t.setM_MType(cursor.getString(i++));
        t.setK_KC1(cursor.getString(i++));
        return  t;
    }

}
