/*
 * Sets the device wallpaper from an image file whose path arrives in the launching intent, tells
 * the user by toast whether it worked, and closes at once, so it has no layout of its own.
 */
package com.jj.diwaliwallpaper.wallpaper.Activity;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Sets the device wallpaper from the file in the extra "resultPath", tells the user and closes.
 */
public class WallpaperImage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (InputStream in = new FileInputStream(getIntent().getStringExtra("resultPath"))) {
            WallpaperManager.getInstance(this).setStream(in);
            Toast.makeText(getApplicationContext(), "Wallpaper Set", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(getApplicationContext(), "Wallpaper could not be set", Toast.LENGTH_LONG).show();
        }
        // Reached after success and after an IOException alike.
        finish();
    }
}
