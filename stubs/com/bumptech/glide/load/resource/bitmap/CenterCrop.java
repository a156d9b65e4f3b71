// Stand-in for Glide (com.bumptech.glide): centre crop to the view's size. RequestOptions turns
// it into Picasso's fit().centerCrop(), which knows that size, so the bitmap passes unchanged here.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public class CenterCrop extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source) {
        return source;
    }

    @Override
    public String key() {
        return "CenterCrop";
    }
}
