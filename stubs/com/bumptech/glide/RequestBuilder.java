// Stand-in for Glide (com.bumptech.glide): one image request, loaded by Picasso into the view.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class RequestBuilder<T> {
    private final Context context;
    private final String url;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        // Unlike Glide, which decodes and caches through its own engine, this stub hands the load
        // to Picasso.
        RequestCreator request = Picasso.with(context).load(url);
        if (options.placeholderId != 0) {
            request.placeholder(options.placeholderId);
        }
        if (options.centerCrop) {
            // Picasso crops once the view has its size, as Glide does.
            request.fit().centerCrop();
        }
        if (!options.transformations.isEmpty()) {
            request.transform(options.transformations);
        }
        if (options.dontAnimate) {
            request.noFade();
        }
        request.into(view);
    }
}
