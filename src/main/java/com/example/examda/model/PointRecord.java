/*
 * Holds one line of a points history parsed from JSON: id, date, remark, type name, point value
 * and a status flag. Missing keys become empty strings, 0 or false. value goes through optInt, so
 * a numeric string is converted and any other value becomes 0.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class PointRecord {
    private String id;
    private String addDate;
    private String beizhu;
    private String typeFlagsName;
    private int value;
    private boolean status;

    public static PointRecord fromJson(JSONObject object) {
        PointRecord model = new PointRecord();
        model.setId(object.optString("id"));
        model.setAddDate(object.optString("addDate"));
        model.setBeizhu(object.optString("beizhu"));
        model.setTypeFlagsName(object.optString("typeFlagsName"));
        model.setValue(object.optInt("value"));
        model.setStatus(object.optBoolean("status"));
        return model;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getTypeFlagsName() {
        return typeFlagsName;
    }

    public void setTypeFlagsName(String typeFlagsName) {
        this.typeFlagsName = typeFlagsName;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
