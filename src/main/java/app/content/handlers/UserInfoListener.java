/*
 * Handles the user info answer on the splash, storing the user fields first and then the same
 * settings keys through SettingsListener.readSettings, before calling checkForUpdate in every
 * case.
 */
package app.content.handlers;

import com.android.volley.Response;

import hago.game.video.call.app.activities.ATHAGO_OneSplashActivity;
import hago.game.video.call.app.activities.MainActivity;
import hago.game.video.call.app.utils.AppController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the signed-in user's id, role and image name and the settings, then lets the splash
 * check for an update.
 */
public class UserInfoListener implements Response.Listener<JSONObject> {

    public final ATHAGO_OneSplashActivity activity;

    public UserInfoListener(ATHAGO_OneSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        AppController app = (AppController) activity.getApplication();
        try {
            // userId goes first: a missing user_id leaves it unchanged, which AccountFragment
            // reads as no login when it is still null, and also skips the settings.
            app.userId = response.getString("user_id");
            app.userImageName = response.getString("user_image");
            MainActivity.userRole = response.getString("user_role_id");
            SettingsListener.readSettings(app, response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.checkForUpdate();
    }
}
