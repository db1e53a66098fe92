/*
 * Logging wrapper in which debug and info calls reach Android's log only after setDebug(true),
 * while error calls are always written.
 */
package com.lorlabex.tools;

import android.util.Log;

public final class KGLog {
    /**
     * This is false until setDebug(true) is called, and it gates only d and i.
     */
    private static boolean debug;

    public static void setDebug(boolean debug) {
        KGLog.debug = debug;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    /**
     * Errors ignore the debug switch whatever setDebug was given.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
