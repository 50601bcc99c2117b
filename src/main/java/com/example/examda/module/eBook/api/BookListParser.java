/*
 * Turns the list array of a reply into Book objects in server order; this parser is used for the
 * my-books call.
 */
package com.example.examda.module.eBook.api;

import com.example.examda.api.JsonParser;
import com.example.examda.module.eBook.model.Book;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BookListParser implements JsonParser {
    final BookApi bookApi;

    BookListParser(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public Object parse(JSONObject data) {
        JSONArray jsonArray = data.optJSONArray("list");
        List<Book> result = new ArrayList<Book>();
        JSONObject jo;

        // The null check sits in the loop condition, so a missing array gives an empty list
        // instead of an exception.
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            try {
                // An element that throws JSONException is dropped, and the other elements still
                // appear in the result.
                jo = (JSONObject) jsonArray.get(i);
                Book book = Book.fromJson(jo);
                result.add(book);
            } catch (JSONException e) {
            }
        }

        return result;
    }
}
