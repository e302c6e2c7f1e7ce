/*
 * Base for the home screen. checkPermission asks for external storage write access only while it
 * is not granted, and onRequestPermissionsResult shows a Snackbar when that request comes back
 * refused. The Snackbar is anchored on the view given to setView, so setView has to run before a
 * refusal can arrive. moreapplication opens the link in the string resource more_apps_url.
 */
package com.jj.diwaliwallpaper.wallpaper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.mobile.app.football.wallpaper.R;

/**
 * Base of the home screen: asks for the storage permission and opens the maker's other apps.
 */
public class PermissionActivity extends AppCompatActivity {
    private View view;

    public void setView(View view) {
        this.view = view;
    }

    public void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    ConstantFlag.PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == ConstantFlag.PERMISSION_REQUEST_CODE
                && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Snackbar.make(view, "Permission denied: images can't be saved", Snackbar.LENGTH_LONG).show();
        }
    }

    public void moreapplication() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_apps_url))));
    }
}
