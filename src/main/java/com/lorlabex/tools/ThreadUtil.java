/*
 * Runs each given task on its own new thread without waiting for it.
 */
package com.lorlabex.tools;

public final class ThreadUtil {
    public static void start(Runnable runnable) {
        new Thread(runnable).start();
    }
}
