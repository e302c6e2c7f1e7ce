package com.jj.diwaliwallpaper.wallpaper;

import android.app.Application;

/**
 * The app's Application, kept so that static helpers such as ConnectivityReceiver reach a context.
 */
public class WallpaperApplication extends Application {
    private static WallpaperApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance returns null before the application is created.
        instance = this;
    }

    public static WallpaperApplication getInstance() {
        return instance;
    }
}
