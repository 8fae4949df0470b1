// Stand-in for Audience Network's InterstitialAdListener (the ad service is not rebuilt here).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
