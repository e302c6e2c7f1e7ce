/*
 * Asks the system connectivity service, reached through the application instance that
 * WallpaperApplication keeps, whether there is an active network that is connected; no active
 * network counts as offline.
 */
package com.jj.diwaliwallpaper.wallpaper.Model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jj.diwaliwallpaper.wallpaper.WallpaperApplication;

/**
 * Tells whether the device has a connected network now.
 */
public class ConnectivityReceiver {

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) WallpaperApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
