/*
 * Video lifecycle callback whose constructor ignores its AdsManager and whose end-of-video hook
 * does nothing.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public class StubCallback extends VideoController.VideoLifecycleCallbacks {

    public StubCallback(AdsManager adsManager) { }

    @Override
    public void onVideoEnd() { }
}
