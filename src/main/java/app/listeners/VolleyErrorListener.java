/*
 * Volley error handler that still starts the activity with initActivity, which leaves the ad
 * fields at their existing values, and then logs the error.
 */
package app.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import hago.game.video.call.app.GuideApp.ATHAGO_MainActivity;

public class VolleyErrorListener implements Response.ErrorListener {

    public final ATHAGO_MainActivity activity;

    public VolleyErrorListener(ATHAGO_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError){
        ATHAGO_MainActivity.initActivity(activity);
        // Joining with "" turns a null message into the text "null", so Log.e never gets a null
        // message.
        Log.e("Volley Fail : ",""+volleyError.getMessage());
    }
}
