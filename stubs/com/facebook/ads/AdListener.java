package com.facebook.ads;

import android.view.View;

/**
 * Stand-in for the ad network's listener: it would hand on the view of a filled native ad.
 */
public interface AdListener {

    /**
     * Takes a View here; the real listener receives the Ad.
     */
    void onAdLoaded(View adView);
}
