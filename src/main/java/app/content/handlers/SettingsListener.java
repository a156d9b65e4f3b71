/*
 * Handles the settings answer on the splash: readSettings copies the keys into AppController and
 * into MainActivity's static ad interval, and checkForUpdate always runs afterwards, even when a
 * key was missing.
 */
package app.content.handlers;

import com.android.volley.Response;

import hago.game.video.call.app.activities.ATHAGO_OneSplashActivity;
import hago.game.video.call.app.activities.MainActivity;
import hago.game.video.call.app.utils.AppController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the settings for the other screens, then lets the splash check for an update.
 */
public class SettingsListener implements Response.Listener<JSONObject> {

    public final ATHAGO_OneSplashActivity activity;

    public SettingsListener(ATHAGO_OneSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            readSettings((AppController) activity.getApplication(), response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.checkForUpdate();
    }

    /**
     * The settings keys, which the user info answer carries as well.
     */
    public static void readSettings(AppController app, JSONObject response) throws JSONException {
        // Keys are read in order, so a missing key leaves the ones before it set and the ones
        // after it unchanged; ad_interval comes last and is set only when all five string keys
        // were present.
        app.maintenanceStatus = response.getString("maintenance_status");
        app.maintenanceMessage = response.getString("maintenance_message");
        app.latestVersion = response.getString("latest_version");
        app.minimumCoin = response.getString("minimum_coin");
        app.coinsForViewing = response.getString("coins_for_viewing");
        // The value is parsed to an int, e.g. "3" becomes 3; the other settings stay strings.
        MainActivity.adInterval = Integer.parseInt(response.getString("ad_interval"));
    }
}
