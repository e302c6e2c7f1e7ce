/*
 * Shows the shared popularimage list in a swipeable pager, opening on the item whose filename came
 * in the "position" extra, and offers editor, share, wallpaper and save actions. Each action first
 * copies the pager's current page into the static currentpos. It then builds a full-HD URL from
 * that item's filename, sets the flags for that action and passes the URL and an action tag to
 * SaveImage, which comes from BaseActivity along with setWallpaper and randomclick. Taps on a
 * pager image arrive through SingleCallback with the URL already built. Share, wallpaper and save
 * may also open the rate dialog while the stored "key" preference is 0.
 */
package com.jj.diwaliwallpaper.wallpaper.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jj.diwaliwallpaper.wallpaper.Adapter.SlidingImage_Adapter;
import com.jj.diwaliwallpaper.wallpaper.BaseActivity;
import com.jj.diwaliwallpaper.wallpaper.RateThisApp;
import com.jj.diwaliwallpaper.wallpaper.SingleCallback;
import com.jj.diwaliwallpaper.wallpaper.Utils.AdsClass;
import com.mobile.app.football.wallpaper.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import static com.jj.diwaliwallpaper.wallpaper.Activity.Categories.adsClass;
import static com.jj.diwaliwallpaper.wallpaper.Activity.Categories.popularimage;

public class DisplayImage extends BaseActivity {
    private static final int STORAGE_PERMISSION = 222;
    private static final String TAG = "DisplayImage";
    ImageView back, ic_right, ic_left;
    TextView tooltext;
    public int category;
    public int position = 0;
    ViewPager imgpager;
    SlidingImage_Adapter adapter;
    public int pos;
    Random r;
    String imagevalue;
    View.OnTouchListener gestureListener;
    @Nullable String URL;
    Bitmap bitmap;
    LinearLayout imgsave, editor, share, btwallpaper;
    public static SharedPreferences sharedpreferences;
    public static SharedPreferences.Editor editorvalue;
    int number;
    @Nullable LinearLayout nativeFacebookadd;
    public ArrayList<String> temp = new ArrayList<>();
    /**
     * min and max bound the rate-dialog draw: nextInt(max - min + 1) + min yields 1, 2 or 3, and
     * the dialog opens only on 3, about one action in three while enabled.
     */
    final int min = 1;
    final int max = 3;
    public static int rated = 0;
    InputStream ims = null;
    public static String resultPath;
    public static int currentpos;
    String path, value,DisplayPortion;
    View view;
    /**
     * Page whose image the wallpaper button last sent to SaveImage; -1 means none yet.
     */
    public int oneTimeSave = -1;
    Boolean wallpaperpressed = false, editorpressed = false, fullscreenview = false, sharepressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before any content is set, so it precedes super.onCreate and
        // setContentView; called later it throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.displayimage);
        Log.e(TAG, "showFullscreenAds: "+number );
        Intent intent = getIntent();
        imagevalue = intent.getStringExtra("position");
        // Linear search by filename: if several items match, the last one wins, and if none
        // matches the pager opens at 0. popularimage must already have been filled by Categories.
        for (int i = 0; i < popularimage.size(); i++) {
            if (imagevalue.equals(popularimage.get(i).getDailypopular())) {
                position = i;
            }
        }
        // Category and DisplayCategory are passed on unchanged to SlidingImage_Adapter.
        category = intent.getIntExtra("Category", 0);
        DisplayPortion = intent.getStringExtra("DisplayCategory");
        Log.e(TAG, "onCreate: "+position);
        tooltext = findViewById(R.id.tooltext);
        ic_left = findViewById(R.id.imgleft);
        ic_right = findViewById(R.id.imgright);
        back = findViewById(R.id.back);
        imgsave = findViewById(R.id.save);
        editor = findViewById(R.id.editor);
        imgpager = findViewById(R.id.imgpager);
        btwallpaper = findViewById(R.id.wallpaper);
        share = findViewById(R.id.share);
        nativeFacebookadd = findViewById(R.id.llad);
        // An existing shared helper shows its interstitial; a newly made one is only loaded and
        // shows nothing on this visit.
        if (adsClass != null) {
            adsClass.showFbInterstitial();

        } else {
            adsClass = new AdsClass(this);
            adsClass.loadFacebookFullscreenAds();
        }
        editor.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onClick(View v) {
                synccurrentpos();
                editorpressed = true;
                fullscreenview=false;

                // Full-resolution file for the current item; this needs synccurrentpos to have
                // just refreshed currentpos.
                URL = "http://images.example/images/Full_HD/"+popularimage.get(currentpos).getDailypopular();
                // The second argument tags the caller; each path passes its own: editor, adapter,
                // share, wallpaper or save.
                SaveImage(URL,"editor");
                if (adsClass != null) {
                    adsClass.showFbInterstitial();

                } else {
                    adsClass = new AdsClass(DisplayImage.this);
                    adsClass.loadFacebookFullscreenAds();
                }
            }
        });

        adapter = new SlidingImage_Adapter(getApplicationContext(),DisplayPortion,category);
        imgpager.setAdapter(adapter);
        // Set after setAdapter so the start page exists; position comes from the filename search
        // above.
        imgpager.setCurrentItem(position);
        adapter.setItemClickCallback(new SingleCallback<Boolean, String>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onsinglecallback(Boolean isSelected, String url) {
                // The current page is refreshed here because a tap on the pager does not go
                // through synccurrentpos.
                currentpos = imgpager.getCurrentItem();
                // fullscreenview is true only on this path; each button handler sets it to false
                // before calling SaveImage.
                fullscreenview = true;

                SaveImage(url,"adapter");
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onClick(View v) {
                // Preference file "Value" is read for "key"; a missing value counts as 0, which
                // keeps the rate draw enabled.
                sharedpreferences = getSharedPreferences("Value",
                        Context.MODE_PRIVATE);

                int displaydialog = getApplicationContext().getSharedPreferences("Value",
                        Context.MODE_PRIVATE).getInt("key", 0);

                if(displaydialog == 0) {
                    r = new Random();
                    number = r.nextInt(max - min + 1) + min;
                    //number == max then display rate dialog
                    if (number == max) {
                        RateThisApp.showRateDialog(DisplayImage.this);
                    }
                }

                // currentpos must be refreshed before it indexes popularimage on the next lines.
                synccurrentpos();
                sharepressed = true;
                fullscreenview=false;
                URL = "http://images.example/images/Full_HD/"+popularimage.get(currentpos).getDailypopular();
                SaveImage(URL,"share");
            }
        });


        btwallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onClick(View v) {
                sharedpreferences = getSharedPreferences("Value",
                        Context.MODE_PRIVATE);

                int displaydialog = getApplicationContext().getSharedPreferences("Value",
                        Context.MODE_PRIVATE).getInt("key", 0);

                if(displaydialog == 0) {
                    r = new Random();
                    number = r.nextInt(max - min + 1) + min;
                    //number == max then display rate dialog
                    if (number == max) {
                        RateThisApp.showRateDialog(DisplayImage.this);
                    }
                }

                synccurrentpos();

                    currentpos = imgpager.getCurrentItem();
                    // The first tap always downloads; a repeat tap on the same page calls
                    // setWallpaper without downloading. For example, a tap on page 4 downloads and
                    // stores 4, a second tap on page 4 calls setWallpaper, and a tap on page 5
                    // downloads again.
                    if(oneTimeSave!=currentpos) {
                        oneTimeSave = currentpos;

                        wallpaperpressed = true;
                        fullscreenview = false;

                        URL = "http://images.example/images/Full_HD/" + popularimage.get(currentpos).getDailypopular();


                        SaveImage(URL,"wallpaper");

                    }
                    else {
                        setWallpaper();

                    }

            }
        });
        ic_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                randomclick();
                pos = imgpager.getCurrentItem();
                // ViewPager clamps the target to the page range, so left on the first page and
                // right on the last leave the page unchanged.
                imgpager.setCurrentItem(pos - 1);
                adapter.notifyDataSetChanged();
            }
        });
        ic_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                randomclick();
                pos = imgpager.getCurrentItem();
                imgpager.setCurrentItem(pos + 1);
                adapter.notifyDataSetChanged();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                randomclick();
                onBackPressed();
            }
        });
        imgsave.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onClick(View v) {
                sharedpreferences = getSharedPreferences("Value",
                        Context.MODE_PRIVATE);

                int displaydialog = getApplicationContext().getSharedPreferences("Value",
                        Context.MODE_PRIVATE).getInt("key", 0);

                if(displaydialog == 0) {
                    r = new Random();
                    number = r.nextInt(max - min + 1) + min;
                    //number == max then display rate dialog
                    if (number == max) {
                        RateThisApp.showRateDialog(DisplayImage.this);
                    }
                }

                synccurrentpos();
                    // Unlike the other buttons, save sets no pressed flag, only fullscreenview to
                    // false.
                    fullscreenview = false;

                    URL = "http://images.example/images/Full_HD/" + popularimage.get(currentpos).getDailypopular();

                    SaveImage(URL,"save");

            }
        });
        imgpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position%7==0){
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Only syncs currentpos with the pager.
     */
    private void synccurrentpos() {
        currentpos = imgpager.getCurrentItem();
    }
}
