/*
 * Turns each "list" element into a PagingInfo, putting "type" into currentPage, "unreadNum" into
 * totalPages and "description" into title. A missing or empty array returns an empty list.
 */
package com.example.examda.api;

import com.example.examda.model.PagingInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class UnreadCountParser implements JsonParser {

	UnreadCountParser(NewsApi this$0) {
        super();
        owner = this$0;
	}


	final NewsApi owner;

	@Override
	public Object parse(final JSONObject data) {

		JSONArray array = data.optJSONArray("list");
		List<PagingInfo> list = new ArrayList<PagingInfo>();

		if (array != null && array.length() > 0) {
			for (int i = 0; i < array.length(); i++) {
				PagingInfo page = new PagingInfo();
				// A non-object element throws ClassCastException, which ResponseHandler turns into
				// a data-format error.
				page.setCurrentPage(((JSONObject)array.opt(i)).optInt("type"));
				page.setTotalPages(((JSONObject)array.opt(i)).optInt("unreadNum"));
				page.setTitle(((JSONObject)array.opt(i)).optString("description"));

				list.add(page);
			}
			return list;
		}
		
		return list;
	}

}
