/*
 * Supplies cells that show an icon and a place name; tapping a cell opens a map search for that
 * place at the device's current position, routed through an interstitial ad. getView inflates a
 * cell, reads latitude and longitude from a new LocationManagerClass and stores them in the lati
 * and longi fields. The click listener then calls showMap, or, when location is off, notifies the
 * host through myLoctinListner. jumtoMap builds a geo: intent, and showInterstitialAds hands it to
 * one of two ad classes, chosen by the shared MainActivity.counter.
 */
package com.dratara.live.streetview.gpsnewdesignapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratara.live.streetview.gpsnewdesignapp.A_OwnAds.Ads_Admob_Ads_Class;
import com.dratara.live.streetview.gpsnewdesignapp.A_OwnAds.Ads_Facebook_Ads_Class;
import com.dratara.live.streetview.gpsnewdesignapp.LocationManagerClass;
import com.dratara.live.streetview.gpsnewdesignapp.R;
import com.dratara.live.streetview.gpsnewdesignapp.activities.MainActivity;

public class CustomAdapter extends BaseAdapter {
    myLoctinListner myLoctinListner;
    Context context;
    int[] logos;
    /**
     * logos and places are read by the same index, while getCount uses only logos.length, so
     * places must be at least as long as logos.
     */
    String[] places;
    LayoutInflater inflter;
    private LocationManagerClass mLocation;
    Intent intent;
    /**
     * These fields are shared by every cell and hold the coordinates from the latest getView call,
     * which is what a tap uses.
     */
    String lati,longi;

    public CustomAdapter(Context context, int[] logos, String[] places) {
        this.context = context;
        this.logos = logos;
        this.places = places;
        // The host Context must implement myLoctinListner, or this cast throws ClassCastException.
        this.myLoctinListner = (myLoctinListner) context;
        inflter = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return logos.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // Each call inflates a fresh view rather than reusing the passed-in one, and creates a new
        // LocationManagerClass that replaces the field read by every earlier cell's listener.
        view = inflter.inflate(R.layout.customview, null);
        ImageView icon = view.findViewById(R.id.imageView);
        TextView names = view.findViewById(R.id.textView);

        mLocation = new LocationManagerClass(context);
        mLocation.setBlurRadius(3000);
        if (mLocation != null) {
            lati = String.valueOf(mLocation.getLatitude());
            longi = String.valueOf(mLocation.getLongitude());
        }

        LinearLayout customCard = view.findViewById(R.id.customCard);

        icon.setImageResource(logos[i]);
        names.setText(places[i]);

        customCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whether location is enabled is checked at tap time, not when the coordinates
                // were read.
                if (mLocation.hasLocationEnabled()) {
                    showMap(lati,longi, places[i]);
                } else {
                    myLoctinListner.isLoctionEnable(false);
                }

            }
        });

        return view;
    }



    private void showMap(String latitude, String longitude, String adds) {
        jumtoMap(adds);

    }

    private void jumtoMap(String adds) {
        // With lati 51.5, longi -0.12 and place "Cafe", the URI becomes
        // geo:51.5,-0.12?z=10&q=Cafe, where z is the zoom level and q the search text.
        intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + lati + "," + longi + "?z=10&q=" + adds));
        // NEW_TASK lets the intent be started from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.google.android.apps.maps");

        // The intent is not started here; it is handed to an ad class, which receives it.
        showInterstitialAds();
    }

    // Every third tap goes through an AdMob interstitial, the others through Facebook.
    void showInterstitialAds() {

        if (MainActivity.counter % 3 == 0) {
            AdmobPassIntent();
        } else {
            FCBPassIntent();
        }

        // The counter is a static on MainActivity, so the rotation is shared across screens; with
        // counter 0 the tap uses Ads_Admob_Ads_Class, 1 and 2 use Ads_Facebook_Ads_Class, and 3
        // returns to Ads_Admob_Ads_Class.
        MainActivity.counter++;
    }

    void FCBPassIntent() {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The instance is not kept; the intent reaches the ad class through this constructor and
        // again through the static show call with the context.
        new Ads_Facebook_Ads_Class(intent);
        Ads_Facebook_Ads_Class.FCBshowInterstitial(intent, context);
    }

    void AdmobPassIntent() {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new Ads_Admob_Ads_Class(intent);
        // The static show call takes no arguments here, so the intent reaches Ads_Admob_Ads_Class
        // only through the constructor above.
        Ads_Admob_Ads_Class.ShowAdmob_Interstitial();
    }

    /**
     * The host Context passed to the constructor implements this, and it is called with false when
     * a tap finds location disabled.
     */
    public interface myLoctinListner {
        void isLoctionEnable(boolean message);
    }
}
