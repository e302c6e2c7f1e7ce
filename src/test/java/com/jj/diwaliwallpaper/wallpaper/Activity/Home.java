/*
 * Helpers shared by the Activity tests. launch serves a folder, clears FileProvider's cache, posts
 * a sticky connectivity broadcast for the chosen state and builds Categories from the app's
 * launcher intent; open taps a grid tile and builds DisplayImage from the intent the tap started.
 * grid lists tile names from content descriptions, idleUntil drives the main looper while polling
 * a condition, and shows searches a view tree for a text.
 */
package com.jj.diwaliwallpaper.wallpaper.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import server.ImageServer;

import static org.robolectric.Shadows.shadowOf;

class Home {
    /**
     * Relative to the working directory; tests compare its listing and bytes with what the app
     * shows and saves.
     */
    static final File IMAGES = new File("stubs/images");

    /**
     * Serves images, sends the connectivity broadcast as the system would, launches the app's
     * launcher activity and, when connected, waits until its grid shows.
     */
    static Categories launch(File images, boolean connected) throws Exception {
        ImageServer.start(images);
        // Each test has its own storage folder, and FileProvider would keep the first one that it saw.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Context app = RuntimeEnvironment.getApplication();
        // Wi-Fi info whose state and connected flag follow connected, sent sticky so that a
        // receiver registered later gets it at once.
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, connected);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        final Categories home = Robolectric.buildActivity(Categories.class, launcher).setup().get();
        if (connected) {
            // The grid fills only after the fetch, so without this wait tests would read an empty
            // grid.
            idleUntil(() -> !grid(home).isEmpty());
        }
        return home;
    }

    /**
     * Opens DisplayImage as the grid's tile at index tile opens it.
     */
    static DisplayImage open(int tile) throws Exception {
        Categories home = launch(IMAGES, true);
        ((ThreeFragment) home.adapter.getItem(0)).categoryview.getChildAt(tile).performClick();
        Intent tapped = shadowOf(home).getNextStartedActivity();
        // Cleared so that later checks, such as the one expecting nothing started after a failed
        // download, do not find this tile's intent.
        shadowOf(home).clearNextStartedActivities();
        return Robolectric.buildActivity(DisplayImage.class, tapped).setup().get();
    }

    static List<String> grid(Categories home) {
        List<String> names = new ArrayList<>();
        // The adapter and the fragment's view exist only once a fetch has built the tab, so either
        // may be null, giving an empty list.
        ThreeFragment popular = home.adapter == null ? null : (ThreeFragment) home.adapter.getItem(0);
        if (popular != null && popular.categoryview != null) {
            for (int i = 0; i < popular.categoryview.getChildCount(); i++) {
                names.add(String.valueOf(popular.categoryview.getChildAt(i).getContentDescription()));
            }
        }
        return names;
    }

    /**
     * Runs the main looper, as the device would, until done holds or ten seconds pass.
     */
    static void idleUntil(Callable<Boolean> done) throws Exception {
        // done is checked before each idle, so a condition that is already true returns at once;
        // the 20 ms sleep gives the background download time.
        for (long end = System.currentTimeMillis() + 10000; !done.call(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
