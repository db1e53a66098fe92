/*
 * Robolectric tests of the game activity that start it with a "unity" command-line extra. They
 * check the window's cutout mode, the logged SDK versions, how a saved force_vulkan preference
 * changes the player's command line, and which notification intents reach the message file. All
 * launches share one application, so preferences committed mid-test affect later launches.
 */
package com.lorlabex.mo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import com.google.firebase.messaging.cpp.MessageWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class KGUnityPlayerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<KGUnityPlayerActivity> launch(String cmdLine) {
        Intent intent = new Intent(app, KGUnityPlayerActivity.class).putExtra("unity", cmdLine);
        return Robolectric.buildActivity(KGUnityPlayerActivity.class, intent).setup();
    }

    /**
     * This reads the extra back after onCreate, where the base player class replaces it with
     * updateUnityCommandLineArguments' result.
     */
    private String commandLine(String cmdLine) {
        return launch(cmdLine).get().getIntent().getStringExtra("unity");
    }

    @Test
    public void startReachesIntoCutoutAndLogsVersions() {
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                launch("-a").get().getWindow().getAttributes().layoutInDisplayCutoutMode);
        String versions = ShadowLog.getLogsForTag("sdk-log-version").toString();
        assertTrue(versions.contains("sdk-help-center; sdkVersion: 26.7.2;"));
        assertTrue(versions.contains("sdk-payment-google; sdkVersion: 26.7.0;"));
    }

    @Test
    public void savedForceVulkanAddsTheFlagOnce() {
        // Without the preference, the line passes through unchanged.
        assertEquals("-a", commandLine("-a"));

        app.getSharedPreferences("unity_graphics_settings", Context.MODE_PRIVATE).edit()
                .putBoolean("force_vulkan", true).commit();
        assertEquals("-a -force-vulkan", commandLine("-a"));
        assertTrue(ShadowLog.getLogsForTag("[sdk-log]").toString().contains(": -a -force-vulkan"));
        // A null line yields the flag alone, and a line already holding it gets no second copy.
        assertEquals("-force-vulkan", commandLine(null));
        assertEquals("-b -force-vulkan", commandLine("-b -force-vulkan"));
    }

    @Test
    public void notificationTapWritesOnlyAPushMessage() throws Exception {
        var game = launch(null);
        // This intent has no google.message_id, and the expected file holds no line for it.
        game.newIntent(new Intent().putExtra("from", "1234").putExtra("score", "7"));
        game.newIntent(new Intent().putExtra("from", "1234").putExtra("google.message_id", "m1")
                .putExtra("score", "7").setData(Uri.parse("game://reward")));

        File messages = new File(app.getFilesDir(), MessageWriter.FILE_NAME);
        // The file fills asynchronously, so this polls for up to five seconds, in 100 ms steps,
        // for its first bytes.
        for (int i = 0; i < 50 && messages.length() == 0; i++) {
            Thread.sleep(100);
        }
        // The extra pause lets any second line land before the exact-content check.
        Thread.sleep(200);
        // The tab-separated fields are sender, message id, data map, opened flag and link.
        assertEquals("1234\tm1\t{score=7}\ttrue\tgame://reward\n", Files.readString(messages.toPath()));
    }
}
