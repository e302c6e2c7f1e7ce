package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad network's native ad: it is never filled, so its listener is never called.
 */
public class NativeAd {

    public NativeAd(Context context) {
    }

    /**
     * The listener is dropped here; the real ad keeps and calls it.
     */
    public void setAdListener(AdListener listener) {
    }

    public void loadAd() {
    }
}
