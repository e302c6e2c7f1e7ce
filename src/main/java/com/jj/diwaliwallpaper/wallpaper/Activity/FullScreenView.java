/*
 * Shows one image full screen in a zoomable TouchImageView, loaded from the URI string in the
 * "imagepath" extra. Tapping the image toggles the toolbar. The set-wallpaper button hands the
 * same string to WallpaperImage as "resultPath", and the save button only shows a "File Already
 * Saved" snackbar. Each creation shows the shared interstitial, or creates and loads one if
 * Categories has none yet.
 */
package com.jj.diwaliwallpaper.wallpaper.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jj.diwaliwallpaper.wallpaper.BaseActivity;
import com.jj.diwaliwallpaper.wallpaper.TouchImageView;
import com.jj.diwaliwallpaper.wallpaper.Utils.AdsClass;
import com.mobile.app.football.wallpaper.R;

import static com.jj.diwaliwallpaper.wallpaper.Activity.Categories.adsClass;

public class FullScreenView extends BaseActivity {
    TouchImageView img_wallpaper;
    RelativeLayout toolbar;
    ImageView back,setwallpaper,saveimage;
    /**
     * pressed mirrors whether the last tap showed the toolbar; false means the next tap makes it
     * visible.
     */
    Boolean pressed = false,stored = false;
    String path;
@Override
protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Must come before super.onCreate and setContentView; a feature request after content is set
    // throws.
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.displayfullscreen);
    if (adsClass != null) {
        adsClass.showFbInterstitial();

    } else {
        adsClass = new AdsClass(this);
        adsClass.loadFacebookFullscreenAds();
    }
    path = getIntent().getStringExtra("imagepath");
    toolbar = findViewById(R.id.toolbar);
    img_wallpaper = findViewById(R.id.imageview);
    back = findViewById(R.id.back);
    setwallpaper = findViewById(R.id.setwallpaper);
    saveimage = findViewById(R.id.saveimage);
    // The string is parsed as a URI here but is forwarded unchanged by the set-wallpaper button.
    img_wallpaper.setImageURI(Uri.parse(path));
    img_wallpaper.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (pressed==false){
                toolbar.setVisibility(View.VISIBLE);
                pressed = true;
            } else{
                toolbar.setVisibility(View.GONE);
                pressed = false;
            }
        }
    });
    back.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    });
    setwallpaper.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           Intent intent = new Intent(getApplicationContext(),WallpaperImage.class);
            intent.putExtra("resultPath", path);
            startActivity(intent);
        }
    });
    saveimage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                // Nothing is written; the button only reports.
                Snackbar.make(v,"File Already Saved",Snackbar.LENGTH_LONG).show();
        }
    });

}
}
