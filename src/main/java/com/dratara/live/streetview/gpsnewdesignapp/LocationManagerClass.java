/*
 * Keeps one latitude and longitude pair for the screens that need the device position. The first
 * getLatitude or getLongitude call fills it from the last known GPS fix, or the network one, and
 * later calls return the stored pair. Between beginUpdates and endUpdates each delivered fix
 * replaces it. Every stored fix passes through onLocationChanged, which offsets it in a random
 * direction by a random distance of up to the blur radius.
 */
package com.dratara.live.streetview.gpsnewdesignapp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.Random;

/**
 * The device position for the dashboard and its screens: the last known fix, kept current by
 * location updates between beginUpdates and endUpdates, and moved at random by at most the blur
 * radius.
 */
public class LocationManagerClass implements LocationListener {

    /**
     * Roughly the meters in one degree of latitude; dividing a distance in meters by it gives
     * degrees.
     */
    private static final double METERS_PER_DEGREE = 111320;

    private final Context mContext;
    private final LocationManager mLocationManager;
    private final Random mRandom = new Random();
    /**
     * Stays 0 unless setBlurRadius is called, and with 0 every fix is stored unchanged.
     */
    private int mBlurRadius;
    private double mLatitude, mLongitude;
    /**
     * Set by the first stored fix; from then on readLastKnown returns at once, so only delivered
     * updates change the pair.
     */
    private boolean mHasPosition;

    public LocationManagerClass(Context context) {
        mContext = context;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setBlurRadius(int meters) {
        mBlurRadius = meters;
    }

    public boolean hasLocationEnabled() {
        return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public double getLatitude() {
        readLastKnown();
        return mLatitude;
    }

    public double getLongitude() {
        readLastKnown();
        return mLongitude;
    }

    /** Without the location permission this does nothing. */
    public void beginUpdates() {
        if (!hasPermission()) {
            return;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (mLocationManager.isProviderEnabled(provider)) {
                // Asks for a fix every second with no minimum distance; with both providers on,
                // fixes from each arrive and the latest one wins.
                mLocationManager.requestLocationUpdates(provider, 1000, 0, this);
            }
        }
    }

    public void endUpdates() {
        mLocationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Example: a radius of 100 m and a draw of 0.5 give 50 / 111320, about 0.00045 degrees.
        double distance = mRandom.nextDouble() * mBlurRadius / METERS_PER_DEGREE;
        double bearing = mRandom.nextDouble() * 2 * Math.PI;
        mLatitude = location.getLatitude() + distance * Math.cos(bearing);
        // A degree of longitude shrinks with the cosine of latitude, so the east-west part is
        // divided by it to keep the same distance in meters; at 60 degrees it doubles.
        mLongitude = location.getLongitude()
                + distance * Math.sin(bearing) / Math.cos(Math.toRadians(location.getLatitude()));
        mHasPosition = true;
    }

    // Android 10 and older call these too; they have no default there.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    private void readLastKnown() {
        if (mHasPosition || !hasPermission()) {
            return;
        }
        // GPS first, and the network fix only when GPS has none; with neither, the pair is left as
        // it was, 0.0 before any fix.
        Location location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            onLocationChanged(location);
        }
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** The "location is off" prompt; its button opens the location settings. */
    public static void alertbox(Context context) {
        // The context must be an Activity, since the dialog is shown on it.
        new ViewDialog().showDialog((Activity) context, context.getString(R.string.location_off));
    }
}
