/*
 * Shows a grid of 24 image tiles. Tapping a tile builds a Street View intent for that tile's fixed
 * latitude and longitude and hands it to an interstitial ad helper rather than starting it here.
 * onCreate applies the saved language before inflating the layout, then starts the banner,
 * interstitial and native ad loads, and finally wires up the tiles. A click runs through onClick
 * to setPlaceCordiantes, which stores the intent in a field that AdmobPassIntent or FCBPassIntent
 * then reads. Both tile clicks and back presses choose between the two ad networks using the
 * shared static counter in MainActivity.
 */
package com.dratara.live.streetview.gpsnewdesignapp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.dratara.live.streetview.gpsnewdesignapp.A_OwnAds.Ads_Admob_Ads_Class;
import com.dratara.live.streetview.gpsnewdesignapp.A_OwnAds.Ads_Facebook_Ads_Class;
import com.dratara.live.streetview.gpsnewdesignapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FamousPlacesActivity extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = FamousPlacesActivity.class.getSimpleName();
    /**
     * Kept in a field so the load callback can check that the ad it receives is the one this
     * activity requested.
     */
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    /**
     * Written by setPlaceCordiantes and read by the two PassIntent methods, so it always holds the
     * most recently tapped tile's intent.
     */
    Intent intent;
    /**
     * Language code read from preferences; an empty stored value is replaced by "en".
     */
    private String lang_string;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale must be applied before setContentView, because the layout's strings are
        // resolved from the configuration in force when it is inflated.
        this.checkLanguage();
        this.setContentView(R.layout.activity_famous_places);
        this.AdsinOncreatDeclar();
        // init runs last, so the tiles only become clickable after the ad helpers have been
        // constructed.
        this.init();
    }

    /**
     * The same 24 ids are used both for click listeners and as Glide targets, so each id must
     * refer to an ImageView; a different view type would make the cast throw.
     */
    public void init() {
        this.findViewById(R.id.first).setOnClickListener(this);
        this.findViewById(R.id.second).setOnClickListener(this);
        this.findViewById(R.id.third).setOnClickListener(this);
        this.findViewById(R.id.fourth).setOnClickListener(this);
        this.findViewById(R.id.fifth).setOnClickListener(this);
        this.findViewById(R.id.sixth).setOnClickListener(this);
        this.findViewById(R.id.seventh).setOnClickListener(this);
        this.findViewById(R.id.eighth).setOnClickListener(this);
        this.findViewById(R.id.nineth).setOnClickListener(this);
        this.findViewById(R.id.tenth).setOnClickListener(this);
        this.findViewById(R.id.eleventh).setOnClickListener(this);
        this.findViewById(R.id.twelveth).setOnClickListener(this);
        this.findViewById(R.id.thirteen).setOnClickListener(this);
        this.findViewById(R.id.fourteen).setOnClickListener(this);
        this.findViewById(R.id.fifteen).setOnClickListener(this);
        this.findViewById(R.id.sixteen).setOnClickListener(this);
        this.findViewById(R.id.seventeen).setOnClickListener(this);
        this.findViewById(R.id.eighteen).setOnClickListener(this);
        this.findViewById(R.id.nineteen).setOnClickListener(this);
        this.findViewById(R.id.twenty).setOnClickListener(this);
        this.findViewById(R.id.twentyone).setOnClickListener(this);
        this.findViewById(R.id.twentytwo).setOnClickListener(this);
        this.findViewById(R.id.twentythree).setOnClickListener(this);
        this.findViewById(R.id.twentyfour).setOnClickListener(this);
        // Glide decodes each drawable into its tile, which keeps the large images from being
        // loaded by the layout inflater itself.
        Glide.with(this).load(R.drawable.acropolis_of_athens).into((ImageView) this.findViewById(R.id.first));
        Glide.with(this).load(R.drawable.big_ben).into((ImageView) this.findViewById(R.id.second));
        Glide.with(this).load(R.drawable.brandenburg_gate).into((ImageView) this.findViewById(R.id.third));
        Glide.with(this).load(R.drawable.burj_khalifa).into((ImageView) this.findViewById(R.id.fourth));
        Glide.with(this).load(R.drawable.centre_georges_pompidou).into((ImageView) this.findViewById(R.id.fifth));
        Glide.with(this).load(R.drawable.eiffel_tower).into((ImageView) this.findViewById(R.id.sixth));
        Glide.with(this).load(R.drawable.kinderdijk_windmills).into((ImageView) this.findViewById(R.id.seventh));
        Glide.with(this).load(R.drawable.london_eye).into((ImageView) this.findViewById(R.id.eighth));
        Glide.with(this).load(R.drawable.louvre).into((ImageView) this.findViewById(R.id.nineth));
        Glide.with(this).load(R.drawable.notre_ame_de_paris).into((ImageView) this.findViewById(R.id.tenth));
        Glide.with(this).load(R.drawable.pyramids_of_egypt).into((ImageView) this.findViewById(R.id.eleventh));
        Glide.with(this).load(R.drawable.khana_khaaba).into((ImageView) this.findViewById(R.id.twelveth));
        Glide.with(this).load(R.drawable.roman_forum).into((ImageView) this.findViewById(R.id.thirteen));
        Glide.with(this).load(R.drawable.sagrada_familia).into((ImageView) this.findViewById(R.id.fourteen));
        Glide.with(this).load(R.drawable.saint_basils_cathedral).into((ImageView) this.findViewById(R.id.fifteen));
        Glide.with(this).load(R.drawable.statue_of_liberty).into((ImageView) this.findViewById(R.id.sixteen));
        Glide.with(this).load(R.drawable.stonehenge).into((ImageView) this.findViewById(R.id.seventeen));
        Glide.with(this).load(R.drawable.yellow_stone_bational_park).into((ImageView) this.findViewById(R.id.eighteen));
        Glide.with(this).load(R.drawable.the_colosseum).into((ImageView) this.findViewById(R.id.nineteen));
        Glide.with(this).load(R.drawable.the_machu_picchu).into((ImageView) this.findViewById(R.id.twenty));
        Glide.with(this).load(R.drawable.tower_bridge).into((ImageView) this.findViewById(R.id.twentyone));
        Glide.with(this).load(R.drawable.sydeny_opera_house).into((ImageView) this.findViewById(R.id.twentytwo));
        Glide.with(this).load(R.drawable.taj_mahal).into((ImageView) this.findViewById(R.id.twentythree));
        Glide.with(this).load(R.drawable.mazar_e_qaid).into((ImageView) this.findViewById(R.id.twentyfour));
    }

    void AdsinOncreatDeclar() {
        // Each helper object is constructed before its static load or show calls, and this order
        // is kept here.
        new Ads_Admob_Ads_Class(this.getApplicationContext());
        Ads_Admob_Ads_Class.LoadAdmobInterstitial();
        View banner = this.findViewById(R.id.adView);
        View nativeView = this.findViewById(R.id.native_banner_ad_container);
        new Ads_Facebook_Ads_Class(this.getApplicationContext(), banner, nativeView, "y");
        Ads_Facebook_Ads_Class.FCBBannerShow();
        Ads_Facebook_Ads_Class.FCBloadInterstitial();
        // The placement id comes from a string resource; the listener below is attached before
        // loadAd, so the load callback cannot be missed.
        this.nativeAd = new NativeAd(this, this.getResources().getString(R.string.facebook_native));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            public void onMediaDownloaded(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
            }

            public void onAdLoaded(Ad ad) {
                // Callbacks for any ad object other than the stored one are ignored, so only the
                // current request fills the container.
                if (FamousPlacesActivity.this.nativeAd != null && FamousPlacesActivity.this.nativeAd == ad) {
                    FamousPlacesActivity.this.inflateAd(FamousPlacesActivity.this.nativeAd);
                }
            }

            public void onAdClicked(Ad ad) {
            }


            public void onLoggingImpression(Ad ad) {
            }
        };
        this.nativeAd.setAdListener(nativeAdListener);
        this.nativeAd.loadAd();
    }

    /**
     * Builds the native ad view by hand: it inflates the custom layout into the second container,
     * fills the text fields from the ad, and registers the views for clicks and impressions.
     */
    private void inflateAd(NativeAd nativeAd) {
        // Detaches the ad from any previously registered views before it is bound to newly
        // inflated ones.
        nativeAd.unregisterView();
        this.nativeAdLayout = this.findViewById(R.id.native_banner_ad_container2);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The layout is inflated with attachToRoot set to false and then added explicitly, so
        // adView holds the inflated LinearLayout itself rather than its parent.
        this.adView = (LinearLayout) inflater.inflate(R.layout.fb_native_custome, this.nativeAdLayout, false);
        this.nativeAdLayout.addView(this.adView);
        // This lookup runs on the activity after addView, so an id that lives inside the freshly
        // inflated layout can be found.
        LinearLayout adChoicesContainer = this.findViewById(R.id.ad_choices_container_native);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, this.nativeAdLayout);
        // The container is cleared before the options view is inserted at index 0, so at most one
        // options view appears.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = this.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = this.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = this.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = this.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = this.adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = this.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = this.adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button respond to clicks; the body and social text
        // are not registered as clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Binds the media and icon views and the clickable list to the ad; this is the last step,
        // after every field has been filled.
        nativeAd.registerViewForInteraction(this.adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Maps each of the 24 tile ids to a hard-coded latitude/longitude pair. A click on any other
     * view leaves the switch without building an intent.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.first:
                setPlaceCordiantes(37.970833, 23.72611);
                break;
            case R.id.second:
                setPlaceCordiantes(51.510357, -0.116773);
                break;
            case R.id.third:
                setPlaceCordiantes(52.516266, 13.377775);
                break;
            case R.id.fourth:
                setPlaceCordiantes(25.196865, 55.274349);
                break;
            case R.id.fifth:
                setPlaceCordiantes(48.860642, 2.352245);
                break;
            case R.id.sixth:
                setPlaceCordiantes(48.858093, 2.294694);
                break;
            case R.id.seventh:
                setPlaceCordiantes(51.884238, 4.640728);
                break;
            case R.id.eighth:
                setPlaceCordiantes(51.503399, -0.119519);
                break;
            case R.id.nineth:
                setPlaceCordiantes(48.860294, 2.338629);
                break;
            case R.id.tenth:
                setPlaceCordiantes(48.852966, 2.349902);
                break;
            case R.id.eleventh:
                setPlaceCordiantes(29.979245, 31.134667);
                break;
            case R.id.twelveth:
                setPlaceCordiantes(21.422487, 39.826206);
                break;
            case R.id.thirteen:
                setPlaceCordiantes(41.892464, 12.485325);
                break;
            case R.id.fourteen:
                setPlaceCordiantes(41.403706, 2.173504);
                break;
            case R.id.fifteen:
                setPlaceCordiantes(55.752499, 37.623055);
                break;
            case R.id.sixteen:
                setPlaceCordiantes(40.689249, -74.0445);
                break;
            case R.id.seventeen:
                setPlaceCordiantes(51.178882, -1.826215);
                break;
            case R.id.eighteen:
                setPlaceCordiantes(44.423691, -110.588516);
                break;
            case R.id.nineteen:
                setPlaceCordiantes(41.890251, 12.492373);
                break;
            case R.id.twenty:
                setPlaceCordiantes(-13.163068, -72.545128);
                break;
            case R.id.twentyone:
                setPlaceCordiantes(51.50853, -0.076132);
                break;
            case R.id.twentytwo:
                setPlaceCordiantes(-33.856159, 151.215256);
                break;
            case R.id.twentythree:
                setPlaceCordiantes(27.173891, 78.042068);
                break;
            case R.id.twentyfour:
                setPlaceCordiantes(24.875, 67.040833);
        }

    }

    /**
     * Builds a URI in the form "google.streetview:cbll=lat,lng". For example, 24.875 and 67.040833
     * give "google.streetview:cbll=24.875,67.040833", because each double is appended using its
     * Java string form.
     */
    public void setPlaceCordiantes(double lat, double lng) {
        Uri placeUri = Uri.parse("google.streetview:cbll=" + lat + "," + lng);
        this.intent = new Intent(Intent.ACTION_VIEW, placeUri);
        // Limits the intent to the Maps app package, so no other handler is chosen.
        this.intent.setPackage("com.google.android.apps.maps");
        // The intent is only stored here; starting it is left to the ad path chosen in
        // showInterstitialAds.
        this.showInterstitialAds();
    }

    private void checkLanguage() {
        // Reads a private preferences file. A missing key and a stored empty string both produce
        // "", which falls back to "en".
        SharedPreferences sp = this.getSharedPreferences("Language_code", Context.MODE_PRIVATE);
        this.lang_string = sp.getString("Language", "");
        if (this.lang_string.equals("")) {
            this.lang_string = "en";
            this.setLanguage(this.lang_string);
        } else {
            this.setLanguage(this.lang_string);
        }

    }

    /**
     * Sets both the JVM default locale and the base context's resource configuration, so later
     * resource lookups in this activity use the chosen language.
     */
    private void setLanguage(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        // Starts from an empty Configuration, so only the locale is set; all other fields in it
        // keep their default values.
        Configuration config = new Configuration();
        config.locale = locale;
        this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());
    }

    public void onBackPressed() {
        // The ad call runs before super.onBackPressed, so it starts while this activity is still
        // in the foreground.
        this.showOnBackInterstitialAds();
        super.onBackPressed();
    }

    void showOnBackInterstitialAds() {
        // Counter values 0, 3, 6 pick AdMob, while 1, 2, 4, 5 pick Facebook. This gives one AdMob
        // ad for every two Facebook ads.
        if (MainActivity.counter % 3 == 0) {
            Ads_Admob_Ads_Class.ShowAdmob_Interstitial_onbackpress();
        } else {
            Ads_Facebook_Ads_Class.FCBshowInterstitialWithoutContext();
        }

        // The counter is incremented after the choice, and this method shares it with
        // showInterstitialAds, so back presses and tile taps advance the same rotation.
        ++MainActivity.counter;
    }

    void showInterstitialAds() {
        // Uses the same modulo-3 rotation as back presses; for example, a counter of 4 gives 4 % 3
        // = 1, so the Facebook path is taken.
        if (MainActivity.counter % 3 == 0) {
            // In both branches the intent is handed over to the ad class, which starts it.
            this.AdmobPassIntent();
        } else {
            this.FCBPassIntent();
        }

        ++MainActivity.counter;
    }

    void FCBPassIntent() {
        // setFlags replaces any flags already on the intent, leaving only FLAG_ACTIVITY_NEW_TASK
        // before the intent is handed over.
        this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new Ads_Facebook_Ads_Class(this.intent);
        // Unlike the AdMob path, this call also receives the activity alongside the intent.
        Ads_Facebook_Ads_Class.FCBshowInterstitial(this.intent, this);
    }

    void AdmobPassIntent() {
        // Same flag handling as the Facebook path. Here the intent reaches the helper only through
        // its constructor, and the show call takes no arguments.
        this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new Ads_Admob_Ads_Class(this.intent);
        Ads_Admob_Ads_Class.ShowAdmob_Interstitial();
    }
}
