/*
 * Wraps the e-book server endpoints. Each method builds a parameter map, sends the request through
 * ApiClient, and hands the resulting Message and a parser to the inherited handleMessage before
 * returning that same Message. The content and catalog calls check a local cache first when op is
 * 0, and their parsers write fresh replies back. The image call always prefers its cache. The
 * my-books call falls back to a per-user cache and refreshes that cache from replies carrying
 * certain codes.
 */
package com.example.examda.module.eBook.api;

import android.content.Context;
import android.os.Message;

import com.example.examda.account.SessionManager;
import com.example.examda.api.ApiClient;
import com.example.examda.api.ResponseHandler;
import com.example.examda.module.eBook.data.BookCacheManager;
import com.example.examda.module.eBook.cache.CatalogImageCache;
import com.example.examda.module.eBook.cache.ChapterCache;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * EBook API
 *
 */
public class BookApi extends ResponseHandler {

    /**
     * 获取电子书列表
     *
     * @param context
     * @param page
     * @param pageSize
     */
    public Message fetchBookList(Context context, String classId, int page, int pageSize) {
        // Paging values go to the server as given; BookPageParser reads the count, index and size
        // back from the reply.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("classId", classId);
        ApiClient client = new ApiClient();
        Message m = client.get(context, "https://api.ebook-service.example/v1/course/book/list", params);
        // The Message returned to the caller is the same object handed to handleMessage with the
        // parser.
        this.handleMessage(m, new BookPageParser(this));
        return m;
    }

    /**
     * 我的电子书
     */
    public Message fetchMyBooks(Context context) {
        Map<String, Object> params = new HashMap<String, Object>();
        ApiClient client = new ApiClient();
        Message m = client.get(context, "https://api.ebook-service.example/v1/course/book/my/list", params);
        // These three values of what are the ones handled as a failed request; any other value
        // except 151585172 reaches handleMessage unchanged.
        if (m.what == 151585168 || m.what == 151585169 || m.what == 151585170) {
            // request failed: fall back to the cached list of the logged-in user
            if(SessionManager.getInstance().getUserProfile(context) != null) {
                String cache = BookCacheManager.getInstance(context).getMyBooks(SessionManager.getInstance().getUserProfile(context).getUserId());
                // A null or empty cache leaves the failure message as it is.
                if (cache != null && !cache.equals("")) {
                    // The cached text gets the same what value that the next branch treats as a
                    // reply with a body, so BookListParser handles both alike.
                    m.what = 151585172;
                    m.obj = cache;
                }
            }
        } else if (m.what == 151585172) {
            if(SessionManager.getInstance().getUserProfile(context) != null) {
                // If the body is not valid JSON, the empty catch swallows the error and the
                // message still goes on to the parser.
                try {
                    JSONObject o = new JSONObject((String) m.obj);
                    // A code read from the body is kept in arg2; if it reads 0, the value is read
                    // once more before the check.
                    m.arg2 = o.optInt("");
                    if(m.arg2 == 0) {
                        m.arg2 = o.optInt("");
                    }
                    // Only codes 10006 and 1 store the body, so other replies never overwrite the
                    // cached list.
                    if (m.arg2 == 10006 || m.arg2 == 1) {
                        BookCacheManager.getInstance(context).saveMyBooks(SessionManager.getInstance().getUserProfile(context).getUserId(), (String) m.obj);
                    }
                } catch (Exception e) {
                }
            }
        }
        this.handleMessage(m, new BookListParser(this));
        return m;
    }

    /**
     * 获取电子书详情
     *
     * @param context
     */
    public Message fetchBookDetail(Context context, String bookId) {
        Map<String, Object> params = new HashMap<String, Object>();
        ApiClient client = new ApiClient();
        // bookId is appended to the path as given, with no encoding.
        Message m = client.get(context, "https://api.ebook-service.example/v1/course/book/detail/" + bookId, params);
        this.handleMessage(m, new BookDetailParser(this));
        return m;
    }

    /**
     * 获取内容
     *
     * @param context
     * @param catalogId
     * @param bookId
     */
    public Message fetchContent(Context context, String catalogId, String bookId, int op) {
        Message cache = null;

        // Null and empty both become the empty string, so the request parameter and the cache key
        // are never null.
        if (catalogId == null || catalogId.equals("")) {
            catalogId = "";
        }

        // op 0 reads the chapter cache first; any other op always goes to the server.
        if (op == 0) {
            cache = new ChapterCache().getContent(context, catalogId, bookId);
            // A cache hit returns at once without handleMessage, so the caller gets the Message
            // exactly as ChapterCache built it.
            if (cache.what == 151585172) {
                return cache;
            }
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("bookId", bookId);
        params.put("catalogId", catalogId);
        params.put("regexReplace", "");
        ApiClient client = new ApiClient();
        Message m = client.get(context, "https://api.ebook-service.example/v1/course/book/content", params);
        String finalCatalogId = catalogId;
        // The parser gets catalogId and bookId so it can save the reply under the same keys that
        // the cache read above uses.
        this.handleMessage(m, new BookContentParser(this, context, finalCatalogId, bookId));
        return m;
    }

    /**
     * 激活电子书
     *
     * @param context
     * @param itemId
     * @param code
     */
    public Message activateBook(Context context, String itemId, String code) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("", itemId);
        params.put("code", code);

        ApiClient client = new ApiClient();
        // Uses submit instead of get; BookMessageParser returns only the server's msg text.
        Message m = client.submit(context, "https://api.ebook-service.example/study/orders/activebook", params);
        this.handleMessage(m, new BookMessageParser(this));
        return m;
    }

    /**
     * 获取目录
     *
     * @param context
     * @param bookId
     */
    public Message fetchCatalog(Context context, String bookId, int op) {
        //先取本地
        Message cache = null;
        // Same rule as fetchContent: only op 0 tries the cache.
        if (op == 0) {
            cache = new ChapterCache().getCatalog(context, bookId);
            if (cache.what == 151585172) {
                return cache;
            }
        }

        //请求服务器
        Map<String, Object> params = new HashMap<String, Object>();
        ApiClient client = new ApiClient();
        Message m = client.get(context, "https://api.ebook-service.example/v1/course/book/catalog/" + bookId, params);
        // op goes to the parser, which saves the catalog only when op is 0; bookId fills the
        // parser's catalogId field and becomes the cache key.
        this.handleMessage(m, new BookCatalogParser(this, op, context, bookId));
        return m;
    }

    /**
     * 获取当前catalogId下的Image
     *
     * @param context
     * @param catalogId
     */
    public Message fetchCatalogImages(Context context, String catalogId) {
        Message m = null;
        String cache = CatalogImageCache.getInstance(context).getImages(catalogId);
        // There is no op flag here: a non-empty cached string always wins over the network.
        if (cache != null && !cache.equals("")) {
            m = new Message();
            // The cached text is wrapped in a new Message with the same what value checked on
            // cache hits elsewhere, so handleMessage treats it like a live reply.
            m.what = 151585172;
            m.obj = cache;
        } else {
            //请求服务器
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("catalogId", catalogId);
            ApiClient client = new ApiClient();
            m = client.get(context, "https://api.ebook-service.example/v1/course/book/catalog/images", params);
        }

        // Unlike cache hits for content and catalog, a cached image list still passes through
        // handleMessage and the parser.
        this.handleMessage(m, new CatalogImagesParser(this, context, catalogId));
        return m;
    }
}
