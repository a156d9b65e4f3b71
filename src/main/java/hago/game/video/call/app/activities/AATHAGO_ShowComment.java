/*
 * Lists the comments for one content id in pages fetched with Volley. loadComments clears
 * loadFinished, shows the wheel and queues the request; the response listener, given this
 * activity, fills the shared comments list the adapter shows. The scroll listener asks for the
 * next page when the last comment is fully visible and loadFinished is true, using lastCommentId
 * as the cursor. The add button opens the add-comment screen for the same content.
 */
package hago.game.video.call.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import app.adapter.CommentAdapter;
import app.ads.ApiConfig;
import app.content.handlers.CommentLoadErrorListener;
import app.content.handlers.CommentLoadResponseListener;
import app.content.handlers.NoMoreCommentsErrorListener;
import app.content.model.Comment;

import hago.game.video.call.app.R;
import hago.game.video.call.app.utils.AppController;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of one content, a page at a time; scrolling to the end loads the next page.
 */
public class AATHAGO_ShowComment extends AppCompatActivity {

    /**
     * lastCommentId is the cursor for the next page; this class only reads it, when scrolling.
     */
    public String contentId, lastCommentId;
    public View rootView, progressWheel;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * The adapter holds this same list instance, so items added to it appear once the adapter is
     * notified.
     */
    public List<Comment> comments = new ArrayList<>();
    public CommentAdapter commentAdapter;
    /**
     * Guards against duplicate page requests: it is false from the start of every load, so scroll
     * events during a load send nothing.
     */
    public boolean loadFinished;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as_activity_show_comment);
        contentId = getIntent().getStringExtra("contentId");

        rootView = findViewById(R.id.llComments);
        progressWheel = findViewById(R.id.pbComments);
        recyclerView = findViewById(R.id.rvComments);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        commentAdapter = new CommentAdapter(this, comments);
        recyclerView.setAdapter(commentAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with 20 comments the next page loads when position 19 is fully on
                // screen. With an empty list, size minus one is -1, which is also the layout
                // manager's answer when nothing is visible, so an empty list can ask again too.
                if (loadFinished && layoutManager.findLastCompletelyVisibleItemPosition() == comments.size() - 1) {
                    loadComments(lastCommentId);
                }
            }
        });

        findViewById(R.id.btnAddComment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent add = new Intent(AATHAGO_ShowComment.this, ATHAGO_AddCommentActivity.class);
                add.putExtra("contentId", contentId);
                startActivity(add);
            }
        });

        // The first page; loadFinished stays false from here until something sets it back, so no
        // scroll load can start alongside it.
        loadComments(null);
    }

    /**
     * The first page (afterId null) or the page after afterId.
     */
    public void loadComments(String afterId) {
        loadFinished = false;
        progressWheel.setVisibility(View.VISIBLE);
        String url = ApiConfig.commentsUrl + "?api_key=" + "YOUR_API_KEY" + "&content_id=" + contentId;
        JsonArrayRequest request;
        // Both cases share the response listener but not the error listener: a failure on the
        // first page goes to CommentLoadErrorListener, on a later page to
        // NoMoreCommentsErrorListener.
        if (afterId == null) {
            request = new JsonArrayRequest(Request.Method.GET, url,
                    (Response.Listener) new CommentLoadResponseListener(this), new CommentLoadErrorListener(this));
        } else {
            request = new JsonArrayRequest(Request.Method.GET, url + "&last_id=" + afterId,
                    (Response.Listener) new CommentLoadResponseListener(this), new NoMoreCommentsErrorListener(this));
        }
        AppController.getInstance().addToRequestQueue(request);
    }
}
