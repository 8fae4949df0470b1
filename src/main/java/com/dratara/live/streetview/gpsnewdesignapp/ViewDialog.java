/*
 * Shows an alert with the given message and one button; tapping the button starts the system's
 * location source settings screen from the given activity, which also hosts the dialog.
 */
package com.dratara.live.streetview.gpsnewdesignapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * A message about the device location, with a button that opens the location settings.
 */
public class ViewDialog {

    public void showDialog(final Activity activity, String msg) {
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton(activity.getString(R.string.location_settings), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .show();
    }
}
