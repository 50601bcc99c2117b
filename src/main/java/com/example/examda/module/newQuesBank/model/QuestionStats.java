/*
 * Collects question statistics from one JSON object: question counts, years, question types and
 * two exam totals. fromJson fills parallel lists of type ids and type names plus a name-to-id map.
 * Each list is created only on its first add, so a key absent from the JSON leaves its list or map
 * null, not empty.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionStats {
	private List qNums;
	private List years;
	private List typeIds;
	private List typeNames;
	/**
	 * Maps a type name to its type id; for a repeated name the last id wins, while typeIds and
	 * typeNames keep every entry.
	 */
	private Map typeIdByName;
	private int examCount;
	private int downExamCount;
	
	public List getQNums() {
		return this.qNums;
	}
	
	public Map getTypeIdByName() {
		return this.typeIdByName;
	}
	
	public List getTypeNames() {
		return this.typeNames;
	}
	
	public void addQNum(int n) {
		if (qNums == null) {
			qNums = new ArrayList();
		}
		
		qNums.add(n);
	}
	
	public void addYear(int n) {
		if (years == null) {
			years = new ArrayList();
		}
		
		years.add(n);
	}
	
	public void addTypeId(int n) {
		if (typeIds == null) {
			typeIds = new ArrayList();
		}
		
		typeIds.add(n);
	}
	
	public void addTypeName(String n) {
		if (typeNames == null) {
			typeNames = new ArrayList();
		}
		
		typeNames.add(n);
	}
	
	public void putTypeId(int n, String name) {
		if (typeIdByName == null) {
			typeIdByName = new HashMap(); 
		}
		
		typeIdByName.put(name, n);
	}	
	
	public void setExamCount(int n) {
		this.examCount = n;
	}
	
	public void setDownExamCount(int n) {
		this.downExamCount = n;
	}

	public int getDownExamCount() {
		return this.downExamCount;
	}
	
	public int getExamCount() {
		return this.examCount;
	}
	
	public static QuestionStats fromJson(JSONObject jobj) {
		JSONObject tmpObj;
		QuestionStats obj = new QuestionStats();	
		// Each section checks jobj for null on its own, so a null jobj yields an object with null
		// lists and both counts 0.
		JSONArray rqlist = jobj != null ? jobj.optJSONArray("qNum") : null;
		int count = rqlist != null && rqlist.length() > 0 ? rqlist.length() : 0;
		for (int i = 0; i < count; i++) {
			obj.addQNum(rqlist.optInt(i));
		}
		
		rqlist = jobj != null ? jobj.optJSONArray("years") : null;
		count = rqlist != null && rqlist.length() > 0 ? rqlist.length() : 0;
		for (int i = 0; i < count; i++) {
			obj.addYear(rqlist.optInt(i));
		}
		
		rqlist = jobj != null ? jobj.optJSONArray("qTypesName") : null;
		count = rqlist != null && rqlist.length() > 0 ? rqlist.length() : 0;
		for (int i = 0; i < count; i++) {
			// Each "qTypesName" element must be a JSON object; another type fails the cast and a
			// null element throws NullPointerException. For example {"typeId":3,"typeName":"X"}
			// adds 3 and "X" to the lists and maps "X" to 3.
			int typeId = ((JSONObject)rqlist.opt(i)).optInt("typeId");
			String typeName = ((JSONObject)rqlist.opt(i)).optString("typeName");
			obj.addTypeId(typeId);
			obj.addTypeName(typeName);
			obj.putTypeId(typeId, typeName);
		}
		tmpObj = jobj != null ? jobj.optJSONObject("statistics") : null;
		int examCount = tmpObj != null ? tmpObj.optInt("examCount") : 0; 
		obj.setDownExamCount(tmpObj != null ? tmpObj.optInt("downExamCount") : 0);
		obj.setExamCount(examCount);
		return obj;
	}

	public List getQuestionCounts() {
		return qNums;
	}

	public Map getTypeMap() {
		return typeIdByName;
	}

	public int getTotalCount() {
		return examCount;
	}

	public int getDoneCount() {
		return downExamCount;
	}
}
