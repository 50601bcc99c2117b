/*
 * Category tree node parsed from JSON. parseTree reads the id, parent id and name, then recurses
 * through "childrenList", so one call on the root builds the whole tree.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassTreeNode {
	
	private String classId;
	private String className;
	private String parentId;
	/**
	 * Null for a leaf; addChild creates it on the first child.
	 */
	private List<ClassTreeNode> children;
	private boolean selected = false;

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public List<ClassTreeNode> getChildren() {
		return children;
	}

	public void addChild(ClassTreeNode node) {
		if (children == null) {
			children = new ArrayList<ClassTreeNode>();
		}
		children.add(node);
	}

	public static ClassTreeNode parseTree(JSONObject object) {
		ClassTreeNode node = new ClassTreeNode();
		node.setClassId(object.optString("classId"));
		node.setParentId(object.optString("parentId"));
		// The name is accepted under both "className" and "clasName". When both keys exist, the
		// second check runs last and its value wins.
		if (object.has("className")) {
			node.setClassName(object.optString("className"));
		}
		if (object.has("clasName")) {
			node.setClassName(object.optString("clasName"));
		}
		JSONArray array = object.optJSONArray("childrenList");
		int num = 0;
		// A missing or empty "childrenList" returns the node at once, leaving its children null.
		if (array != null && array.length() != 0) {
			num = array.length();
		} else {
			return node;
		}
		for (int i = 0; i < num; i++) {
			node.addChild(parseTree((JSONObject) array.opt(i)));
		}
		return node;
	}

	public String getId() {
		return classId;
	}

	public String getName() {
		return className;
	}
}
