/*
 * Launches the game activity once under Robolectric, driven by JVM system properties. force_vulkan
 * sets the saved graphics preference, unity supplies the command line, and push, with an optional
 * link, simulates a notification tap whose message file is then printed.
 */
package com.lorlabex.mo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.cpp.MessageWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

/** The start (see the README): launches the game's activity as Android would. */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() throws Exception {
        // This sends Android log output to the console so the activity's logging shows in the run.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // This is set only when the property exists, and Boolean.getBoolean stores true only for
        // "true", ignoring case.
        if (System.getProperty("force_vulkan") != null) {
            app.getSharedPreferences("unity_graphics_settings", Context.MODE_PRIVATE).edit()
                    .putBoolean("force_vulkan", Boolean.getBoolean("force_vulkan")).commit();
        }
        Intent launch = new Intent(app, KGUnityPlayerActivity.class).putExtra("unity", System.getProperty("unity"));
        var game = Robolectric.buildActivity(KGUnityPlayerActivity.class, launch).setup();
        System.out.println("player's command line: " + game.get().getIntent().getStringExtra("unity"));

        if (System.getProperty("push") != null) {
            Intent tap = new Intent();
            for (String extra : System.getProperty("push").split(",")) {
                // Each comma-separated item splits at its first '=', so values may contain '=',
                // but an item without one throws.
                String[] keyValue = extra.split("=", 2);
                tap.putExtra(keyValue[0], keyValue[1]);
            }
            if (System.getProperty("link") != null) {
                tap.setData(Uri.parse(System.getProperty("link")));
            }
            game.newIntent(tap);
            // The loop waits up to five seconds for the asynchronous write, and if no file appears
            // only the header is printed.
            File messages = new File(app.getFilesDir(), MessageWriter.FILE_NAME);
            for (int i = 0; i < 50 && messages.length() == 0; i++) {
                Thread.sleep(100);
            }
            System.out.print("message file:\n" + (messages.exists() ? Files.readString(messages.toPath()) : ""));
        }
    }
}
