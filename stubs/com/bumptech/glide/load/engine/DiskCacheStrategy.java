// Stand-in for Glide (com.bumptech.glide): disk caching modes (Picasso caches through HTTP).
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    /**
     * Only ALL exists here, unlike Glide, which also has NONE, DATA, RESOURCE and AUTOMATIC.
     */
    ALL
}
