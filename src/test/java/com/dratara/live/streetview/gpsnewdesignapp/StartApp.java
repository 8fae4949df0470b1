/*
 * Launches the app's launcher activity under Robolectric and prints its window's view tree to
 * standard output. Each visible view gets one line with its class, id name, text and whether it is
 * animated.
 */
package com.dratara.live.streetview.gpsnewdesignapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: the launcher activity opened from the manifest's launch intent in Robolectric,
 * its screen printed view by view. README: "Start the app".
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        View screen = App.launch().getWindow().getDecorView();
        System.out.println("Screen of " + App.app().getPackageName() + ":");
        print(screen, "  ");
    }

    private static void print(View view, String indent) {
        // A view that is GONE or INVISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // getResourceEntryName is called only for a set id, since NO_ID has no resource entry and
        // the lookup would throw.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String animated = view.getAnimation() != null ? " (animated)" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + animated);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of depth adds two spaces to the indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
