/*
 * Start screen that applies the stored language, loads both ad helpers, animates the start button
 * and requests location and network permissions when any of them is missing. Tapping the button
 * hands FirstActivity to the interstitial rotation and finishes this screen; back shows an ad and
 * opens ExitDialogActivity. The static counter drives that rotation both here and in
 * FirstActivity.
 */
package com.dratara.live.streetview.gpsnewdesignapp.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.dratara.live.streetview.gpsnewdesignapp.A_OwnAds.Ads_Admob_Ads_Class;
import com.dratara.live.streetview.gpsnewdesignapp.A_OwnAds.Ads_Facebook_Ads_Class;
import com.dratara.live.streetview.gpsnewdesignapp.R;
import com.dratara.live.streetview.gpsnewdesignapp.existdata.ExitDialogActivity;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    ImageView btn;
    /**
     * Shared ad rotation counter, read and incremented by both activities; its remainder modulo 3
     * picks the helper.
     */
    public static int counter=0;


    Intent intent;
    private String lang_string;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout inflates with the stored locale's strings.
        checkLanguage();

        setContentView(R.layout.activity_main);
        initilaize_ads();
        Animation centeranim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate);
        btn=findViewById(R.id.getStarted);
        btn.startAnimation(centeranim);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        findViewById(R.id.tv).setAnimation(centeranim);


        // The request is made only when at least one permission is missing; no result callback is
        // defined here, so the outcome is next checked by FirstActivity.requestPermission.
        String [] permissionslist={Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
        };
        if (!hasPermissions(this,permissionslist)) {
            ActivityCompat.requestPermissions(this, permissionslist, 1);
        }


    }

    private void initilaize_ads() {
        new Ads_Admob_Ads_Class(getApplicationContext());
        Ads_Admob_Ads_Class.LoadAdmobInterstitial();

        View adView = findViewById(R.id.adView);
        View native_banner_ad_container = findViewById(R.id.native_banner_ad_container);
        new Ads_Facebook_Ads_Class(getApplicationContext(), adView, native_banner_ad_container,"y");
        Ads_Facebook_Ads_Class.FCBBannerShow();
        Ads_Facebook_Ads_Class.FCBloadInterstitial();
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Below Android M, or with a null context or array, returns true without checking;
        // otherwise returns false at the first permission that is not granted.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {


                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    private void next() {
        // finish runs right after the intent is handed to the ad path, so this screen leaves the
        // back stack whichever helper is used.
        intent= new Intent(this,FirstActivity.class);
        showInterstitialAds();

        finish();
    }

    @Override
    public void onBackPressed() {

        // The ad call comes before the start, and this screen is not finished, so it stays below
        // the exit screen.
        showOnBackInterstitialAds();

        startActivity(new Intent(this, ExitDialogActivity.class));
    }


    /////////ads methods gose hear......

    void showOnBackInterstitialAds() {
        if (counter % 3 == 0) {
            Ads_Admob_Ads_Class.ShowAdmob_Interstitial_onbackpress();
        } else {
            Ads_Facebook_Ads_Class.FCBshowInterstitialWithoutContext();
        }
        counter++;

    }

    void showInterstitialAds() {
        // When the count is not a multiple of 3, the next screen starts through the Facebook
        // interstitial.
        if (counter % 3 == 0) {
            AdmobPassIntent();
        } else {
            FCBPassIntent();
        }
        // Incremented after either branch, so the next call moves one step along the three-step
        // cycle.
        counter++;
    }
    void FCBPassIntent() {
        // The intent field must already be set, as next() does before calling showInterstitialAds.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new Ads_Facebook_Ads_Class(intent);
        Ads_Facebook_Ads_Class.FCBshowInterstitial(intent, MainActivity.this);

    }

    void AdmobPassIntent() {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new Ads_Admob_Ads_Class(intent);
        Ads_Admob_Ads_Class.ShowAdmob_Interstitial();

    }
    // multilanguage...

    private void checkLanguage() {
        // Same lookup as FirstActivity: key Language in Language_code, with en when the value is
        // missing or empty.
        SharedPreferences prefs = getSharedPreferences("Language_code", MODE_PRIVATE);
        lang_string = prefs.getString("Language", "");
        if(lang_string.equals("")){
            lang_string = "en";
            setLanguage(lang_string);
        }
        else{
            setLanguage(lang_string);
        }
    }


    private void setLanguage(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }









}
