/*
 * Records news ids in a single SQLite table together with the local date each was first stored.
 * insertIfAbsent reports whether an id is new, getAllIds returns the ids recorded, and
 * deleteExpired removes ids stored 15 or more days ago. Each method opens the writable database
 * itself.
 */
package com.example.examda.module.consult.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailDbHelper extends SQLiteOpenHelper {

	private final String tableName = "Newsmind";//资讯数据表名

	private static NewsDetailDbHelper instance=null;

	public NewsDetailDbHelper(Context context) {
		// Schema version 1; onUpgrade does nothing.
		super(context, "NewsDetail.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// _id is the primary key, so SQLite also rejects a second row with the same id.
		db.execSQL("CREATE TABLE " + tableName //创建资讯数据表
				+ "(_id TEXT PRIMARY KEY,news_bean_add_time DATE)");
		
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	
	/**
	 * 若数据库中不存在就直接添加一条新闻标识的数据，
	 * @param m_id
	 * @return true 说明是新创建的数据  false 说明此前已经有一样的数据
	 */
	public boolean insertIfAbsent(String m_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		// 先根据newsId查询是否存在对应的记录
		Cursor c = db.rawQuery("select _id from " + tableName + " where _id= ?",
				new String[] { String.valueOf(m_id) });
		// 若不存在,进行插入
		if (!c.moveToNext()) {
			db.execSQL("insert into " + tableName + " values(?"
					+ ",date(CURRENT_TIMESTAMP,'localtime')" + ")",
					new Object[] { String.valueOf(m_id) });
			db.close();
			return true;
		} else {
			db.close();
			return false;
		}

	}

	/**
	 * 获取所有的被创建的新闻id
	 */
	public List getAllIds(){
        Cursor cursor = null;
        SQLiteDatabase db = null;
        List ids=new ArrayList();
        try {
            //获得实例
            db = this.getWritableDatabase();
            cursor = db.rawQuery(
            		"select _id from "+tableName, null);

            // An empty table gives an empty list, and an exception still returns whatever ids were
            // read before it.
            if (cursor != null && cursor.moveToFirst()) {
            	do {
            		ids.add(cursor.getString(0));
            	} while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return ids;
	}

	/**
	 * 删除添加时间超过15天的新闻记录
	 */
	public void deleteExpired(){
		SQLiteDatabase db = this.getWritableDatabase();
		// 查询添加时间超过15天的记录
		Cursor c = db.rawQuery("SELECT _id from "+tableName+" where (SELECT julianday(date(CURRENT_TIMESTAMP,'localtime'))-julianday(news_bean_add_time) as t) >= 15", null);
		// 若存在,进行删除
		if (c != null && c.moveToFirst()) {
			List ids=new ArrayList();
			do {
				ids.add(c.getString(0));
			} while (c.moveToNext());
			if (ids.size() > 0) {
				for (int i = 0; i < ids.size(); i++) {
					// Deletes one id per call, by exact match.
					db.delete(tableName, "_id=?", new String[] { (String) ids.get(i) });
				}
			}
		}else{
			db.close();
		}
	}
	
}
