/*
 * Parses the content info answer, copies five fields into the activity, then sets the viewed
 * count, the like button label and the play button listener; the progress view is hidden in every
 * case.
 */
package app.content.handlers;

import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.ATHAGO_OneContentLinkActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the content info (a JSON object as text) into the activity and arms its play button.
 */
public class ContentInfoListener implements Response.Listener<Object> {

    public final ATHAGO_OneContentLinkActivity activity;

    public ContentInfoListener(ATHAGO_OneContentLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        try {
            // toString lets the same code take the answer whether it comes as a String or a
            // JSONObject. A missing key throws and skips every later step, so the play button
            // stays without a listener.
            JSONObject content = new JSONObject(response.toString());
            activity.contentType = content.getString("content_type_id");
            activity.contentUrl = content.getString("content_url");
            activity.contentCached = content.getString("content_cached");
            activity.contentTitle = content.getString("content_title");
            activity.contentOrientation = content.getString("content_orientation");
            ((TextView) activity.findViewById(R.id.tvContentViewed)).setText(content.getString("content_viewed"));
            // content_liked "1" shows the unlike label and anything else the like label; with
            // content_likes "12" the label is followed by " (12)".
            activity.actionButton.setText(activity.getString(content.getString("content_liked").equals("1") ? R.string.content_unlike : R.string.content_like)
                    + " (" + content.getString("content_likes") + ")");
            activity.playButton.setOnClickListener(new ContentClickListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.progressView.setVisibility(View.GONE);
    }
}
