// Stand-in for Audience Network's NativeAdListener (the ad service is not rebuilt here).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
