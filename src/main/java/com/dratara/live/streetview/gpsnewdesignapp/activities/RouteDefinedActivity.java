/*
 * Reads a destination from a text field and, on the route button, opens the maps app with
 * directions from the stored position to it. The position object receives updates only between
 * onResume and onPause. Before any fix arrives, getLatitude and getLongitude fall back to the last
 * known fix, or to 0.0 when none can be read.
 */
package com.dratara.live.streetview.gpsnewdesignapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dratara.live.streetview.gpsnewdesignapp.LocationManagerClass;
import com.dratara.live.streetview.gpsnewdesignapp.R;

/**
 * Route finder: directions in the maps app from the current position to a typed destination.
 */
public class RouteDefinedActivity extends AppCompatActivity {
    private EditText destination;
    private LocationManagerClass mLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_defined);
        mLocation = new LocationManagerClass(this);
        destination = findViewById(R.id.destination);
        findViewById(R.id.get_route).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRoute();
            }
        });
    }

    private void showRoute() {
        String to = destination.getText().toString().trim();
        // A blank or spaces-only entry marks the field with an error and starts nothing.
        if (to.isEmpty()) {
            destination.setError(getString(R.string.enter_destination));
            return;
        }
        // Uri.encode keeps spaces and characters such as & in the destination from breaking the
        // query.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr="
                + mLocation.getLatitude() + "," + mLocation.getLongitude() + "&daddr=" + Uri.encode(to)));
        intent.setPackage("com.google.android.apps.maps");
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLocation.beginUpdates();
    }

    @Override
    protected void onPause() {
        mLocation.endUpdates();
        super.onPause();
    }
}
