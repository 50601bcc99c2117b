/*
 * Holds an integer code, a total count and an untyped payload, each with a plain getter and
 * setter; callers must cast the payload to its actual type.
 */
package com.example.examda.module.newQuesBank.model;

public class ResultHolder
{
  private int code;
  private Object payload;
  private int total;

  public int getCode()
  {
    return this.code;
  }

  public void setCode(int paramInt)
  {
    this.code = paramInt;
  }

  public int getTotal()
  {
    return this.total;
  }

  public void setTotal(int paramInt)
  {
    this.total = paramInt;
  }

  public Object getPayload()
  {
    return this.payload;
  }

  public void setPayload(Object paramObject)
  {
    this.payload = paramObject;
  }
}
