/*
 * Sends a coin update for a user to the server as form fields. All four values are fixed when the
 * request is built and are passed through as given, with no checks or formatting here.
 */
package app.content.handlers;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import hago.game.video.call.app.activities.ATHAGO_ShowWebViewContentActivity;

import java.util.HashMap;
import java.util.Map;

public class CoinUpdateRequest extends StringRequest {

    public final ATHAGO_ShowWebViewContentActivity activity;
    public final String userId;
    public final String userCoin;
    public final String updateCoinType;
    public final String expirationTime;

    public CoinUpdateRequest(ATHAGO_ShowWebViewContentActivity activity, int method, String url, Response.Listener response, Response.ErrorListener errorListener, String userId, String userCoin, String updateCoinType, String expirationTime) {
        super(method, url, response, errorListener);
        this.activity = activity;
        this.userId = userId;
        this.userCoin = userCoin;
        this.updateCoinType = updateCoinType;
        this.expirationTime = expirationTime;
    }

    /**
     * Volley calls this when it builds the body of a POST or PUT request and sends each entry as a
     * URL-encoded form field, so the key names must match what the server reads.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("user_coin", userCoin);
        params.put("update_coin_type", updateCoinType);
        params.put("expiration_time", expirationTime);
        return params;
    }
}
