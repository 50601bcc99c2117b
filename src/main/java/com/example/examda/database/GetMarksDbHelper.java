/*
 * Keeps a local SQLite copy of ClassNode records in one GetMarks table, behind a single shared
 * helper handed out by getInstance. Callers add a record with insertMark, which skips any classId
 * already stored, read everything back with queryAll, and remove rows with deleteByClassId or
 * deleteAll. queryAll also sends PushManager one tag per stored classCname, plus an extra tag for
 * test users, using the Context saved by the latest getInstance call. Each data method opens the
 * writable database itself and closes it before returning.
 */
package com.example.examda.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.examda.model.ClassNode;
import com.example.examda.account.AppPreferences;
import com.example.examda.account.SessionManager;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;

import java.util.ArrayList;
import java.util.List;

public class GetMarksDbHelper extends SQLiteOpenHelper {

    /**
     * Must match the table name written literally into the SQL in onCreate and onUpgrade; changing
     * only this field would point queries at a table that was never created.
     */
    private final String tableName = "GetMarks";

    /**
     * Built once from the first Context passed in; later calls return this same helper without
     * rebuilding it.
     */
    private static GetMarksDbHelper instance = null;
    /**
     * Replaced on every getInstance call, so queryAll uses whichever Context was passed most
     * recently, not the one the helper was built with.
     */
    private static Context appContext = null;

    private GetMarksDbHelper(Context context) {
        // Schema version 3; a database file created at a lower version goes through onUpgrade when
        // first opened, not onCreate.
        super(context, "new_GetMarks.db", null, 3);
    }

    public static GetMarksDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GetMarksDbHelper(context);
        }

        appContext = context;

        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqliteDatabase) {
        // Column order matters: queryAll reads rows by position 0 to 18, so this order must stay
        // in step with those indexes and with the order in which onUpgrade appends columns.
        String strSql = "CREATE TABLE GetMarks(classId TEXT," +
                "newsClassId TEXT," +
                "classCname TEXT," +
                "classEname TEXT," +
                "courseClassId TEXT," +
                "parentId TEXT," +
                "isCourseShow number," +
                "tikuFlag number," +
                "vipTypes number," +
                "isBookEnable number," +
                "type1 number," +
                "type2 number," +
                "type3 number," +
                "type4 number," +
                "type5 number," +
                "type6 number," +
                "type7 number," +
                "type8 number," +
                "type9 number)";
        sqliteDatabase.execSQL(strSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqliteDatabase, int oldVersion, int newVersion) {
        // A version-1 table lacks vipTypes; this block adds it and then falls through, so an
        // upgrade from 1 to 3 also runs the next block.
        if (oldVersion == 1) {
            String strSql = "ALTER TABLE GetMarks ADD COLUMN vipTypes number";
            sqliteDatabase.execSQL(strSql);
        }

        // ALTER TABLE ADD COLUMN appends at the end, so adding isBookEnable and then type1 to
        // type9 in this order gives upgraded tables the same column positions as onCreate.
        if (oldVersion <= 2 && newVersion == 3) {
            String sql = "ALTER TABLE GetMarks ADD COLUMN isBookEnable number";
            sqliteDatabase.execSQL(sql);

            sql = "ALTER TABLE GetMarks ADD COLUMN type1 number";
            sqliteDatabase.execSQL(sql);

            sql = "ALTER TABLE GetMarks ADD COLUMN type2 number";
            sqliteDatabase.execSQL(sql);

            sql = "ALTER TABLE GetMarks ADD COLUMN type3 number";
            sqliteDatabase.execSQL(sql);

            sql = "ALTER TABLE GetMarks ADD COLUMN type4 number";
            sqliteDatabase.execSQL(sql);

            sql = "ALTER TABLE GetMarks ADD COLUMN type5 number";
            sqliteDatabase.execSQL(sql);

            sql = "ALTER TABLE GetMarks ADD COLUMN type6 number";
            sqliteDatabase.execSQL(sql);

            sql = "ALTER TABLE GetMarks ADD COLUMN type7 number";
            sqliteDatabase.execSQL(sql);

            sql = "ALTER TABLE GetMarks ADD COLUMN type8 number";
            sqliteDatabase.execSQL(sql);

            sql = "ALTER TABLE GetMarks ADD COLUMN type9 number";
            sqliteDatabase.execSQL(sql);
        }

    }

    public void insertMark(ClassNode mark) {
        SQLiteDatabase db = this.getWritableDatabase();
        // count(*) always yields exactly one row, so the loop below runs once and only decides
        // whether to insert.
        String sql = "select count(*)from " + tableName + " where classId =?";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(mark.getClassId())});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            }
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // A count above zero means this classId is already stored, so a duplicate is
                // ignored instead of replacing the existing row.
                if (cursor.getInt(0) <= 0) {
                    ContentValues cv = new ContentValues();
                    cv.put("classId", mark.getClassId());
                    cv.put("newsClassId", mark.getNewsClassId());
                    cv.put("classCname", mark.getClassCname());
                    cv.put("classEname", mark.getClassEname());
                    cv.put("courseClassId", mark.getCourseClassId());
                    cv.put("parentId", mark.getParentId());
                    cv.put("isCourseShow", mark.getIsCourseShow());
                    cv.put("tikuFlag", mark.getTikuFlag());
                    cv.put("vipTypes", mark.getVipTypes());
                    cv.put("isBookEnable", mark.getIsBookEnable());
                    cv.put("type1", mark.getType1());
                    cv.put("type2", mark.getType2());
                    cv.put("type3", mark.getType3());
                    cv.put("type4", mark.getType4());
                    cv.put("type5", mark.getType5());
                    cv.put("type6", mark.getType6());
                    cv.put("type7", mark.getType7());
                    cv.put("type8", mark.getType8());
                    cv.put("type9", mark.getType9());
                    db.insert(tableName, null, cv);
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


    public List queryAll() {
        List<ClassNode> lst = new ArrayList<ClassNode>();
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select * from " + tableName;
        Cursor cursor = db.rawQuery(sql, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            Tag[] tag;
            // Sizing must agree with the check after the loop: with 4 rows and a logged-in test
            // user the array gets 5 slots, names fill 0 to 3 and the test tag takes slot 4.
            // isUserProfileEmpty is checked first, so getUser is never called when no profile
            // exists.
            if (SessionManager.getInstance().isUserProfileEmpty(appContext)) { // 判断用户信息是否为空
                tag = new Tag[cursor.getCount()];
            } else if (AppPreferences.getInstance(appContext).getUser().isTestUser()) {
                tag = new Tag[cursor.getCount() + 1];
            } else {
                tag = new Tag[cursor.getCount()];
            }

            cursor.moveToFirst();
            int i = 0;
            while (!cursor.isAfterLast()) {
                ClassNode mark = new ClassNode();
                // Columns are read by position in onCreate order, so index 8 is vipTypes and
                // indexes 10 to 18 are type1 to type9.
                mark.setClassId(cursor.getString(0));
                mark.setNewsClassId(cursor.getString(1));
                mark.setClassCname(cursor.getString(2));
                mark.setClassEname(cursor.getString(3));
                mark.setCourseClassId(cursor.getString(4));
                mark.setParentId(cursor.getString(5));
                mark.setIsCourseShow(cursor.getInt(6));
                mark.setTikuFlag(cursor.getInt(7));
                mark.setVipTypes(cursor.getInt(8));
                mark.setIsBookEnable(cursor.getInt(9));
                mark.setType1(cursor.getInt(10));
                mark.setType2(cursor.getInt(11));
                mark.setType3(cursor.getInt(12));
                mark.setType4(cursor.getInt(13));
                mark.setType5(cursor.getInt(14));
                mark.setType6(cursor.getInt(15));
                mark.setType7(cursor.getInt(16));
                mark.setType8(cursor.getInt(17));
                mark.setType9(cursor.getInt(18));

                Tag t = new Tag();
                t.setName(mark.getClassCname());
                tag[i] = t;

                lst.add(mark);

                cursor.moveToNext();
                i++;
            }

            // 判断用户信息是否为空
            if (!SessionManager.getInstance().isUserProfileEmpty(appContext)
                    && AppPreferences.getInstance(appContext).getUser().isTestUser()) {
                Tag t = new Tag();
                t.setName("测试");
                // cursor.getCount() is a valid index only because the array was made one slot
                // larger under the same condition above.
                tag[cursor.getCount()] = t;
            }

            // Reached only when the table has rows; an empty table returns an empty list and
            // leaves the push tags unchanged.
            PushManager.getInstance().setTag(appContext, tag);
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return lst;
    }

    public void deleteByClassId(String classId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "delete from " + tableName + " where classId =?";
        // String.valueOf turns a null classId into the text "null", so a null argument matches
        // only rows whose classId is that text, never rows holding SQL NULL.
        db.execSQL(sql, new Object[]{String.valueOf(classId)});
        db.close();
    }

    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row but keeps the table and its columns, so later inserts need no schema
        // step.
        String sql = "delete from " + tableName;
        db.execSQL(sql);
        db.close();
    }
}
