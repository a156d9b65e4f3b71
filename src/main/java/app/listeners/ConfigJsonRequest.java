/*
 * Volley JSON request that sends a JSON body and overrides caching, so the response is stored with
 * fixed lifetimes and not only under the server's cache headers. parseNetworkResponse builds the
 * cache entry, then decodes the body. Charset or JSON errors become a ParseError, which goes to
 * the error listener.
 */
package app.listeners;

import android.text.format.DateUtils;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import hago.game.video.call.app.GuideApp.ATHAGO_MainActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigJsonRequest extends JsonObjectRequest {

    public final ATHAGO_MainActivity activity;

    public ConfigJsonRequest(ATHAGO_MainActivity activity, int method, String url,
                             JSONObject jsonRequest, Response.Listener listener,
                             Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener,
                errorListener);
        this.activity = activity;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
            // parseCacheHeaders returns null when the server forbids caching; a fresh entry still
            // lets the response be cached.
            if (cacheEntry==null){
                cacheEntry = new Cache.Entry();
            }
            long now = System.currentTimeMillis();
            cacheEntry.data = response.data;
            // After 3 minutes (180000 ms) the entry is soft-expired, so Volley serves it while it
            // refreshes in the background. After one day it is fully expired and must be fetched
            // again.
            cacheEntry.softTtl = now + 180000;
            cacheEntry.ttl = now + DateUtils.DAY_IN_MILLIS;
            String serverDate = response.headers.get("Date");
            if (serverDate != null) {
                cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(serverDate);
            }
            String lastModified = response.headers.get("Last-Modified");
            if (lastModified != null) {
                cacheEntry.lastModified = HttpHeaderParser.parseDateAsEpoch(lastModified);
            }
            cacheEntry.responseHeaders = response.headers;
            // The charset comes from the Content-Type header and falls back to UTF-8 when the
            // header does not name one.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(new JSONObject(jsonString), cacheEntry);
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

}
