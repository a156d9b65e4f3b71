/*
 * Loads a content URL from the Intent into a WebView, setting orientation and cache mode from
 * extras, and for a signed-in user posts a coin update for viewing. The coin request carries the
 * user id and coin amount held by the application object plus the type and expiration constants,
 * and its result goes to WebViewToastListener or WebViewErrorListener.
 */
package hago.game.video.call.app.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;

import app.ads.ApiConfig;
import app.content.handlers.CoinUpdateRequest;
import app.content.handlers.WebViewErrorListener;
import app.content.handlers.WebViewToastListener;

import hago.game.video.call.app.R;
import hago.game.video.call.app.utils.AppController;

/**
 * Shows a content's page in a web view and rewards a signed-in user with the coins for viewing.
 */
public class ATHAGO_ShowWebViewContentActivity extends AppCompatActivity {

    // Coin update type "1": the reward for viewing.
    public static final String VIEW_COIN_TYPE = "1";
    // A user is rewarded for viewing at most once in this many seconds.
    public static final String VIEW_COIN_EXPIRATION_TIME = "3600";

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_activity_show_web_view_content);

        Intent intent = getIntent();
        setTitle(intent.getStringExtra("contentTitle"));
        // "1" portrait, "2" landscape, anything else follows the device.
        if ("1".equals(intent.getStringExtra("contentOrientation"))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if ("2".equals(intent.getStringExtra("contentOrientation"))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        webView = findViewById(R.id.wvContent);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // contentCached "1" uses normal caching; any other value, null included, skips the cache
        // and loads from the network.
        webView.getSettings().setCacheMode("1".equals(intent.getStringExtra("contentCached")) ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(intent.getStringExtra("contentUrl"));

        AppController app = (AppController) getApplication();
        // Only a user with a non-null id is rewarded; guests see the page with no request sent.
        // The request goes out on every open, and the expiration value sent with it is what limits
        // repeat rewards.
        if (app.userId != null) {
            AppController.getInstance().addToRequestQueue(new CoinUpdateRequest(this, Request.Method.POST,
                    ApiConfig.coinUpdateUrl + "?api_key=" + "YOUR_API_KEY", new WebViewToastListener(this), new WebViewErrorListener(this),
                    app.userId, app.coinsForViewing, VIEW_COIN_TYPE, VIEW_COIN_EXPIRATION_TIME));
        }
    }
}
