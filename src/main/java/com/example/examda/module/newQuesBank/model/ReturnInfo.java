/*
 * Holds returnMaterial, returnQuestion and returnOption strings and converts them to and from
 * JSON. fromJson appends the option to the question text and toJson removes that suffix again, so
 * a parse followed by a write gives back the original question and option. The class is
 * Serializable.
 */
package com.example.examda.module.newQuesBank.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class ReturnInfo
implements Serializable
{
  private String returnMaterial;
  private String returnOption;
  private String returnQuestion;

  public String getReturnMaterial()
  {
    return this.returnMaterial;
  }

  public void setReturnMaterial(String paramString)
  {
    this.returnMaterial = paramString;
  }

  public String getReturnQuestion()
  {
    return this.returnQuestion;
  }

  public void setReturnQuestion(String paramString)
  {
    this.returnQuestion = paramString;
  }

  public String getReturnOption()
  {
    return this.returnOption;
  }

  public void setReturnOption(String paramString)
  {
    this.returnOption = paramString;
  }

  public static ReturnInfo fromJson(JSONObject paramJSONObject1, JSONObject paramJSONObject2)
  {
    ReturnInfo localReturnInfo = new ReturnInfo();
    // Without a first object every field stays null, even when the second object is present.
    if (paramJSONObject1 != null)
    {
      String localMaterial;
      // returnMaterial comes from the second object when one is given and from the first
      // otherwise; the option and the question always come from the first.
      if (paramJSONObject2 != null)
        localMaterial = paramJSONObject2.optString("returnMaterial");
      else
        localMaterial = paramJSONObject1.optString("returnMaterial");
      localReturnInfo.setReturnMaterial(localMaterial);
      String localOption = paramJSONObject1.optString("returnOption");
      String localQuestion = paramJSONObject1.optString("returnQuestion");
      String localObject = localQuestion;
      // Example: returnQuestion "Q" with returnOption "B" stores "QB"; an empty or absent option
      // leaves the question unchanged.
      if (!TextUtils.isEmpty(localOption))
        localObject = localQuestion + localOption;
      localReturnInfo.setReturnOption(localOption);
      localReturnInfo.setReturnQuestion(localObject);
    }
    return localReturnInfo;
  }

  /**
   * Null fields are omitted by putOpt; note returnQuestion is written without the appended option,
   * so reparsing restores the combined form.
   */
  public static JSONObject toJson(ReturnInfo paramReturnInfo)
  {
    JSONObject localJSONObject = new JSONObject();
    try
    {
      String localOption = paramReturnInfo.getReturnOption();
      String localQuestion = paramReturnInfo.getReturnQuestion();
      // Tracing the same example, "QB" ends with "B" and is cut back to "Q"; a question that does
      // not end with the option is written as it is.
      if (localQuestion != null && !TextUtils.isEmpty(localOption) && localQuestion.endsWith(localOption))
        localQuestion = localQuestion.substring(0, localQuestion.length() - localOption.length());
      localJSONObject.putOpt("returnOption", localOption);
      localJSONObject.putOpt("returnQuestion", localQuestion);
      localJSONObject.putOpt("returnMaterial", paramReturnInfo.getReturnMaterial());
    }
    catch (Exception localException)
    {
    }
    return localJSONObject;
  }
}
