/*
 * Holds one comment tied to an exam: the same string fields and diggUp count as CommentItem, plus
 * examId, an integer eType and a source string. fromJson copies each field from the JSON key of
 * the same name, so the object mirrors one JSON record field for field.
 */
package com.example.examda.module.newQuesBank.model;

import org.json.JSONObject;

public class ExamComment
{
  private String addDate;
  private String avatar;
  private String content;
  /**
   * Both ints are read with optInt in fromJson, so absent or non-numeric "diggUp" and "eType"
   * values become 0, and a caller cannot tell a missing value from a real 0.
   */
  private int diggUp;
  private int eType;
  private String examId;
  private String id;
  private String nickName;
  private String replayUserName;
  private String source;

  public String getId()
  {
    return this.id;
  }

  public void setId(String paramString)
  {
    this.id = paramString;
  }

  public String getExamId()
  {
    return this.examId;
  }

  public void setExamId(String paramString)
  {
    this.examId = paramString;
  }

  public int getEType()
  {
    return this.eType;
  }

  public void setEType(int paramInt)
  {
    this.eType = paramInt;
  }

  public int getDiggUp()
  {
    return this.diggUp;
  }

  public void setDiggUp(int paramInt)
  {
    this.diggUp = paramInt;
  }

  public String getReplayUserName()
  {
    return this.replayUserName;
  }

  public void setReplayUserName(String paramString)
  {
    this.replayUserName = paramString;
  }

  public String getNickName()
  {
    return this.nickName;
  }

  public void setNickName(String paramString)
  {
    this.nickName = paramString;
  }

  public String getAvatar()
  {
    return this.avatar;
  }

  public void setAvatar(String paramString)
  {
    this.avatar = paramString;
  }

  public String getSource()
  {
    return this.source;
  }

  public void setSource(String paramString)
  {
    this.source = paramString;
  }

  public String getContent()
  {
    return this.content;
  }

  public void setContent(String paramString)
  {
    this.content = paramString;
  }

  public String getAddDate()
  {
    return this.addDate;
  }

  public void setAddDate(String paramString)
  {
    this.addDate = paramString;
  }

  public static ExamComment fromJson(JSONObject paramJSONObject)
  {
    // The keys are read in alphabetical order, and the order has no effect because each setter
    // writes only its own field. String keys missing from the input come back as empty strings
    // from optString, never null.
    ExamComment localExamComment = new ExamComment();
    localExamComment.setAddDate(paramJSONObject.optString("addDate"));
    localExamComment.setAvatar(paramJSONObject.optString("avatar"));
    localExamComment.setContent(paramJSONObject.optString("content"));
    localExamComment.setDiggUp(paramJSONObject.optInt("diggUp"));
    localExamComment.setEType(paramJSONObject.optInt("eType"));
    localExamComment.setExamId(paramJSONObject.optString("examId"));
    localExamComment.setId(paramJSONObject.optString("id"));
    localExamComment.setNickName(paramJSONObject.optString("nickName"));
    localExamComment.setReplayUserName(paramJSONObject.optString("replayUserName"));
    localExamComment.setSource(paramJSONObject.optString("source"));
    return localExamComment;
  }
}
