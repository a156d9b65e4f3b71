/*
 * Shows one content item from the extras passed in, then asks the server for more about it. On
 * open it queues ContentInfoRequest, whose result goes to ContentInfoListener or
 * ContentLinkFailureListener; the action button posts ContentDetailRequest to the content action
 * endpoint with its own pair of listeners; the comments button opens AATHAGO_ShowComment for the
 * same content. The requests and listeners all receive this activity, so its public fields (user
 * id, content id, the content fields, the buttons and the progress view) are the state they share.
 */
package hago.game.video.call.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.bumptech.glide.Glide;

import app.ads.ApiConfig;
import app.content.handlers.ContentDetailRequest;
import app.content.handlers.ContentInfoListener;
import app.content.handlers.ContentInfoRequest;
import app.content.handlers.ContentLinkErrorListener;
import app.content.handlers.ContentLinkFailureListener;
import app.content.handlers.ContentLinkResponseListener;

import hago.game.video.call.app.R;
import hago.game.video.call.app.utils.AppController;

/**
 * One content: shows the extras ContentListAdapter sends, asks the server for the content's info
 * (which arms the play button), likes or unlikes it, and opens its comments.
 */
public class ATHAGO_OneContentLinkActivity extends AppCompatActivity {

    public Context context;
    public String userId, contentId;
    /**
     * None of these is assigned in this class; they stay null until code that receives the
     * activity fills them.
     */
    public String contentType, contentUrl, contentCached, contentTitle, contentOrientation;
    public View progressView;
    public Button playButton, actionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_activity_one_content_link);
        context = this;

        String id = ((AppController) getApplication()).userId;
        // A missing user id becomes an empty string, so the activity never holds null for it.
        userId = id == null ? "" : id;

        Intent intent = getIntent();
        contentId = intent.getStringExtra("contentId");
        setTitle(intent.getStringExtra("contentTitle"));
        ((TextView) findViewById(R.id.tvContentTitle)).setText(intent.getStringExtra("contentTitle"));
        ((TextView) findViewById(R.id.tvContentCategory)).setText(intent.getStringExtra("categoryTitle"));
        ((TextView) findViewById(R.id.tvContentType)).setText(intent.getStringExtra("contentTypeTitle"));
        ((TextView) findViewById(R.id.tvContentDuration)).setText(intent.getStringExtra("contentDuration"));
        ((TextView) findViewById(R.id.tvContentViewed)).setText(intent.getStringExtra("contentViewed"));
        ((TextView) findViewById(R.id.tvContentPublishDate)).setText(ApiConfig.formatDateTime(intent.getStringExtra("contentPublishDate")));
        // The image extra is appended to ApiConfig.imageBaseUrl; Glide loads it asynchronously
        // into the view.
        Glide.with(this).load(ApiConfig.imageBaseUrl + intent.getStringExtra("contentImage")).into((ImageView) findViewById(R.id.ivContentImage));

        progressView = findViewById(R.id.pbContentLink);
        playButton = findViewById(R.id.btnContentPlay);
        // The play button only gets its label here, from the caller; no click listener is set on
        // it in this class.
        playButton.setText(intent.getStringExtra("buttonText"));

        actionButton = findViewById(R.id.btnContentAction);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress shows before the POST; nothing in this class hides it again, so that is
                // left to the listeners that receive the activity.
                progressView.setVisibility(View.VISIBLE);
                AppController.getInstance().addToRequestQueue(new ContentDetailRequest(ATHAGO_OneContentLinkActivity.this, Request.Method.POST,
                        ApiConfig.contentActionUrl + "?api_key=" + "YOUR_API_KEY", new ContentLinkResponseListener(ATHAGO_OneContentLinkActivity.this), new ContentLinkErrorListener(ATHAGO_OneContentLinkActivity.this)));
            }
        });

        findViewById(R.id.btnContentComments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent comments = new Intent(ATHAGO_OneContentLinkActivity.this, AATHAGO_ShowComment.class);
                comments.putExtra("contentId", contentId);
                startActivity(comments);
            }
        });

        // Queued on every open, independent of the action button's request.
        AppController.getInstance().addToRequestQueue(new ContentInfoRequest(this, Request.Method.POST,
                ApiConfig.contentInfoUrl + "?api_key=" + "YOUR_API_KEY", new ContentInfoListener(this), new ContentLinkFailureListener(this)));
    }
}
