// Stand-in for Audience Network's AdChoicesView (the ad service is not rebuilt here): a plain,
// empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context, NativeAdBase ad, boolean expandable) {
        super(context);
    }
}
