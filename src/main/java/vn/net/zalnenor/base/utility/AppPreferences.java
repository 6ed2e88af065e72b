/*
 * Wraps one private SharedPreferences file in a process-wide object tied to the application
 * context. Tip counters are plain ints under names the caller chooses. Every read goes to the
 * stored preferences, so this object keeps no copies of its own.
 */
package vn.net.zalnenor.base.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: how often each tip was shown, and whether ads were removed.
 */
public class AppPreferences {

    private static AppPreferences instance;

    private final Context context;
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /**
     * One instance for the application that runs.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Holding the application context rather than the caller's keeps no screen alive; a
        // different application context gets a new instance.
        if (instance == null || instance.context != appContext) {
            instance = new AppPreferences(appContext);
        }
        return instance;
    }

    public int getShownCount(String key) {
        return preferences.getInt(key, 0);
    }

    public void markShown(String key) {
        // An unknown key reads as 0, so the first call stores 1.
        preferences.edit().putInt(key, getShownCount(key) + 1).apply();
    }

    /**
     * The paid "remove ads" flag. Nothing in the app sets it.
     */
    public boolean isAdsRemoved() {
        return preferences.getBoolean("ads_removed", false);
    }
}
