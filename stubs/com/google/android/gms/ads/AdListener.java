// Stand-in for Google Mobile Ads' AdListener (the ad service is not rebuilt here): no ad ever
// loads, so it is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
