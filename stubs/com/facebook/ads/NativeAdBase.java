// Stand-in for Audience Network's shared native ad base (the ad service is not rebuilt here): no
// ad ever loads, so its texts stay empty and the listener is never called.
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase implements Ad {
    NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
    }

    public void loadAd() {
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getSponsoredTranslation() {
        return null;
    }
}
