/*
 * Parses one page of the book list into a PageResult: count, pgIndex and pgSize from the reply,
 * plus the Book objects built from its list array.
 */
package com.example.examda.module.eBook.api;

import com.example.examda.api.JsonParser;
import com.example.examda.model.PageResult;
import com.example.examda.module.eBook.model.Book;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BookPageParser implements JsonParser {
    final BookApi bookApi;

    BookPageParser(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public Object parse(JSONObject data) {
        JSONArray jsonArray = data.optJSONArray("list");
        List<Book> result = new ArrayList<Book>();
        PageResult pr = new PageResult();
        // optInt gives 0 for a missing number, so a reply without paging data yields a count,
        // index and size of 0.
        pr.setCount(data.optInt("count"));
        pr.setPageIndex(data.optInt("pgIndex"));
        pr.setPageSize(data.optInt("pgSize"));
        JSONObject jo;

        // If the list is missing, the page gets an empty book list while the paging numbers are
        // still set.
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            try {
                jo = (JSONObject) jsonArray.get(i);
                Book book = Book.fromJson(jo);
                result.add(book);
            } catch (JSONException e) {
            }
        }

        pr.setList(result);
        return pr;
    }
}
