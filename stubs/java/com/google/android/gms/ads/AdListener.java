/*
 * Stand-in for Google Mobile Ads, which no registry here serves: hears how an ad request ended.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * An ad has loaded.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
