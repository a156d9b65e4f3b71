/*
 * Opens a piece of content when its view is clicked, but only after an interstitial ad has been
 * dismissed. The content's type, url, title, cache flag and orientation are all read from the
 * holder's activity when the ad is dismissed, not when the view is clicked.
 */
package app.content.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.AdsManager;

import hago.game.video.call.app.activities.ATHAGO_ShowWebViewContentActivity;

/**
 * Handler for the content click event.
 * This class is responsible for starting an activity showing the content.
 */
public class ContentClickListener implements View.OnClickListener {

    public final ContentInfoListener holder;

    public ContentClickListener(ContentInfoListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        AdsManager adsManager = AdsManager.getInstance();
        
        // Navigation lives only in the dismiss callback, so the content opens only if AdsManager
        // calls onDismissed.
        adsManager.showInterstitial(new AdsManager.AdCloseCallback() {
            @Override
            public void onDismissed() {
                Intent intent;
                // Types "7" and "8" are handed through ACTION_VIEW to whatever app handles the
                // url. Every other type opens the in-app web view with the extras below.
                if (holder.activity.contentType.equals("7") || holder.activity.contentType.equals("8")) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(holder.activity.contentUrl));
                } else {
                    intent = new Intent(holder.activity.context, ATHAGO_ShowWebViewContentActivity.class);
                    intent.putExtra("contentTitle", holder.activity.contentTitle);
                    intent.putExtra("contentCached", holder.activity.contentCached);
                    intent.putExtra("contentUrl", holder.activity.contentUrl);
                    intent.putExtra("contentOrientation", holder.activity.contentOrientation);
                }
                holder.activity.startActivity(intent);
            }
        });
    }
}
