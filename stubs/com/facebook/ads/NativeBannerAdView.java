// Stand-in for Audience Network's NativeBannerAdView templates (the ad service is not rebuilt
// here): renders a plain, empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_100
    }

    public static View render(Context context, NativeBannerAd ad, Type type) {
        return new View(context);
    }
}
