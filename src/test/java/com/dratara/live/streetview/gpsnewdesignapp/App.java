package com.dratara.live.streetview.gpsnewdesignapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.dratara.live.streetview.gpsnewdesignapp.activities.FirstActivity;
import com.dratara.live.streetview.gpsnewdesignapp.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/** Starts the app as the launcher does, sets the device's location, and reads what the app starts. */
final class App {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static MainActivity launch() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return open(MainActivity.class, launch);
    }

    /** Starts the screen that the intent names, as the system would. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The latest activity that any screen or the application started, permission requests aside. */
    static Intent next() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(app()).getNextStartedActivity();
        }
        return intent;
    }

    /** The text that the latest started share chooser sends. */
    static String sharedText() {
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The dashboard, reached from the launcher through "get started". */
    static FirstActivity dashboard() {
        MainActivity.counter = 0;
        launch().findViewById(R.id.getStarted).performClick();
        return open(FirstActivity.class, next());
    }

    static void grantLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static ShadowLocationManager locationManager() {
        return shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
    }

    /** Switches the GPS and network providers on or off. */
    static void providers(boolean gps, boolean network) {
        locationManager().setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        locationManager().setProviderEnabled(LocationManager.NETWORK_PROVIDER, network);
    }

    /** A GPS fix at this place, moving at this speed (m/s). */
    static void moveTo(double latitude, double longitude, float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setSpeed(speed);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        locationManager().simulateLocation(location);
    }

    private App() {
    }
}
