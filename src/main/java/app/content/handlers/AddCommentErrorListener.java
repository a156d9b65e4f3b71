/*
 * Shows a failed comment submission to the user by putting the Volley error's own text into a long
 * toast and hiding the activity's progress wheel.
 */
package app.content.handlers;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import hago.game.video.call.app.activities.ATHAGO_AddCommentActivity;

public class AddCommentErrorListener implements Response.ErrorListener {

    public final ATHAGO_AddCommentActivity activity;

    public AddCommentErrorListener(ATHAGO_AddCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(activity.getApplicationContext(), volleyError.toString(),
                Toast.LENGTH_LONG).show();
        // The wheel is hidden here too, so it never stays visible after a failed request.
        activity.progressWheel.setVisibility(View.GONE);
    }
}
