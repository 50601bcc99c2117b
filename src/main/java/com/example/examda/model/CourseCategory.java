/*
 * Parses one category node of a course tree, including two nested arrays, childList and
 * classTagList. fromJson turns each element of both arrays into a CourseCategory by recursion.
 * Both lists are filled in server order, and their getters return the live lists.
 */
package com.example.examda.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 课程班级
 */
public class CourseCategory implements Serializable {
    private String id;
    private String classId;
    private String classCName;
    private String tagName;
    private int showDiquTf;
    private int abClassId;
    private String helpUrl;
    /**
     * Tags are full CourseCategory objects, not strings, so each tag can carry its own children
     * and tags.
     */
    private List classTagList = new ArrayList();
    private List childList = new ArrayList();

    /**
     * Every element of both arrays must be a JSON object, since each one is cast before recursion.
     * A missing array leaves its list empty, and missing scalar keys become empty strings or 0.
     */
    public static CourseCategory fromJson(JSONObject object) {
        CourseCategory category = new CourseCategory();
        category.setClassId(object.optString("classId"));
        category.setClassCName(object.optString("classCName"));
        category.setShowDiquTf(object.optInt("showDiquTf"));
        // The JSON key is abClassID with a capital D, unlike the field name. Renaming the field
        // does not change the key that is read.
        category.setAbClassId(object.optInt("abClassID"));
        category.setTagName(object.optString("tagName"));
        category.setHelpUrl(object.optString("helpUrl"));
        category.setId(object.optString("id"));

        JSONArray childJson = object.optJSONArray("childList");
        JSONArray tagJson = object.optJSONArray("classTagList");
        if (childJson != null) {
            for (int i = 0; i < childJson.length(); i++) {
                JSONObject tag = (JSONObject) childJson.opt(i);
                category.addChild(CourseCategory.fromJson(tag));
            }
        }
        if (tagJson!= null) {
            for (int i = 0; i < tagJson.length(); i++) {
                JSONObject tag = (JSONObject) tagJson.opt(i);
                category.addClassTag(CourseCategory.fromJson(tag));
            }
        }
        return category;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public List getClassTagList() {
        return classTagList;
    }

    public void addClassTag(CourseCategory classTagList) {
        this.classTagList.add(classTagList);
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {

        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassCName() {
        return classCName;
    }

    public void setClassCName(String classCName) {
        this.classCName = classCName;
    }

    public void setShowDiquTf(int showDiquTf) {
        this.showDiquTf = showDiquTf;
    }

    public void setAbClassId(int abClassId) {
        this.abClassId = abClassId;
    }

    public List getChildList() {
        return childList;
    }

    public void addChild(CourseCategory child) {
        this.childList.add(child);
    }
}
