/*
 * Reads the position once and starts no updates, so it gets the last known fix or 0.0. It then
 * starts the maps app centred there at zoom 15 with the traffic layer.
 */
package com.dratara.live.streetview.gpsnewdesignapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dratara.live.streetview.gpsnewdesignapp.LocationManagerClass;

/**
 * Opens the maps app on the current position with the traffic layer shown, then closes.
 */
public class TrafficActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocationManagerClass mLocation = new LocationManagerClass(this);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/@?api=1&map_action=map&center="
                + mLocation.getLatitude() + "," + mLocation.getLongitude() + "&zoom=15&layer=traffic"));
        intent.setPackage("com.google.android.apps.maps");
        startActivity(intent);
        // Finishes at once so this screen stays off the back stack.
        finish();
    }
}
