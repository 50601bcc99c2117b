/*
 * Stores download items in the SQLite table AudioDownload inside audiodownload.db, with one row
 * per examId in practice. Columns map to item fields as paperId, examId to classId, downlocalUrl
 * to chapterName, netAddress to title, progressCount to startTime, downloadState to questionCount,
 * currentProgress to endTime and percentage to resultId. Callers share one instance through
 * getInstance. Every method opens the writable database and closes it in finally, and exceptions
 * are swallowed, so failures show up as false, empty or partly filled results.
 */
package com.example.examda.module.newQuesBank.downcache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.examda.module.newQuesBank.model.QuestionBankItem;

import java.util.ArrayList;
import java.util.List;

public class DownloadDbHelper extends SQLiteOpenHelper{
	private static final String DB_NAME = "audiodownload.db";//数据库名称

	private static final int VERSION = 1;//数据库版本号

	/**
	 * Created on the first getInstance call; the first Context passed is the one kept.
	 */
	private static DownloadDbHelper instance;//数据库帮助类实例

	private final String tableName = "AudioDownload";//表名称
	
	public DownloadDbHelper(Context context) {
		super(context , DB_NAME , null , VERSION);
	}
	
	public static DownloadDbHelper getInstance(Context context){
		if (instance == null) {
			instance = new DownloadDbHelper(context);
		}
		return instance;
	}

	/**
	 * 创建普通表
	 * paperId,examId,downlocalUrl,netAddress,progressCount,downloadState,currentProgress,percentage
	 * @param db
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every column is TEXT with no key; numbers are stored as text and parsed back in the
		// query methods, and uniqueness relies on insertIfMissing's count check.
		String sclerotinia = "CREATE TABLE "
				+ tableName
				+ "(paperId TEXT,examId TEXT,downlocalUrl TEXT,netAddress TEXT,progressCount TEXT,downloadState TEXT,currentProgress TEXT,percentage TEXT)";		
		db.execSQL(sclerotinia);

	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		

	}

	//插入表中数据，返回是否插入
	public boolean insertIfMissing(QuestionBankItem plus){
		SQLiteDatabase db = getWritableDatabase();
		//判断表中是否存在该条记录
		String sql = "select count(*) from " + tableName + " where examId =?";
		Cursor cursor = null;
		boolean isSave = false;
		try {
			cursor = db.rawQuery(sql, new String[] { String.valueOf(plus.getClassId()) });
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
				int num = cursor.getInt(0);
				if(num<=0){//数据库不存在该下载项目则保存
					ContentValues cv = new ContentValues();
					cv.put("paperId", plus.getPaperId()+"");
					cv.put("examId", plus.getClassId()+"");
					cv.put("downlocalUrl", plus.getChapterName());
					cv.put("netAddress", plus.getTitle());
					// Numeric values put here are stored as text because of the TEXT column type.
					cv.put("progressCount", plus.getStartTime());
					cv.put("downloadState", plus.getQuestionCount());
					cv.put("currentProgress", plus.getEndTime());
					cv.put("percentage", plus.getResultId());
					db.insert(tableName, null, cv);//执行插入操作
					isSave = true;
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return isSave;
	}
	//根据examId查询记录
	public QuestionBankItem queryByExamId(String examId){
		SQLiteDatabase cache = null;
		Cursor cursor = null;
		String sql = "select * from " + tableName + " where examId =?";
		// A non-null item is returned even when no row matches, with fields left unset.
		QuestionBankItem qbank = new QuestionBankItem();
		try{
			cache = getWritableDatabase();
			cursor = cache.rawQuery(sql, new String[] { String.valueOf(examId) });
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				qbank.setPaperId(cursor.getString(cursor.getColumnIndex("paperId")));
				qbank.setClassId(cursor.getString(cursor.getColumnIndex("examId")));
				qbank.setChapterName(cursor.getString(cursor.getColumnIndex("downlocalUrl")));
				qbank.setTitle(cursor.getString(cursor.getColumnIndex("netAddress")));
				// parseInt or parseLong on a null column throws; the exception is caught, leaving
				// later fields unset.
				qbank.setQuestionCount(Integer.parseInt(cursor.getString(cursor.getColumnIndex("downloadState"))));
				qbank.setStartTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("progressCount"))));
				qbank.setEndTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("currentProgress"))));
				qbank.setResultId(cursor.getString(cursor.getColumnIndex("percentage")));
			}
		}catch(Exception e){
		}finally {
			if (cursor != null) {
				cursor.close();
			}
			if (cache != null) {
				cache.close();
			}
		}
		return qbank;
	}
	
	//根据paperId查询记录
	public List queryByPaperId(int paperId){
		SQLiteDatabase cache = null;
		Cursor cursor = null;
		// paperId is an int, so only digits go inside the quotes, compared with the TEXT column.
		String sql = "select * from " + tableName + " where paperId ='" + paperId + "'";
		List list = new ArrayList();
		try{
			cache = getWritableDatabase();
			cursor = cache.rawQuery(sql, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
			// An exception while reading a row ends the loop, and the rows read so far are
			// returned.
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
				QuestionBankItem qbank = new QuestionBankItem();
				qbank.setPaperId(cursor.getString(cursor.getColumnIndex("paperId")));
				qbank.setClassId(cursor.getString(cursor.getColumnIndex("examId")));
				qbank.setChapterName(cursor.getString(cursor.getColumnIndex("downlocalUrl")));
				qbank.setTitle(cursor.getString(cursor.getColumnIndex("netAddress")));
				qbank.setQuestionCount(Integer.parseInt(cursor.getString(cursor.getColumnIndex("downloadState"))));
				qbank.setStartTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("progressCount"))));
				qbank.setEndTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("currentProgress"))));
				qbank.setResultId(cursor.getString(cursor.getColumnIndex("percentage")));
				list.add(qbank);
			}
		}catch(Exception e){
		}finally {
			if (cursor != null) {
				cursor.close();
			}
			if (cache != null) {
				cache.close();
			}
		}
		return list;
	}
	
	//查询所有记录-----------------------------
	public List queryAll(){
		SQLiteDatabase cache = null;
		Cursor cursor = null;
		// Never null; empty when the table is empty or the query fails.
		List qbankList = new ArrayList();
		try{
			cache = getWritableDatabase();
			cursor = cache.rawQuery("select * from "+ tableName, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
				QuestionBankItem qbank = new QuestionBankItem();
				qbank.setPaperId(cursor.getString(cursor.getColumnIndex("paperId")));
				qbank.setClassId(cursor.getString(cursor.getColumnIndex("examId")));
				qbank.setChapterName(cursor.getString(cursor.getColumnIndex("downlocalUrl")));
				qbank.setTitle(cursor.getString(cursor.getColumnIndex("netAddress")));
				qbank.setQuestionCount(Integer.parseInt(cursor.getString(cursor.getColumnIndex("downloadState"))));
				qbank.setStartTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("progressCount"))));
				qbank.setEndTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("currentProgress"))));
				qbank.setResultId(cursor.getString(cursor.getColumnIndex("percentage")));
				qbankList.add(qbank);
			}
		}catch(Exception e){
		}finally {
			if (cursor != null) {
				cursor.close();
			}
			if (cache != null) {
				cache.close();
			}
		}
		return qbankList;
	}
	
	//更新表中数据
	public void updateItem(QuestionBankItem plus) {
		SQLiteDatabase db = getWritableDatabase();
		try {
			// Only these five columns change; paperId and netAddress keep their inserted values,
			// and no row changes when none has this examId.
			String sql = "UPDATE "+tableName+" SET downlocalUrl=?"+
					",currentProgress=?"+
					",percentage=?"+
					",progressCount=?"+
					",downloadState=?"+
					" WHERE examId=?;";
			db.execSQL(sql, new Object[] {
					String.valueOf(plus.getChapterName()),
					plus.getEndTime(),
					String.valueOf(plus.getResultId()),
					String.valueOf(plus.getStartTime()),
					plus.getQuestionCount(),
					String.valueOf(plus.getClassId()) });


		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}

		}

	}
	
	//删除表中数据
	public void deleteByExamId(String examId){
		SQLiteDatabase db = getWritableDatabase();
		try {
			// Removes every row with this examId.
			String sql = "delete from "+tableName +" where examId =?";
			db.execSQL(sql, new Object[] { String.valueOf(examId) });


		} catch (Exception e) {

		} finally {
			if (db != null) {
				db.close();
			}

		}

	}
}
