/*
 * Turns a JSON array of comment objects into Comment entries, appends them to the activity's list
 * and refreshes its adapter as it goes. Each element also overwrites the activity's lastCommentId,
 * so after the loop that field holds the id of the last element in the array.
 */
package app.content.handlers;

import android.view.View;
import android.widget.Toast;

import app.content.model.Comment;

import com.android.volley.Response;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.AATHAGO_ShowComment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentLoadResponseListener implements Response.Listener<Object> {

    public final AATHAGO_ShowComment activity;

    public CommentLoadResponseListener(AATHAGO_ShowComment activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast means this listener must be paired with a request that delivers a JSONArray,
        // such as Volley's JsonArrayRequest; any other type throws ClassCastException here.
        JSONArray responseData = (JSONArray) response;
        activity.loadFinished = true;
        // An empty array only shows a short toast. The loop then runs zero times, and the wheel is
        // still hidden below.
        if (responseData.length() == 0) {
            Toast.makeText(activity, R.string.txt_no_result, Toast.LENGTH_SHORT).show();
        }
        for (int i = 0; i < responseData.length(); i++) {
            Comment comment = new Comment();
            try {
                JSONObject contents = responseData.getJSONObject(i);
                activity.lastCommentId = contents.getString("comment_id");
                comment.username = contents.getString("user_username");
                comment.userId = contents.getString("comment_user_id");
                comment.text = contents.getString("comment_text");
                comment.time = contents.getString("comment_time");
                comment.rate = contents.getString("comment_rate");
                comment.userImage = contents.getString("user_image");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            activity.comments.add(comment);
            activity.commentAdapter.notifyDataSetChanged();
        }
        activity.progressWheel.setVisibility(View.GONE);
    }
}
