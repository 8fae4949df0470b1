package com.dratara.live.streetview.gpsnewdesignapp.activities;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dratara.live.streetview.gpsnewdesignapp.R;

/**
 * The current speed in km/h from GPS updates while the screen is shown. Without the location
 * permission no updates come and no reading is shown.
 */
public class SpeedCheck extends AppCompatActivity implements LocationListener {
    private TextView speed;
    private LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_check);
        speed = findViewById(R.id.speed);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MainActivity.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (speed.length() == 0) {
                speed.setText(getString(R.string.speed_kmh, 0f));
            }
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
        }
    }

    @Override
    protected void onPause() {
        locationManager.removeUpdates(this);
        super.onPause();
    }

    @Override
    public void onLocationChanged(Location location) {
        // getSpeed() is in meters per second.
        speed.setText(getString(R.string.speed_kmh, location.getSpeed() * 3.6f));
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
}
