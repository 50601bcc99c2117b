/*
 * Maps a detail reply to one Book, taken from the object stored under the list key rather than
 * from an array.
 */
package com.example.examda.module.eBook.api;

import com.example.examda.api.JsonParser;
import com.example.examda.module.eBook.model.Book;

import org.json.JSONObject;

class BookDetailParser implements JsonParser {
    final BookApi bookApi;

    BookDetailParser(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public Object parse(JSONObject data) {
        return Book.fromJson(data.optJSONObject("list"));
    }
}
