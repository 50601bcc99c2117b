/*
 * Turns a note-list response into a list of maps, one per "list" element. Each map holds the
 * parsed "note", the "memberInfo" string and the running note list under "nt". Only the first map
 * also carries "count" and "pageIndex", so paging data must be read from index 0.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.Note;

class NoteListParser implements JsonParser {
	final com.example.examda.api.StudyApi
			api;
	NoteListParser(com.example.examda.api.StudyApi api){
		super();
		this.api=api;
	}
	@Override
	public Object parse(JSONObject json) {
		List<Object> noteItems = new ArrayList<>();
		List<Note> list;
		
		JSONArray jsonArrayData = json.optJSONArray("list");

		// With no array or an empty one, the method returns an empty list and builds no map.
		if(jsonArrayData != null && jsonArrayData.length() > 0) {
			
			list = new ArrayList<>();
			
            for (int i = 0; i < jsonArrayData.length(); i++) {

            	Map<String, Object> res = new HashMap<>();
                res.put("note", Note.fromJson(((JSONObject) jsonArrayData.opt(i)).optJSONObject("note")));
                list.add(Note.fromJson(((JSONObject) jsonArrayData.opt(i)).optJSONObject("note")));
                // The same list object goes into every map, so once the loop ends each "nt" entry
                // holds all the notes in order.
                res.put("nt", list);
                res.put("memberInfo", ((JSONObject) jsonArrayData.opt(i)).optString("memberInfo"));

                if(i==0) {
                	res.put("count", json.optInt("count"));
                	res.put("pageIndex", json.optInt("pgIndex"));
                }
                noteItems.add(res);
            }

		}

		return noteItems;
	}
}
