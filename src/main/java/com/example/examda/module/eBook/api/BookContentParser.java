/*
 * Builds one Chapter from the first usable entry in a content reply's list. When that chapter has
 * text, it caches the raw reply under the catalog and book ids.
 */
package com.example.examda.module.eBook.api;

import android.content.Context;

import com.example.examda.api.JsonParser;
import com.example.examda.module.eBook.cache.ChapterCache;
import com.example.examda.module.eBook.model.Chapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BookContentParser implements JsonParser {
    final BookApi bookApi;
    private final Context context;
    private final String catalogId;
    private final String bookId;

    BookContentParser(BookApi bookApi, Context context, String catalogId, String bookId) {
        this.bookApi = bookApi;
        this.context = context;
        this.catalogId = catalogId;
        this.bookId = bookId;
    }

    @Override
    public Object parse(JSONObject data) {
        JSONArray jsonArray = data.optJSONArray("list");
        // Starts as an empty Chapter, so a missing or empty list still returns a non-null object
        // whose content is null.
        Chapter chapter = new Chapter();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jo = (JSONObject) jsonArray.get(i);
                    // The loop breaks after the first entry that parses, so later entries are
                    // ignored; an entry that throws JSONException moves the loop to the next one.
                    chapter = Chapter.fromJson(jo);
                    break;
                } catch (JSONException e) {
                }
            }
        }

        // getContent returns the text set by Chapter.setContent, decrypted or raw; a chapter with
        // null or empty text is not cached.
        if (chapter != null && chapter.getContent() != null && !chapter.getContent().equals("")) {
            ChapterCache cache = new ChapterCache();
            // Saves the full reply, keyed by catalogId and bookId in the same way fetchContent
            // reads it.
            cache.saveContent(context, catalogId, bookId, data);
        }
        return chapter;
    }
}
