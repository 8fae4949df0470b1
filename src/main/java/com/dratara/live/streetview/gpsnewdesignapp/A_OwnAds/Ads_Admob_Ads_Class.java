/*
 * Keeps one AdMob interstitial in static fields shared by every instance, loads it, and shows it
 * either before moving to a stored next activity or on its own for back presses. The constructors
 * only fill those statics. mContext must be set before LoadAdmobInterstitial runs,
 * LoadAdmobInterstitial must run before either show method or admob_InterstitialAd is null, and
 * intent must be set before ShowAdmob_Interstitial.
 */
package com.dratara.live.streetview.gpsnewdesignapp.A_OwnAds;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dratara.live.streetview.gpsnewdesignapp.R;

public class Ads_Admob_Ads_Class {
    public static AdView adView;
    String linkurl = null;
    static View view;

    public static Intent intent;
    // Admob ADS Declaration
    public static InterstitialAd admob_InterstitialAd;

    private static Context mContext;

    public Ads_Admob_Ads_Class(Intent intent) {
        Ads_Admob_Ads_Class.intent = intent;
    }

    public Ads_Admob_Ads_Class(Context context) {
        mContext = context;
    }

    public Ads_Admob_Ads_Class(Context context, View v) {
        mContext = context;
        view = v;
    }



 /**
  * Sets a listener that requests a fresh ad each time one is closed; both show methods replace
  * this listener with their own when an ad is loaded.
  */
 static public void LoadAdmobInterstitial() {
     String inters_id = mContext.getResources().getString(R.string.admob_interstisl);
     admob_InterstitialAd = new InterstitialAd(mContext);
     admob_InterstitialAd.setAdUnitId(inters_id);
     admob_InterstitialAd.loadAd(new AdRequest.Builder().build());
     admob_InterstitialAd.setAdListener(new AdListener() {
         @Override
         public void onAdClosed() {
             admob_InterstitialAd.loadAd(new AdRequest.Builder().build());
         }
     });
    }



    /**
     * When an ad is ready, the next activity starts only after the ad is closed; otherwise it
     * starts at once, so navigation does not wait on an unloaded ad.
     */
    static public void ShowAdmob_Interstitial() {
        if (admob_InterstitialAd.isLoaded()) {

            admob_InterstitialAd.show();

            // Loading begins while the ad is still on screen, and the close listener requests yet
            // another ad.
            requestNewInterstitial();
            admob_InterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    mContext.startActivity(intent);
                    requestNewInterstitial();

                }
            });

        } else {
            mContext.startActivity(intent);
        }
    }
    /**
     * Works like ShowAdmob_Interstitial but starts no activity, so when no ad is loaded the call
     * does nothing.
     */
    static public void ShowAdmob_Interstitial_onbackpress() {
        if (admob_InterstitialAd.isLoaded()) {

            admob_InterstitialAd.show();

            requestNewInterstitial();
            admob_InterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    requestNewInterstitial();

                }
            });

        }
    }


    static void requestNewInterstitial() {
        //For Testing in Mobile
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        admob_InterstitialAd.loadAd(adRequest);
    }

}
