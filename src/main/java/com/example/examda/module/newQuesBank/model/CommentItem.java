/*
 * Holds one comment's string fields and an integer diggUp count, all filled by fromJson from JSON
 * keys that match the field names one for one; the getters and setters only read and write those
 * fields.
 */
package com.example.examda.module.newQuesBank.model;

import org.json.JSONObject;

public class CommentItem
{
  private String addDate;
  private String avatar;
  private String content;
  /**
   * Read with optInt in fromJson, so a missing or non-numeric "diggUp" value leaves it at 0.
   */
  private int diggUp;
  private String id;
  private String nickName;
  private String replayUserName;

  public String getId()
  {
    return this.id;
  }

  public void setId(String paramString)
  {
    this.id = paramString;
  }

  public int getDiggUp()
  {
    return this.diggUp;
  }

  public void setDiggUp(int paramInt)
  {
    this.diggUp = paramInt;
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

  public String getAvatar()
  {
    return this.avatar;
  }

  public void setAvatar(String paramString)
  {
    this.avatar = paramString;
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

  public static CommentItem fromJson(JSONObject paramJSONObject)
  {
    CommentItem localCommentItem = new CommentItem();
    // String keys use optString, which returns an empty string for an absent key, so a parsed
    // comment has no null string fields; only an object created with new and left unset keeps
    // nulls.
    localCommentItem.setAddDate(paramJSONObject.optString("addDate"));
    localCommentItem.setAvatar(paramJSONObject.optString("avatar"));
    localCommentItem.setContent(paramJSONObject.optString("content"));
    localCommentItem.setDiggUp(paramJSONObject.optInt("diggUp"));
    localCommentItem.setId(paramJSONObject.optString("id"));
    localCommentItem.setNickName(paramJSONObject.optString("nickName"));
    localCommentItem.setReplayUserName(paramJSONObject.optString("replayUserName"));
    return localCommentItem;
  }
}
