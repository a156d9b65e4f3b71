// Stand-in for Glide (com.bumptech.glide): a bitmap transformation, run by Picasso.
package com.bumptech.glide.load.resource.bitmap;

import com.squareup.picasso.Transformation;

public abstract class BitmapTransformation implements Transformation {
}
