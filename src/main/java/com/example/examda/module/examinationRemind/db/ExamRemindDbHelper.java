/*
 * Stores exam reminders in the Remind table of Remind.db, one row per ExamRemindBean, keyed by its
 * recordId. Every data method opens the writable database and closes it before returning, so no
 * handle stays open between calls. Inserts return false when an id is already stored. Updates find
 * the row by a given id and may rewrite the id itself. queryAllReminds reads columns back by
 * position, which ties it to the column order in onCreate.
 */
package com.example.examda.module.examinationRemind.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.examda.module.examinationRemind.bean.ExamRemindBean;

import java.util.ArrayList;
import java.util.List;

public class ExamRemindDbHelper extends SQLiteOpenHelper {

	private final String tableName = "Remind"; // 表名
	/**
	 * Shared by getInstance: the first context passed creates it, and contexts passed later are
	 * not used.
	 */
	private static ExamRemindDbHelper instance = null;

	public static ExamRemindDbHelper getInstance(Context context) {
		if (instance == null)
			instance = new ExamRemindDbHelper(context);
		return instance;
	}

	public ExamRemindDbHelper(Context context) {
		// Version 1. onUpgrade is empty, so raising this number makes no change to the existing
		// table.
		super(context, "Remind.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Column order matters: queryAllReminds reads index 0 as _id through index 11 as
		// remind_area_id, in exactly this sequence.
		db.execSQL("CREATE TABLE " + tableName
				+ "(_id TEXT PRIMARY KEY,"
				+ "remind_bean_exam_subject TEXT,"
				+ "remind_bean_exam_area TEXT,"
				+ "remind_bean_time_type_day TEXT,"
				+ "remind_bean_exam_type TEXT,"
				+ "remind_bean_exam_remind_contend TEXT,"
				+ "remind_bean_remind_time TEXT,"
				+ "remind_bean_offical_time TEXT,"
				+ "remind_bean_exam_id TEXT,"
				+ "remind_is_overdue TEXT,"
				+ "remind_bean_Stime_Etime TEXT,"
				+ "remind_area_id TEXT)");

	}

	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {

	}

	

	/**
	 * Returns false without writing when a row with the bean's recordId already exists; otherwise
	 * it inserts and returns true. The result of db.insert is not checked.
	 */
	public boolean insertRemind(ExamRemindBean bean) {
		Cursor cursor = null;
		SQLiteDatabase db = this.getWritableDatabase();
		
		String sql = "select count(*)from " + tableName + " where remind_bean_exam_id ='" + bean.getExamId() +"'";

		try {
			// String.valueOf turns a null recordId into the text "null" for this lookup.
			cursor = db.rawQuery("select _id from " + tableName
					+ " where _id= ?", new String[] { String.valueOf(bean.getRecordId()) });

			if (cursor.getCount() > 0) {
				return false;
			} else {

				ContentValues cv = new ContentValues();
				
				cv.put("_id", bean.getRecordId());
				cv.put("remind_bean_exam_id", bean.getExamId());
				cv.put("remind_bean_exam_subject", bean.getSubject());
				cv.put("remind_bean_exam_area", bean.getArea());
				cv.put("remind_bean_time_type_day", bean.getTimeTypeDay());
				cv.put("remind_bean_exam_type", bean.getExamType());
				cv.put("remind_bean_exam_remind_contend",
						bean.getRemindContent());
				cv.put("remind_bean_remind_time", bean.getRemindTime());
				cv.put("remind_bean_offical_time", bean.getOfficialTime());
				cv.put("remind_is_overdue",bean.getOverdue());
				cv.put("remind_bean_Stime_Etime", bean.getTimeRange());
				cv.put("remind_area_id", bean.getAreaId());
				db.insert(tableName, null, cv);
			}
		} finally {
			if (cursor != null)
				cursor.close();

			// The database is closed even on the early false return, because that return passes
			// through finally.
			db.close();
		}
		return true;
	}


	/**
	 * userId is the _id of the row to change, and the row is rewritten with every column from
	 * bean, including _id set to bean.getRecordId(). Example: a bean with recordId "7" and userId
	 * "5" moves row 5 to id 7. If id 7 already exists, the key conflict throws, is caught, and
	 * false is returned.
	 */
	public boolean updateRemind(ExamRemindBean bean, String userId) {
		Cursor cursor = null;
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			cursor = db.rawQuery("select _id from " + tableName
					+ " where _id= ?", new String[] { String.valueOf(userId) });
			if (cursor.getCount() == 0 || cursor == null) {
				return false;
			} else {

				// The twelve new values are bound first, followed by userId for the WHERE clause,
				// matching the thirteen placeholders in order.
				db.execSQL(
						"UPDATE "
								+ tableName
								+ " set _id=?,remind_bean_exam_subject=? ,remind_bean_exam_area=?,"
								+ "remind_bean_time_type_day=?,remind_bean_exam_type=?,"
								+ "remind_bean_exam_remind_contend=?,"
								+ "remind_bean_remind_time=?,remind_bean_offical_time=?,remind_bean_exam_id=?"
								+",remind_is_overdue=?,remind_bean_Stime_Etime=?,remind_area_id=? "
								+ " where _id=? ",

						new String[] { bean.getRecordId(),
								bean.getSubject(),
								bean.getArea(),
								bean.getTimeTypeDay(),
								bean.getExamType(),
								bean.getRemindContent(),
								bean.getRemindTime(),
								bean.getOfficialTime(),
								bean.getExamId(),
								bean.getOverdue(),
								bean.getTimeRange(),
								bean.getAreaId()
								,
								userId});
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (cursor != null)
				cursor.close();

			db.close();

		}
		return true;
	}
	
	
	/**
	 * Inserts the beans inside one transaction, checking each recordId first. The first id already
	 * present returns false before setTransactionSuccessful is reached. Elements must be
	 * ExamRemindBean, or the cast throws, which is caught and returns false.
	 */
	public boolean insertRemindList(List list){
		SQLiteDatabase db = this.getWritableDatabase();
		
		Cursor cursor = null;

		try {
			db.beginTransaction(); // 开始事务
			for (int i = 0; i < list.size(); i++) {
				
				cursor = db.query(tableName, new String[] { "_id" }, "_id=?", new String[] { String.valueOf(((ExamRemindBean) list.get(i)).getRecordId()) }, null, null, null);
				if (cursor.getCount() != 0) {
					return false;
				} else {
					ContentValues cv = new ContentValues();
					
					cv.put("_id",((ExamRemindBean) list.get(i)).getRecordId());
					cv.put("remind_bean_exam_id", ((ExamRemindBean) list.get(i)).getExamId());
					cv.put("remind_bean_exam_subject", ((ExamRemindBean) list.get(i)).getSubject());
					cv.put("remind_bean_exam_area", ((ExamRemindBean) list.get(i)).getArea());
					cv.put("remind_bean_time_type_day", ((ExamRemindBean) list.get(i)).getTimeTypeDay());
					cv.put("remind_bean_exam_type", ((ExamRemindBean) list.get(i)).getExamType());
					cv.put("remind_bean_exam_remind_contend",((ExamRemindBean) list.get(i)).getRemindContent());
					cv.put("remind_bean_remind_time", ((ExamRemindBean) list.get(i)).getRemindTime());
					cv.put("remind_bean_offical_time", ((ExamRemindBean) list.get(i)).getOfficialTime());
					cv.put("remind_is_overdue",((ExamRemindBean) list.get(i)).getOverdue());
					cv.put("remind_bean_Stime_Etime", ((ExamRemindBean) list.get(i)).getTimeRange());
					cv.put("remind_area_id", ((ExamRemindBean) list.get(i)).getAreaId());
					db.insert(tableName, null, cv);
					
					// Each lookup cursor is closed and nulled inside the loop, so finally only
					// closes a cursor left open by an early return or an exception.
					if (cursor != null) {
						cursor.close();
						cursor = null;
					}
				}
			}
			// The transaction is marked successful only after every bean in the list has been
			// inserted.
			db.setTransactionSuccessful(); // 设置事务结束（提交事务）
			db.endTransaction(); // 关闭事务
			return true ;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			
			if (cursor != null)
				cursor.close();

			db.close();
		}
	}

	/**
	 * Returns every stored row as an ExamRemindBean, or an empty list for an empty table. Read
	 * errors are logged, and the rows read so far are returned.
	 */
	public List queryAllReminds() {
		SQLiteDatabase db = this.getWritableDatabase();

		String sql = "select * from " + tableName;

		Cursor cursor = db.rawQuery(sql, null);
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
		}
		List list = new ArrayList();
		try {

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {

				ExamRemindBean bean = new ExamRemindBean();

				// Indexes 0 to 11 follow the CREATE TABLE order, so adding or moving a column
				// means changing these indexes.
				bean.setRecordId(cursor.getString(0));
				bean.setSubject(cursor.getString(1));
				bean.setArea(cursor.getString(2));
				bean.setTimeTypeDay(cursor.getString(3));
				bean.setExamType(cursor.getString(4));
				bean.setRemindContent(cursor.getString(5));
				bean.setRemindTime(cursor.getString(6));
				bean.setOfficialTime(cursor.getString(7));
				bean.setExamId(cursor.getString(8));
				bean.setOverdue(cursor.getString(9));
				bean.setTimeRange(cursor.getString(10));
				bean.setAreaId(cursor.getString(11));
				list.add(bean);
				cursor.moveToNext();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();

			db.close();

		}
		return list;
	}


	
	
	/**
	 * Deletes the row whose _id equals the bean's recordId; nothing happens if no row matches.
	 */
	public void deleteRemind(ExamRemindBean bean) {

		SQLiteDatabase db = this.getWritableDatabase();

		db.execSQL("delete from " + tableName + " WHERE _id=?",
				new Object[] {  bean.getRecordId() });

		db.close();
	}
	

	

}
