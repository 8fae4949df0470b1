/*
 * Drives the dashboard's tiles under Robolectric, with the permission granted or not and the
 * location providers on or off, and checks what each tile starts, copies or shows. Positions are
 * fed through App.moveTo before the dashboard opens, and the tests expect them back exactly, with
 * no blur.
 */
package com.dratara.live.streetview.gpsnewdesignapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dratara.live.streetview.gpsnewdesignapp.activities.FirstActivity;
import com.dratara.live.streetview.gpsnewdesignapp.existdata.ExitDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * The message of the latest alert dialog, or null when none has been shown since the last
     * reset.
     */
    private static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void myLocationOpensTheMapsAppOnTheCurrentPosition() {
        App.grantLocation();
        App.moveTo(48.137, 11.575, 0);
        FirstActivity dashboard = App.dashboard();

        dashboard.findViewById(R.id.my_loctions).performClick();
        Intent map = App.next();
        // The dashboard's position, unchanged, as a geo URI with zoom 10 and an empty query.
        assertEquals("geo:48.137,11.575?z=10&q=", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getPackage());

        // A second fix while the dashboard is open must show up on the next click, so the tile
        // cannot keep the first position.
        App.moveTo(-33.925, 18.424, 0);
        dashboard.findViewById(R.id.my_loctions).performClick();
        assertEquals("geo:-33.925,18.424?z=10&q=", App.next().getDataString());
    }

    @Test
    public void myCoordinatesGoOnTheClipboardAndInADialog() {
        App.grantLocation();
        App.moveTo(40.4168, -3.7038, 0);
        FirstActivity dashboard = App.dashboard();

        dashboard.findViewById(R.id.my_coordinates).performClick();

        ClipboardManager clipboard = (ClipboardManager) dashboard.getSystemService(Context.CLIPBOARD_SERVICE);
        // Latitude then longitude, joined by a comma with no space.
        assertEquals("40.4168,-3.7038", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Current Location", shadowOf(dialog).getTitle().toString());
        assertEquals("Latitude:40.4168\nLongitude:-3.7038", message());
    }

    @Test
    public void inviteFriendsSharesTheDownloadText() {
        App.grantLocation();
        FirstActivity dashboard = App.dashboard();

        dashboard.findViewById(R.id.friends_Loction).performClick();

        assertEquals(dashboard.getString(R.string.downloadApp) + "\nhttps://play.google.com/store/apps/details?id=com.dratara.navigation_map",
                App.sharedText());
    }

    @Test
    public void theExitTileOpensTheExitDialog() {
        App.grantLocation();
        App.dashboard().findViewById(R.id.exit).performClick();

        assertEquals(ExitDialogActivity.class.getName(), App.next().getComponent().getClassName());
    }

    @Test
    public void withoutThePermissionATileDoesNothingAndThePermissionIsAskedFor() {
        App.moveTo(40.4168, -3.7038, 0);
        FirstActivity dashboard = App.dashboard();
        // Drops what the dashboard's start left queued, so the null below proves the click started
        // nothing.
        shadowOf(App.app()).clearNextStartedActivities();

        dashboard.findViewById(R.id.my_loctions).performClick();

        assertNull(App.next());
        // The click asks for the permission again with request code 1 and shows no dialog.
        assertEquals(1, shadowOf(dashboard).getLastRequestedPermission().requestCode);
        assertNull(message());
    }

    @Test
    public void withLocationOffTheLocationPromptShowsInsteadOfTheTile() {
        App.grantLocation();
        App.providers(false, false);
        FirstActivity dashboard = App.dashboard();
        // Opening the dashboard with both providers off already shows the prompt; the reset lets
        // the next check see only the prompt the tile raises.
        assertEquals(dashboard.getString(R.string.location_off), message());
        ShadowAlertDialog.reset();

        dashboard.findViewById(R.id.my_loctions).performClick();

        assertNull(App.next());
        assertEquals(dashboard.getString(R.string.location_off), message());
        // The main looper is run so pending dialog work is done before the button is pressed and
        // its result is read.
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, App.next().getAction());
    }

    @Test
    public void withGpsOffTheGpsToolsShowTheMessageInsteadOfOpening() {
        App.grantLocation();
        // GPS off, network on; each of these four tiles must show the location message instead of
        // starting anything.
        App.providers(false, true);
        FirstActivity dashboard = App.dashboard();

        for (int tile : new int[]{R.id.compass, R.id.speedmeter, R.id.traffic, R.id.sharemy_loction}) {
            // Reset for each tile so the check reads the dialog that tile raised, not an earlier
            // one.
            ShadowAlertDialog.reset();
            dashboard.findViewById(tile).performClick();
            assertNull(App.next());
            assertTrue(message().startsWith("To continue, turn on device location"));
        }
    }

    @Test
    public void afterTheGrantThePositionComesFromTheFusedLocation() {
        App.moveTo(52.52, 13.405, 0);
        FirstActivity dashboard = App.dashboard();

        // The grant comes after the dashboard has opened, and the result is delivered by hand with
        // request code 1, as the system would deliver it after the prompt.
        App.grantLocation();
        dashboard.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        dashboard.findViewById(R.id.my_coordinates).performClick();

        assertEquals("Latitude:52.52\nLongitude:13.405", message());
    }
}
