/*
 * Posts one comment and a star rating for a content id to the add-comment endpoint. The content id
 * comes from the Intent and the user id from the application object; the click shows the wheel and
 * queues AddCommentRequest with the typed text and the rating, and the request and both listeners
 * are given this activity.
 */
package hago.game.video.call.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;

import app.ads.ApiConfig;
import app.content.handlers.AddCommentErrorListener;
import app.content.handlers.AddCommentRequest;
import app.content.handlers.AddCommentResponseListener;

import hago.game.video.call.app.R;
import hago.game.video.call.app.utils.AppController;

/**
 * Sends a comment with a rating of 1 to 5 on one content.
 */
public class ATHAGO_AddCommentActivity extends AppCompatActivity {

    public String userId, contentId;
    public EditText textInput;
    public RatingBar rateInput;
    public View progressWheel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_activity_add_comment);
        contentId = getIntent().getStringExtra("contentId");
        String id = ((AppController) getApplication()).userId;
        // A missing user id becomes the empty string, so the activity never holds null for it.
        userId = id == null ? "" : id;

        textInput = findViewById(R.id.etCommentText);
        rateInput = findViewById(R.id.rbCommentRate);
        progressWheel = findViewById(R.id.pbAddComment);

        findViewById(R.id.btnSendComment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel is shown here and not hidden anywhere in this class; the listeners
                // receive the activity.
                progressWheel.setVisibility(View.VISIBLE);
                // The rating is cut to an int, so a half star such as 3.5 is sent as "3"; the text
                // is sent exactly as typed, empty included.
                AppController.getInstance().addToRequestQueue(new AddCommentRequest(ATHAGO_AddCommentActivity.this, Request.Method.POST,
                        ApiConfig.addCommentUrl + "?api_key=" + "YOUR_API_KEY", new AddCommentResponseListener(ATHAGO_AddCommentActivity.this),
                        new AddCommentErrorListener(ATHAGO_AddCommentActivity.this), textInput.getText().toString(), String.valueOf((int) rateInput.getRating())));
            }
        });
    }
}
