// Stand-in for Appnext (com.appnext.ads.interstitial.InterstitialConfig).
package com.appnext.ads.interstitial;

public class InterstitialConfig {
    public Boolean backButtonCanClose;
    public String creativeType;
    public String orientation;
}
