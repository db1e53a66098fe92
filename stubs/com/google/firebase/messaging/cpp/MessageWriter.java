// Replacement for the Firebase C++ SDK's Java bridge, which no registry here serves: it appends each
// message as one line to a file in the app's files folder, where the game's native side reads it.
package com.google.firebase.messaging.cpp;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class MessageWriter {
    public static final String FILE_NAME = "firebase_messages.txt";
    private static final MessageWriter DEFAULT_INSTANCE = new MessageWriter();

    public static MessageWriter defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public void writeMessage(Context context, RemoteMessage message, boolean notificationOpened,
            Uri linkUri) throws IOException {
        String line = message.getFrom() + "\t" + message.getMessageId() + "\t" + message.getData() + "\t"
                + notificationOpened + "\t" + linkUri + "\n";
        try (OutputStream out = context.openFileOutput(FILE_NAME, Context.MODE_APPEND)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        }
    }
}
