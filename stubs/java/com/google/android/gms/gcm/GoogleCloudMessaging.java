/*
 * Stand-in for Google Cloud Messaging's client (Play Services). Registration can't reach Google:
 * it hands out a generated registration id, one per sender id and app install, which the app then
 * reports to its own server. Incoming messages are intents, typed by their "message_type" extra.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

    public static final String MESSAGE_TYPE_MESSAGE = "gcm";

    private static GoogleCloudMessaging instance;

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging(context);
        }
        return instance;
    }

    /** A registration id derived from the package and the sender ids, stable for this install. */
    public String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) {
            throw new IOException("No sender id");
        }
        String key = context.getPackageName() + ":" + String.join(",", senderIds);
        return "gcm-" + UUID.nameUUIDFromBytes(key.getBytes("UTF-8"));
    }

    /** A message intent without a type is a plain data message. */
    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type == null ? MESSAGE_TYPE_MESSAGE : type;
    }
}
