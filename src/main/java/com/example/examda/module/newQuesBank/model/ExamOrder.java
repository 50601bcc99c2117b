/*
 * Carries content, examId and orderId and converts them to and from JSON under the same three
 * keys; being Serializable, it can also be passed around as a serialized object.
 */
package com.example.examda.module.newQuesBank.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ExamOrder
implements Serializable
{
  private String content;
  private String examId;
  private String orderId;

  public String getExamId()
  {
    return this.examId;
  }

  public void setExamId(String paramString)
  {
    this.examId = paramString;
  }

  public String getOrderId()
  {
    return this.orderId;
  }

  public void setOrderId(String paramString)
  {
    this.orderId = paramString;
  }

  public String getContent()
  {
    return this.content;
  }

  public void setContent(String paramString)
  {
    this.content = paramString;
  }

  public static ExamOrder fromJson(JSONObject paramJSONObject)
  {
    ExamOrder localExamOrder = new ExamOrder();
    localExamOrder.setContent(paramJSONObject.optString("content"));
    localExamOrder.setExamId(paramJSONObject.optString("examId"));
    localExamOrder.setOrderId(paramJSONObject.optString("orderId"));
    return localExamOrder;
  }

  /**
   * putOpt skips null values, so a field that was never set is left out, while a field that
   * fromJson filled from a missing key is "" and is written as "". Any exception is swallowed and
   * the object built so far is returned.
   */
  public static JSONObject toJson(ExamOrder paramExamOrder)
  {
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.putOpt("content", paramExamOrder.getContent());
      localJSONObject.putOpt("examId", paramExamOrder.getExamId());
      localJSONObject.putOpt("orderId", paramExamOrder.getOrderId());
    }
    catch (Exception localException)
    {
    }
    return localJSONObject;
  }
}
