/*
 * Hooks into each HTTP exchange made by ApiClient. Before sending, it adds a Basic Authorization
 * header built from a signed timestamp and nonce, and attaches the application-wide cookie store
 * from CrashApplication. After the response, it copies the client's cookies into that store, so
 * cookies carry over between requests even though each request uses a new handler.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.application.CrashApplication;
import com.ruking.library.util.codec.Base64;
import com.ruking.library.util.http.HttpCookieStore;
import com.ruking.library.util.http.HttpHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.security.SecureRandom;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

@SuppressWarnings({ "unchecked", "rawtypes" })
class CookieSyncHandler implements HttpHandler {

    CookieSyncHandler(ApiClient this$0) {
        super();
        owner = this$0;
    }

    final ApiClient owner;


	@Override
	public void onRequest(Context context, HttpRequestBase httpRequestBase,
			DefaultHttpClient httpClient) {

        // If any step in this block throws, the exception is dropped and the request goes out
        // without an Authorization header; the cookie store is still attached afterwards.
        try {
            // Seconds since the epoch as a decimal string; it is both signed and sent inside the
            // token.
            final String timestamp = new Date().getTime() / 1000 + "";
            final SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            final SecureRandom r = new SecureRandom();
            int nonce = r.nextInt(100000);
            // nonce is 0 to 99999. If it equals the previous request's value, it is raised by
            // 1250, so it can reach 101249 and always differs from that last value.
            nonce = nonce == ApiClient.lastNonce ? nonce + 1250 : nonce;
            ApiClient.lastNonce = nonce;
            // A 14-digit local date-time followed by the nonce digits; for example, nonce 42
            // appends "42".
            final String nonce_str = formatter.format(new Date()) + nonce;
            final String appId = "APP_SECRET_PLACEHOLDER";

            // Basic auth
            final String charset = "iso-8859-1";
            // The token is signature:timestamp:nonce_str:233, turned into ISO-8859-1 bytes and
            // Base64-encoded on the next line.
            final String accessToken = owner.sign(appId, timestamp, nonce_str) + ":" + timestamp + ":" + nonce_str + ":" + "233";
            final String ss = Base64.encode(accessToken.getBytes(charset));
            httpRequestBase.setHeader("Authorization", "Basic " + ss);
        } catch (final Exception e) {

        }

        // Data sync
        final HttpCookieStore cookies = CrashApplication.getInstance().getHelper();
        httpClient.setCookieStore(cookies);

	}
	
	@Override
	public void onResponse(Context context, HttpResponse httpResponse,
			DefaultHttpClient httpClient) {
        // Data sync
        final org.apache.http.client.CookieStore responseCookies = httpClient.getCookieStore();
        final HttpCookieStore cookies = CrashApplication.getInstance().getHelper();

        // Every cookie the client holds after the response is added, not only the ones the
        // response set.
        for (final Cookie cookie : responseCookies.getCookies()) {
            cookies.addCookie(cookie);
        }
	}

}
