package app.content.handlers;

import c.b.c.q.a_2;
import c.b.c.q.b_2;
import c.b.c.w.k;

import hago.game.video.call.app.activities.ATHAGO_ShowWebViewContentActivity;

import java.util.HashMap;
import java.util.Map;

public class CoinUpdateRequest extends k {

    public final ATHAGO_ShowWebViewContentActivity activity;
    public final String userId;
    public final String userCoin;
    public final String updateCoinType;
    public final String expirationTime;

    public CoinUpdateRequest(ATHAGO_ShowWebViewContentActivity activity, int method, String url, b_2 response, a_2 errorListener, String userId, String userCoin, String updateCoinType, String expirationTime) {
        super(method, url, response, errorListener);
        this.activity = activity;
        this.userId = userId;
        this.userCoin = userCoin;
        this.updateCoinType = updateCoinType;
        this.expirationTime = expirationTime;
    }

    @Override
    public Map<String, String> x() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("user_coin", userCoin);
        params.put("update_coin_type", updateCoinType);
        params.put("expiration_time", expirationTime);
        return params;
    }
}
