package android.app.wallpaper;

/**
 * Empty stand-in for an SDK 36 class that Robolectric 4.18.1's wallpaper shadow names: without it
 * WallpaperManager can't load on SDK 35.
 */
public final class WallpaperDescription {
}
