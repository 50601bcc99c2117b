/*
 * Converts a response's JSON object into the value that ResponseHandler stores in Message.obj.
 */
package com.example.examda.api;

import org.json.JSONObject;

public interface JsonParser {

	Object parse(JSONObject json);

}
