/*
 * Hub screen that shows the feature tiles, keeps the last known latitude and longitude as strings,
 * and sends each tap to a feature screen, a share sheet, the clipboard or a settings prompt.
 * onCreate applies the stored language before inflating the layout, then wires the views and ads,
 * asks for location permission and reads a first position; later fixes from the fused provider
 * overwrite lati and longi. Taps are gated either by the permission flag plus a location-enabled
 * check, or by the GPS provider alone. Screen launches store the target Intent in the intent field
 * and hand it to showInterstitialAds, which passes it to one of two ad helpers chosen by the
 * shared MainActivity.counter.
 */
package com.dratara.live.streetview.gpsnewdesignapp.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.dratara.live.streetview.gpsnewdesignapp.A_OwnAds.Ads_Admob_Ads_Class;
import com.dratara.live.streetview.gpsnewdesignapp.A_OwnAds.Ads_Facebook_Ads_Class;
import com.dratara.live.streetview.gpsnewdesignapp.LocationManagerClass;
import com.dratara.live.streetview.gpsnewdesignapp.R;
import com.dratara.live.streetview.gpsnewdesignapp.ViewDialog;
import com.dratara.live.streetview.gpsnewdesignapp.existdata.ExitDialogActivity;

import java.util.Locale;

public class FirstActivity extends Activity implements View.OnClickListener {

    private ImageView discover, RouteFinder, myLocation,
            shareMyLoction, mycoordinates, btn_frndloct, traffic,
            speedmeter, famourPlaces, compass;
    private TextView btn_language, btn_exit;
    LocationManager locationManager;
    /**
     * Last known coordinates as text, null until a fix arrives; mylatlong and both success
     * listeners write them, and the map, clipboard and dialog code read them.
     */
    private String lati, longi;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Target of the next screen launch; each launch path assigns it just before
     * showInterstitialAds, which reads it through FCBPassIntent or AdmobPassIntent.
     */
    Intent intent;

    Context context;
    /**
     * True only after requestPermission has seen both location permissions granted; the gated tap
     * handlers return silently while it is false.
     */
    boolean checkpermission = false;

    private LocationManagerClass mLocation;
    private ImageView selectLanguages;

    ///multilanguge......
    private String lang_string;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout inflates with strings from the stored locale.
        checkLanguage();
        setContentView(R.layout.activity_first);
        context = this;
        initialized();
        initializeAds();
        /////animations......................
        Animation firstaanim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_move);
        Animation firstbanim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_move);
        Animation secondanim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_move);
        Animation secondbanim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_move);
        Animation thirdaanim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_move);
        Animation thirdbanim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_move);

        /////animations......................
        Animation fourthAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate);
        Animation fivethAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate);
        ///images......

        discover.startAnimation(firstaanim);
        // Paired tiles share Animation instances, so views started with the same object move in
        // step.
        RouteFinder.startAnimation(firstbanim);
        myLocation.startAnimation(secondanim);
        mycoordinates.startAnimation(secondbanim);
        btn_frndloct.startAnimation(thirdaanim);
        shareMyLoction.startAnimation(thirdbanim);
        ////bottombar.....................................
        btn_language.startAnimation(fourthAnim);
        btn_exit.startAnimation(fivethAnim);
        // firstaanim and firstbanim are reused here, so these tiles run on the same instances as
        // the first row.
        famourPlaces.startAnimation(firstaanim);
        compass.startAnimation(firstbanim);
        speedmeter.startAnimation(firstaanim);
        traffic.startAnimation(firstbanim);
        ///////////text animation...............
        findViewById(R.id.TVdiscover).setAnimation(firstaanim);
        // setAnimation attaches the instance already started on the matching icon, so each caption
        // moves with its tile.
        findViewById(R.id.TVroutefinder).setAnimation(firstbanim);
        findViewById(R.id.TVmylocation).setAnimation(secondanim);
        findViewById(R.id.TVmycoordinate).setAnimation(secondbanim);
        findViewById(R.id.TVinvitefriend).setAnimation(thirdaanim);
        findViewById(R.id.TVsharelocation).setAnimation(thirdbanim);
        findViewById(R.id.TVfamousplace).setAnimation(firstaanim);
        findViewById(R.id.TVcompass).setAnimation(firstbanim);
        findViewById(R.id.TVspeedmeter).setAnimation(firstaanim);
        findViewById(R.id.TVtraffic).setAnimation(firstbanim);

        ///////////////////
        mylatlong();
    }

    ////getting latitude & Longitude from location..........

    private void mylatlong() {

        // mLocation is created here, and onClick, onPause and onResume all use it, so this must
        // run during onCreate; if location is off, the alert is shown instead and lati and longi
        // stay null until a fused-provider listener fills them.
        mLocation = new LocationManagerClass(this);
        mLocation.setBlurRadius(3000);
        if (mLocation.hasLocationEnabled()) {
            lati = String.valueOf(mLocation.getLatitude());
            longi = String.valueOf(mLocation.getLongitude());

        } else {

            LocationManagerClass.alertbox(this);

        }
    }

    //////////initilaized.............ids
    private void initialized() {
        // The fused client is created before requestPermission, which uses it at the end of this
        // method.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        (discover = findViewById(R.id.discover_loction)).setOnClickListener(this);
        Glide.with(this).load(R.drawable.discover).into(discover);
        (RouteFinder = findViewById(R.id.ImageRouteFinder)).setOnClickListener(this);
        Glide.with(this).load(R.drawable.routefinder).into(RouteFinder);


        (btn_frndloct = findViewById(R.id.friends_Loction)).setOnClickListener(this);
        Glide.with(this).load(R.drawable.invite_friends).into(btn_frndloct);
        (myLocation = findViewById(R.id.my_loctions)).setOnClickListener(this);
        Glide.with(this).load(R.drawable.mylocation).into(myLocation);
        (shareMyLoction = findViewById(R.id.sharemy_loction)).setOnClickListener(this);
        Glide.with(this).load(R.drawable.sharelocation).into(shareMyLoction);

        (mycoordinates = findViewById(R.id.my_coordinates)).setOnClickListener(this);
        Glide.with(this).load(R.drawable.mycoordinate).into(mycoordinates);

        (btn_language = findViewById(R.id.selectLanguages)).setOnClickListener(this);
        (compass = findViewById(R.id.compass)).setOnClickListener(this);
        Glide.with(this).load(R.drawable.compass).into(compass);
        (btn_exit = findViewById(R.id.exit)).setOnClickListener(this);
        (famourPlaces = findViewById(R.id.famousplaces)).setOnClickListener(this);
        Glide.with(this).load(R.drawable.famousplaces).into(famourPlaces);

        (speedmeter = findViewById(R.id.speedmeter)).setOnClickListener(this);
        Glide.with(this).load(R.drawable.speed).into(speedmeter);
        (traffic = findViewById(R.id.traffic)).setOnClickListener(this);
        Glide.with(this).load(R.drawable.trafic).into(traffic);


        requestPermission();


    }

    ////////request location permission, or read the last location when already granted
    private void requestPermission() {

        // Both fine and coarse must be granted; if either is missing, the flag is cleared and both
        // are requested under code 1, which onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            checkpermission = false;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else {
            checkpermission = true;
            // getLastLocation can report a null location when no cached fix exists; the listener
            // then leaves the old values.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new LastLocationListener());
        }

    }


    ///////after the location permission request is answered

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {

            case 1: {


                // Only the first result, fine location, decides here; checkpermission is not set
                // in this method, and the next tap refreshes it because onClick calls
                // requestPermission first.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Returns only when both permissions are still denied; otherwise the last
                    // location is read.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                        return;
                    }
                    mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new LocationChangeListener());


                }


            }

        }


    }

    //////reading latlong after the permission was granted

    class LocationChangeListener implements OnSuccessListener<Location> {
        @Override
        public void onSuccess(Location location) {
            // A null fix leaves lati and longi unchanged.
            if (location != null) {

                lati = String.valueOf(location.getLatitude());
                longi = String.valueOf(location.getLongitude());


            }
        }
    }

    class LastLocationListener implements OnSuccessListener<Location> {
        @Override
        public void onSuccess(Location location) {
            // Same handling as LocationChangeListener: a null fix keeps the previous values.
            if (location != null) {

                lati = String.valueOf(location.getLatitude());
                longi = String.valueOf(location.getLongitude());

            }
        }
    }


    ///////Discover Location
    public void discoverLocation() {
        // Ignores the tap until permission is confirmed; with location off, the alert replaces the
        // launch.
        if (!checkpermission) {
            return;
        }
        if (!mLocation.hasLocationEnabled()) {
            LocationManagerClass.alertbox(this);
            return;

        }
        discoverActivity();


    }

    //////Route Finder..

    public void routeFinder() {

        if (!checkpermission) {
            return;
        }
        if (!mLocation.hasLocationEnabled()) {
            LocationManagerClass.alertbox(this);
            return;

        }
        // The intent is set before showInterstitialAds, which dereferences this field.
        intent = new Intent(this, RouteDefinedActivity.class);
         showInterstitialAds();
    }

    ///My location........
    public void my_loctions() {
        if (!checkpermission) {
            return;
        }

        // showMap receives the current lati and longi, which are still null if no fix has arrived
        // yet.
        if (mLocation.hasLocationEnabled()) {


            showMap(lati, longi, "");
        }
        if (!mLocation.hasLocationEnabled()) {
            LocationManagerClass.alertbox(this);

        }
    }

    //my friends location.......
    public void friend_loc() {

        if (!checkpermission) {
            return;
        }

        if (!mLocation.hasLocationEnabled()) {
            LocationManagerClass.alertbox(this);
            return;

        }

        invitefriends();

    }


    @Override
    public void onClick(View v) {
        // Every tap first re-runs the permission check, which refreshes checkpermission before the
        // gated branches read it, and then restarts location updates.
        requestPermission();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mLocation.beginUpdates();
        switch (v.getId()) {
            case R.id.discover_loction:
                discoverLocation();
                break;
            case R.id.ImageRouteFinder:
                routeFinder();
                break;
            case R.id.compass:
                // The compass, speed, traffic and share tiles check only the GPS provider, not
                // checkpermission; with GPS off, the settings prompt is shown instead.
                if (!locationManager.isProviderEnabled(
                        LocationManager.GPS_PROVIDER)) {
                    showLocationSettings();
                } else {
                    intent = new Intent(this, CompassActivity.class);
                    showInterstitialAds();
                }
                break;
            case R.id.friends_Loction:
                friend_loc();
                break;
            case R.id.famousplaces:

                if (!checkpermission) {
                    return;
                }

                if (!mLocation.hasLocationEnabled()) {
                    LocationManagerClass.alertbox(this);
                    return;

                }
                intent = new Intent(this, FamousPlacesActivity.class);
                 showInterstitialAds();

                break;
            case R.id.my_loctions:
                my_loctions();
                break;
            case R.id.selectLanguages:
                // Request code 1 here is matched in onActivityResult, which is a separate channel
                // from the permission request that also uses 1.
                showOnBackInterstitialAds();
                startActivityForResult(new Intent(this, DialogActivity.class), 1);

                break;


            case R.id.my_coordinates:
                if (!checkpermission) {
                    return;
                }

                if (!mLocation.hasLocationEnabled()) {
                    LocationManagerClass.alertbox(this);
                    return;

                }

                // The on-back ad variant takes no intent, so the clipboard copy and dialog follow
                // right after it.
                showOnBackInterstitialAds();
                copyTextToClipBoard();

                break;


            case R.id.speedmeter:
                if (!locationManager.isProviderEnabled(
                        LocationManager.GPS_PROVIDER)) {
                    showLocationSettings();
                } else {
                    intent = new Intent(this, SpeedCheck.class);
                    showInterstitialAds();
                }
                break;


            case R.id.traffic:

                if (!locationManager.isProviderEnabled(
                        LocationManager.GPS_PROVIDER)) {
                    showLocationSettings();
                } else {
                    intent = new Intent(this, TrafficActivity.class);
                    showInterstitialAds();
                }
                break;
            case R.id.sharemy_loction:

                if (!locationManager.isProviderEnabled(
                        LocationManager.GPS_PROVIDER)) {
                    showLocationSettings();
                } else {
                    intent = new Intent(this, ShareCoordinatesActivity.class);
                    showInterstitialAds();
                }
                break;

            case R.id.exit:
                openExitDialog();
                break;
            default:
                break;

        }

    }

    private void showLocationSettings() {
        ViewDialog dialog = new ViewDialog();
        String message = "To continue, turn on device location, " +
                "which uses Google's location service";
        dialog.showDialog(FirstActivity.this, message);
    }

    private void openExitDialog() {


        // Exit reaches ExitDialogActivity through the ad path only while location is enabled;
        // otherwise the location alert is shown.
        if (mLocation.hasLocationEnabled()) {


            intent = new Intent(this, ExitDialogActivity.class);
            showInterstitialAds();
        } else {
            LocationManagerClass.alertbox(this);

        }
    }

    ///invite frd methos......
    private void invitefriends() {
        showOnBackInterstitialAds();
        // The message is the localized downloadApp string, a newline, then the store link; the
        // chooser lets the user pick the sharing app.
        String message = context.getResources().getString(R.string.downloadApp) + "\n" + "https://play.google.com/store/apps/details?id=com.dratara.navigation_map";
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(i, "Share"));
    }

    ////coordinates copy to clipboard func
    private void copyTextToClipBoard() {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies the text as latitude,longitude, for example 12.5,77.1; with no fix yet,
            // string concatenation yields null,null.
            ClipData clip = ClipData.newPlainText("", lati + "," + longi);
            clipboard.setPrimaryClip(clip);
            // The dialog follows each copy that does not throw; any exception is printed and the
            // dialog is skipped.
            if (clip != null) {


                coordinatesAlrt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    ////my coordinate Details
    private void coordinatesAlrt() {
        try {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(context.getResources().getString(R.string.curent_location)).setIcon(R.drawable.button_bg);
            alertDialog.setMessage(context.getResources().getString(R.string.latitude) + ":" + lati + "\n" + context.getResources().getString(R.string.Longitude) + ":" + longi);
            // The copy button only closes the dialog, because copying already happened in
            // copyTextToClipBoard.
            alertDialog.setNegativeButton(context.getResources().getString(R.string.copy), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();

                }
            }).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //////open Discover Location
    private void discoverActivity() {


        if (lati != null && longi != null && !lati.trim().isEmpty() && !longi.trim().isEmpty()) {
            intent = new Intent(this, DiscoverActivity.class);
             showInterstitialAds();
        } else {

            intent = new Intent(this, DiscoverActivity.class);
             showInterstitialAds();
        }

    }

    private void showMap(String lati, String longi, String Location) {

        // For lati 12.5 and longi 77.1 the URI is geo:12.5,77.1?z=10&q= with an empty label;
        // setPackage limits resolution to that one maps package.
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lati + "," + longi + "?z=10&q=" + Location));
        intent.setPackage("com.google.android.apps.maps");

         showInterstitialAds();
    }


    ////////////pause Resume..

    @Override
    protected void onPause() {
        // Updates stop before super.onPause and restart after super.onResume, so they run only
        // while this screen is in front.
        mLocation.endUpdates();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLocation.beginUpdates();
    }

    @Override
    public void onBackPressed() {
        // Back returns to the start screen and finishes this one, so it is not kept below.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    ///multilanguge
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {

                // A successful language pick restarts this screen, so checkLanguage reapplies the
                // stored locale before the layout is inflated again.
                startActivity(new Intent(context, FirstActivity.class));
                finish();


            }

        }

    }


    ///////////////all ads Code............
    public final void initializeAds() {


        // Each helper is constructed with the application context before its static load or show
        // calls; Ads_Facebook_Ads_Class also receives the banner and native containers from this
        // layout.
        new Ads_Admob_Ads_Class(getApplicationContext());
        Ads_Admob_Ads_Class.LoadAdmobInterstitial();

        View adView = findViewById(R.id.adView);
        View native_banner_ad_container = findViewById(R.id.native_banner_ad_container);
        new Ads_Facebook_Ads_Class(getApplicationContext(), adView, native_banner_ad_container, "y");
        Ads_Facebook_Ads_Class.FCBBannerShow();
        Ads_Facebook_Ads_Class.FCBloadInterstitial();

    }

    // multilanguage...
    private void checkLanguage() {
        // Reads key Language from the Language_code preferences; a missing or empty value falls
        // back to en.
        SharedPreferences prefs = getSharedPreferences("Language_code", MODE_PRIVATE);
        lang_string = prefs.getString("Language", "");
        if (lang_string.equals("")) {
            lang_string = "en";
            setLanguage(lang_string);
        } else {
            setLanguage(lang_string);
        }
    }

    private void setLanguage(String lang) {
        // Sets the process default locale and updates the base context resources, which is why
        // checkLanguage must run before setContentView.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    /////////ads methods gose hear......

    void showOnBackInterstitialAds() {
        // Uses the same counter as showInterstitialAds, so both kinds of ad share one rotation.
        if (MainActivity.counter % 3 == 0) {
            Ads_Admob_Ads_Class.ShowAdmob_Interstitial_onbackpress();
        } else {
            Ads_Facebook_Ads_Class.FCBshowInterstitialWithoutContext();
        }
        MainActivity.counter++;

    }
    void showInterstitialAds() {
        // Counter values 0, 3 and 6 go to AdmobPassIntent, and 1, 2, 4 and 5 go to FCBPassIntent,
        // so one call in three uses the first helper.
        if (MainActivity.counter % 3 == 0) {
            AdmobPassIntent();
        } else {
            FCBPassIntent();
        }
        MainActivity.counter++;
    }

    void FCBPassIntent() {
        // setFlags replaces any flags already on the intent with FLAG_ACTIVITY_NEW_TASK alone; the
        // intent must be non-null here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new Ads_Facebook_Ads_Class(intent);
        Ads_Facebook_Ads_Class.FCBshowInterstitial(intent, FirstActivity.this);

    }

    void AdmobPassIntent() {
        // The intent reaches the helper through its constructor; ShowAdmob_Interstitial itself
        // takes no arguments.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new Ads_Admob_Ads_Class(intent);
        Ads_Admob_Ads_Class.ShowAdmob_Interstitial();

    }


}
