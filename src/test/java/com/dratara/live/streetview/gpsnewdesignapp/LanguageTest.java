/*
 * Checks that picking a language stores its code under Language in the Language_code preferences,
 * and that the dashboard, splash, famous places and exit screens show text in the stored language.
 * A pick goes through the real flow: the dashboard tile, the picker screen, the tapped item, the
 * result back to the dashboard, and the dashboard that restarts.
 */
package com.dratara.live.streetview.gpsnewdesignapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratara.live.streetview.gpsnewdesignapp.activities.DialogActivity;
import com.dratara.live.streetview.gpsnewdesignapp.activities.FamousPlacesActivity;
import com.dratara.live.streetview.gpsnewdesignapp.activities.FirstActivity;
import com.dratara.live.streetview.gpsnewdesignapp.existdata.ExitDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /** Picks a language on the dashboard as a user does; answers the dashboard it restarts into. */
    private static FirstActivity pick(String name) {
        FirstActivity dashboard = App.dashboard();
        dashboard.findViewById(R.id.selectLanguages).performClick();
        Intent request = App.next();
        // Opened with the very intent the tile started, so the result can be routed back to the
        // dashboard with it.
        DialogActivity picker = App.open(DialogActivity.class, request);
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.languages);
        // A RecyclerView creates its item views only during layout; the 5000-pixel height lets
        // every language get a view to search.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = (TextView) list.getChildAt(i);
            // Items are matched by their shown text, so a name must be spelled as the list shows
            // it.
            if (item.getText().toString().equals(name)) {
                item.performClick();
            }
        }
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result is handed to the dashboard by hand; the dashboard must then finish
        // and start a new one, which is returned.
        shadowOf(dashboard).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(dashboard.isFinishing());
        return App.open(FirstActivity.class, App.next());
    }

    private static String stored() {
        return App.app().getSharedPreferences("Language_code", Context.MODE_PRIVATE).getString("Language", null);
    }

    private static String label(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void store(String code) {
        App.app().getSharedPreferences("Language_code", Context.MODE_PRIVATE).edit().putString("Language", code).commit();
    }

    @Test
    public void pickingFrenchStoresItAndRestartsTheDashboardInFrench() {
        FirstActivity dashboard = pick("Français");

        assertEquals("fr", stored());
        assertEquals("Découvrir", label(dashboard, R.id.TVdiscover));
        assertEquals("Quitter", label(dashboard, R.id.exit));
    }

    @Test
    public void aNameNoOtherBranchMatchesGivesLithuanian() {
        FirstActivity dashboard = pick("Lietuvių");

        assertEquals("lt", stored());
        assertEquals("Kompasas", label(dashboard, R.id.TVcompass));
    }

    @Test
    public void theSplashFamousPlacesAndExitDialogApplyTheStoredLanguage() {
        // Each screen gets another language than the one before it, so each must apply its own.
        store("de");
        // Checked through the resources' locale, since no label of this screen is read here.
        FamousPlacesActivity places = Robolectric.setupActivity(FamousPlacesActivity.class);
        assertEquals("de", places.getResources().getConfiguration().locale.getLanguage());
        store("it");
        assertEquals("Esci", ((Button) Robolectric.setupActivity(ExitDialogActivity.class).findViewById(R.id.exit)).getText().toString());
        store("es");
        assertEquals("Empezar", label(App.launch(), R.id.tv));
    }

    @Test
    public void anEmptyOrUnknownStoredLanguageGivesEnglish() {
        for (String code : new String[]{"", "xx"}) {
            // French is stored and applied by a launch first, so English can only come from the
            // fallback for an empty or unknown code, not from a locale left over from an earlier
            // screen.
            store("fr");
            App.launch();
            store(code);
            assertEquals("Exit", ((Button) Robolectric.setupActivity(ExitDialogActivity.class).findViewById(R.id.exit)).getText().toString());
            assertEquals("Get Started", label(App.launch(), R.id.tv));
        }
    }
}
