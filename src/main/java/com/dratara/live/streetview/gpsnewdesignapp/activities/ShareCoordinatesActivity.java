/*
 * Shows the stored position as labelled latitude and longitude lines, and shares that text plus a
 * maps link through the system chooser. Updates run between onResume and onPause; the text is
 * refreshed on each resume and again before each share.
 */
package com.dratara.live.streetview.gpsnewdesignapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dratara.live.streetview.gpsnewdesignapp.LocationManagerClass;
import com.dratara.live.streetview.gpsnewdesignapp.R;

/**
 * Shows the current coordinates and shares them, with a maps link, as text.
 */
public class ShareCoordinatesActivity extends AppCompatActivity {
    private TextView coordinates;
    private LocationManagerClass mLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_coordinates);
        mLocation = new LocationManagerClass(this);
        coordinates = findViewById(R.id.coordinates);
        findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCoordinates();
            }
        });
    }

    private void showCoordinates() {
        coordinates.setText(getString(R.string.latitude) + ":" + mLocation.getLatitude() + "\n"
                + getString(R.string.Longitude) + ":" + mLocation.getLongitude());
    }

    private void shareCoordinates() {
        // Refreshed first so the shared text carries the newest fix, not the one shown at resume.
        showCoordinates();
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // The link repeats the pair as latitude,longitude after q=.
        i.putExtra(Intent.EXTRA_TEXT, coordinates.getText() + "\n" + "https://maps.google.com/?q="
                + mLocation.getLatitude() + "," + mLocation.getLongitude());
        startActivity(Intent.createChooser(i, getString(R.string.share)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLocation.beginUpdates();
        // Without the permission, or before any fix, this shows 0.0 for both values.
        showCoordinates();
    }

    @Override
    protected void onPause() {
        mLocation.endUpdates();
        super.onPause();
    }
}
