/*
 * SQLite store in netschoolquestion.db (schema version 2) that caches exam data in five tables:
 * paper listings per class, downloaded paper details, question lists, user answers and load times,
 * each row carrying a paperId. Each save method runs a count(*) lookup on its key and inserts only
 * when the count is zero, so the first stored row wins and later saves for the same key are
 * ignored. Only question lists and load times have update methods. Every method opens the writable
 * database itself and closes it before returning. Read methods map columns by position into model
 * objects, and delete methods remove every row for a paperId.
 */
package com.example.examda.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.examda.model.ExamPaperItem;
import com.example.examda.model.Tag2;
import com.example.examda.model.Label;
import com.example.examda.model.Pair;
import com.example.examda.module.newQuesBank.model.QuestionBankJsonBuilder;
import com.example.examda.module.newQuesBank.model.RedoResult;

import java.util.ArrayList;
import java.util.List;

public class NetSchoolDatabaseHelper extends SQLiteOpenHelper {
	
	/**
	 * Single shared helper; getInstance keeps the context from the first call and ignores the
	 * contexts passed later.
	 */
	private static NetSchoolDatabaseHelper instance = null;
	private final String paperListTable    =    "PaperList";
	private final String detailsDownTable  =    "DetailsDown";
	private final String questionListDownTable    =  "QuestionListDown";
	private final String questionAnswerTable   = "QuestionAnswer";
	private final String questionLoadTable  = "QuestionLoad";
	
	private NetSchoolDatabaseHelper(Context context){
		
		// Version 2 matches the isSpe column added in onUpgrade.
		super(context, "netschoolquestion.db", null, 2);
	}
	
	public static NetSchoolDatabaseHelper getInstance(Context context){
		
		if(instance == null){
			instance = new NetSchoolDatabaseHelper(context);
		}	 
		return instance;
	}

	/**
	 * Creates the version-2 schema directly, isSpe included, so fresh installs never pass through
	 * onUpgrade.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		//Paper list
		db.execSQL("CREATE TABLE " + paperListTable + "(classId TEXT," + "paperId TEXT,"
				+ "completedTf TEXT," + "clickNum TEXT," + "addDate TEXT," + "isCourse TEXT,"
				+ "isNew TEXT," + "isRec TEXT," + "paperName TEXT," + "isSpe TEXT)");
		
		//Details Down
		db.execSQL("CREATE TABLE " + detailsDownTable  + "(paperId TEXT," + "json TEXT)");	
		
		// Same two-column shape as DetailsDown: one JSON text per paperId.
		db.execSQL("CREATE TABLE " + questionListDownTable  + "(paperId TEXT," + "json TEXT)");	
		
		// Unlike the other tables, duplicates here are checked on examId rather than paperId.
		db.execSQL("CREATE TABLE " + questionAnswerTable  + "(paperId TEXT," + "examId TEXT," + "userAnswer TEXT," + "examType TEXT)");
		
		db.execSQL("CREATE TABLE " + questionLoadTable  + "(paperId TEXT," + "addTime TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		// Switches on the target version, not the old one: moving to 2 appends isSpe to PaperList,
		// and any other target leaves the schema unchanged.
		switch (newVersion) {
		case 2:
			db.execSQL("ALTER TABLE " + paperListTable + " ADD COLUMN " + "isSpe TEXT");
			break;
		}
		
		
	}
	public void savePaperList(ExamPaperItem item , String classId) {
		
		 SQLiteDatabase db = this.getWritableDatabase();
		 Cursor c = null;
		 
		 // count(*) always returns exactly one row, so the loop below runs once and inserts only
		 // when that value is 0.
		 String sql = "select count(*) from " + paperListTable + " where paperId = ?";
		 try {
			 c = db.rawQuery(sql, new String[]{String.valueOf(item.getPaperId())});
			
			 if(c != null && c.getCount() > 0){
				 c.moveToFirst();
			 }
			 for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
				 // Example: if paper P1 was saved under class A, saving P1 under class B finds a
				 // count of 1 and inserts nothing, so P1 stays listed only for A.
				 if(c.getInt(0) <= 0){
					 ContentValues values = new ContentValues();
					 values.put("classId", classId);
					 values.put("paperId", item.getPaperId());
					 values.put("completedTf", item.getCompletedTf());
					 values.put("clickNum", item.getClickNum());
					 values.put("addDate",item.getAddDate());
					 // Concatenating with "" stores these values as text, matching the TEXT
					 // columns.
					 values.put("isCourse", item.getIsCourse() + "");
					 values.put("isNew", item.getIsNew() + "");
					 values.put("isRec", item.getIsRec() + "");
					 values.put("paperName", item.getPaperName());
					 // isSpe is filled from getIsSpe, stored as text like isRec.
					 values.put("isSpe", item.getIsSpe() + "");
					 
					 db.insert(paperListTable, null, values);
				 }
				 
			 }
		 }finally {
			 if(c != null){
				 c.close();
			 }
		}
		                                  
		 // Closing here means each later call re-opens the database through getWritableDatabase.
		 db.close();
		 


		
	}
	
	public List getPaperList(String classId){
		
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = null;
		
		// classId is a String, so String.valueOf turns a null into the literal "null", which
		// matches only rows stored with that text.
		String sql = "select * from " + paperListTable + " where classId = ?";
		c = db.rawQuery(sql, new String[]{String.valueOf(classId)});
		
		if(c != null && c.getCount() > 0){
			 c.moveToFirst();
		 }
		List<ExamPaperItem> list = new ArrayList<ExamPaperItem>();
	
		for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
			 
			ExamPaperItem item = new ExamPaperItem();
			// Indices follow the CREATE TABLE order. An upgraded database also has isSpe last,
			// because ALTER TABLE ADD COLUMN appends, so index 9 holds isSpe in both cases.
			item.setClassId(c.getString(0));
			item.setPaperId(c.getString(1));
			// completedTf and clickNum are stored as text and read back with getInt, relying on
			// SQLite's text-to-integer conversion.
			item.setCompletedTf(c.getInt(2));
			item.setClickNum(c.getInt(3));
			item.setAddDate(c.getString(4));
			item.setIsCourse(c.getString(5));
			item.setIsNew(c.getString(6));
			item.setIsRec(c.getString(7));
			item.setPaperName(c.getString(8));
			item.setIsSpe(c.getString(9));
		     
			list.add(item);
			
		}
		
		if(c != null){
			 c.close();
		}
		db.close();
		return list;
		
	}
	public void deletePaperList(String paperId){
		
		SQLiteDatabase db = this.getWritableDatabase();
		// Removes the paper from every class it is listed under, since the filter is on paperId
		// only.
		db.execSQL("delete from " + paperListTable + " where paperId = ?",
				new Object[]{String.valueOf(paperId)});
		db.close();
	}
	
	/**
	 * A second save for the same paperId keeps the first json; to replace it, deleteDetailsDown
	 * must run first.
	 */
	public void saveDetailsDown(String paperId , String json){
		
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = null;
		String sql = "select count(*) from " + detailsDownTable + " where paperId = ?";
		 try {
			 c = db.rawQuery(sql, new String[]{String.valueOf(paperId)});
				
			 if(c != null && c.getCount() > 0){
				 c.moveToFirst();
			 }
			 for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
				 if(c.getInt(0) <= 0){
					 ContentValues values = new ContentValues();
					 values.put("paperId", paperId);
					 values.put("json", json);
					
					 db.insert(detailsDownTable, null, values);
				 }
				 
			 }
		 }finally {
			 if(c != null){
				 c.close();
			 }
		}
		                    
		 db.close();
		
		
	}
	
	public List getDetailsDown(String paperId){
		
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = null;
		
		String sql = "select * from " + detailsDownTable + " where paperId = ?";
		c = db.rawQuery(sql, new String[]{String.valueOf(paperId)});
		
		if(c != null && c.getCount() > 0){
			 c.moveToFirst();
		 }
		List<Pair> list = new ArrayList<Pair>();
	
		for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
			 
			Pair pair = new Pair();
			// The key gets the paperId and the value gets the stored json.
			pair.setKey(c.getString(0));
			pair.setValue(c.getString(1));
		
		    
			list.add(pair);
			
		}
		
		if(c != null){
			 c.close();
		}
		db.close();
		return list;
		
	}
	
	public void deleteDetailsDown(String paperId){
		
		
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from " + detailsDownTable + " where paperId = ?",
				new Object[]{String.valueOf(paperId)});
		db.close();
		
	}
	
	
	/**
	 * Deduplicates on paperId like saveDetailsDown; an existing list is changed through
	 * updateQuestionListDown.
	 */
	public void saveQuestionListDown(String paperId, String questionList){
		
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = null;
		String sql = "select count(*) from " + questionListDownTable + " where paperId = ?";
		 try {
			 c = db.rawQuery(sql, new String[]{String.valueOf(paperId)});
				
			 if(c != null && c.getCount() > 0){
				 c.moveToFirst();  
			 }
			 for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
				 if(c.getInt(0) <= 0){
					 ContentValues values = new ContentValues();
					 values.put("paperId", paperId);
					 values.put("json", questionList);
					 
					 
					 db.insert(questionListDownTable, null, values);
				 }
				 
			 }
		 }finally {
			 if(c != null){
				 c.close();
			 }
		}
		                    
		 db.close();
		
		
	}
	
	public List getQuestionListDown(String paperId){
		
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = null;
		
		String sql = "select * from " + questionListDownTable + " where paperId = ?";
		c = db.rawQuery(sql, new String[]{String.valueOf(paperId)});
		
		if(c != null && c.getCount() > 0){
			 c.moveToFirst();
		 }
		List<Tag2> list = new ArrayList<Tag2>();
	
		for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
			 
			Tag2 entry = new Tag2();
			entry.setKey(c.getString(0));
			entry.setValue(c.getString(1));
		 
			
		    
			list.add(entry);
			
		}
		
		if(c != null){
			 c.close();
		}
		db.close();
		return list;
		
	}
	
	public void deleteQuestionListDown(String paperId){
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from " + questionListDownTable + " where paperId = ?",
				new Object[]{String.valueOf(paperId)});
		db.close();
		
	}
	
	
	
	/**
	 * Serialises result with QuestionBankJsonBuilder and overwrites the json of every row for
	 * paperId. When no row exists nothing is written, so saveQuestionListDown must have run first.
	 */
	public void updateQuestionListDown(String paperId, RedoResult result){
		
		QuestionBankJsonBuilder questionBankJsonBuilder = new QuestionBankJsonBuilder();
		String json = questionBankJsonBuilder.toJson(result);
		
		SQLiteDatabase db = this.getWritableDatabase();
		 ContentValues values = new ContentValues();
		 
			    values.put("json", json);
			 	db.update(questionListDownTable, values, "paperId=?", new String[]{String.valueOf(paperId)});		 
		
		 db.close();
		  
	}
	
	
	public void saveQuestionAnswer(String examId, String paperId, String userAnswer, String examType){
		
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = null;
		String sql = "select count(*) from " + questionAnswerTable + " where examId = ?";
		 try {
			 c = db.rawQuery(sql, new String[]{String.valueOf(examId)});
				
			 if(c != null && c.getCount() > 0){
				 c.moveToFirst();  
			 }
			 for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
				 // Example: if exam E1 is already saved for paper P1, saving E1 for P2 inserts
				 // nothing, and a later deleteQuestionAnswer("P1") removes that answer while P2
				 // still has none.
				 if(c.getInt(0) <= 0){
					 ContentValues values = new ContentValues();
					 values.put("paperId", paperId);
					 values.put("examId", examId);
					 values.put("userAnswer", userAnswer);
					 values.put("examType", examType);
					 
					 
					 db.insert(questionAnswerTable, null, values);
				 }
				 
			 }
		 }finally {
			 if(c != null){
				 c.close();
			 }
		}
		                    
		 db.close();
		
		
	}
	
	
	/**
	 * Deletes all answers of a paper in one statement, whatever their examId.
	 */
	public void deleteQuestionAnswer(String paperId){
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from " + questionAnswerTable + " where paperId = ?",
				new Object[]{String.valueOf(paperId)});
		db.close();
	}
	
	
	/**
	 * The first addTime saved for a paperId is kept; updateQuestionLoad changes it afterwards.
	 */
	public void saveQuestionLoad(String paperId, String addTime){
		
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = null;
		String sql = "select count(*) from " + questionLoadTable + " where paperId = ?";
		 try {
			 c = db.rawQuery(sql, new String[]{String.valueOf(paperId)});
				
			 if(c != null && c.getCount() > 0){
				 c.moveToFirst();  
			 }
			 for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
				 if(c.getInt(0) <= 0){
					 ContentValues values = new ContentValues();
					 values.put("paperId", paperId);
					 values.put("addTime", addTime);
					 
					 
					 
					 db.insert(questionLoadTable, null, values);
				 }
				 
			 }
		 }finally {
			 if(c != null){
				 c.close();
			 }
		}
		                    
		 db.close();
		
	}
	
   public void updateQuestionLoad(String paperId, String addTime){
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		 ContentValues values = new ContentValues();
   	    values.put("addTime", addTime);
   	 	// Changes only existing rows; for a paperId that was never saved, no row is created.
   	 	db.update(questionLoadTable, values, "paperId=?", new String[]{String.valueOf(paperId)});
		 
		
		 db.close();
		
	}
	
   public List getQuestionLoad(String paperId){
		
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = null;
		
		String sql = "select * from " + questionLoadTable + " where paperId = ?";
		c = db.rawQuery(sql, new String[]{String.valueOf(paperId)});
		
		if(c != null && c.getCount() > 0){
			 c.moveToFirst();
		 }
		List<Label> list = new ArrayList<Label>();
	
		for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()){
			 
			Label label = new Label();
			// The key gets the paperId and the value gets the stored addTime.
			label.setKey(c.getString(0));
			label.setValue(c.getString(1));
		 
			
		    
			list.add(label);
			
		}
		
		if(c != null){
			 c.close();
		}
		db.close();
		return list;
		
	}
   
   /**
    * Removes every load-time row for the paper.
    */
   public void deleteQuestionLoad(String paperId){
	   SQLiteDatabase db = this.getWritableDatabase();
	   db.execSQL("delete from " + questionLoadTable + " where paperId = ?",
			   new Object[]{String.valueOf(paperId)});
	   db.close();
	   
   }
   

}
