/*
 * Parses the server's image list for one chapter. Each url string becomes a download item labelled
 * with the chapter's catalog id, and the whole reply is written to CatalogImageCache under that
 * id. The result is always a list, and it is empty when the reply has no list.
 */
package com.example.examda.module.eBook.api;

import android.content.Context;

import com.example.examda.api.JsonParser;
import com.example.examda.module.eBook.cache.CatalogImageCache;
import com.example.examda.module.eBook.model.DownloadItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节图片列表: 每个图片地址一个下载项, 应答按目录id缓存
 */
class CatalogImagesParser implements JsonParser {
    final BookApi bookApi;
    private final Context context;
    private final String catalogId;

    CatalogImagesParser(BookApi bookApi, Context context, String catalogId) {
        this.bookApi = bookApi;
        this.context = context;
        this.catalogId = catalogId;
    }

    @Override
    public Object parse(JSONObject data) {
        JSONArray jsonArray = data.optJSONArray("list");
        List<DownloadItem> result = new ArrayList<DownloadItem>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                DownloadItem item = new DownloadItem();
                item.setLabel(catalogId);
                // optString on an array gives "" for an entry that is not a string, and that entry
                // still becomes an item.
                item.setImageUrl(jsonArray.optString(i));
                result.add(item);
            }
            // The cache is written only when a list was present, so a reply without one keeps the
            // earlier cached text.
            CatalogImageCache.getInstance(context).saveImages(catalogId, data.toString());
        }
        return result;
    }
}
