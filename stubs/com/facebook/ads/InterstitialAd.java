package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad network's full-screen ad: no ad network can serve here, so none ever loads.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        // Always false here; the real ad reports true once loaded.
        return false;
    }

    public void show() {
    }
}
