/*
 * Logs this module's SDK name, version and GCID from BuildConfig at debug level under the
 * sdk-log-version tag.
 */
package kg.sdk.help_center;

import android.util.Log;

public final class Version {
    public static void print() {
        // Any Throwable from logging is swallowed, so print never throws to its caller.
        try {
            Log.d("sdk-log-version", "module: " + BuildConfig.SDK_NAME + "; sdkVersion: " + BuildConfig.SDK_VERSION + "; gcid: " + BuildConfig.GCID);
        } catch (Throwable ignored) {
        }
    }
}
