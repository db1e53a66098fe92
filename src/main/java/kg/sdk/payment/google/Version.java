/*
 * Logs this payment module's SDK name, version and GCID from BuildConfig at debug level under the
 * sdk-log-version tag.
 */
package kg.sdk.payment.google;

import android.util.Log;

public final class Version {
    public static void print() {
        // Any Throwable raised while logging is caught and ignored, so print never fails.
        try {
            Log.d("sdk-log-version", "module: " + BuildConfig.SDK_NAME + "; sdkVersion: " + BuildConfig.SDK_VERSION + "; gcid: " + BuildConfig.GCID);
        } catch (Throwable ignored) {
        }
    }
}
