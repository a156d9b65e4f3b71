// Stand-in for Google Mobile Ads (com.google.android.gms.ads.VideoController): a is its lock, b_4
// its video (null: no video), as the SDK code inlined in AdsManager reads them.
package com.google.android.gms.ads;

public class VideoController {
    public final Object a = new Object();
    public Object b_4;

    /**
     * Keeps nothing, so onVideoEnd is never called.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
