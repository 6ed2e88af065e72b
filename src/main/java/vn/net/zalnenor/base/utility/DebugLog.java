/*
 * Writes each message at error level under the tag AppDebug, with the prefix "test: ".
 */
package vn.net.zalnenor.base.utility;

import android.util.Log;

public class DebugLog {
    public static void log(Object message) {
        Log.e("AppDebug", "test: " + message);
    }
}
