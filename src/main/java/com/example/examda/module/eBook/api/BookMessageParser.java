/*
 * Returns only the msg string of a reply, which is the result BookApi gives for book activation.
 */
package com.example.examda.module.eBook.api;

import com.example.examda.api.JsonParser;

import org.json.JSONObject;

class BookMessageParser implements JsonParser {
    final BookApi bookApi;

    BookMessageParser(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public Object parse(JSONObject data) {
        return data.optString("msg");
    }
}
