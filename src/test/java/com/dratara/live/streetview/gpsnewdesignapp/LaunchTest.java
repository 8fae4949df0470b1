/*
 * Checks the splash screen, its path to the dashboard and back, the dashboard's tiles, and the
 * exit dialog's buttons, all under Robolectric, reading the activities each step starts through
 * App.next. MainActivity.counter is static state shared across tests, so tests that depend on it
 * set it first.
 */
package com.dratara.live.streetview.gpsnewdesignapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dratara.live.streetview.gpsnewdesignapp.A_OwnAds.Ads_Admob_Ads_Class;
import com.dratara.live.streetview.gpsnewdesignapp.A_OwnAds.Ads_Facebook_Ads_Class;
import com.dratara.live.streetview.gpsnewdesignapp.activities.FirstActivity;
import com.dratara.live.streetview.gpsnewdesignapp.activities.MainActivity;
import com.dratara.live.streetview.gpsnewdesignapp.existdata.ExitDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchShowsTheAnimatedSplashSetsUpAdsAndAsksForLocation() {
        // Cleared first, so the non-null checks below prove that launching created both
        // interstitials.
        Ads_Admob_Ads_Class.admob_InterstitialAd = null;
        Ads_Facebook_Ads_Class.FcBinterstitialAd = null;

        MainActivity splash = App.launch();

        assertTrue(splash.findViewById(R.id.getStarted).hasOnClickListeners());
        TextView text = (TextView) splash.findViewById(R.id.tv);
        assertEquals("Get Started", text.getText().toString());
        assertNotNull(text.getAnimation());
        assertNotNull(Ads_Admob_Ads_Class.admob_InterstitialAd);
        assertNotNull(Ads_Facebook_Ads_Class.FcBinterstitialAd);
        // The splash asks for location with request code 1.
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
    }

    @Test
    public void getStartedOpensTheDashboardOnBothAdPaths() {
        // Counters 0 and 1 take the two ad paths; each must start the dashboard exactly once and
        // add one to the counter.
        for (int counter : new int[]{0, 1}) {
            MainActivity.counter = counter;
            MainActivity splash = App.launch();

            splash.findViewById(R.id.getStarted).performClick();

            assertEquals(FirstActivity.class.getName(), App.next().getComponent().getClassName());
            assertNull("started once", App.next());
            assertTrue(splash.isFinishing());
            assertEquals(counter + 1, MainActivity.counter);
        }
    }

    @Test
    public void backOnTheSplashOpensTheExitDialogAndBackOnTheDashboardTheSplash() {
        App.launch().onBackPressed();
        assertEquals(ExitDialogActivity.class.getName(), App.next().getComponent().getClassName());

        FirstActivity dashboard = App.dashboard();
        dashboard.onBackPressed();
        assertEquals(MainActivity.class.getName(), App.next().getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void theDashboardOpensWithAllItsTilesWithAndWithoutThePermission() {
        int[] tiles = {R.id.discover_loction, R.id.ImageRouteFinder, R.id.my_loctions, R.id.my_coordinates,
                R.id.friends_Loction, R.id.sharemy_loction, R.id.famousplaces, R.id.compass, R.id.speedmeter,
                R.id.traffic, R.id.selectLanguages, R.id.exit};
        FirstActivity withoutPermission = App.dashboard();
        // Without the grant, opening the dashboard asks again with code 1; with it, no request is
        // made.
        assertEquals(1, shadowOf(withoutPermission).getLastRequestedPermission().requestCode);

        App.grantLocation();
        FirstActivity withPermission = App.dashboard();
        assertNull(shadowOf(withPermission).getLastRequestedPermission());

        // Every tile must get a click listener either way, so a missing permission leaves no tile
        // without a handler.
        for (FirstActivity dashboard : new FirstActivity[]{withoutPermission, withPermission}) {
            for (int tile : tiles) {
                assertTrue(dashboard.findViewById(tile).hasOnClickListeners());
            }
        }
    }

    @Test
    public void theExitDialogSharesRatesShowsMoreAppsAndExits() {
        App.launch().onBackPressed();
        ExitDialogActivity exit = App.open(ExitDialogActivity.class, App.next());

        exit.findViewById(R.id.share_btn).performClick();
        assertEquals(exit.getString(R.string.downloadApp) + "\nhttps://play.google.com/store/apps/details?id=com.dratara.navigation_map",
                App.sharedText());

        exit.findViewById(R.id.rate_us).performClick();
        // The rate button points the market scheme at this app's own package.
        assertEquals("market://details?id=com.dratara.live.streetview.gpsnewdesignapp", App.next().getDataString());
        // With checkActivities(true), Robolectric starts only intents that some installed activity
        // resolves; with no app store installed, the rate link starts nothing. The flag is then
        // turned back off.
        shadowOf(exit.getApplication()).checkActivities(true);
        exit.findViewById(R.id.rate_us).performClick();
        assertNull("no app store, nothing to open", App.next());
        shadowOf(exit.getApplication()).checkActivities(false);

        exit.findViewById(R.id.download_android).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", App.next().getDataString());

        // The exit button ends the process; the test stops it at System.exit and reads what came before.
        SecurityManager none = System.getSecurityManager();
        // checkPermission does nothing, so every other check passes, including restoring the old
        // manager in finally; only checkExit throws, carrying the exit status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            exit.findViewById(R.id.exit).performClick();
            // Reached only if the click returns without System.exit being called.
            fail("System.exit was not called");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(none);
        }
        // Before exiting, the button starts the home screen and finishes the dialog.
        assertTrue(App.next().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(exit.isFinishing());
    }
}
