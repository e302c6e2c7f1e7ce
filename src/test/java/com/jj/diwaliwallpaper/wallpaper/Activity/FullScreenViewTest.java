/*
 * Robolectric tests of FullScreenView, reached by tapping the shown page's image in DisplayImage,
 * which downloads the file before starting it. touch builds a MotionEvent with one pointer per x
 * given, all at y 200, and idles the main looper after dispatch; scale reads the x scale from an
 * image's matrix. The tests check the file shown and its width, that taps toggle the toolbar, the
 * saved message, the wallpaper hand-off and that a pinch zooms in.
 */
package com.jj.diwaliwallpaper.wallpaper.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static com.jj.diwaliwallpaper.wallpaper.Activity.Categories.popularimage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FullScreenViewTest {

    /**
     * Taps the image of DisplayImage's current page and opens the screen that the tap starts.
     */
    private static FullScreenView open() throws Exception {
        DisplayImage screen = Home.open(1);
        for (int i = 0; i < screen.imgpager.getChildCount(); i++) {
            View page = screen.imgpager.getChildAt(i);
            // Only the page whose left edge sits at the pager's scroll offset is on screen, so
            // only that one is tapped.
            if (page.getLeft() == screen.imgpager.getScrollX()) {
                page.performClick();
            }
        }
        Home.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(FullScreenView.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    private static void touch(View view, int action, float... xs) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xs[i];
            at[i].y = 200;
        }
        // Arguments run downTime, eventTime, action, pointer count, properties, coords, meta and
        // button state, x and y precision, device id, edge flags, source and flags.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xs.length, ids, at, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static float scale(View image) {
        float[] values = new float[9];
        ((ImageView) image).getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void tapOnPagerImageShowsItsDownloadFullScreen() throws Exception {
        FullScreenView view = open();
        // This is page 1's entry in popularimage, because the download names its file after the
        // URL's last segment.
        assertEquals(popularimage.get(1).getDailypopular(), new File(view.path).getName());
        assertEquals(BitmapFactory.decodeFile(view.path).getWidth(), view.img_wallpaper.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void tapsShowThenHideTheToolbar() throws Exception {
        FullScreenView view = open();
        // The first tap has to show the toolbar and the second has to hide it again.
        for (int visibility : new int[]{View.VISIBLE, View.GONE}) {
            touch(view.img_wallpaper, MotionEvent.ACTION_DOWN, 100);
            touch(view.img_wallpaper, MotionEvent.ACTION_UP, 100);
            assertEquals(visibility, view.toolbar.getVisibility());
        }
    }

    @Test
    public void saveimageTellsTheFileIsSaved() throws Exception {
        FullScreenView view = open();
        view.saveimage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Home.shows(view.getWindow().getDecorView(), "File Already Saved"));
    }

    @Test
    public void setwallpaperHandsTheFileToWallpaperImage() throws Exception {
        FullScreenView view = open();
        view.setwallpaper.performClick();
        Intent next = shadowOf(view).getNextStartedActivity();
        assertEquals(WallpaperImage.class.getName(), next.getComponent().getClassName());
        assertEquals(view.path, next.getStringExtra("resultPath"));
    }

    @Test
    public void pinchEnlargesTheImage() throws Exception {
        FullScreenView view = open();
        float before = scale(view.img_wallpaper);
        touch(view.img_wallpaper, MotionEvent.ACTION_DOWN, 100);
        // A second pointer goes down with index 1 in the action's pointer-index bits; the two
        // fingers start 200 apart, at x 100 and 300.
        touch(view.img_wallpaper, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 300);
        // The span grows to 300 and then 400, which ScaleGestureDetector reads as scale factors
        // above one.
        touch(view.img_wallpaper, MotionEvent.ACTION_MOVE, 50, 350);
        touch(view.img_wallpaper, MotionEvent.ACTION_MOVE, 0, 400);
        assertTrue(scale(view.img_wallpaper) > before);
    }
}
