/*
 * Sends push messages into the app and checks what each one produces: a posted notification, the
 * unread count on the dashboard after login, and a list screen reached from two dashboard icons
 * and from the notification's tap intent. push() broadcasts the receive intent, drains the main
 * looper so the receiver runs, then runs the service it queued on the test thread, so every effect
 * exists before the next step. A push with no message or an empty one must leave both
 * notifications and count at zero.
 */
package com.soldanex.subtlelabs.talkinghomes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.soldanex.subtlelabs.talkinghomes.activity.NotificationActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppHost {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Delivers a push as the system does, then runs the service the receiver started. */
    private void push(String message) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // A null message leaves the extra out entirely, unlike an empty string; the second test
        // sends one of each.
        if (message != null) {
            intent.putExtra("message", message);
        }
        app.sendBroadcast(intent);
        // Broadcasts are delivered through the main looper; without this idle the receiver has not
        // run and no service intent is queued.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService removes the intent it returns, so each push takes only the service
        // its own broadcast started.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("receiver started no service", started);
        // Robolectric records started services but does not run them; building the IntentService
        // from that intent and calling handleIntent runs its work here, synchronously.
        Robolectric.buildIntentService(GcmIntentService.class, started).create().handleIntent();
    }

    private List<Notification> notifications() {
        // Two pushes must give two entries, so each push posts under its own id or tag; the test
        // reads index 1 as the later push.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private String openDashboard() throws Exception {
        login();
        return text(R.id.notification_no);
    }

    private void assertListsBoth(Intent intent) {
        assertEquals(NotificationActivity.class.getName(), intent.getComponent().getClassName());
        ListView list = (ListView) Robolectric.buildActivity(NotificationActivity.class, intent).setup().get()
                .findViewById(R.id.mobile_list);
        assertEquals(2, list.getAdapter().getCount());
        // Oldest first: the first push is at position 0.
        assertEquals("Front door opened", list.getAdapter().getItem(0));
        assertEquals("Smoke in the kitchen", list.getAdapter().getItem(1));
    }

    @Test
    public void twoPushesAreCountedNotifiedAndListed() throws Exception {
        push("Front door opened");
        push("Smoke in the kitchen");
        List<Notification> shown = notifications();
        assertEquals(2, shown.size());
        assertEquals("Smoke in the kitchen", shown.get(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("2", openDashboard());
        activity.findViewById(R.id.image_notification).performClick();
        assertListsBoth(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.image_message).performClick();
        assertListsBoth(shadowOf(activity).getNextStartedActivity());
        // getSavedIntent exposes the Intent inside the notification's PendingIntent, so tapping
        // the notification opens the same list.
        assertListsBoth(shadowOf(shown.get(0).contentIntent).getSavedIntent());
    }

    @Test
    public void pushWithoutMessageIsNeitherCountedNorNotified() throws Exception {
        push(null);
        push("");
        assertTrue(notifications().isEmpty());
        assertEquals("0", openDashboard());
    }
}
