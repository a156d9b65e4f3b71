/*
 * Handles the server's plain-text reply to a comment submission and decides what the user sees
 * next. The reply is compared as an exact string. Only "Success" leaves the form: it opens the
 * comment list for the same content id. Every other reply keeps the user on the form and shows a
 * toast.
 */
package app.content.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.AATHAGO_ShowComment;
import hago.game.video.call.app.activities.ATHAGO_AddCommentActivity;

public class AddCommentResponseListener implements Response.Listener<Object> {

    public final ATHAGO_AddCommentActivity activity;

    public AddCommentResponseListener(ATHAGO_AddCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseMessage = response.toString();
        if (responseMessage.equals("Success")) {
            Toast.makeText(activity, activity.getString(R.string.txt_your_comment_sent_successfully), Toast.LENGTH_LONG).show();
            Intent listIntent = new Intent(activity, AATHAGO_ShowComment.class);
            listIntent.putExtra("contentId", activity.contentId);
            // The form activity is finished as well as replaced, so Back from the comment list
            // does not return to the filled form.
            activity.finish();
            activity.startActivity(listIntent);
        } else if (responseMessage.equals("YouSetReviewRecently")) {
            Toast.makeText(activity, activity.getString(R.string.txt_you_sent_review_recently), Toast.LENGTH_LONG).show();
        } else if (responseMessage.equals("Failed")) {
            Toast.makeText(activity, "Error: " + responseMessage, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "Error: " + responseMessage, Toast.LENGTH_LONG).show();
        }
        // This runs after every branch, so the wheel is hidden whatever the reply was.
        activity.progressWheel.setVisibility(View.GONE);
    }
}
