/*
 * Shows Facebook Audience Network ads through static state shared by every instance: a banner, an
 * optional native banner, and one interstitial whose placement is picked by day of month. A
 * constructor stores the context, the host views holding the ad containers and a flag.
 * FCBBannerShow then builds the banner and, when the flag is "y", the native banner; each fills
 * its container and makes its host view visible once loaded. FCBloadInterstitial must run before
 * either show method, and both show methods call it again, so a new interstitial is fetched after
 * every show attempt.
 */
package com.dratara.live.streetview.gpsnewdesignapp.A_OwnAds;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.dratara.live.streetview.gpsnewdesignapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Ads_Facebook_Ads_Class {


    // Facebook ADS Declaration

    // BANNER
    public static AdView FcbadView;
    public static String FCBBanner_Id;
    // INTERSTITIAL
    public static InterstitialAd FcBinterstitialAd;
  public static String FCB_intersital_address1;
    public static String FCB_intersital_address2;

    // NATIVE AD
    public static String FCB_NativeAD_Id;
    /**
     * Set by FCBBannerShow only when the flag is "y"; the load callback ignores any ad that is not
     * the one currently held here.
     */
    public static NativeBannerAd nativeBannerAd;
    public static String FCBNaTiveBannerID;
    /**
     * Only the exact string "y" turns on the native banner; a null value throws in FCBBannerShow,
     * because equals is called on it.
     */
    static String NativeBannersendCatch;

    private static Context mContext;
   /**
    * Host view that holds the R.id.adView container; it is made visible only when the banner
    * loads.
    */
   static View  FCBBannerview;
   /**
    * Host view for the native banner container, made visible when the native ad loads. Only the
    * four-argument constructor sets it, so with the three-argument constructor the flag must not
    * be "y" unless an earlier call set this view.
    */
   static View  FCBNativeBannerview;
    /**
     * First holds the rendered template, then the inflated layout that replaces it in the
     * container.
     */
    static View  NatBanrAdView;
   static RelativeLayout nativeBannerAdContainer;

    /**
     * Fifteen placement ids filled by FCBloadInterstitial, one for each pair of days of the month.
     */
    private static String inters1;
    private static String inters2;
    private static String inters3;
    private static String inters4;
    private static String inters5;
    private static String inters6;
    private static String inters7;
    private static String inters8;
    private static String inters9;
    private static String inters10;
    private static String inters11;
    private static String inters12;
    private static String inters13;
    private static String inters14;
    private static String inters15;


    /**
     * Stores the next-activity intent in the static field declared further down, shared by every
     * instance.
     */
    public Ads_Facebook_Ads_Class(Intent intent) {
        Ads_Facebook_Ads_Class.intent = intent;
    }

    /**
     * Sets the banner host and the flag but leaves the native banner host as an earlier
     * constructor set it.
     */
    public Ads_Facebook_Ads_Class(Context context, View viewadcatching, String nativebannersend) {
        mContext = context;
        NativeBannersendCatch = nativebannersend;
        FCBBannerview = viewadcatching;
    }

    public Ads_Facebook_Ads_Class(Context context, View viewadcatching,     View  viewadcatchinginnat, String nativebannersend) {
        mContext = context;
        FCBBannerview = viewadcatching;
        NativeBannersendCatch = nativebannersend;
        FCBNativeBannerview= viewadcatchinginnat;
    }



    /**
     * Both ids are read from string resources on every call, and a new AdView replaces the
     * previous banner object in FcbadView.
     */
    static public void  FCBBannerShow() {
        String bannerId = mContext.getResources().getString(R.string.facebook_banner);
    String nativeBannerId = mContext.getResources().getString(R.string.facebook_native_banner);
        FcbadView = new AdView(mContext, bannerId, AdSize.BANNER_HEIGHT_50);
    FCBshowBanner();
    // Any other value, such as "n", skips the native banner entirely.
    if(NativeBannersendCatch.equals("y")) {
        nativeBannerAd = new NativeBannerAd(mContext, nativeBannerId);
      FCBShowNativeBanner();
    }

    }


    /**
     * Attaches the listener, then requests the ad. On error nothing happens, so the host view
     * keeps whatever visibility it had.
     */
    private static void FCBShowNativeBanner() {

        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops callbacks from an ad that a later FCBBannerShow call has replaced, or that
                // arrive once the field is null.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Native ad is loaded and ready to be displayed
                FCBNativeBannerview.setVisibility(View.VISIBLE);
                NatBanrAdView = NativeBannerAdView.render(mContext, nativeBannerAd,
                        NativeBannerAdView.Type.HEIGHT_100);
                RelativeLayout nativeAdContainer = FCBNativeBannerview.findViewById(R.id.native_banner_ad_container);

                nativeAdContainer.addView(NatBanrAdView);
                // Inflate Native Banner Ad into Container; it takes the template's place
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }

    // Inflating Native Banner Ad
    private static void inflateAd(NativeBannerAd nativeBannerAd)
    {
// Unregister last ad
        nativeBannerAd.unregisterView();

// Add the Ad view into the ad container.
        nativeBannerAdContainer = FCBNativeBannerview.findViewById(R.id.native_banner_ad_container);

        // Inflating with the container as parent but attachToRoot false gives the view the
        // container's layout params without adding it, so the removeAllViews and addView below
        // alone decide what the container holds.
        LayoutInflater inflater = LayoutInflater.from(mContext);

// Inflate the ad view
        NatBanrAdView = inflater.inflate(R.layout.fb_native_bannerads, nativeBannerAdContainer, false);
        // One ad at a time: what the container held before goes.
        nativeBannerAdContainer.removeAllViews();
        nativeBannerAdContainer.addView(NatBanrAdView);

// Create native UI using the ad metadata.
        RelativeLayout adChoicesContainer = NatBanrAdView.findViewById(R.id.ad_choices_container);
        // Adds the AdChoices view at index 0, so it comes before any other child of its container.
        AdChoicesView adChoicesView = new AdChoicesView(mContext, nativeBannerAd, true);
        adChoicesContainer.addView(adChoicesView, 0);



// Create native UI using the ad metadata.
        TextView nativeAdTitle = NatBanrAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = NatBanrAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdSponsored = NatBanrAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = NatBanrAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = NatBanrAdView.findViewById(R.id.native_ad_call_to_action);
// Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift for
        // ads without a call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        nativeAdSponsored.setText(nativeBannerAd.getSponsoredTranslation());

// Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the button take clicks; the icon view is passed separately so the ad
        // library fills it.
        nativeBannerAd.registerViewForInteraction(NatBanrAdView, nativeAdIcon, clickableViews);

    }

    /**
     * Adds the banner to the R.id.adView container inside FCBBannerview before loading. The host
     * view becomes visible only on a successful load; errors leave it as it was.
     */
    private static void FCBshowBanner() {


        LinearLayout adContainer = FCBBannerview.findViewById(R.id.adView);
        // addView does not clear the container, so the banner is added beside whatever the
        // container already holds.
        adContainer.addView(FcbadView);

// Set a listener to get notified on changes or when the user interact with the ad.
        FcbadView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                FCBBannerview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

// Request an ad
        FcbadView.loadAd();


    }







    /**
     * Picks one of the fifteen ids by today's day of month, pairing a low day with a higher one,
     * and loads a new InterstitialAd into the shared field, replacing the previous object.
     */
    static public void FCBloadInterstitial(){
        inters1 = mContext.getResources().getString(R.string.facebook_interstitial);
        inters2= mContext.getResources().getString(R.string.facebook_interstitial);
        inters3 = mContext.getResources().getString(R.string.facebook_interstitial);
        inters4= mContext.getResources().getString(R.string.facebook_interstitial);
        inters5 = mContext.getResources().getString(R.string.facebook_interstitial);
        inters6= mContext.getResources().getString(R.string.facebook_interstitial);
        inters7 = mContext.getResources().getString(R.string.facebook_interstitial);
        inters8= mContext.getResources().getString(R.string.facebook_interstitial);
        inters9 = mContext.getResources().getString(R.string.facebook_interstitial);
        inters10= mContext.getResources().getString(R.string.facebook_interstitial);
        inters11 = mContext.getResources().getString(R.string.facebook_interstitial);
        inters12= mContext.getResources().getString(R.string.facebook_interstitial);
        inters13 = mContext.getResources().getString(R.string.facebook_interstitial);
        inters14= mContext.getResources().getString(R.string.facebook_interstitial);
        inters15 = mContext.getResources().getString(R.string.facebook_interstitial);
        Calendar calendar = Calendar.getInstance();

        // Example: day 11 matches this first test and uses inters1; day 16 falls through to the
        // inters11 branch; day 31, which no test lists, reaches the else branch and uses inters7,
        // the same as days 7 and 14.
        if(calendar.get(Calendar.DAY_OF_MONTH)  == 1 || calendar.get(Calendar.DAY_OF_MONTH)  == 11 ) {
            FcBinterstitialAd = new InterstitialAd(mContext, inters1);
        }  else if(calendar.get(Calendar.DAY_OF_MONTH) == 2 || calendar.get(Calendar.DAY_OF_MONTH) == 21 ) {
            FcBinterstitialAd = new InterstitialAd(mContext, inters2);
        } else if(calendar.get(Calendar.DAY_OF_MONTH) == 3 ||calendar.get(Calendar.DAY_OF_MONTH) == 12 ) {
            FcBinterstitialAd = new InterstitialAd(mContext, inters3);
        } else if(calendar.get(Calendar.DAY_OF_MONTH) == 4 || calendar.get(Calendar.DAY_OF_MONTH) == 22 ) {
            FcBinterstitialAd = new InterstitialAd(mContext, inters4);
        } else if(calendar.get(Calendar.DAY_OF_MONTH) == 5  ||calendar.get(Calendar.DAY_OF_MONTH) == 13) {
            FcBinterstitialAd = new InterstitialAd(mContext, inters5);
        } else if(calendar.get(Calendar.DAY_OF_MONTH) == 6  || calendar.get(Calendar.DAY_OF_MONTH) == 23)
        {
            FcBinterstitialAd = new InterstitialAd(mContext, inters6);
        } else if(calendar.get(Calendar.DAY_OF_MONTH) == 7 || calendar.get(Calendar.DAY_OF_MONTH) == 14 )
        {
            FcBinterstitialAd = new InterstitialAd(mContext, inters7);
        } else if(calendar.get(Calendar.DAY_OF_MONTH) == 8  || calendar.get(Calendar.DAY_OF_MONTH) == 24) {
            FcBinterstitialAd = new InterstitialAd(mContext, inters8);
        }  else if(calendar.get(Calendar.DAY_OF_MONTH) == 9  ||calendar.get(Calendar.DAY_OF_MONTH)  == 15 ) {
            FcBinterstitialAd = new InterstitialAd(mContext, inters9);
        }  else if(calendar.get(Calendar.DAY_OF_MONTH) == 10 || calendar.get(Calendar.DAY_OF_MONTH) == 25)
        {
            FcBinterstitialAd = new InterstitialAd(mContext, inters10);
        } else if(calendar.get(Calendar.DAY_OF_MONTH) == 16 || calendar.get(Calendar.DAY_OF_MONTH) == 26 )
        {
            FcBinterstitialAd = new InterstitialAd(mContext, inters11);
        } else if(calendar.get(Calendar.DAY_OF_MONTH) == 17  || calendar.get(Calendar.DAY_OF_MONTH) == 27) {
            FcBinterstitialAd = new InterstitialAd(mContext, inters12);
        } else if(calendar.get(Calendar.DAY_OF_MONTH) == 18  || calendar.get(Calendar.DAY_OF_MONTH) == 28){
            FcBinterstitialAd = new InterstitialAd(mContext, inters13);
        } else if(calendar.get(Calendar.DAY_OF_MONTH) == 19 || calendar.get(Calendar.DAY_OF_MONTH) == 29)
        {
            FcBinterstitialAd = new InterstitialAd(mContext, inters14);
        } else if(calendar.get(Calendar.DAY_OF_MONTH) == 20 || calendar.get(Calendar.DAY_OF_MONTH) == 30)
        {
            FcBinterstitialAd = new InterstitialAd(mContext, inters15);
        }else    {
            FcBinterstitialAd = new InterstitialAd(mContext, inters7);
        }

        // Every callback is empty, so load failures are silent and isAdLoaded is the only way the
        // show methods learn that an ad is ready.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {}

            @Override
            public void onInterstitialDismissed(Ad ad) {}
            @Override
            public void onError(Ad ad, AdError adError) {
            }
            @Override
            public void onAdLoaded(Ad ad) {

            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        FcBinterstitialAd.loadAd();
        FcBinterstitialAd.setAdListener(interstitialAdListener);

    }


    public static Intent intent;

    /**
     * The next activity starts before the ad is shown, so the ad appears over it. A reload follows
     * on every call, whether or not an ad was shown. FCBloadInterstitial must have run once
     * before, or FcBinterstitialAd is null. The next activity starts from the given context; the
     * reload uses the static mContext.
     */
    static public void FCBshowInterstitial(final Intent next, Context context) {
        context.startActivity(next);
        if (FcBinterstitialAd.isAdLoaded()) {
            FcBinterstitialAd.show();
        }
        FCBloadInterstitial();
    }


    /**
     * Shows a ready ad without any navigation, then always starts a fresh load. Like
     * FCBshowInterstitial, it needs mContext set and FCBloadInterstitial to have run once before.
     */
    static public void FCBshowInterstitialWithoutContext() {
         if (FcBinterstitialAd.isAdLoaded()) {
            FcBinterstitialAd.show();
        }
        FCBloadInterstitial();
    }
}
