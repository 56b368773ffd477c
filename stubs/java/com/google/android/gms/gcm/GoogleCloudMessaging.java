/*
 * Stand-in for Google's push client, which Maven Central does not serve; Google's push service is
 * not rebuilt. register() makes a registration id locally from the package, the sender ids and a
 * random part, and keeps it for the app's life, as a registration does.
 */
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
    private static GoogleCloudMessaging instance;
    private final String packageName;
    private String registrationId;

    private GoogleCloudMessaging(Context context) {
        packageName = context.getPackageName();
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging(context);
        }
        return instance;
    }

    public synchronized String register(String... senderIds) throws IOException {
        if (senderIds.length == 0) {
            throw new IOException("No sender id");
        }
        // Unlike Google's client, this makes no network call, so it never blocks.
        if (registrationId == null) {
            registrationId = packageName + ":" + String.join(",", senderIds) + ":" + UUID.randomUUID();
        }
        return registrationId;
    }
}
