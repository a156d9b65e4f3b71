// Stand-in for Google Mobile Ads (com.google.android.gms.ads.RequestConfiguration): -1 means unset.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public int getTagForChildDirectedTreatment() {
        return -1;
    }

    public int getTagForUnderAgeOfConsent() {
        return -1;
    }
}
