/*
 * Groups ClassInfo children under a name: fromJson reads "appName", then passes each "childList"
 * element to ClassInfo.fromJson and appends the result through addChild.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppGroup
{
  private String appName;
  /**
   * Null until the first addChild, so a group parsed without children returns null from
   * getChildList.
   */
  private List childList;

  public String getAppName()
  {
    return this.appName;
  }

  public void setAppName(String paramString)
  {
    this.appName = paramString;
  }

  public List getChildList()
  {
    return this.childList;
  }

  public void addChild(ClassInfo paramClassInfo)
  {
    if (this.childList == null)
      this.childList = new ArrayList();
    this.childList.add(paramClassInfo);
  }

  public static AppGroup fromJson(JSONObject paramJSONObject)
  {
    AppGroup localAppGroup = new AppGroup();
    localAppGroup.setAppName(paramJSONObject.optString("appName"));
    JSONArray localJSONArray = paramJSONObject.optJSONArray("childList");
    int i = 0;
    // A missing or empty array keeps the bound at 0 and the loop returns at once; with three
    // elements j runs 0 to 2 and the group is returned when j reaches 3.
    if ((localJSONArray != null) && (localJSONArray.length() > 0))
      i = localJSONArray.length();
    for (int j = 0; ; j++)
    {
      if (j >= i)
        return localAppGroup;
      localAppGroup.addChild(ClassInfo.fromJson(localJSONArray.optJSONObject(j)));
    }
  }
}
