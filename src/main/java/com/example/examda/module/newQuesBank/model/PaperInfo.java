/*
 * Holds summary numbers and names for one exam paper, filled field by field from a JSON object in
 * fromJson. It is Serializable, so it can be held inside PaperDetail, which is Serializable as
 * well.
 */
package com.example.examda.module.newQuesBank.model;

import java.io.Serializable;

import org.json.JSONObject;

public class PaperInfo implements Serializable
{
  private int clickNum;
  private int commentNum;
  private String examType;
  private int examTime;
  private String paperId;
  private String paperName;
  private int score;
  private int year;

  public void setPaperId(String paramString)
  {
    this.paperId = paramString;
  }

  public String getPaperName()
  {
    return this.paperName;
  }

  public void setPaperName(String paramString)
  {
    this.paperName = paramString;
  }

  public String getExamType()
  {
    return this.examType;
  }

  public void setExamType(String paramString)
  {
    this.examType = paramString;
  }

  public int getScore()
  {
    return this.score;
  }

  public void setScore(int paramInt)
  {
    this.score = paramInt;
  }

  public int getClickNum()
  {
    return this.clickNum;
  }

  public void setClickNum(int paramInt)
  {
    this.clickNum = paramInt;
  }

  public int getExamTime()
  {
    return this.examTime;
  }

  public void setExamTime(int paramInt)
  {
    this.examTime = paramInt;
  }

  public int getCommentNum()
  {
    return this.commentNum;
  }

  public void setCommentNum(int paramInt)
  {
    this.commentNum = paramInt;
  }

  public int getYear()
  {
    return this.year;
  }

  public void setYear(int paramInt)
  {
    this.year = paramInt;
  }

  public static PaperInfo fromJson(JSONObject paramJSONObject)
  {
    PaperInfo localPaperInfo = new PaperInfo();
    // The integer fields use optInt, so an absent or non-numeric "year", "score" or "examTime" is
    // stored as 0, and a numeric string such as "90" is converted to 90.
    localPaperInfo.setClickNum(paramJSONObject.optInt("clickNum"));
    localPaperInfo.setCommentNum(paramJSONObject.optInt("commentNum"));
    localPaperInfo.setYear(paramJSONObject.optInt("year"));
    localPaperInfo.setExamTime(paramJSONObject.optInt("examTime"));
    // "examType" is kept as a string while the counts are ints; the string fields examType,
    // paperId and paperName become empty strings when their keys are missing.
    localPaperInfo.setExamType(paramJSONObject.optString("examType"));
    localPaperInfo.setPaperId(paramJSONObject.optString("paperId"));
    localPaperInfo.setScore(paramJSONObject.optInt("score"));
    localPaperInfo.setPaperName(paramJSONObject.optString("paperName"));
    return localPaperInfo;
  }
}
