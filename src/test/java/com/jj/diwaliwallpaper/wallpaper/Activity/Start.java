package com.jj.diwaliwallpaper.wallpaper.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Starts the app under Robolectric on the image server's folder (-Dimages, default stubs/images)
 * and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The relative default resolves against the working directory, so run from the project
        // root, or pass -Dimages.
        Categories home = Home.launch(new File(System.getProperty("images", "stubs/images")), true);
        System.out.println("Tab: " + home.tabLayout.getTabAt(0).getText());
        System.out.println("Grid: " + Home.grid(home));
    }
}
