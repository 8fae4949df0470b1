// Stand-in for Google Mobile Ads' InterstitialAd (the ad service is not rebuilt here): no ad ever
// loads, so isLoaded() answers false and the caller goes on at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
