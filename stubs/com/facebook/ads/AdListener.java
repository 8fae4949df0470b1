// Stand-in for Audience Network's AdListener (the ad service is not rebuilt here): no ad ever
// loads, so it is never called.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
