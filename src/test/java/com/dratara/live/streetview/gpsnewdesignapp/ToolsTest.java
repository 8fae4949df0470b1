/*
 * Robolectric checks of the dashboard's tool screens: route finder, location sharing, compass,
 * speed meter and traffic. Most tests go through tile(), which grants location, sets the position,
 * taps a tile and returns the intent to open. The tests then inspect either view texts or the next
 * intent read from App.next(), where null means nothing started. The compass test builds its own
 * controller so that it can feed sensor events and pause the activity.
 */
package com.dratara.live.streetview.gpsnewdesignapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dratara.live.streetview.gpsnewdesignapp.activities.CompassActivity;
import com.dratara.live.streetview.gpsnewdesignapp.activities.RouteDefinedActivity;
import com.dratara.live.streetview.gpsnewdesignapp.activities.ShareCoordinatesActivity;
import com.dratara.live.streetview.gpsnewdesignapp.activities.SpeedCheck;
import com.dratara.live.streetview.gpsnewdesignapp.activities.TrafficActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /** The intent that the dashboard tile starts, the location permission granted at this place. */
    private static Intent tile(int id, double latitude, double longitude) {
        // The permission is granted and the position set before the tap, so the screen opened from
        // the returned intent sees this place as the current position.
        App.grantLocation();
        App.moveTo(latitude, longitude, 0);
        App.dashboard().findViewById(id).performClick();
        return App.next();
    }

    @Test
    public void routeFinderAsksTheMapsAppForDirectionsToTheTypedDestination() {
        RouteDefinedActivity route = App.open(RouteDefinedActivity.class, tile(R.id.ImageRouteFinder, 51.5072, -0.1276));
        EditText destination = (EditText) route.findViewById(R.id.destination);

        for (String to : new String[]{"Eiffel Tower", "Big Ben, London"}) {
            destination.setText(to);
            route.findViewById(R.id.get_route).performClick();
            Intent directions = App.next();
            assertEquals("com.google.android.apps.maps", directions.getPackage());
            // saddr comes from the tile's position as latitude,longitude, and daddr is the typed
            // text unchanged, commas and spaces included.
            assertEquals("51.5072,-0.1276", directions.getData().getQueryParameter("saddr"));
            assertEquals(to, directions.getData().getQueryParameter("daddr"));
        }

        // A destination made of only a space counts as empty: no intent starts, and the field
        // shows the enter_destination error.
        destination.setText(" ");
        route.findViewById(R.id.get_route).performClick();
        assertNull(App.next());
        assertEquals(route.getString(R.string.enter_destination), destination.getError().toString());
    }

    @Test
    public void shareMyLocationSharesTheCurrentCoordinates() {
        ShareCoordinatesActivity share = App.open(ShareCoordinatesActivity.class, tile(R.id.sharemy_loction, 59.3293, 18.0686));
        assertEquals("Latitude:59.3293\nLongitude:18.0686", ((TextView) share.findViewById(R.id.coordinates)).getText().toString());

        share.findViewById(R.id.share_btn).performClick();

        // The shared text is the on-screen coordinates followed by a Google Maps link with
        // q=latitude,longitude.
        assertEquals("Latitude:59.3293\nLongitude:18.0686\nhttps://maps.google.com/?q=59.3293,18.0686", App.sharedText());
    }

    private static void feed(ShadowSensorManager sensors, int type, float... values) {
        // Hands an event with these values, built for a sensor of the given type, to the listeners
        // registered on the shadow manager.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(type), values).build());
    }

    @Test
    public void theCompassTurnsWithTheHeadingWhileShown() {
        SensorManager sensorManager = (SensorManager) App.app().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(sensorManager);
        // Both sensors are added before setup() runs the activity up to resume, so they exist when
        // the activity looks them up.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        ActivityController<CompassActivity> controller =
                Robolectric.buildActivity(CompassActivity.class, tile(R.id.compass, 0, 0)).setup();
        CompassActivity compass = controller.get();
        TextView heading = (TextView) compass.findViewById(R.id.heading);

        // Lying flat, top towards magnetic north, then towards east.
        feed(sensors, Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f);
        // Gravity on z means the device lies flat, and a field of 22 on y and -40 on z puts the
        // horizontal component along the device's top, which must read as 0°.
        feed(sensors, Sensor.TYPE_MAGNETIC_FIELD, 0, 22, -40);
        assertEquals("0°", heading.getText().toString());
        assertEquals(0, compass.findViewById(R.id.compass_face).getRotation(), 0.5);
        // Moving the horizontal field to -22 on x puts magnetic north to the device's left, so the
        // top faces east: the heading reads 90° and the face turns the other way, to -90.
        feed(sensors, Sensor.TYPE_MAGNETIC_FIELD, -22, 0, -40);
        assertEquals("90°", heading.getText().toString());
        assertEquals(-90, compass.findViewById(R.id.compass_face).getRotation(), 0.5);

        controller.pause();
        // After pause the activity must no longer be registered as a sensor listener.
        assertFalse(sensors.hasListener(compass));
    }

    @Test
    public void theSpeedMeterShowsTheSpeedOfEachFix() {
        SpeedCheck speedCheck = App.open(SpeedCheck.class, tile(R.id.speedmeter, 48.2082, 16.3738));
        TextView speed = (TextView) speedCheck.findViewById(R.id.speed);
        assertEquals("0.0 km/h", speed.getText().toString());

        App.moveTo(48.2083, 16.3739, 10);
        ShadowLooper.idleMainLooper();
        // The third moveTo argument acts as a speed in metres per second: 10 × 3.6 = 36.0 km/h
        // here, and 25 × 3.6 = 90.0 km/h below.
        assertEquals("36.0 km/h", speed.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        App.moveTo(48.2085, 16.3741, 25);
        ShadowLooper.idleMainLooper();
        assertEquals("90.0 km/h", speed.getText().toString());
    }

    @Test
    public void withoutThePermissionTheSpeedMeterShowsNoReading() {
        // Without grantLocation the tile is tapped directly, and a later fix must leave the speed
        // text empty rather than show a reading.
        App.dashboard().findViewById(R.id.speedmeter).performClick();
        SpeedCheck speedCheck = App.open(SpeedCheck.class, App.next());

        App.moveTo(48.2083, 16.3739, 10);
        ShadowLooper.idleMainLooper();
        assertEquals("", ((TextView) speedCheck.findViewById(R.id.speed)).getText().toString());
    }

    @Test
    public void trafficOpensTheMapsAppOnThePositionWithTheTrafficLayer() {
        TrafficActivity traffic = App.open(TrafficActivity.class, tile(R.id.traffic, 34.0522, -118.2437));

        Intent map = App.next();
        assertEquals("com.google.android.apps.maps", map.getPackage());
        assertEquals("34.0522,-118.2437", map.getData().getQueryParameter("center"));
        assertEquals("traffic", map.getData().getQueryParameter("layer"));
        // The traffic screen hands off to the Maps app with the center and layer=traffic query
        // parameters and finishes itself at once.
        assertTrue(traffic.isFinishing());
    }
}
