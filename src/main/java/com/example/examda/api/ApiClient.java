/*
 * Builds and sends HTTP requests through the library's HttpRequester, giving each call a request
 * code, a body source and a new CookieSyncHandler. get, post, upload and submit differ only in how
 * the body is supplied. The body sources call back into stripNbsp with the result Message, and
 * CookieSyncHandler calls sign to build its Authorization header. The static lastNonce is shared
 * with CookieSyncHandler so that a request's nonce differs from the one before it.
 */
package com.example.examda.api;

import android.content.Context;
import android.os.Message;

import com.ruking.library.util.digest.Sha1;
import com.ruking.library.util.http.HttpHandler;
import com.ruking.library.util.http.HttpRequester;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

@SuppressWarnings("unchecked")
public class ApiClient {


    public Message get(Context context, String url, Map params) {
        return requestWithCode(context, url, 596376, params);
    }

    /**
     * Puts params into the URL as a query string and sends the map passed as headers as the JSON
     * body through JsonBodySource, with request code 596377.
     */
    public Message post(Context context, String url, Map params, Map headers) {
        StringBuilder sb = new StringBuilder();
        if (params != null && params.size() > 0) {
            Iterator iter = params.entrySet().iterator();
            while (iter.hasNext()) {
                Entry entry = (Entry) iter.next();
                try {
                    // Values are stringified and URL-encoded as UTF-8, so {q: "a b"} adds
                    // "q=a+b&"; pair order follows the map's iteration order.
                    sb.append(entry.getKey() + "=" + URLEncoder.encode(entry.getValue() + "", "UTF-8") + "&");
                } catch (UnsupportedEncodingException e) {
                    sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
                }
            }
            // The argument to deleteCharAt is read after the insert, so it drops the trailing "&":
            // "a=1&b=2&" becomes "?a=1&b=2". Null or empty params add nothing to the URL.
            sb = (sb.length() > 0) ? sb.insert(0, "?").deleteCharAt(sb.length() - 1) : sb;
        }

        final HttpRequester client = new HttpRequester(context, createHttpHandler());
        return client.request(url + sb.toString(), 596377, new JsonBodySource(this, headers));
    }

    private Message requestWithCode(Context context, String url, int code, Map params) {
        final HttpRequester client = new HttpRequester(context, createHttpHandler());
        return client.request(url, code, new StringBodySource(this, params));
    }

    /**
     * The params, headers and files maps are bundled by ArrayBodySource and sent with request code
     * 596375.
     */
    public Message upload(Context context, String url, Map params, Map headers, Map files) {
        final HttpRequester client = new HttpRequester(context, createHttpHandler());
        return client.request(url, 596375, new ArrayBodySource(this, params, headers, files));
    }

    public Message submit(Context context, String url, Map params) {
        return upload(context, url, params, null, null);
    }

    /**
     * Removes "&#160;" entities from string payloads, and only from successful ones.
     */
    final void stripNbsp(Message msg) {
        // Only String payloads on a Message whose what is 151585172 are changed; any other Message
        // passes through untouched.
        if (msg.what == 151585172 && msg.obj != null && msg.obj instanceof String) {
            String str = (String) msg.obj;
            str = str.replace("&#160;", "");
            msg.obj = str;
        }
    }

    /**
     * Sorts the three strings lexicographically, joins them with no separator and lowercases the
     * library's SHA-1 of the result. For example, ("b","c","a") and ("a","b","c") both hash "abc",
     * so argument order does not change the signature.
     */
    String sign(final String token, final String timestamp, final String nonce) {
        String tmpStr;
        final String[] tmpArr = new String[]{token, timestamp, nonce};
        Arrays.sort(tmpArr);
        tmpStr = joinWith("", tmpArr);
        final Sha1 SHA1 = new Sha1();
        tmpStr = SHA1.hash(tmpStr);
        return tmpStr.toLowerCase();
    }

    /**
     * Puts delim between elements but not after the last; an empty array gives "".
     */
    private String joinWith(final String delim, final String[] arr) {
        final StringBuffer ret = new StringBuffer();
        for (int i = 0; i < arr.length; i++) {
            if (i == arr.length - 1) {
                ret.append(arr[i]);
            } else {
                ret.append(arr[i]).append(delim);
            }
        }
        return new String(ret);
    }

    /**
     * Each request gets its own handler, which signs the request and syncs cookies with the
     * application's shared store.
     */
    public HttpHandler createHttpHandler() {
        return new CookieSyncHandler(this);
    }

    /**
     * Written and read only by CookieSyncHandler.onRequest, which compares each new nonce against
     * it.
     */
    public static int lastNonce = 0;

}
