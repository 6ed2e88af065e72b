/*
 * Stand-in for Google Mobile Ads, which no registry here serves: a plain view showing the word
 * "Ad", which fills every request.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Tells the listener, on the main thread, that an ad has loaded.
     */
    public void loadAd() {
        // Always reports a load, never onAdFailedToLoad, and takes no AdRequest, unlike the real
        // loadAd(AdRequest).
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
