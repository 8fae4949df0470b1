/*
 * Turns a compass image so its north matches the device's heading, and shows the heading in whole
 * degrees. Both sensors are registered in onResume and removed in onPause. Each event stores the
 * latest gravity or magnetic reading; once both exist they give a rotation matrix, whose azimuth
 * drives the view.
 */
package com.dratara.live.streetview.gpsnewdesignapp.activities;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dratara.live.streetview.gpsnewdesignapp.R;

/**
 * A compass face turned against the device's heading, from the accelerometer and the magnetic
 * field sensor, which are listened to only while the screen is shown.
 */
public class CompassActivity extends AppCompatActivity implements SensorEventListener {
    private ImageView compassFace;
    private TextView heading;
    private SensorManager sensorManager;
    private float[] gravity, geomagnetic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        compassFace = findViewById(R.id.compass_face);
        heading = findViewById(R.id.heading);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Copied because the framework may reuse the event's values array.
            gravity = event.values.clone();
        } else {
            geomagnetic = event.values.clone();
        }
        float[] rotation = new float[9];
        // Nothing is drawn until both sensors have reported, or when no matrix can be built from
        // the readings.
        if (gravity == null || geomagnetic == null
                || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // Azimuth comes in -180..180 degrees; adding 360 and taking the remainder maps it to
        // 0..360, so -90 becomes 270.
        float degrees = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
        // Negative so the face turns against the device and its north mark keeps pointing north.
        compassFace.setRotation(-degrees);
        heading.setText(getString(R.string.heading, Math.round(degrees)));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
