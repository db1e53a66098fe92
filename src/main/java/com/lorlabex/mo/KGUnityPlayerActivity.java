/*
 * Unity player activity that lets the window extend into the short-edge display cutout on Android
 * P and later, and adds "-force-vulkan" to the Unity command line when a flag stored in private
 * SharedPreferences is set. When a new intent carries extras that form a Firebase RemoteMessage
 * with both a sender and an id, that message is written on a background thread.
 */
package com.lorlabex.mo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.messaging.cpp.MessageWriter;
import com.lorlabex.tools.KGLog;
import com.lorlabex.tools.ThreadUtil;

/**
 * 继承自KGLifecycleUnityPlayerActivity，并处理Vulkan配置
 */
public class KGUnityPlayerActivity extends KGLifecycleUnityPlayerActivity {

    private static final String TAG = "KGUnityVulkan";
    /**
     * Preference file and keys read by shouldForceVulkan; last_modified is only logged and never
     * affects the result.
     */
    private static final String PREFS_NAME = "unity_graphics_settings";
    private static final String KEY_FORCE_VULKAN = "force_vulkan";
    private static final String KEY_LAST_MODIFIED = "last_modified";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }


    @Override
    protected String updateUnityCommandLineArguments(String cmdLine) {
        // Debug logging is switched on before the Vulkan decision so the d-level read log below is
        // emitted.
        KGLog.setDebug(true);
        if (shouldForceVulkan()) {
            cmdLine = appendCommandLineArgument(cmdLine, "-force-vulkan");
            KGLog.i("[sdk-log]","[KGUnityPlayerActivity|updateUnityCommandLineArguments] 已添加命令行参数: -force-vulkan");
        } else {
            KGLog.i("[sdk-log]","[KGUnityPlayerActivity|updateUnityCommandLineArguments] 使用默认图形API");
        }

        KGLog.i("[sdk-log]","[KGUnityPlayerActivity|updateUnityCommandLineArguments] 最终命令行: " + (cmdLine != null ? cmdLine : "null"));
        return cmdLine;
    }


    private boolean shouldForceVulkan() {
        try {
            SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // A missing key defaults to false, so the default graphics API is used until the flag
            // is stored.
            boolean forceVulkan = prefs.getBoolean(KEY_FORCE_VULKAN, false);
            long lastModified = prefs.getLong(KEY_LAST_MODIFIED, 0);

            KGLog.d("[sdk-log]","[KGUnityPlayerActivity|shouldForceVulkan] 读取设置: force_vulkan=" + forceVulkan + ", last_modified=" + lastModified);

            return forceVulkan;
        } catch (Exception e) {
            KGLog.e("[sdk-log]","[KGUnityPlayerActivity|shouldForceVulkan] 读取SharedPreferences失败: " + e.getMessage());
            return false;
        }
    }


    private String appendCommandLineArgument(String cmdLine, String argument) {
        // A null or empty command line becomes just the argument, e.g. null gives "-force-vulkan".
        if (cmdLine == null || cmdLine.isEmpty()) {
            return argument;
        }

        // Substring check avoids duplicates: "-x" becomes "-x -force-vulkan", while a line already
        // holding the flag is returned unchanged.
        if (!cmdLine.contains(argument)) {
            return cmdLine + " " + argument;
        }

        return cmdLine;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        final Bundle extras = intent.getExtras();
        if (extras != null) {
            final RemoteMessage message = new RemoteMessage(extras);
            // Extras without a sender or message id are ignored as not being a push notification.
            if (message.getFrom() != null && message.getMessageId() != null) {
                //通知推送跳转的消息写入
                ThreadUtil.start(() -> {
                    try {
                        // The intent's data URI is passed along with the message, and a failed
                        // write is only logged.
                        MessageWriter.defaultInstance().writeMessage(getApplicationContext(), message, true, intent.getData());
                    } catch (Exception e) {
                        KGLog.e("[sdk-log]","[KGUnityPlayerActivity|onNewIntent]==> write message failed", e);
                    }
                });
            }
        }
    }
}
