/*
 * Inflates one rv_comment row per Comment and fills it from the comment's fields, with the time
 * run through ApiConfig.formatDateTime and the avatar loaded by Glide.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ads.ApiConfig;
import app.content.model.Comment;

import hago.game.video.call.app.R;

import java.util.List;

/**
 * Binds Comment rows into rv_comment views. The list is kept as given.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    public Activity activity;
    /**
     * This is the caller's list itself; after changing it the caller must notify the adapter
     * before the rows update.
     */
    public List<Comment> comments;

    public CommentAdapter(Activity activity, List<Comment> comments) {
        this.activity = activity;
        this.comments = comments;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_comment, parent, false);
        return new CommentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        Comment comment = comments.get(position);
        holder.username.setText(comment.username);
        holder.text.setText(comment.text);
        // The rate string is shown out of five, e.g. "4" becomes "4 / 5".
        holder.rate.setText(comment.rate + " / 5");
        // A time not in the server's yyyy-MM-dd HH:mm:ss form is shown unchanged.
        holder.time.setText(ApiConfig.formatDateTime(comment.time));
        // userImage holds a name relative to the images/ path; Glide is bound to the activity, so
        // the load is dropped when that activity is destroyed.
        Glide.with(activity).load(ApiConfig.imageBaseUrl + comment.userImage).into(holder.userImage);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView username, text, rate, time;
        public ImageView userImage;

        public CommentViewHolder(View view) {
            super(view);
            username = view.findViewById(R.id.tvCommentUsername);
            text = view.findViewById(R.id.tvCommentText);
            rate = view.findViewById(R.id.tvCommentRate);
            time = view.findViewById(R.id.tvCommentTime);
            userImage = view.findViewById(R.id.ivCommentUserImage);
        }
    }
}
