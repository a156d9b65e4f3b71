/*
 * Loads, caches and shows ads from three networks (AdMob, Facebook Audience Network and Appnext),
 * reading every unit id and the network mode from static fields of ATHAGO_MainActivity. initAds
 * must run first. It starts the SDKs and builds one interstitial per network, which
 * showInterstitial then tries in an order set by adNetworkMode and showCount. Each interstitial
 * reloads after it closes. Banners and native ads are built on demand: each tries one network and
 * falls back to the other on failure. One AdCloseCallback field is shared by all three
 * interstitial listeners, so whichever ad closes resumes the caller once.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import c.g.b.e.g.a.af2;
import c.g.b.e.g.a.b1;
import c.g.b.e.g.a.cf2;
import c.g.b.e.g.a.eg2;
import c.g.b.e.g.a.fc2;
import c.g.b.e.g.a.l9;
import c.g.b.e.g.a.lc2;
import c.g.b.e.g.a.mc2;
import c.g.b.e.g.a.o3;
import c.g.b.e.g.a.q9;
import c.g.b.e.g.a.qc2;
import c.g.b.e.g.a.rb2;
import c.g.b.e.g.a.rg2;
import c.g.b.e.g.a.sf2;
import c.g.b.e.g.a.td2;
import c.g.b.e.g.a.v3;
import c.g.b.e.g.a.xc2;
import c.g.b.e.g.a.ye2;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.common.internal.Preconditions;

import hago.game.video.call.app.GuideApp.ATHAGO_MainActivity;
import hago.game.video.call.app.R;

import java.util.ArrayList;

/**
 * Used through getInstance. The static instance, showCount and adRotation outlive any one
 * activity, while the three interstitial fields are replaced on every initAds call.
 */
public class AdsManager {

    /**
     * Null until initAds runs. showInterstitial reads it without its own null check, because
     * initAds assigns it in the same call as admobInterstitial.
     */
    public com.appnext.ads.interstitial.Interstitial appnextInterstitial;

    /**
     * Its null state is the only check showInterstitial makes before using any of the three
     * interstitials.
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    public com.facebook.ads.InterstitialAd facebookInterstitial;
    public static AdsManager instance;
    /**
     * The caller waiting for the current interstitial to end. showInterstitial sets it, and it is
     * cleared right after its single call. A second showInterstitial before the first ad closes
     * replaces it, so only the latest caller is notified.
     */
    public AdCloseCallback closeCallback = null;
    /**
     * Tag used by every native-ad log line below.
     */
    public String logTag = "facebooktag";
    /**
     * Starts at -1 because showInterstitial increments it before reading it. The first show
     * therefore sees 0 (even) and, in the alternating mode, tries AdMob first; the second sees 1
     * and tries Facebook first.
     */
    public static int showCount = -1;
    /**
     * Static and advanced once per initAds call. Its value mod 5 picks which of the five
     * AdMob/Facebook interstitial id pairs is loaded, so successive calls cycle through the pairs.
     */
    public static int adRotation = 0;

    /**
     * Starts the SDKs and builds a fresh interstitial for each network, replacing any earlier
     * ones. It must run on an activity before showInterstitial. Every call advances adRotation, so
     * each call loads ads under the next id pair.
     */
    public void initAds(Activity activity) {
        // Mobile Ads SDK initialization with the app id
        String appId = ATHAGO_MainActivity.admobAppId;
        // The AdMob start-up below runs while holding the lock on ye2.f, and only while
        // settingManager.a is null. After the first assignment, later initAds calls skip straight
        // to the other SDKs.
        ye2 settingManager = ye2.b();
        synchronized (ye2.f) {
            if (settingManager.a == null) {
                try {
                    // l9.b is created here on the first pass and reused on any later pass.
                    if (l9.b == null) {
                        l9.b = new l9();
                    }
                    l9.b.b(activity, appId);
                    fc2 clientApi = qc2.j.b;
                    // Once a is assigned here it stays non-null even if a later step throws. A
                    // later call then treats start-up as done and does not repeat it.
                    settingManager.a = (td2) new lc2(clientApi, activity).b(activity, false);
                    settingManager.a.N2(new q9());
                    settingManager.a.initialize();
                    td2 manager = settingManager.a;
                    af2 initListener = new af2(settingManager, activity);
                    // Passes an af2 built from the settings object and the activity, wrapped in
                    // c.g.b.e.e.b_2, to r7 along with the app id.
                    manager.r7(appId, new c.g.b.e.e.b_2<>(initListener));
                    // -1 is RequestConfiguration's unspecified value for both tags, so the
                    // configuration is pushed only when a child-directed or under-age tag has been
                    // set. A failure here is logged and start-up goes on.
                    if (settingManager.c_4.getTagForChildDirectedTreatment() != -1 || settingManager.c_4.getTagForUnderAgeOfConsent() != -1) {
                        RequestConfiguration requestConfiguration = settingManager.c_4;
                        try {
                            settingManager.a.z5(new sf2(requestConfiguration));
                        } catch (RemoteException e) {
                            c.g.b.e.d.s.b_2.l2("Unable to set request configuration parcel.", e);
                        }
                    }
                    rg2.a(activity);
                    eg2<Boolean> initFlag = rg2.p2;
                    // Both conditions must hold: the flag read through qc2.j.f is false, and the
                    // string from settingManager.a() does not end in "0". Only then is the message
                    // logged and d replaced with a cf2 built on the settings object.
                    if (!qc2.j.f.a(initFlag).booleanValue() && !settingManager.a().endsWith("0")) {
                        c.g.b.e.d.s.b_2.L2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.d = new cf2(settingManager);
                    }
                } catch (RemoteException e) {
                    c.g.b.e.d.s.b_2.u2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // These two run on every call, outside the lock and the null guard above.
        AudienceNetworkAds.initialize(activity);
        Appnext.init(activity);

        // Both ids start empty and are set by whichever branch below matches adRotation mod 5.
        String bannerid="";
        String interstitalid="";

          // Example: adRotation 7 gives 7 mod 5 = 2, so the Id3 of each network is used and
          // adRotation then becomes 8. Despite its name, bannerid holds an AdMob interstitial id.
          if (adRotation %5==0){

              bannerid=ATHAGO_MainActivity.admobInterstitialId1;
              interstitalid=ATHAGO_MainActivity.facebookInterstitialId1;


          }else if (adRotation %5==1){
              bannerid=ATHAGO_MainActivity.admobInterstitialId2;
              interstitalid=ATHAGO_MainActivity.facebookInterstitialId2;

          }else if (adRotation %5==2){
              bannerid=ATHAGO_MainActivity.admobInterstitialId3;
              interstitalid=ATHAGO_MainActivity.facebookInterstitialId3;

          }else if (adRotation %5==3){
              bannerid=ATHAGO_MainActivity.admobInterstitialId4;
              interstitalid=ATHAGO_MainActivity.facebookInterstitialId4;

          }else if (adRotation %5==4){
              bannerid=ATHAGO_MainActivity.admobInterstitialId5;
              interstitalid=ATHAGO_MainActivity.facebookInterstitialId5;

          }
       // The increment comes after the choice, so the very first call uses pair 1.
       adRotation++;

        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);

        admobInterstitial.setAdUnitId(bannerid);

        // The listener is attached right after loadAd. Only its close and failure handlers do
        // anything; the others are empty.
        admobInterstitial.loadAd(new AdRequest.Builder().build());
        admobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloading on close keeps an AdMob ad ready for the next show. The callback is
                // then fired and cleared, so a later close of another network's ad cannot fire it
                // again.
                admobInterstitial.loadAd(new AdRequest.Builder().build());

                if (closeCallback != null) {
                    closeCallback.onDismissed();
                    closeCallback = null;
                }

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }
            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load is only logged with its error code. isLoaded stays false, so
                // showInterstitial passes over AdMob until a later load succeeds.
                Log.d("Admobads",String.valueOf(i));

            }


        });


        // interstitalid holds the Facebook id taken from the same rotation pair as the AdMob id.
        facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, interstitalid);

        facebookInterstitial.loadAd();

        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Same order as the AdMob close handler: reload first, then fire and clear the
                // shared callback.
                facebookInterstitial.loadAd();

                if (closeCallback != null) {
                    closeCallback.onDismissed();
                    closeCallback = null;
                }
            }
            // Load errors are ignored here. isAdLoaded stays false, and showInterstitial moves on
            // to the next network.
            @Override
            public void onError(Ad ad, AdError adError) {

            }
            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // The Appnext placement id is not rotated like the other two. This config lets the back
        // button close the ad.
        com.appnext.ads.interstitial.InterstitialConfig interstitialConfig = new com.appnext.ads.interstitial.InterstitialConfig();
        interstitialConfig.backButtonCanClose = Boolean.TRUE;
        interstitialConfig.creativeType = "managed";
        interstitialConfig.orientation = "automatic";

        // An empty placement id is swapped for a fixed string before the Interstitial is built.
        // The swap is written back to the static field, so later calls see it too.
        if (ATHAGO_MainActivity.appnextPlacementId.isEmpty()) {
            ATHAGO_MainActivity.appnextPlacementId = "YOUR_APPNEXT_PLACEMENT_ID";
        }

        // Built with the activity, the placement id and the config above, then loaded at once.
        appnextInterstitial = new Interstitial(activity, ATHAGO_MainActivity.appnextPlacementId, interstitialConfig);


        appnextInterstitial.loadAd();


        // The opened and clicked callbacks are left empty; only the close callback drives the
        // flow.
        appnextInterstitial.setOnAdOpenedCallback(new com.appnext.core.callbacks.OnAdOpened() {
            @Override
            public void adOpened() {
            }
        });

        appnextInterstitial.setOnAdClickedCallback(new com.appnext.core.callbacks.OnAdClicked() {
            @Override
            public void adClicked() {

            }
        });

        appnextInterstitial.setOnAdClosedCallback(new com.appnext.core.callbacks.OnAdClosed() {
            @Override
            public void onAdClosed() {
                // Reload, then fire and clear the callback, as in the other two close handlers.
                appnextInterstitial.loadAd();

                if (closeCallback != null) {
                    closeCallback.onDismissed();
                    closeCallback = null;
                }
            }
        });

        // Appnext errors are ignored, leaving isAdLoaded false so showInterstitial skips this
        // network.
        appnextInterstitial.setOnAdErrorCallback(new com.appnext.core.callbacks.OnAdError() {
            @Override
            public void adError(String s) {

            }
        });
    }

    /**
     * Shows a banner in container, trying AdMob first. Nothing is added until AdMob reports a
     * result, so the container keeps its current children until then.
     */
    public void loadBanner(final Activity activity, final LinearLayout container) {

        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(ATHAGO_MainActivity.admobBannerId);
        adView.loadAd(new AdRequest.Builder().build());


        // The Facebook banner is created up front but loaded only if AdMob fails.
        final AdView facebookBanner = new AdView(activity, ATHAGO_MainActivity.facebookBannerId,  AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Clearing first keeps a single banner in the container.
                container.removeAllViews();
                container.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(int i) {

                container.removeAllViews();
                // The Facebook view is added as soon as its load starts. The code neither waits
                // for its result nor sets a listener on it.
                facebookBanner.loadAd();
                container.addView(facebookBanner);
            }
        });
    }

    /**
     * Shows one interstitial and arranges for closeCallback to run once: when the shown ad closes
     * (through the listeners set in initAds), or right away when nothing can be shown. Either way
     * the caller always continues. Mode 0 tries AdMob, Facebook, Appnext; mode 1 tries Facebook,
     * AdMob, Appnext; any other mode alternates the first two by showCount parity, with Appnext
     * always last.
     */
    public void showInterstitial(AdCloseCallback closeCallback) {

        this.closeCallback = closeCallback;
        AdsManager.getInstance();
        // Incremented on every call whatever the mode, so parity in the alternating mode counts
        // all shows. Example: the third call gives showCount 2, which is even, so AdMob is tried
        // first.
        showCount++;

        // A null admobInterstitial means initAds has not run. Then no ad is tried and the callback
        // fires at once.
        if (admobInterstitial != null) {
            if (ATHAGO_MainActivity.adNetworkMode == 0) {
                if (admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                } else if (facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                } else if (appnextInterstitial.isAdLoaded()) {
                    appnextInterstitial.showAd();
                } else {
                    // No network had an ad ready, so the callback runs now instead of waiting for
                    // a close event that will not come.
                    if (this.closeCallback != null) {
                        this.closeCallback.onDismissed();
                        this.closeCallback = null;
                    }
                }
            } else if (ATHAGO_MainActivity.adNetworkMode == 1) {
                if (facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                } else if (admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                } else if (appnextInterstitial.isAdLoaded()) {
                    appnextInterstitial.showAd();

                } else {
                    if (this.closeCallback != null) {
                        this.closeCallback.onDismissed();
                        this.closeCallback = null;
                    }

                }

            } else {
                // Even counts lead with AdMob, odd counts with Facebook.
                if (showCount % 2 == 0) {
                    if (admobInterstitial.isLoaded()) {
                        admobInterstitial.show();
                    } else if (facebookInterstitial.isAdLoaded()) {
                        facebookInterstitial.show();
                    } else if (appnextInterstitial.isAdLoaded()) {
                        appnextInterstitial.showAd();
                    } else {
                        if (this.closeCallback != null) {
                            this.closeCallback.onDismissed();
                            this.closeCallback = null;
                        }
                    }
                } else {
                    if (facebookInterstitial.isAdLoaded()) {
                        facebookInterstitial.show();
                    } else if (admobInterstitial.isLoaded()) {
                        admobInterstitial.show();
                    } else if (appnextInterstitial.isAdLoaded()) {
                        appnextInterstitial.showAd();
                    } else {
                        if (this.closeCallback != null) {
                            this.closeCallback.onDismissed();
                            this.closeCallback = null;
                        }

                    }
                }


            }


        } else {
            if (this.closeCallback != null) {
                this.closeCallback.onDismissed();
                this.closeCallback = null;
            }
        }

    }

    //Admob stuff
    public static void bindUnifiedAdView(final AdsManager adsManager, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        // The mob_native layout must contain every id looked up here, with the view types cast to
        // below: TextView, Button, ImageView and RatingBar.
        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());




        // Missing optional assets are hidden with INVISIBLE, which keeps their space so the layout
        // does not shift. Only the icon below uses GONE.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon is read through the o3 cast of nativeAd, using the b of its c_4 as the
        // drawable. A null c_4 removes the icon view from the layout.
        o3 nativeAdImpl = (o3) nativeAd;
        if (nativeAdImpl.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // The Double rating is converted to float for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // Called only after every asset view has been filled in.
        adView.setNativeAd(nativeAd);

        VideoController videoController = nativeAd.getVideoController();

        // Attach video callbacks only when the ad has video content
        boolean hasVideoContent = false;
        // b_4 is checked while holding videoController.a. A StubCallback for the manager is
        // attached only when b_4 was non-null, so other ads get no video callbacks.
        synchronized (videoController.a) {
            if (videoController.b_4 != null) {
                hasVideoContent = true;
            }
        }

        if (hasVideoContent) {
            videoController.setVideoLifecycleCallbacks(new StubCallback(adsManager));
        }
    }

    /**
     * Creates the shared manager on the first call and returns that same object afterwards.
     */
    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }

        return instance;
    }

    /**
     * Fills one of two targets. An AdMob ad goes into container inside a newly inflated mob_native
     * view; a Facebook ad goes into adLayout through populateNativeAdView. Modes 0 and 2 try AdMob
     * first and fall back to Facebook; any other mode tries Facebook first and falls back to
     * AdMob. A failure of the fallback is left silent.
     */
    public void loadNativeAd(final Activity activity, final FrameLayout container, final  NativeAdLayout adLayout) {

        if (ATHAGO_MainActivity.adNetworkMode != 0 && ATHAGO_MainActivity.adNetworkMode != 2) {

            // The AdMob loader is built before the Facebook ad is requested, so it is ready for
            // the fallback in onError.
            String s = ATHAGO_MainActivity.admobNativeId;

            Preconditions.checkNotNull(activity, "context cannot be null");
            fc2 clientApi = qc2.j.b;
            q9 adapterCreator = new q9();
            // This builder is tied to the AdMob native unit id. The t3, W4 and z1 calls below each
            // pass it one wrapped piece of setup, and E5 turns it into the AdLoader.
            xc2 loaderBuilder = (xc2) new mc2(clientApi, activity, s, adapterCreator).b(activity, false);

            UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedAdListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedAd) {
                    // A new mob_native view is inflated for every loaded ad and replaces whatever
                    // the container held.
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                            .inflate(R.layout.mob_native, null);
                    bindUnifiedAdView(AdsManager.this, unifiedAd, adView);
                    container.removeAllViews();
                    container.addView(adView);
                }
            };
            // Each setup step catches and logs its own RemoteException, so one failed step does
            // not stop the later ones.
            try {
                loaderBuilder.t3(new v3(unifiedAdListener));
            } catch (RemoteException e) {
                c.g.b.e.d.s.b_2.u2("Failed to add google native ad listener", e);
            }

            // Video in AdMob native ads starts muted.
            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            videoOptionsBuilder.setStartMuted(true);
            VideoOptions videoOptions = videoOptionsBuilder.build();
            NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
            nativeOptionsBuilder.setVideoOptions(videoOptions);
            NativeAdOptions nativeOptions = nativeOptionsBuilder.build();
            try {
                loaderBuilder.W4(new b1(nativeOptions));
            } catch (RemoteException e) {
                c.g.b.e.d.s.b_2.u2("Failed to specify native ad options", e);
            }

            AdListener admobListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                }
            };
            try {
                loaderBuilder.z1(new rb2(admobListener));
            } catch (RemoteException e) {
                c.g.b.e.d.s.b_2.u2("Failed to set AdListener.", e);
            }

            AdLoader adLoader;
            try {
                // If building throws, the loader is set to null in the catch below.
                adLoader = new AdLoader(activity, loaderBuilder.E5());
            } catch (RemoteException e) {
                c.g.b.e.d.s.b_2.l2("Failed to build AdLoader.", e);
                adLoader = null;
            }

            // The Facebook ad uses the same activity but is shown in adLayout, not in container.
            final NativeAd nativeAd = new NativeAd(activity, ATHAGO_MainActivity.facebookNativeId);
            final AdLoader loader = adLoader;
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.e(logTag, "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e(logTag, "Native ad failed to load: " + adError.getErrorMessage());

                    // Fall back to the AdMob native ad
                    loader.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d(logTag, "Native ad is loaded and ready to be displayed!");


                    // The identity check ignores callbacks for any ad other than the one created
                    // here.
                    if (nativeAd != null && nativeAd == ad) {
                        populateNativeAdView(AdsManager.this,activity, nativeAd, adLayout, R.layout.fb_nativeads);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(logTag, "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(logTag, "Native ad impression logged!");
                }
            };
            // In this branch the Facebook ad is requested immediately; AdMob is loaded only from
            // onError.
            nativeAd.setAdListener(nativeAdListener);
            nativeAd.loadAd();


        } else {

            // Here the Facebook ad gets its listener but is not loaded yet. Its loadAd runs only
            // from the AdMob failure handler below.
            final NativeAd nativeAd = new NativeAd(activity, ATHAGO_MainActivity.facebookNativeId);
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.e(logTag, "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // The fallback chain ends here: a Facebook failure after an AdMob failure is
                    // only logged.
                    Log.e(logTag, "Native ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d(logTag, "Native ad is loaded and ready to be displayed!");


                    if (nativeAd != null && nativeAd == ad) {
                        populateNativeAdView(AdsManager.this,activity, nativeAd, adLayout, R.layout.fb_nativeads);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(logTag, "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(logTag, "Native ad impression logged!");
                }
            };
            nativeAd.setAdListener(nativeAdListener);


            String s = ATHAGO_MainActivity.admobNativeId;

            Preconditions.checkNotNull(activity, "context cannot be null");
            fc2 clientApi = qc2.j.b;
            q9 adapterCreator = new q9();
            xc2 loaderBuilder = (xc2) new mc2(clientApi, activity, s, adapterCreator).b(activity, false);

            UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedAdListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedAd) {
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                            .inflate(R.layout.mob_native, null);
                    bindUnifiedAdView(AdsManager.this, unifiedAd, adView);
                    container.removeAllViews();
                    container.addView(adView);
                }
            };
            try {
                loaderBuilder.t3(new v3(unifiedAdListener));
            } catch (RemoteException e) {
                c.g.b.e.d.s.b_2.u2("Failed to add google native ad listener", e);
            }

            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            videoOptionsBuilder.setStartMuted(true);
            VideoOptions videoOptions = videoOptionsBuilder.build();
            NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
            nativeOptionsBuilder.setVideoOptions(videoOptions);
            NativeAdOptions nativeOptions = nativeOptionsBuilder.build();
            try {
                loaderBuilder.W4(new b1(nativeOptions));
            } catch (RemoteException e) {
                c.g.b.e.d.s.b_2.u2("Failed to specify native ad options", e);
            }

            AdListener admobListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    // Fall back to the Facebook native ad
                    nativeAd.loadAd();
                }
            };
            try {
                loaderBuilder.z1(new rb2(admobListener));
            } catch (RemoteException e) {
                c.g.b.e.d.s.b_2.u2("Failed to set AdListener.", e);
            }

            AdLoader loader;
            try {
                loader = new AdLoader(activity, loaderBuilder.E5());
            } catch (RemoteException e) {
                c.g.b.e.d.s.b_2.l2("Failed to build AdLoader.", e);
                loader = null;
            }
            // In this branch the AdMob request goes out first.
            loader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Same flow and fallbacks as loadNativeAd, plus imageView is hidden with GONE once an ad
     * loads. It therefore stays visible until an ad arrives, and stays visible if both networks
     * fail.
     */
    public void loadNativeAdWithHide(final Activity activity, final ImageView imageView, final FrameLayout container, final  NativeAdLayout adLayout) {

        if (ATHAGO_MainActivity.adNetworkMode != 0 && ATHAGO_MainActivity.adNetworkMode != 2) {

            String s = ATHAGO_MainActivity.admobNativeId;

            Preconditions.checkNotNull(activity, "context cannot be null");
            fc2 clientApi = qc2.j.b;
            q9 adapterCreator = new q9();
            xc2 loaderBuilder = (xc2) new mc2(clientApi, activity, s, adapterCreator).b(activity, false);

            UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedAdListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedAd) {
                    // imageView is hidden before the new ad view is put into container.
                    imageView.setVisibility(View.GONE);
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                            .inflate(R.layout.mob_native, null);
                    bindUnifiedAdView(AdsManager.this, unifiedAd, adView);
                    container.removeAllViews();
                    container.addView(adView);
                }
            };
            try {
                loaderBuilder.t3(new v3(unifiedAdListener));
            } catch (RemoteException e) {
                c.g.b.e.d.s.b_2.u2("Failed to add google native ad listener", e);
            }

            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            videoOptionsBuilder.setStartMuted(true);
            VideoOptions videoOptions = videoOptionsBuilder.build();
            NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
            nativeOptionsBuilder.setVideoOptions(videoOptions);
            NativeAdOptions nativeOptions = nativeOptionsBuilder.build();
            try {
                loaderBuilder.W4(new b1(nativeOptions));
            } catch (RemoteException e) {
                c.g.b.e.d.s.b_2.u2("Failed to specify native ad options", e);
            }

            AdListener admobListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                }
            };
            try {
                loaderBuilder.z1(new rb2(admobListener));
            } catch (RemoteException e) {
                c.g.b.e.d.s.b_2.u2("Failed to set AdListener.", e);
            }

            AdLoader adLoader;
            try {
                adLoader = new AdLoader(activity, loaderBuilder.E5());
            } catch (RemoteException e) {
                c.g.b.e.d.s.b_2.l2("Failed to build AdLoader.", e);
                adLoader = null;
            }

            final NativeAd nativeAd = new NativeAd(activity, ATHAGO_MainActivity.facebookNativeId);
            final AdLoader loader = adLoader;
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.e(logTag, "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e(logTag, "Native ad failed to load: " + adError.getErrorMessage());

                    // Fall back to the AdMob native ad
                    loader.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d(logTag, "Native ad is loaded and ready to be displayed!");


                    if (nativeAd != null && nativeAd == ad) {
                        // In this branch imageView is hidden only for the matching ad, inside the
                        // identity check.
                        imageView.setVisibility(View.GONE);


                        populateNativeAdView(AdsManager.this,activity, nativeAd, adLayout, R.layout.fb_nativeads);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(logTag, "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(logTag, "Native ad impression logged!");
                }
            };
            nativeAd.setAdListener(nativeAdListener);
            nativeAd.loadAd();


        } else {
            // As in loadNativeAd, this Facebook ad waits for the AdMob failure handler before
            // loading.
            final NativeAd nativeAd = new NativeAd(activity, ATHAGO_MainActivity.facebookNativeId);
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.e(logTag, "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e(logTag, "Native ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Here imageView is hidden before the identity check, so any load callback on
                    // this listener hides it.
                    imageView.setVisibility(View.GONE);
                    Log.d(logTag, "Native ad is loaded and ready to be displayed!");


                    if (nativeAd != null && nativeAd == ad) {
                        populateNativeAdView(AdsManager.this,activity, nativeAd, adLayout, R.layout.fb_nativeads);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(logTag, "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(logTag, "Native ad impression logged!");
                }
            };
            nativeAd.setAdListener(nativeAdListener);


            String s = ATHAGO_MainActivity.admobNativeId;
            Preconditions.checkNotNull(activity, "context cannot be null");
            fc2 clientApi = qc2.j.b;
            q9 adapterCreator = new q9();
            xc2 loaderBuilder = (xc2) new mc2(clientApi, activity, s, adapterCreator).b(activity, false);

            UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedAdListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedAd) {
                    imageView.setVisibility(View.GONE);
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                            .inflate(R.layout.mob_native, null);
                    bindUnifiedAdView(AdsManager.this, unifiedAd, adView);
                    container.removeAllViews();
                    container.addView(adView);
                }
            };
            try {
                loaderBuilder.t3(new v3(unifiedAdListener));
            } catch (RemoteException e) {
                c.g.b.e.d.s.b_2.u2("Failed to add google native ad listener", e);
            }

            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            videoOptionsBuilder.setStartMuted(true);
            VideoOptions videoOptions = videoOptionsBuilder.build();
            NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
            nativeOptionsBuilder.setVideoOptions(videoOptions);
            NativeAdOptions nativeOptions = nativeOptionsBuilder.build();
            try {
                loaderBuilder.W4(new b1(nativeOptions));
            } catch (RemoteException e) {
                c.g.b.e.d.s.b_2.u2("Failed to specify native ad options", e);
            }

            AdListener admobListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    // Fall back to the Facebook native ad
                    nativeAd.loadAd();
                }
            };
            try {
                loaderBuilder.z1(new rb2(admobListener));
            } catch (RemoteException e) {
                c.g.b.e.d.s.b_2.u2("Failed to set AdListener.", e);
            }

            AdLoader loader;
            try {
                loader = new AdLoader(activity, loaderBuilder.E5());
            } catch (RemoteException e) {
                c.g.b.e.d.s.b_2.l2("Failed to build AdLoader.", e);
                loader = null;
            }
            // AdMob is requested first in this branch.
            loader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Implemented by callers of showInterstitial. onDismissed runs once per show: after the ad
     * closes, or at once when no ad is ready.
     */
    public interface AdCloseCallback {
        void onDismissed();
    }





    /**
     * Rebuilds adLayout around one loaded Facebook native ad. viewId is inflated as a layout whose
     * root must be a LinearLayout holding ad_choices_container and the native_ad_* views looked up
     * below. It runs only from the load callbacks in the loaders above.
     */
    public static void populateNativeAdView(AdsManager adsManager, final Activity activity, NativeAd nativeAd, NativeAdLayout adView,int viewId) {
        // Remove all native ad views from the container
        adView.removeAllViews();

        // Unregister last ad
        nativeAd.unregisterView();
        // Inflated with attachToRoot false, then added to adLayout by hand on the next line.
        LayoutInflater inflater = LayoutInflater.from(activity);

        // Add the native ad view to the native ad view container
        LinearLayout adViewLayout = (LinearLayout) inflater.inflate(viewId, adView, false);
        adView.addView(adViewLayout);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adViewLayout.findViewById(R.id.ad_choices_container);

        // Adding the AdOptionsView programmatically.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adView);

        // The choices container is emptied first, so repeated calls leave only one options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adViewLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adViewLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adViewLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adViewLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adViewLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adViewLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adViewLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // The button is hidden with INVISIBLE when the ad has no call to action, keeping its
        // space. Its text is set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        ArrayList<View> clickableViews = new ArrayList<>();
        // Only the title and the button react to clicks. The media view and icon are passed to
        // registerViewForInteraction separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adViewLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}
