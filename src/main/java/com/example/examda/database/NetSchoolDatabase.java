/*
 * Keeps the offline-course catalogue and the video download queue in one SQLite file through a
 * single shared helper. saveOfflineCourse is the one write path for the catalogue. It fills three
 * tables in order: detail (sub-chapter), chapter, then the course row. The removal methods cascade
 * downward, deleting each detail row's file before dropping the rows. The download table is
 * separate and keyed by courseId, chapterId, myClassId and teacherId. Every public method opens
 * the database, does its work and closes it again, so calls are self-contained rather than sharing
 * an open handle.
 */
package com.example.examda.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.examda.module.down.model.DownloadCourseItem;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.model.SelectableChapterItem;
import com.example.examda.module.down.model.SelectableCourseItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NetSchoolDatabase extends SQLiteOpenHelper {
	/**
	 * Overwritten on every getInstance call, so it holds the most recently passed context.
	 */
	private static Context appContext;
	private final String myClassTable = "EMyClassFile";//我的课程表
	private final String offlineChapterTable = "EOffChapterFlle";//离线的章节表
	private final String offlineDetailTable = "EOffDetall";//离线的子章表
	
	/**
	 * Built lazily by getInstance; there is no public constructor, so all callers share this
	 * helper and its database file.
	 */
	private static NetSchoolDatabase instance = null;
	
	private final String downloadMovieTable = "DownloadMovieItem";

	private NetSchoolDatabase(Context context) {
		// Version 1 is passed here, so onUpgrade is reached only if this number is raised.
		super(context, "newnetschool.db", null, 1);
		
	}

	/**
	 * The first caller's context builds the helper. Later calls reuse that instance and only
	 * replace appContext.
	 */
	public static NetSchoolDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new NetSchoolDatabase(context);
		}
		appContext = context;
		return instance;
	}
	
	/**
	 * Runs once, when the database file is first created. The chapter and detail tables declare id
	 * without a primary key, so duplicate ids are kept out only by the count checks in the insert
	 * methods. The download table's uuid column is never written by addDownloadMovie and never
	 * read by getDownloadMovies.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		//创建我的课程表
		db.execSQL("CREATE TABLE " + myClassTable + "(idAuto INTEGER PRIMARY KEY " +
				"AUTOINCREMENT,myClassId TEXT,myClassName TEXT,teacherId TEXT," +
				"teacherName TEXT,yearTf TEXT,downCount TEXT,expireDate TEXT)");
		
		//创建离线的章节表
		db.execSQL("CREATE TABLE " + offlineChapterTable + "(id INTEGER ," +
					"chapterName TEXT,myClassId TEXT,teacherId TEXT," +
					"yearTf TEXT,expireDate TEXT)");
		
		//创建离线的子章表
		db.execSQL("CREATE TABLE " + offlineDetailTable + "(id INTEGER ," +
				"courseName TEXT,chapterId TEXT,myClassId TEXT,teacherId TEXT," +
				"yearTf TEXT,orderId TEXT,expireDate TEXT)");
		
		//创建视频下载表
		db.execSQL("CREATE TABLE " + downloadMovieTable + "(id INTEGER PRIMARY KEY " +
				"AUTOINCREMENT,courseId TEXT,courseName TEXT,chapterName TEXT,chapterId TEXT," +
				"myClassId TEXT,myClassName TEXT,teacherId TEXT,teacherName TEXT," +
				"yearTf TEXT,orderId TEXT,expireDate TEXT,progressCount number," +
				"currentProgress number,downloadState INTEGER,downloadUrl TEXT,percentage TEXT,uuid number)");
	}

	/**
	 * Empty: an existing database keeps whatever schema onCreate built for it.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/****************************************** 离线的课程二级菜单 ***********************************/
	/**
	 * 保存离线观看视频
	 */
	public void saveOfflineCourse(String courseId, String courseName,
			String chapterName, String chapterId, String myClassId,
			String myClassName, String teacherId, String teacherName, String yearTf, 
			String orderId, String expireDate) {
		// Saves one downloaded sub-chapter, then its chapter, then its course. Each insert skips a
		// row whose key already exists, so saving again for the same ids adds nothing.
		SelectableChapterItem detailItem = new SelectableChapterItem(courseId, courseName, chapterId + "", myClassId,
				teacherId, yearTf, orderId, expireDate);
		//保存离线子章
		insertOfflineDetail(detailItem);
		DownloadCourseItem chapter = new DownloadCourseItem(chapterId, chapterName, myClassId,
				teacherId, yearTf, expireDate);
		//保存离线章节
		insertOfflineChapter(chapter);
		// Counts detail rows whose myClassId and teacherId columns match. The detail row inserted
		// just above is included in that count.
		SQLiteDatabase db = getWritableDatabase();
		String sql = "select * from " + offlineDetailTable + " where " +
				"myClassId =? and teacherId =?";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(myClassId), String.valueOf(teacherId) });
		int count = 0;
		if(cursor != null)
			count = cursor.getCount();
		// The count becomes the course's downCount. insertMyClass never updates an existing row,
		// so the stored value is the count at the time the course row was first written.
		SelectableCourseItem myClass = new SelectableCourseItem(myClassId, myClassName, 
				teacherId, teacherName, yearTf, count + "", expireDate);
		//保存我的课程
		insertMyClass(myClass);
		if(cursor != null)
			cursor.close();
		db.close();
	}
	/**
	 * 保存视频下载
	 */
	public boolean addDownloadMovie(DownloadMovieItem item) {
		// Returns true only when a new row was inserted; an existing match on the four key columns
		// leaves the table unchanged and returns false.
		boolean isOK = false;
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;
		// count(*) always yields exactly one row, so the loop below runs once and inserts only
		// when that count is 0.
		String sql = "select count(*) from " + downloadMovieTable + " " +
				"WHERE courseId=? and chapterId=? and myClassId=? and teacherId=?;";
		try {
			cursor = db.rawQuery(sql, new String[] { String.valueOf(item.getCourseId()),
					String.valueOf(item.getChapterId()), String.valueOf(item.getMyClassId()),
					String.valueOf(item.getTeacherId()) });
			if(cursor != null && cursor.getCount() > 0){
				cursor.moveToFirst();
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				if(cursor.getInt(0) <= 0){
					// The id column autoincrements and uuid is left unset; all other columns come
					// from the item.
					ContentValues cValue = new ContentValues();
					cValue.put("courseId", item.getCourseId());
					cValue.put("courseName", item.getCourseName());
					cValue.put("chapterName", item.getChapterName());
					cValue.put("chapterId", item.getChapterId());
					cValue.put("myClassId", item.getMyClassId());
					cValue.put("myClassName", item.getMyClassName());
					cValue.put("teacherId", item.getTeacherId());
					cValue.put("teacherName", item.getTeacherName());
					cValue.put("yearTf", item.getYearTf());
					cValue.put("orderId", item.getOrderId());
					cValue.put("expireDate", item.getExpireDate());
					cValue.put("progressCount", item.getProgressCount());
					cValue.put("currentProgress", item.getCurrentProgress());
					cValue.put("downloadState", item.getDownloadState());
					cValue.put("downloadUrl", item.getDownloadUrl());
					cValue.put("percentage", item.getPercentage());
					db.insert(downloadMovieTable, null, cValue);
					isOK = true;
				}
				cursor.moveToNext();
			}
		} finally {
			if(cursor != null)
				cursor.close();
		}
		db.close();
		return isOK;
	}
	
	/**
	 * 获取下载列表
	 */
	public List getDownloadMovies(){
		// Returns an empty list, never null, when the table has no rows.
		SQLiteDatabase db = getReadableDatabase();
		List<DownloadMovieItem> mlist = null;
		String sql = "select * from " + downloadMovieTable;
		Cursor cursor = db.rawQuery(sql,null);
		if(cursor != null && cursor.getCount() > 0){
			cursor.moveToFirst();
		}
		mlist = new ArrayList<DownloadMovieItem>();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			// Column indexes follow the CREATE TABLE order: 0 id, 1 courseId through 9 yearTf, 10
			// orderId, 11 expireDate, 12 progressCount, 13 currentProgress, 14 downloadState, 15
			// downloadUrl, 16 percentage. The constructor takes 1 to 9, 11, 14 and 15, and the
			// setters below fill the rest.
			DownloadMovieItem item = new DownloadMovieItem(cursor.getString(1),cursor.getString(2),
					cursor.getString(3), cursor.getString(4),cursor.getString(5), cursor.getString(6),
					cursor.getString(7), cursor.getString(8),cursor.getString(9), cursor.getString(11),
					cursor.getInt(14), cursor.getString(15));
			item.setDownloadId(cursor.getInt(0));
			item.setOrderId(cursor.getString(10));
			item.setProgressCount(cursor.getLong(12));
			item.setCurrentProgress(cursor.getLong(13));
			item.setPercentage(cursor.getString(16));
			
			mlist.add(item);
			cursor.moveToNext();
		}
		if(cursor != null) 
			cursor.close();
		db.close();
		return mlist;
	}
	
	/**
	 * Matches rows on the same four keys that addDownloadMovie uses. It changes progress, state,
	 * URL, order and percentage, and leaves the names and expireDate as they were.
	 */
	public void updateDownloadMovie(DownloadMovieItem item){
		SQLiteDatabase db = getWritableDatabase();
		String sql = "UPDATE " + downloadMovieTable + " SET orderId=?,currentProgress=?"
				+ ",percentage=?,downloadUrl=?,progressCount=?,downloadState=?"
				+ " WHERE courseId=? and chapterId=? and myClassId=? and teacherId=?;";
		// String.valueOf turns a null getter result into the text "null", which is what gets
		// stored or compared in that case.
		db.execSQL(sql, new Object[] { String.valueOf(item.getOrderId()), item.getCurrentProgress(),
				String.valueOf(item.getPercentage()), String.valueOf(item.getDownloadUrl()),
				item.getProgressCount(), item.getDownloadState(),
				String.valueOf(item.getCourseId()), String.valueOf(item.getChapterId()),
				String.valueOf(item.getMyClassId()), String.valueOf(item.getTeacherId()) });
		db.close();
	}
	
	/**
	 * Deletes every row matching the four keys. Only the database row is removed; no file is
	 * touched here.
	 */
	public void deleteDownloadMovie(DownloadMovieItem item){
		SQLiteDatabase db = getWritableDatabase();
		String sql = "delete from " + downloadMovieTable + " WHERE " +
				"courseId=? and chapterId=? and myClassId=? and teacherId=?;";
		db.execSQL(sql, new Object[] { String.valueOf(item.getCourseId()),
				String.valueOf(item.getChapterId()), String.valueOf(item.getMyClassId()),
				String.valueOf(item.getTeacherId()) });
		db.close();
	}
	
	/**
	 * 保存离线的子章表
	 * 
	 * @param item
	 */
	private void insertOfflineDetail(SelectableChapterItem item) {
		// Inserts only when no detail row already has this id; a repeated id is silently ignored.
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;
		String sql = "select count(*)from "	+ offlineDetailTable + " where id =?";
		try {
			cursor = db.rawQuery(sql, new String[] { String.valueOf(item.getCourseId()) });
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				if(cursor.getInt(0) <= 0){
					// Each column is filled from the getter whose name matches the setter the
					// readers use for that column index, so a row read back restores the same
					// getter values. For example, the orderId column holds getTeacherId, which the
					// readers treat as a file path.
					ContentValues cValue = new ContentValues();
					cValue.put("id", item.getCourseId());
					
					cValue.put("courseName", item.getCourseName());
					cValue.put("chapterId", item.getChapterName());
					cValue.put("myClassId", item.getChapterId());
					cValue.put("teacherId", item.getMyClassId());
					cValue.put("yearTf", item.getMyClassName());
					cValue.put("orderId", item.getTeacherId());
					cValue.put("expireDate", item.getTeacherName());
					db.insert(offlineDetailTable, null, cValue);
				}
				cursor.moveToNext();
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		db.close();
	}

	/**
	 * 获取离线的子章列表
	 * 
	 * @return 离线的子章列表
	 */
	public List getOfflineDetails() {
		// Reads every detail row and prunes stale ones as it goes. The returned list holds only
		// rows whose file exists.
		List<SelectableChapterItem> cList = null;
		SQLiteDatabase db = getWritableDatabase();
		String sql = "select * from " + offlineDetailTable;
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		cList = new ArrayList<SelectableChapterItem>();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			SelectableChapterItem item = new SelectableChapterItem();
			item.setCourseId(cursor.getInt(0) + "");
			item.setCourseName(cursor.getString(1));
			item.setChapterName(cursor.getString(2));
			item.setChapterId(cursor.getString(3));
			item.setMyClassId(cursor.getString(4));
			item.setMyClassName(cursor.getString(5));
			item.setTeacherId(cursor.getString(6));
			item.setTeacherName(cursor.getString(7));

			// Column 6 holds a file path. If that file is gone, the row is deleted and left out of
			// the list, so calling this method also cleans up the table.
			File file = new File(item.getTeacherId());
			if (!file.exists()) {
				removeOfflineDetail(item.getChapterId(), item.getMyClassId(), item.getChapterName(), item.getCourseId());
			}else{
				cList.add(item);
			}
			cursor.moveToNext();
		}
		if (cursor != null) {
			cursor.close();
		}
		db.close();

		return cList;
	}

	/**
	 * 获取离线的子章列表
	 * 
	 * @return 离线的子章列表
	 */
	public List getOfflineDetailsByChapter(String chapterId) {
		// Same pruning as getOfflineDetails, limited to one chapterId. The result is then
		// reordered numerically, not by the SQL expireDate order.
		List<SelectableChapterItem> cList = null;
		SQLiteDatabase db = getWritableDatabase();
		String sql = "select * from " + offlineDetailTable + " where chapterId =? order by expireDate asc";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(chapterId) });
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		}else{
			// When the chapter has no detail rows left, its row in the chapter table is deleted
			// too. The chapter list therefore drops chapters emptied by earlier removals.
			String delSql = "delete from " + offlineChapterTable
					+ " where id =?";
			db.execSQL(delSql, new Object[] { String.valueOf(chapterId) });
		}
		cList = new ArrayList<SelectableChapterItem>();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			SelectableChapterItem item = new SelectableChapterItem();
			item.setCourseId(cursor.getInt(0) + "");
			item.setCourseName(cursor.getString(1));
			item.setChapterName(cursor.getString(2));
			item.setChapterId(cursor.getString(3));
			item.setMyClassId(cursor.getString(4));
			item.setMyClassName(cursor.getString(5));
			item.setTeacherId(cursor.getString(6));
			item.setTeacherName(cursor.getString(7));

			File file = new File(item.getTeacherId());
			if (!file.exists()) {
				removeOfflineDetail(item.getChapterId(), item.getMyClassId(), item.getChapterName(), item.getCourseId());
			}else{
				cList.add(item);
			}
			cursor.moveToNext();
		}
		// An exchange sort in ascending order by the integer before the first "&&" in
		// getTeacherName (the expireDate column). A value that is not a number counts as 0. For
		// example, "12&&a" and "3&&b" end up as 3 then 12, and "x&&c" sorts ahead of both as 0.
		for (int i = 0; i < cList.size()-1; i++) {
			for (int j = i+1; j < cList.size(); j++) {
				int x = 0;
				int y = 0;
				try {
					x = Integer.valueOf(cList.get(i).getTeacherName().split("&&")[0]);
				} catch (NumberFormatException e) {
				}
				try {
					y = Integer.valueOf(cList.get(j).getTeacherName().split("&&")[0]);
				} catch (NumberFormatException e) {
				}
				if(x > y){
					SelectableChapterItem item = cList.get(j);
					cList.set(j, cList.get(i));
					cList.set(i, item);
				}
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		db.close();

		return cList;
	}

	/**
	 * 获取离线的子章
	 * 
	 * @param id
	 *            子章Id
	 * @return 离线的子章，文件不存在时为null
	 */
	public SelectableChapterItem getOfflineDetail(String id) {
		// Returns null when no row has this id, or when the row's file is missing. In the
		// missing-file case the row and its file entry are removed first.
		SelectableChapterItem detailItem = null;
		SQLiteDatabase db = getWritableDatabase();
		String sql = "select * from " + offlineDetailTable + " where id =?";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(id) });
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			detailItem = new SelectableChapterItem();
			cursor.moveToFirst();
			// With several rows sharing the id, each pass overwrites the same object, so the last
			// row with an existing file is returned unless a missing file breaks out first.
			while (!cursor.isAfterLast()) {
				
				detailItem.setCourseId(cursor.getInt(0) + "");
				detailItem.setCourseName(cursor.getString(1));
				detailItem.setChapterName(cursor.getString(2));
				detailItem.setChapterId(cursor.getString(3));
				detailItem.setMyClassId(cursor.getString(4));
				detailItem.setMyClassName(cursor.getString(5));
				detailItem.setTeacherId(cursor.getString(6));
				detailItem.setTeacherName(cursor.getString(7));

				File file = new File(detailItem.getTeacherId());
				if (!file.exists()) {
					removeOfflineDetail(detailItem.getChapterId(), detailItem.getMyClassId(), 
							detailItem.getChapterName(), detailItem.getCourseId());
					detailItem = null;
					break;
				}else{
					cursor.moveToNext();
				}
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		db.close();

		return detailItem;
	}

	/**
	 * 移除一个离线的子章表
	 * 
	 * @param id
	 *            子章Id
	 */
	public void removeOfflineDetail(String chapterId, String myClassId, String chapterName, String id) {
		// Only id selects the rows; the other three parameters do not affect what is deleted.
		SQLiteDatabase db = getWritableDatabase();
		// 章节知识点表
		String sql = "select * from " + offlineDetailTable + " where id =? order by expireDate asc";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(id) });
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			// Column 6 is the stored file path; delete() returns false without throwing if the
			// file is already gone.
			File del = new File(cursor.getString(6));
			if (del != null) {
				del.delete();
			}
			cursor.moveToNext();
		}
		// 章节知识点表
		String delSql = "delete from " + offlineDetailTable + " where id =?";
		db.execSQL(delSql, new Object[] { String.valueOf(id) });
		if (cursor != null) {
			cursor.close();
		}
		db.close();
	}

	/***************************************** 离线的课程一级菜单 ************************************/

	/**
	 * 保存离线的章节表
	 * 
	 * @param chapter
	 */
	private void insertOfflineChapter(DownloadCourseItem chapter) {
		// Same insert-if-absent pattern as the detail table, keyed on the chapter id.
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;
		String sql = "select count(*) from " + offlineChapterTable + " where id =?";
		try {
			cursor = db.rawQuery(sql, new String[] { String.valueOf(chapter.getCourseId()) });
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				if (cursor.getInt(0) <= 0) {
					// Columns are filled in the shifted getter order that getOfflineChapters reads
					// back. For example, the expireDate column holds getMyClassName, which is used
					// there as the sort key.
					ContentValues cValue = new ContentValues();
					cValue.put("id", chapter.getCourseId());
					cValue.put("chapterName", chapter.getCourseName());
					cValue.put("myClassId", chapter.getChapterName());
					cValue.put("teacherId", chapter.getChapterId());
					cValue.put("yearTf", chapter.getMyClassId());
					cValue.put("expireDate", chapter.getMyClassName());
					db.insert(offlineChapterTable, null, cValue);
					db.close();
				}
				cursor.moveToNext();
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		db.close();
	}

	/**
	 * 获取离线的章节列表
	 * 
	 * @return 离线的章节列表
	 */
	public List getOfflineChapters(String myClassId, String teacherId) {
		// When no chapters match the class and teacher, the matching course row is deleted, so
		// emptied courses disappear from getMyClasses. The list is then sorted like the detail
		// list.
		List<DownloadCourseItem> cList = null;
		SQLiteDatabase db = getWritableDatabase();
		String sql = "select * from " + offlineChapterTable + " where myClassId =? and teacherId =? order by id asc";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(myClassId), String.valueOf(teacherId) });
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		}else{
			String delSql = "delete from " + myClassTable
					+ " where myClassId =? and teacherId =?";
			db.execSQL(delSql, new Object[] { String.valueOf(myClassId), String.valueOf(teacherId) });
		}
		cList = new ArrayList<DownloadCourseItem>();
		cursor.moveToFirst();
		while(!cursor.isAfterLast()) {
			DownloadCourseItem item = new DownloadCourseItem();
			item.setCourseId(cursor.getInt(0) + "");
			item.setCourseName(cursor.getString(1));
			item.setChapterName(cursor.getString(2));
			item.setChapterId(cursor.getString(3));
			item.setMyClassId(cursor.getString(4));
			item.setMyClassName(cursor.getString(5));
			cList.add(item);
			cursor.moveToNext();
		}
		// Ascending exchange sort on the integer before the first "&&" in getMyClassName; a value
		// that cannot be parsed counts as 0. This replaces the SQL "order by id" result.
		for (int i = 0; i < cList.size()-1; i++) {
			for (int j = i+1; j < cList.size(); j++) {
				int x = 0;
				int y = 0;
				try {
					x = Integer.valueOf(cList.get(i).getMyClassName().split("&&")[0]);
				} catch (NumberFormatException e) {
				}
				try {
					y = Integer.valueOf(cList.get(j).getMyClassName().split("&&")[0]);
				} catch (NumberFormatException e) {
				}
				if(x > y){
					DownloadCourseItem item = cList.get(j);
					cList.set(j, cList.get(i));
					cList.set(i, item);
				}
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		db.close();

		return cList;
	}

	/**
	 * 移除离线的章节
	 * 
	 * @param id
	 */
	public void removeOfflineChapters(String myClassId, String teacherId, String id) {
		// Removes one chapter by id: first its detail files, then the chapter row, then its detail
		// rows. The class and teacher arguments are not used in any query.
		SQLiteDatabase db = getWritableDatabase();
		String sql = "select * from " + offlineDetailTable + " where chapterId =? order by expireDate asc";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(id) });
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			
			File del = new File(cursor.getString(6));
			if (del != null) {
				del.delete();
			}
			cursor.moveToNext();
		}
		// The chapter table is keyed by id, while its detail rows are matched through their
		// chapterId column.
		String delSql = "delete from " + offlineChapterTable + " where id =?";
		db.execSQL(delSql, new Object[] { String.valueOf(id) });
		// 知识点表
		String deleSql = "delete from " + offlineDetailTable + " where chapterId =?";
		db.execSQL(deleSql, new Object[] { String.valueOf(id) });

		if (cursor != null) {
			cursor.close();
		}
		db.close();
	}
	
	/****************************************** 我的课程表 **************************************/
	
	/**
	 * 保存我的离线课程
	 * 
	 * @param myClass
	 */
	private void insertMyClass(SelectableCourseItem myClass) {
		// Looks up by class id and teacher id, taken from getCourseId and getChapterName, which is
		// where this item keeps them. The row is inserted only if none exists yet.
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;
		String sql = "select count(*) from " + myClassTable + " where myClassId =? and teacherId =?";
		try {
			cursor = db.rawQuery(sql, new String[] { String.valueOf(myClass.getCourseId()),
					String.valueOf(myClass.getChapterName()) });
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				if (cursor.getInt(0) <= 0) {
					ContentValues cValue = new ContentValues();
					// Written in the order getMyClasses reads back: column 1 to getCourseId,
					// column 3 to getChapterName, column 6 (downCount) to getMyClassName.
					cValue.put("myClassId", myClass.getCourseId());
					cValue.put("myClassName", myClass.getCourseName());
					cValue.put("teacherId", myClass.getChapterName());
					cValue.put("teacherName", myClass.getChapterId());
					cValue.put("yearTf", myClass.getMyClassId());
					cValue.put("downCount", myClass.getMyClassName());
					cValue.put("expireDate", myClass.getTeacherName());
					
					db.insert(myClassTable, null, cValue);
				}
				cursor.moveToNext();
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		db.close();
	}

	/**
	 * 获取我的离线课程
	 * 
	 * @return 我的课程列表
	 */
	public List getMyClasses() {
		// Returns every course row in table order, and an empty list when there are none. The
		// autoincrement key is exposed as the position.
		Cursor cursor = null;
		List<SelectableCourseItem> myClasses = null;
		SQLiteDatabase db = getWritableDatabase();
		myClasses = new ArrayList<SelectableCourseItem>();
		try {
			String sql = "select * from " + myClassTable;
			cursor = db.rawQuery(sql, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				SelectableCourseItem myClass = new SelectableCourseItem();
				myClass.setPosition(cursor.getInt(0));
				myClass.setCourseId(cursor.getString(1));
				myClass.setCourseName(cursor.getString(2));
				myClass.setChapterName(cursor.getString(3));
				myClass.setChapterId(cursor.getString(4));
				myClass.setMyClassId(cursor.getString(5));
				myClass.setMyClassName(cursor.getString(6));
				myClass.setTeacherName(cursor.getString(7));

				myClasses.add(myClass);
				cursor.moveToNext();
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		db.close();
		return myClasses;
	}

	/**
	 * 移除离线的课程
	 * 
	 * @param myClassId
	 * @param teacherId
	 */
	public void removeMyClass(String myClassId, String teacherId) {
		// Deletes all files of the course's detail rows first, then removes the course from all
		// three tables. Rows are matched by myClassId and teacherId in each table.
		SQLiteDatabase db = getWritableDatabase();
		String sql = "select * from " + offlineDetailTable + " where myClassId =? and teacherId =? order by expireDate asc";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(myClassId), String.valueOf(teacherId) });
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			File del = new File(cursor.getString(6));
			if (del != null) {
				del.delete();
			}
			cursor.moveToNext();
		}
		// 我课程的课表
		String delSql = "delete from " + myClassTable + " where myClassId =? and teacherId =?";
		db.execSQL(delSql, new Object[] { String.valueOf(myClassId), String.valueOf(teacherId) });
		String deleSql = "delete from " + offlineChapterTable + " where myClassId =? and teacherId =?";
		db.execSQL(deleSql, new Object[] { String.valueOf(myClassId), String.valueOf(teacherId) });
		String removeSql = "delete from " + offlineDetailTable + " where myClassId =? and teacherId =?";
		db.execSQL(removeSql, new Object[] { String.valueOf(myClassId), String.valueOf(teacherId) });
		if (cursor != null) {
			cursor.close();
		}
		db.close();
	}
}
