/*
 * Gives every screen its BaseApplication, a title bar and an ad slot. initActionBar and loadAds
 * look their views up by id, so they work only after the screen has set a layout that contains
 * lblTitle, btnLeft, btnRight and, for ads, layadDisplay.
 */
package vn.net.zalnenor.base.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile510.android.app30daycrunch.R;

import vn.net.zalnenor.base.BaseApplication;
import vn.net.zalnenor.base.utility.AppPreferences;

/**
 * Base of every screen: the application object, the screen's own title bar and its ad.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Set in onCreate, so it is null until this onCreate has run.
     */
    protected BaseApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (BaseApplication) getApplication();
    }

    /**
     * Shows the title, and each title-bar button with its drawable, or hides it when 0. The left
     * button closes the screen.
     */
    protected void initActionBar(int leftIcon, String title, int rightIcon) {
        ((TextView) findViewById(R.id.lblTitle)).setText(title);
        ImageView leftButton = (ImageView) findViewById(R.id.btnLeft);
        showIcon(leftButton, leftIcon);
        showIcon((ImageView) findViewById(R.id.btnRight), rightIcon);
        // Only the left button gets a listener here; the right one is shown with its icon but has
        // no action of its own.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showIcon(ImageView button, int icon) {
        // GONE rather than INVISIBLE, so a hidden button takes up no room in the bar.
        if (icon == 0) {
            button.setVisibility(View.GONE);
        } else {
            button.setImageResource(icon);
        }
    }

    public void handleBackPressed() {
        finish();
    }

    /**
     * Puts the app's ad view into this screen's layadDisplay, unless ads are removed or the screen
     * has no such container.
     */
    protected void loadAds() {
        LinearLayout container = (LinearLayout) findViewById(R.id.layadDisplay);
        // The flag is read from storage on every call, so a change takes effect on the next screen
        // that loads ads.
        if (container != null && !AppPreferences.getInstance(this).isAdsRemoved()) {
            app.attachAdView(container);
        }
    }
}
