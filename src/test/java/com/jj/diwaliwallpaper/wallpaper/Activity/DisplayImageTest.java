/*
 * Robolectric tests of DisplayImage, opened from a grid tile through Home.open, with images served
 * from the stub folder. current reads the file name of the shown page from the shared popularimage
 * list; chosen unwraps the intent inside a chooser. The tests cover opening on the tapped image
 * and paging, saving, sharing, editing and setting the download as wallpaper, the rate dialog's
 * flag, and an image gone from the server.
 */
package com.jj.diwaliwallpaper.wallpaper.Activity;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.jj.diwaliwallpaper.wallpaper.RateThisApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.ImageServer;

import static com.jj.diwaliwallpaper.wallpaper.Activity.Categories.popularimage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DisplayImageTest {
    private static String current(DisplayImage screen) {
        // The pager index picks from Categories.popularimage, the list SlidingImage_Adapter pages
        // over.
        return popularimage.get(screen.imgpager.getCurrentItem()).getDailypopular();
    }

    /**
     * Taps the action and returns the intent that the chooser it starts offers.
     */
    private static Intent chosen(DisplayImage screen, View action) throws Exception {
        action.performClick();
        // The download runs off the main thread, so the looper is driven until a start is queued;
        // peek leaves it in place for getNextStartedActivity.
        Home.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void opensOnTappedImageArrowsMoveAndBackCloses() throws Exception {
        DisplayImage screen = Home.open(1);
        // The extra "position" holds a file name, and the pager has to land on the page with that
        // name.
        assertEquals(screen.getIntent().getStringExtra("position"), current(screen));
        assertEquals(1, screen.imgpager.getCurrentItem());
        screen.ic_right.performClick();
        assertEquals(2, screen.imgpager.getCurrentItem());
        screen.ic_left.performClick();
        assertEquals(1, screen.imgpager.getCurrentItem());
        screen.back.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void saveWritesTheImage() throws Exception {
        DisplayImage screen = Home.open(0);
        screen.imgsave.performClick();
        Home.idleUntil(() -> "Image Saved".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(Files.readAllBytes(new File(Home.IMAGES, current(screen)).toPath()),
                Files.readAllBytes(new File(DisplayImage.resultPath).toPath()));
    }

    @Test
    public void shareSendsTheImage() throws Exception {
        DisplayImage screen = Home.open(0);
        Intent send = chosen(screen, screen.share);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The URI's last segment is the file name, since the download keeps the URL's last segment
        // as its name.
        assertEquals(current(screen), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    @Test
    public void editorEditsTheImage() throws Exception {
        DisplayImage screen = Home.open(0);
        Intent edit = chosen(screen, screen.editor);
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals(current(screen), edit.getData().getLastPathSegment());
    }

    @Test
    public void wallpaperSetsTheDownloadedImageOnceDownloaded() throws Exception {
        DisplayImage screen = Home.open(0);
        screen.btwallpaper.performClick();
        // Nothing starts until the download ends and onPostExecute calls setWallpaper.
        Home.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent set = shadowOf(screen).getNextStartedActivity();
        assertEquals(DisplayImage.resultPath, set.getStringExtra("resultPath"));
        assertTrue(Robolectric.buildActivity(WallpaperImage.class, set).setup().get().isFinishing());
        // Equal widths of the saved file and the system wallpaper bitmap show that the same image
        // was set.
        assertEquals(BitmapFactory.decodeFile(DisplayImage.resultPath).getWidth(),
                shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        screen.btwallpaper.performClick();
        // Checked without idling, so the second tap has to start WallpaperImage at once now that
        // the file is downloaded.
        assertEquals(WallpaperImage.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateDialogStopsOnceChosen() throws Exception {
        DisplayImage screen = Home.open(0);
        RateThisApp.showRateDialog(screen);
        // button2 is the negative button, so this chooses No Thanks, which still stores the flag.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSharedPreferences("Value", Context.MODE_PRIVATE).getInt("key", 0) != 0);
        ShadowDialog.reset();
        // Twenty more shares give the screen chances to show the dialog again; none may appear
        // once the flag is stored.
        for (int i = 0; i < 20; i++) {
            chosen(screen, screen.share);
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void imageMissingOnServerIsToldAndStartsNothing() throws Exception {
        DisplayImage screen = Home.open(0);
        // Restarting the server on a new empty folder makes the request fail after the screen has
        // already opened.
        ImageServer.start(Files.createTempDirectory("empty").toFile());
        screen.imgsave.performClick();
        Home.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Image could not be downloaded", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
