/*
 * Handles each push that the wakeful receiver hands over, on the IntentService worker thread. A
 * non-empty message extra is appended to the static critical_msgList and posted as an
 * auto-cancelling notification; tapping it opens NotificationActivity with call set to 0.
 */
package com.soldanex.subtlelabs.talkinghomes;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.soldanex.subtlelabs.talkinghomes.activity.NotificationActivity;

import java.util.ArrayList;

/**
 * Keeps the message of each push in critical_msgList and shows it as a notification that opens
 * NotificationActivity.
 */
public class GcmIntentService extends IntentService {
    /**
     * Static and held only in memory, so it lasts as long as the process; nothing here removes
     * entries.
     */
    public static ArrayList<String> critical_msgList = new ArrayList<String>();

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String message = intent.getStringExtra("message");
        if (message != null && message.length() != 0) {
            critical_msgList.add(message);
            sendNotification(message);
        }
        // Runs for every intent, empty ones included, because it releases the wake lock that
        // startWakefulService took.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    private void sendNotification(String message) {
        Intent intent = new Intent(this, NotificationActivity.class);
        intent.putExtra("call", 0);
        // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one PendingIntent
        // whose extras are replaced by the latest.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(this)
                .setSmallIcon(R.drawable.profile_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is the list size after the add, so the first message uses id 1 and the second id
        // 2, and each new message gets its own notification instead of replacing the last one.
        notificationManager.notify(critical_msgList.size(), notification);
    }
}
