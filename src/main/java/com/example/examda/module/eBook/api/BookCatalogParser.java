/*
 * Turns the list array of a catalog reply into BookCategory objects, each built recursively with
 * its subsets. It writes the raw reply to ChapterCache when parsing produced at least one entry,
 * and the mode field decides whether that write happens at all.
 */
package com.example.examda.module.eBook.api;

import android.content.Context;

import com.example.examda.api.JsonParser;
import com.example.examda.module.eBook.cache.ChapterCache;
import com.example.examda.module.eBook.model.BookCategory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BookCatalogParser implements JsonParser {
    final BookApi bookApi;
    /**
     * The op passed by fetchCatalog; only 0 allows the cache write.
     */
    private final int mode;
    private final Context context;
    /**
     * Receives the bookId from fetchCatalog and serves as the key for the cache write.
     */
    private final String catalogId;

    BookCatalogParser(BookApi bookApi, int mode, Context context, String catalogId) {
        this.bookApi = bookApi;
        this.mode = mode;
        this.context = context;
        this.catalogId = catalogId;
    }

    @Override
    public Object parse(JSONObject data) {
        JSONArray jsonArray = data.optJSONArray("list");
        List<BookCategory> result = new ArrayList<BookCategory>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // An element that throws JSONException is skipped, and the remaining elements
                    // are still parsed.
                    JSONObject jo = (JSONObject) jsonArray.get(i);
                    BookCategory vo = BookCategory.fromJson(jo);
                    result.add(vo);
                } catch (JSONException e) {
                }
            }
        }

        // A missing or empty list is never cached; for example, a reply whose list has 0 parsed
        // entries leaves any stored catalog untouched.
        if (mode == 0 && jsonArray != null && result.size() > 0) {
            ChapterCache cache = new ChapterCache();
            // The whole data object is saved, not the parsed list, so a cache read gets the same
            // JSON shape the server sent.
            cache.saveCatalog(context, catalogId, data);
        }
        return result;
    }
}
