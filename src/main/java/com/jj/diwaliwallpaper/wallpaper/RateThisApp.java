/*
 * Shows a rating dialog whose two buttons share one listener; only Rate Now goes on to open the
 * store page, addressed by the app's package name. The class writes the flag and never reads it.
 */
package com.jj.diwaliwallpaper.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * Asks the user to rate the app; either answer stores "key" in "Value", so that it is not asked again.
 */
public class RateThisApp {

    public static void showRateDialog(final Activity activity) {
        DialogInterface.OnClickListener choice = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // apply saves to disk later but updates the in-memory preferences at once, so a
                // read right after sees 1.
                activity.getSharedPreferences("Value", Context.MODE_PRIVATE).edit().putInt("key", 1).apply();
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                }
            }
        };
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy these wallpapers, please take a moment to rate the app.")
                .setPositiveButton("Rate Now", choice)
                .setNegativeButton("No Thanks", choice)
                .show();
    }
}
