/*
 * Gives the image screens one shared download path. SaveImage fetches an image URL on a background
 * thread into the public Pictures folder. Back on the main thread, it stores the file's path in
 * the static DisplayImage.resultPath and acts on the file by a type string. setWallpaper takes no
 * path and hands WallpaperImage whatever that static field holds, so it follows the last finished
 * download. randomclick goes through the shared Categories.adsClass.
 */
package com.jj.diwaliwallpaper.wallpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.jj.diwaliwallpaper.wallpaper.Activity.DisplayImage;
import com.jj.diwaliwallpaper.wallpaper.Activity.FullScreenView;
import com.jj.diwaliwallpaper.wallpaper.Activity.WallpaperImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Random;

import static com.jj.diwaliwallpaper.wallpaper.Activity.Categories.adsClass;

/**
 * Base of the image screens: downloads an image to the pictures folder and acts on the saved file.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Downloads url in the background, keeps the file's path in DisplayImage.resultPath, then saves,
     * shares, sets as wallpaper, edits or opens full screen by type.
     */
    public void SaveImage(final String url, final String type) {
        // AsyncTask keeps the network copy off the main thread and runs onPostExecute back on it,
        // where toasts and activity starts belong.
        new AsyncTask<Void, Void, File>() {
            @Override
            protected File doInBackground(Void... params) {
                File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
                // Named by the URL's last path segment, so a URL ending in /a.jpg saves
                // Pictures/a.jpg, and a later download of the same name overwrites it.
                File file = new File(dir, Uri.parse(url).getLastPathSegment());
                // The stream opens before mkdirs, so an unreachable server or a missing image
                // fails before any folder or file is made; every IOException becomes null.
                try (InputStream in = new URL(url).openStream()) {
                    dir.mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        // Copies 8 KB at a time until read returns -1, writing only the n bytes
                        // each read filled.
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    return file;
                } catch (IOException e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(File file) {
                if (file == null) {
                    Toast.makeText(getApplicationContext(), "Image could not be downloaded", Toast.LENGTH_LONG).show();
                    return;
                }
                // Set before the switch, so any type, even one with no case, leaves the path for
                // setWallpaper.
                DisplayImage.resultPath = file.getPath();
                Uri uri = FileProvider.getUriForFile(BaseActivity.this, getPackageName() + ".fileprovider", file);
                switch (type) {
                    case "save":
                        Toast.makeText(getApplicationContext(), "Image Saved", Toast.LENGTH_LONG).show();
                        break;
                    case "share":
                        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                                .putExtra(Intent.EXTRA_STREAM, uri)
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(share, "Share Image"));
                        break;
                    case "wallpaper":
                        setWallpaper();
                        break;
                    case "editor":
                        Intent edit = new Intent(Intent.ACTION_EDIT).setDataAndType(uri, "image/*")
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        startActivity(Intent.createChooser(edit, "Edit Image"));
                        break;
                    case "adapter":
                        startActivity(new Intent(BaseActivity.this, FullScreenView.class)
                                .putExtra("imagepath", file.getPath()));
                        break;
                }
            }
        }.execute();
    }

    public void setWallpaper() {
        Intent intent = new Intent(getApplicationContext(), WallpaperImage.class);
        intent.putExtra("resultPath", DisplayImage.resultPath);
        startActivity(intent);
    }

    /**
     * Shows the full-screen ad about one time in three.
     */
    public void randomclick() {
        // Only 0 of nextInt(3)'s three results asks for the ad, and showFbInterstitial still shows
        // nothing until an ad has loaded.
        if (new Random().nextInt(3) == 0) {
            adsClass.showFbInterstitial();
        }
    }
}
