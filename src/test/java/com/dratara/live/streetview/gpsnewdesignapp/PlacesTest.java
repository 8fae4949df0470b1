/*
 * Robolectric checks of two dashboard screens: the Discover grid, where a tapped kind must become
 * a Maps geo search near the current position, and the famous places screen, whose tiles must
 * start Street View exactly once. Each test grants location through App and opens the screen from
 * the intent that the dashboard tile starts. It then reads each further started intent from
 * App.next(), where null means nothing was started.
 */
package com.dratara.live.streetview.gpsnewdesignapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.dratara.live.streetview.gpsnewdesignapp.activities.DiscoverActivity;
import com.dratara.live.streetview.gpsnewdesignapp.activities.FamousPlacesActivity;
import com.dratara.live.streetview.gpsnewdesignapp.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

    /** Within the 3 km blur that the grid puts on the position: 0.027° north, 0.036° east at Rome. */
    private static final double BLUR = 0.04;

    private static View kind(GridView grid, int position) {
        // A GridView creates its child views only during layout, so without this exact 1000 by
        // 3000 pass getChildAt would return null; the height leaves room for the first three cells
        // used below.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 3000);
        return grid.getChildAt(position).findViewById(R.id.customCard);
    }

    private static void assertSearch(double lat, double lng, String kind) {
        Intent map = App.next();
        assertEquals("com.google.android.apps.maps", map.getPackage());
        // The map intent's data must be exactly geo:latitude,longitude?z=10&q=kind; groups 1 and 2
        // are compared within BLUR, and group 3 is compared exactly.
        Matcher geo = Pattern.compile("geo:(.+),(.+)\\?z=10&q=(.+)").matcher(map.getDataString());
        assertTrue(map.getDataString(), geo.matches());
        assertEquals(lat, Double.parseDouble(geo.group(1)), BLUR);
        assertEquals(lng, Double.parseDouble(geo.group(2)), BLUR);
        assertEquals(kind, geo.group(3));
    }

    @Test
    public void discoverSearchesTheTappedKindNearTheCurrentPosition() {
        App.grantLocation();
        App.moveTo(41.9028, 12.4964, 0);
        App.dashboard().findViewById(R.id.discover_loction).performClick();
        DiscoverActivity discover = App.open(DiscoverActivity.class, App.next());
        GridView grid = (GridView) discover.findViewById(R.id.places);

        kind(grid, 0).performClick();
        assertSearch(41.9028, 12.4964, "Restaurants");
        kind(grid, 1).performClick();
        assertSearch(41.9028, 12.4964, "Hospitals");

        // With both providers switched off, the tap must start nothing and must show the
        // location_off prompt instead.
        App.providers(false, false);
        kind(grid, 2).performClick();
        assertNull(App.next());
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(discover.getString(R.string.location_off), shadowOf(prompt).getMessage().toString());
    }

    @Test
    public void famousPlacesStartStreetViewOnceOnEitherAdPathAndBackCloses() {
        App.grantLocation();
        App.dashboard().findViewById(R.id.famousplaces).performClick();
        FamousPlacesActivity places = App.open(FamousPlacesActivity.class, App.next());

        // The counter is set to 1 and then to 0 so that each tap runs a different ad branch; the
        // interstitial never loads, so either branch must start Street View, and only once.
        MainActivity.counter = 1;
        places.findViewById(R.id.sixth).performClick();
        Intent streetView = App.next();
        assertEquals("google.streetview:cbll=48.858093,2.294694", streetView.getDataString());
        assertEquals("com.google.android.apps.maps", streetView.getPackage());
        assertNull("started once", App.next());

        MainActivity.counter = 0;
        places.findViewById(R.id.twentytwo).performClick();
        assertEquals("google.streetview:cbll=-33.856159,151.215256", App.next().getDataString());
        assertNull("started once", App.next());

        places.onBackPressed();
        // Starting from the 0 set above, the tap on twentytwo and the back press together must
        // leave the counter at 2.
        assertEquals(2, MainActivity.counter);
        assertTrue(places.isFinishing());
    }
}
