/*
 * Holds one exam record parsed from JSON: counts such as doneNum, examNum, rightNum and
 * errorCount, the integer codes type, status and paperMode, and title, time and class strings.
 * fromJson is the only method here that fills every field; the setters let other code change
 * single values afterwards.
 */
package com.example.examda.module.newQuesBank.model;

import org.json.JSONObject;

public class ExamRecord2
{
  private int doneNum;
  private int errorCount;
  private int examNum;
  private String classId;
  private int paperMode;
  /**
   * Filled from the JSON key "id", not "recordId", in fromJson.
   */
  private String recordId;
  private int rightNum;
  /**
   * Stored as a raw integer; this class gives no meaning to any particular value.
   */
  private int status;
  private String title;
  private int type;
  private String time;
  private String addTime;
  private String className;

  public int getPaperMode(){
	  return paperMode;
  }
  public void setPaperMode(int mode){
	  paperMode=mode;
  }
  public void setClassId(String paramString)
  {
    this.classId = paramString;
  }

  public void setRecordId(String paramString)
  {
    this.recordId = paramString;
  }

  public String getRecordId()
  {
    return this.recordId;
  }

  public void setClassName(String paramString)
  {
    this.className = paramString;
  }

  public String getTitle()
  {
    return this.title;
  }

  public void setTitle(String paramString)
  {
    this.title = paramString;
  }

  public int getExamNum()
  {
    return this.examNum;
  }

  public void setExamNum(int paramInt)
  {
    this.examNum = paramInt;
  }

  public int getRightNum()
  {
    return this.rightNum;
  }

  public void setRightNum(int paramInt)
  {
    this.rightNum = paramInt;
  }

  public void setErrorCount(int paramInt)
  {
    this.errorCount = paramInt;
  }

  public int getDoneNum()
  {
    return this.doneNum;
  }

  public void setDoneNum(int paramInt)
  {
    this.doneNum = paramInt;
  }

  public int getType()
  {
    return this.type;
  }

  public void setType(int paramInt)
  {
    this.type = paramInt;
  }

  public int getStatus()
  {
    return this.status;
  }

  public void setStatus(int paramInt)
  {
    this.status = paramInt;
  }

  public void setTime(String paramString)
  {
    this.time = paramString;
  }

  public String getAddTime()
  {
    return this.addTime;
  }

  public void setAddTime(String paramString)
  {
    this.addTime = paramString;
  }

  public static ExamRecord2 fromJson(JSONObject paramJSONObject)
  {
    ExamRecord2 localExamRecord = new ExamRecord2();
    // String fields are read with optString and become empty strings when their key is absent.
    localExamRecord.setAddTime(paramJSONObject.optString("addTime"));
    localExamRecord.setClassId(paramJSONObject.optString("classId"));
    localExamRecord.setRecordId(paramJSONObject.optString("id"));
    localExamRecord.setClassName(paramJSONObject.optString("className"));
    // Integer fields are read with optInt, so a missing or non-numeric count or code becomes 0;
    // for example, a record whose JSON holds only "examNum": 20 parses with doneNum, rightNum,
    // errorCount, type, status and paperMode all 0.
    localExamRecord.setDoneNum(paramJSONObject.optInt("doneNum"));
    localExamRecord.setErrorCount(paramJSONObject.optInt("errorCount"));
    localExamRecord.setExamNum(paramJSONObject.optInt("examNum"));
    localExamRecord.setRightNum(paramJSONObject.optInt("rightNum"));
    localExamRecord.setType(paramJSONObject.optInt("type"));
    localExamRecord.setTitle(paramJSONObject.optString("title"));
    localExamRecord.setStatus(paramJSONObject.optInt("status"));
    localExamRecord.setTime(paramJSONObject.optString("time"));
    // Read last; the position does not matter, since every setter touches only its own field.
    localExamRecord.setPaperMode(paramJSONObject.optInt("paperMode"));
    return localExamRecord;
  }
}
