/*
 * Robolectric tests of the home screen Categories, each launched through Home with the stub images
 * and a chosen connectivity state. They check that a connected start builds one POPULAR tab whose
 * grid shows each stub image, that being offline gives a toast and no tabs, and that the more-apps
 * button opens a market link. They also check that a refused storage permission is shown, that a
 * failed fetch closes its dialog, and that a destroyed screen leaves no receiver.
 */
package com.jj.diwaliwallpaper.wallpaper.Activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;

import com.jj.diwaliwallpaper.wallpaper.ConstantFlag;
import com.mobile.app.football.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import server.ImageServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Test
    public void connectedShowsPopularTabWithEachImage() throws Exception {
        Categories home = Home.launch(Home.IMAGES, true);
        assertEquals(1, home.tabLayout.getTabCount());
        assertEquals("POPULAR", home.tabLayout.getTabAt(0).getText());
        // Compared as sets, so the grid's order need not match the folder listing's.
        assertEquals(new HashSet<>(Arrays.asList(Home.IMAGES.list())), new HashSet<>(Home.grid(home)));
    }

    @Test
    public void noConnectionIsToldAndBuildsNoTab() throws Exception {
        Categories home = Home.launch(Home.IMAGES, false);
        // Runs what was posted to the main looper, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Check Your Network Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TabLayout) home.findViewById(R.id.tabs_view)).getTabCount());
    }

    @Test
    public void moreappOpensTheStore() throws Exception {
        Categories home = Home.launch(Home.IMAGES, false);
        home.findViewById(R.id.moreapp).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("market", next.getData().getScheme());
    }

    @Test
    public void refusedStoragePermissionIsTold() throws Exception {
        Categories home = Home.launch(Home.IMAGES, false);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(ConstantFlag.PERMISSION_REQUEST_CODE, request.requestCode);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Home.shows(home.getWindow().getDecorView(), "Permission denied: images can't be saved"));
    }

    @Test
    public void failedFetchTakesDownItsDialog() throws Exception {
        Categories home = Home.launch(Home.IMAGES, true);
        ImageServer.start(new File("none"));
        // A null receiver makes registerReceiver just return the sticky connectivity intent.
        // Sending it again makes the screen react with a fetch that now fails, since the server
        // has no such folder.
        home.sendBroadcast(home.registerReceiver(null, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)));
        shadowOf(Looper.getMainLooper()).idle();
        Home.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void destroyedHomeStopsListening() {
        Robolectric.buildActivity(Categories.class).setup().destroy();
        // Counts receivers on the whole application, so one left registered by the screen would
        // show.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
    }
}
