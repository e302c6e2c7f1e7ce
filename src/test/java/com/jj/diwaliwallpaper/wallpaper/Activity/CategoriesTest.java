package com.jj.diwaliwallpaper.wallpaper.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.jj.diwaliwallpaper.wallpaper.ConstantFlag;
import com.mobile.app.football.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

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
        assertEquals(new HashSet<>(Arrays.asList(Home.IMAGES.list())), new HashSet<>(Home.grid(home)));
    }

    @Test
    public void noConnectionIsToldAndBuildsNoTab() throws Exception {
        Categories home = Home.launch(Home.IMAGES, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Check Your Network Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TabLayout) home.findViewById(R.id.tabs_view)).getTabCount());
    }

    @Test
    public void tileOpensDisplayImageOnItsFile() throws Exception {
        Categories home = Home.launch(Home.IMAGES, true);
        View tile = ((ThreeFragment) home.adapter.getItem(0)).categoryview.getChildAt(1);
        tile.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DisplayImage.class.getName(), next.getComponent().getClassName());
        assertEquals(tile.getContentDescription(), next.getStringExtra("position"));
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
}
