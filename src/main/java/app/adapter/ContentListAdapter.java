/*
 * RecyclerView adapter that renders a list of content items and opens the tapped one in a detail
 * screen. Binding fills each row's text and Glide-loaded image and tags the row view with its
 * item. A click bumps the click counter shared through MainActivity and may first show an
 * interstitial, then openContent reads the tag back, copies its fields into intent extras and
 * checks MainActivity.userRole. Content with role "6" shows a non-cancelable permission dialog
 * instead of opening when the current user is not allowed.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsManager;
import app.ads.ApiConfig;
import app.content.model.ContentItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hago.game.video.call.app.R;
import hago.game.video.call.app.activities.ATHAGO_OneContentLinkActivity;
import hago.game.video.call.app.activities.MainActivity;

import java.util.List;

/**
 * Declared as a raw adapter, so onBindViewHolder casts each holder to ContentViewHolder; only
 * onCreateViewHolder creates holders, so the cast holds.
 */
public class ContentListAdapter extends RecyclerView.Adapter {
    /**
     * Used for Glide loads, string lookup, dialogs and launching the detail activity.
     */
    public Activity activity;
    /**
     * Kept as the reference given; getItemCount and binding read it by index.
     */
    public List<ContentItem> items;

    public ContentListAdapter(Activity activity, List<ContentItem> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Static and takes the adapter explicitly; the view must carry a ContentItem tag from
     * onBindViewHolder, otherwise the casts fail.
     */
    public static void openContent(ContentListAdapter adapter, View view) {
        String contentId = ((ContentItem) view.getTag()).contentId;
        String contentTitle = ((ContentItem) view.getTag()).title;
        String categoryTitle = ((ContentItem) view.getTag()).categoryTitle;
        String contentImage = ((ContentItem) view.getTag()).image;
        String contentUrl = ((ContentItem) view.getTag()).url;
        String contentDuration = ((ContentItem) view.getTag()).duration;
        String contentViewed = ((ContentItem) view.getTag()).viewed;
        String contentPublishDate = ((ContentItem) view.getTag()).publishDate;
        String contentTypeId = ((ContentItem) view.getTag()).typeId;
        String contentTypeTitle = ((ContentItem) view.getTag()).typeTitle;
        String contentUserRole = ((ContentItem) view.getTag()).userRoleId;
        String contentOrientation = ((ContentItem) view.getTag()).orientation;
        // Built before the role check and simply dropped when a dialog is shown instead.
        Intent intent = new Intent(adapter.activity, ATHAGO_OneContentLinkActivity.class);
        String buttonText = adapter.activity.getString(R.string.txt_button_game);
        intent.putExtra("buttonText", buttonText);
        intent.putExtra("contentId", contentId);
        intent.putExtra("contentTitle", contentTitle);
        intent.putExtra("categoryTitle", categoryTitle);
        intent.putExtra("contentImage", contentImage);
        intent.putExtra("contentUrl", contentUrl);
        intent.putExtra("contentDuration", contentDuration);
        intent.putExtra("contentViewed", contentViewed);
        intent.putExtra("contentPublishDate", contentPublishDate);
        intent.putExtra("contentTypeId", contentTypeId);
        intent.putExtra("contentTypeTitle", contentTypeTitle);
        intent.putExtra("contentUserRoleId", contentUserRole);
        intent.putExtra("contentOrientation", contentOrientation);
        // Content with role "6" is VIP-only; only roles 1-4 and 6 may open it
        if (MainActivity.userRole.equals("Not Login")) {
            if (contentUserRole.equals("6")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
                builder.setTitle(R.string.txt_access_permission);
                builder.setMessage(R.string.txt_this_content_is_for_vip_user_role);
                // Not cancelable, so only the upgrade or cancel button closes it.
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.txt_upgrade_role, new AccountUpgradeListener(adapter));
                builder.setNegativeButton(R.string.txt_cancel, new CancelDialogListener(adapter));
                builder.create().show();
                // Returning skips startActivity, so the detail screen never opens behind the
                // dialog.
                return;
            }
        } else if (contentUserRole.equals("6") && !MainActivity.userRole.equals("6") && !MainActivity.userRole.equals("1") && !MainActivity.userRole.equals("2") && !MainActivity.userRole.equals("3") && !MainActivity.userRole.equals("4")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
            builder.setTitle(R.string.txt_access_permission);
            builder.setMessage(R.string.txt_this_content_is_for_vip_user_role);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.txt_upgrade_role, new AccountUpgradeDialogListener(adapter));
            builder.setNegativeButton(R.string.txt_cancel, new CancelDialogButtonListener(adapter));
            builder.create().show();
            return;
        }
        // Reached when no dialog was shown.
        adapter.activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_content_list, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Re-tagged on every bind, so a recycled row's click listener reads the item currently
        // shown, not the one it was created for.
        holder.itemView.setTag(items.get(position));
        ContentItem contentItem = items.get(position);
        ((ContentViewHolder)holder).title.setText(contentItem.title);
        // The image path is appended to imageBaseUrl as is, with no separator added between them.
        RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(ApiConfig.imageBaseUrl + contentItem.image);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.pre_loading).centerCrop();
        // Placeholder while loading, center-cropped, cached on disk in every form Glide keeps, and
        // shown without a fade animation.
        requestBuilder.apply(options.diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()).into(((ContentViewHolder)holder).image);
        ((ContentViewHolder)holder).duration.setText(contentItem.duration);
        ((ContentViewHolder)holder).totalViewed.setText(contentItem.viewed);
        ((ContentViewHolder)holder).category.setText(contentItem.categoryTitle);
        ((ContentViewHolder)holder).dateTime.setText(ApiConfig.formatDateTime(contentItem.publishDate));
        ((ContentViewHolder)holder).typeTitle.setText(contentItem.typeTitle);
        ((ContentViewHolder)holder).userRoleTitle.setText(contentItem.userRoleTitle);
    }

    /**
     * Inner, not static, so the click handler can pass ContentListAdapter.this to openContent.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public TextView title, category, duration, dateTime, totalViewed,typeTitle,userRoleTitle;
        public ImageView image;

        public ContentViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_content_list_title);
            image = itemView.findViewById(R.id.iv_content_list_image);
            category = itemView.findViewById(R.id.tv_content_list_category);
            duration = itemView.findViewById(R.id.tv_content_list_duration);
            dateTime = itemView.findViewById(R.id.tv_content_list_date_time);
            totalViewed = itemView.findViewById(R.id.tv_content_list_total_viewed);
            typeTitle = itemView.findViewById(R.id.tv_content_list_type_title);
            userRoleTitle = itemView.findViewById(R.id.tv_user_role_title);

            // Set once per holder at creation; the item comes from the tag at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every adInterval-th click shows an interstitial before opening the content
                    if (++MainActivity.clickCount % MainActivity.adInterval == 0) {
                        // Navigation waits for onDismissed, so the content opens only after the ad
                        // is closed.
                        AdsManager.getInstance().showInterstitial(new AdsManager.AdCloseCallback() {
                            @Override
                            public void onDismissed() {
                                // The clicked row view is captured, and its tag is read only when
                                // the callback runs.
                                openContent(ContentListAdapter.this, view);
                            }
                        });
                    } else {
                        openContent(ContentListAdapter.this, view);
                    }
                }
            });
        }
    }
}
