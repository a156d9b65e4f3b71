// Stand-in for Facebook Audience Network (com.facebook.ads.Ad): an ad the listeners are called for.
package com.facebook.ads;

public interface Ad {
}
