package com.dratara.live.streetview.gpsnewdesignapp.activities;

import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.dratara.live.streetview.gpsnewdesignapp.LocationManagerClass;
import com.dratara.live.streetview.gpsnewdesignapp.R;
import com.dratara.live.streetview.gpsnewdesignapp.adapter.CustomAdapter;

/**
 * A grid of place kinds; CustomAdapter opens the maps app on a tapped kind near the current
 * position, and tells this screen when location is off.
 */
public class DiscoverActivity extends AppCompatActivity implements CustomAdapter.myLoctinListner {

    private final int[] logos = {R.drawable.restaurant, R.drawable.hospital, R.drawable.hotel,
            R.drawable.atm, R.drawable.gas_station, R.drawable.park};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover);
        ((GridView) findViewById(R.id.places)).setAdapter(
                new CustomAdapter(this, logos, getResources().getStringArray(R.array.places)));
    }

    @Override
    public void isLoctionEnable(boolean message) {
        if (!message) {
            LocationManagerClass.alertbox(this);
        }
    }
}
