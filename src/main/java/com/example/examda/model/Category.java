/*
 * Builds a category tree from JSON: each node has an id, a name and a parent id, and fromJson
 * calls itself on every childrenList entry. Nodes are nested objects, and the parent id is kept
 * only as a number that can be set but not read.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Category {
	public static Category fromJson(JSONObject json) {
		Category category = new Category();
		category.setClassId(json.optInt("classId"));
		category.setClassName(json.optString("className"));
		category.setParentId(json.optInt("parentId"));
		
		// Without a childrenList array the node keeps its empty child list; every entry that is
		// present must be a JSON object, or the cast throws.
		JSONArray children = json.optJSONArray("childrenList");
		if(children != null) {
			for(int i = 0; i < children.length(); i++) {
				category.addChild(Category.fromJson((JSONObject) children.opt(i)));
			}
		}
		
		return category;
	}
	
	private int classId;
	private String className;
	private int parentId;
	/**
	 * Raw list of Category nodes; getChildren returns this live list, so a caller's edits change
	 * the tree.
	 */
	private List children;
	
	/**
	 * The list is created here so that addChild works on any instance, parsed or built by hand.
	 */
	public Category() {
		//create empty category
		this.children = new ArrayList();
	}

	public int getClassId() {
		return classId;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public List getChildren() {
		return children;
	}
	
	public void addChild(Category category) {
		this.children.add(category);
	}
}
