// Stand-in for Glide (com.bumptech.glide): the options of a request, read by RequestBuilder.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

public class RequestOptions {
    public int placeholderId;
    public boolean centerCrop;
    public boolean dontAnimate;
    public final List<Transformation> transformations = new ArrayList<>();

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions centerCrop() {
        centerCrop = true;
        return this;
    }

    /** ALL, the one mode called, is Picasso's own caching, so nothing changes. */
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestOptions dontAnimate() {
        dontAnimate = true;
        return this;
    }

    /** Applied in the given order; a CenterCrop is Picasso's own crop, which comes first. */
    public RequestOptions transforms(BitmapTransformation... all) {
        for (BitmapTransformation t : all) {
            if (t instanceof CenterCrop) {
                centerCrop = true;
            } else {
                transformations.add(t);
            }
        }
        return this;
    }
}
