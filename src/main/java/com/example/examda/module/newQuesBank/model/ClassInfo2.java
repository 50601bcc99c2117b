/*
 * Pairs a class id with a class name; fromJson fills both from the "classId" and "classCname"
 * keys.
 */
package com.example.examda.module.newQuesBank.model;

import org.json.JSONObject;

public class ClassInfo2
{
  private String classCname;
  private String classId;

  public ClassInfo2()
  {
  }

  /**
   * The id comes first and the name second, the reverse of the order the fields are declared in.
   */
  public ClassInfo2(String paramString1, String paramString2)
  {
    this.classId = paramString1;
    this.classCname = paramString2;
  }

  public static ClassInfo2 fromJson(JSONObject paramJSONObject)
  {
    // Missing keys become empty strings through optString, not null.
    ClassInfo2 localClassInfo = new ClassInfo2();
    localClassInfo.setClassId(paramJSONObject.optString("classId"));
    localClassInfo.setClassCname(paramJSONObject.optString("classCname"));
    return localClassInfo;
  }

  public String getClassId()
  {
    return this.classId;
  }

  public void setClassId(String paramString)
  {
    this.classId = paramString;
  }

  public String getClassCname()
  {
    return this.classCname;
  }

  public void setClassCname(String paramString)
  {
    this.classCname = paramString;
  }
}
