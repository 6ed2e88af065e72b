/*
 * Sets up the ActiveAndroid database and the default image loader once per process. It also owns a
 * single AdView that screens borrow in turn. attachAdView takes the view out of the previous
 * screen's container before adding it to the new one, so one ad view serves the whole app.
 */
package vn.net.zalnenor.base;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.activeandroid.ActiveAndroid;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Opens the exercise database and the image loader at start, and keeps the app's one ad view,
 * which moves into whichever screen shows it.
 */
public class BaseApplication extends Application {

    /**
     * Time of the last tab tap, shared by every tab so that one tap blocks all of them.
     */
    public long lastClickTime;

    /**
     * Created lazily by getAdView with the application as its context, so it is tied to no single
     * screen.
     */
    private AdView adView;

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public AdView getAdView() {
        if (adView == null) {
            adView = new AdView(this);
        }
        return adView;
    }

    /**
     * Moves the ad view out of the screen it was in, into the given container, and loads an ad.
     */
    public void attachAdView(LinearLayout container) {
        AdView view = getAdView();
        // A view can have only one parent, and adding it while it is still in the last screen's
        // layout would throw.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        view.loadAd();
    }
}
