/*
 * Wraps the ad library's full-screen and native ads for one context. loadFacebookFullscreenAds has
 * to run before showFbInterstitial, which does nothing until that ad exists and reports itself
 * loaded; each load call replaces the previous interstitial. A native ad loads on its own and adds
 * its view to the given layout once ready.
 */
package com.jj.diwaliwallpaper.wallpaper.Utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

/**
 * Loads and shows the ad network's full-screen and native ads.
 */
public class AdsClass {
    private final Context context;
    private InterstitialAd interstitialAd;

    public AdsClass(Context context) {
        this.context = context;
    }

    public void loadFacebookFullscreenAds() {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.loadAd();
    }

    /**
     * Puts the native ad into the given slot once one has loaded.
     */
    public void loadFacebookNativeAd(final LinearLayout layout) {
        NativeAd nativeAd = new NativeAd(context);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(View adView) {
                layout.addView(adView);
            }
        });
        nativeAd.loadAd();
    }

    public void showFbInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
