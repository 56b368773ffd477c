/*
 * Checks that live status messages published on a home's broker reach the running app and update
 * the dashboard list, the counts and the room list rows. Each test starts the hub, connects a
 * network, launches MainActivity and waits for the dashboard. Most then call awaitBroker before
 * publishing, so a later wait measures how a message is handled rather than how long the
 * subscription takes. status and onOff build the message body, and otherPhone changes a switch by
 * posting OperateDevice to the hub without the app taking part, after which the tests expect the
 * change to reach the app.
 */
package com.soldanex.subtlelabs.talkinghomes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.soldanex.subtlelabs.talkinghomes.activity.MainActivity;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.CallWebServiceAsyncTask;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.ParseAndSaveJsonData;

import eneter.messaging.nodes.broker.BrokerMessageReceivedEventArgs;
import eneter.net.system.EventHandler;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class LiveStatusTest extends AppHost {

    /**
     * LoadStatus goes in as loadStatus.toString(), so the message carries it as JSON text nested
     * inside JSON. For example, onOff("1", "2", "on") gives one board "1" whose LSList holds
     * switch "2" with LoadStatus as the text of {Status:"on", Speed:0, IsLock:"false"}.
     */
    private static String status(String boardId, String switchId, JSONObject loadStatus) throws Exception {
        JSONObject item = new JSONObject().put("SwitchId", switchId).put("LoadStatus", loadStatus.toString());
        JSONObject board = new JSONObject().put("BoardId", boardId).put("LSList", new JSONArray().put(item));
        return new JSONObject().put("Data", new JSONArray().put(board)).toString();
    }

    private static String onOff(String boardId, String switchId, String value) throws Exception {
        return status(boardId, switchId, new JSONObject().put("Status", value).put("Speed", 0).put("IsLock", "false"));
    }

    /** Another phone switches a light: OperateDevice straight to the hub. */
    private static void otherPhone(String switchId, String value) throws Exception {
        // The request goes to the hub's web port on this machine, so the app under test sends
        // nothing for it, and whatever the app shows afterwards came from outside it.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + WEB_PORT + "/OperateDevice").openConnection();
        c.setDoOutput(true);
        JSONObject body = new JSONObject().put("DeviceId", switchId).put("UserId", "1").put("Command", "CINDFP")
                .put("BoardId", "1").put("Guid", HOME1).put("Payload", "{\"Status\": \"" + value + "\"}");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Checking the response code here fails at once if the hub refused the command, instead of
        // surfacing later as a timed-out wait.
        assertEquals(200, c.getResponseCode());
    }

    /** Waits until the app receives the home's broker messages (a status for no switch of it). */
    private void awaitBroker() throws Exception {
        // The probe names board "9" and switch "9", which per the doc above match no switch of the
        // home, so repeating it leaves every dashboard entry as it was.
        String probe = onOff("9", "9", "on");
        // Clearing the flag first keeps a true left over from an earlier message from ending the
        // wait at once.
        MainActivity.isSocketResponse = false;
        waitFor("broker subscription", () -> {
            // Publishing inside the condition repeats the probe on every poll, about every 20 ms,
            // until one arrives, because nothing else signals when the subscription has started.
            hub.publish(HOME1, probe);
            return MainActivity.isSocketResponse;
        });
    }

    private BrokerClientFragment broker() {
        // Finds the broker fragment by its tag; the cast throws if a fragment of another class
        // holds that tag.
        return (BrokerClientFragment) activity.getFragmentManager().findFragmentByTag("MyBroker");
    }

    /** The list's row that holds this name, shown or not, or null. */
    private View listRow(String name) {
        // Robolectric does not lay views out by itself, so the list is measured and laid out at a
        // fixed 1080 by 4000 pixels, which makes it create child views for the rows that fit.
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.expandableListView);
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
        }
        // Only rows that currently exist as child views are searched; the null check skips
        // children that have no task_duration label.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = (TextView) list.getChildAt(i).findViewById(R.id.task_duration);
            if (label != null && label.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private Switch roomSwitch(String name) {
        View row = listRow(name);
        // Returns null when no row shows that name, so callers test for null before reading
        // isChecked.
        return row == null ? null : (Switch) row.findViewById(R.id.room_switch);
    }

    @Test
    public void lightSwitchedOnAnotherPhoneShowsOnDashboardAndRoom() throws Exception {
        startHub(false);
        connect(null);
        launch(IMEI);
        waitForDashboard();
        awaitBroker();
        // One light is on at the start, so turning switch 2 on from the other phone must raise the
        // count to 2.
        assertEquals("1", text(R.id.light_num));
        otherPhone("2", "on");
        waitFor("light count 2", () -> "2".equals(text(R.id.light_num)));

        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        // Drawer position 1 is the first entry after DashBoard, the Bedroom, which holds Reading
        // Lamp on switch 2.
        drawer.performItemClick(null, 1, 1);
        waitFor("Bedroom lamp on", () -> roomSwitch("Reading Lamp") != null && roomSwitch("Reading Lamp").isChecked());
        otherPhone("2", "off");
        // The row is looked up again on every poll, so a row view that the list rebuilds after the
        // update is still found.
        waitFor("Bedroom lamp off", () -> !roomSwitch("Reading Lamp").isChecked());
    }

    @Test
    public void touchedSwitchSendsNothingWhenAnotherPhoneSwitchesARow() throws Exception {
        startHub(false);
        connect(null);
        launch(IMEI);
        waitForDashboard();
        awaitBroker();
        ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, 1, 1);
        // Bed Light is on at the start; waiting for it shows the room list has built its rows.
        waitFor("Bedroom", () -> roomSwitch("Bed Light") != null && roomSwitch("Bed Light").isChecked());
        // Touched, then the list scrolls: the switch is not toggled.
        roomSwitch("Reading Lamp").dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Switch 1 is Bed Light, changed by the other phone while the Reading Lamp switch has only
        // been touched.
        otherPhone("1", "off");
        waitFor("Bed Light off", () -> !roomSwitch("Bed Light").isChecked());
        // The pause and idle give a request from the touched switch time to reach the hub; exactly
        // one OperateDevice, the other phone's, may be recorded, and the hub must still hold
        // switch 1 off.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent("OperateDevice").size());
        assertEquals("off", hub.status(HOME1, "1", "1").getString("Status"));
    }

    @Test
    public void fanListRowShowsAgainWhenTheFanTurnsBackOn() throws Exception {
        startHub(false);
        connect(null);
        launch(IMEI);
        waitForDashboardScreen();
        awaitBroker();
        // The fan icon on the dashboard opens the list of fans.
        activity.findViewById(R.id.fan_icon).performClick();
        waitFor("fans list", () -> listRow("Ceiling Fan") != null);
        JSONObject off = new JSONObject().put("Status", "off").put("Speed", 0).put("IsLock", "false");
        // Switch 3 on board 1 is Ceiling Fan; an off status must hide its label.
        hub.publish(HOME1, status("1", "3", off));
        waitFor("fan off", () -> listRow("Ceiling Fan").findViewById(R.id.task_duration).getVisibility() == View.GONE);
        // put changes the same object, so this second message carries Status on and Speed 2 with
        // IsLock still false.
        hub.publish(HOME1, status("1", "3", off.put("Status", "on").put("Speed", 2)));
        // The wait is on the dashboard entry's speed, proof that the message was handled; the row
        // is then fetched again before its views are checked.
        waitFor("fan on", () -> "2".equals(bord("1", "3").getSpeed()));
        View row = listRow("Ceiling Fan");
        assertEquals(View.VISIBLE, row.findViewById(R.id.task_duration).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.appliance_image).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.seekbar).getVisibility());
    }

    @Test
    public void oneMessageForSeveralSwitchesChangesEach() throws Exception {
        startHub(false);
        connect(null);
        launch(IMEI);
        waitForDashboard();
        awaitBroker();
        // Two boards in one Data array and two switches in one LSList: every entry must be
        // applied, with IsLock given as text in each LoadStatus.
        JSONArray bedroom = new JSONArray()
                .put(new JSONObject().put("SwitchId", "2").put("LoadStatus", "{\"Status\":\"on\",\"IsLock\":\"true\"}"))
                .put(new JSONObject().put("SwitchId", "1").put("LoadStatus", "{\"Status\":\"off\",\"IsLock\":\"false\"}"));
        JSONArray kitchen = new JSONArray()
                .put(new JSONObject().put("SwitchId", "1").put("LoadStatus", "{\"Status\":\"off\",\"IsLock\":\"true\"}"));
        hub.publish(HOME1, new JSONObject().put("Data", new JSONArray()
                .put(new JSONObject().put("BoardId", "1").put("LSList", bedroom))
                .put(new JSONObject().put("BoardId", "3").put("LSList", kitchen))).toString());
        // Waits for the board 3 entry, then checks all three switches in turn.
        waitFor("Oven Plug off", () -> "off".equals(bord("3", "1").getLoadStatus()));
        // Status and lock are joined with a space, so for example "on true" means on and locked.
        assertEquals("on true", bord("1", "2").getLoadStatus() + " " + bord("1", "2").getIsLock());
        assertEquals("off false", bord("1", "1").getLoadStatus() + " " + bord("1", "1").getIsLock());
        assertEquals("off true", bord("3", "1").getLoadStatus() + " " + bord("3", "1").getIsLock());
    }

    @Test
    public void lightSwitchedOnAnotherPhoneShowsOnHomeWifi() throws Exception {
        // Passing true to startHub, together with an SSID in the quotes Android reports it with,
        // makes the app log in on the home Wi-Fi after discovery.
        startHub(true);
        connect("\"HomeWifi\"");
        launch(IMEI);
        answerDiscovery();
        waitForDashboard();
        // isGobal false shows the app is talking to the hub on the local network rather than
        // through the cloud.
        assertFalse(CallWebServiceAsyncTask.isGobal);
        awaitBroker();
        otherPhone("2", "on");
        waitFor("light count 2", () -> "2".equals(text(R.id.light_num)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void statusImageBecomesRoundProfilePicture() throws Exception {
        startHub(false);
        connect(null);
        launch(IMEI);
        waitForDashboard();
        // A 40 by 40 red PNG is sent Base64 without line breaks in the status's Image field.
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        String text = status("1", "1", new JSONObject().put("Status", "on")
                .put("Image", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)));
        // This test skips awaitBroker, so the message is published again on every poll until the
        // picture arrives.
        waitFor("profile picture", () -> {
            hub.publish(HOME1, text);
            return MainActivity.userImage != null;
        });
        ImageView pic = (ImageView) activity.findViewById(R.id.user_profile_pic);
        assertSame(MainActivity.userImage, ((BitmapDrawable) pic.getDrawable()).getBitmap());
        // Reading pixel (200, 200) works only if the picture was scaled past 40 pixels, and a
        // transparent pixel at (2, 2) shows the corners were cut away to a round shape.
        assertEquals(Color.RED, MainActivity.userImage.getPixel(200, 200));
        assertEquals(0, Color.alpha(MainActivity.userImage.getPixel(2, 2)));
    }

    @Test
    public void messageForAnotherHomeChangesNothing() throws Exception {
        startHub(false);
        connect(null);
        launch(IMEI);
        waitForDashboard();
        awaitBroker();
        // The first home's broker fragment is kept before switching homes, so its messages can
        // still be counted.
        BrokerClientFragment greenVilla = broker();
        Spinner homes = (Spinner) activity.findViewById(R.id.list_guid);
        // Chooses Lake House by its index in multiGUIDList.
        homes.setSelection(ParseAndSaveJsonData.multiGUIDList.indexOf("Lake House"));
        // The wait ends only when the GUID, the board 1 switch 1 name and the light count all
        // belong to the second home.
        waitFor("Lake House dashboard", () -> HOME2.equals(ParseAndSaveJsonData.GUID) && bord("1", "1") != null
                && "Guest Light".equals(bord("1", "1").getApplianceName()) && "1".equals(text(R.id.light_num)));
        AtomicInteger received = new AtomicInteger();
        // Counting what the old fragment receives proves the HOME1 message was delivered, so
        // unchanged values afterwards mean it was ignored, not lost.
        greenVilla.notifyMessageReceived().subscribe(new EventHandler<BrokerMessageReceivedEventArgs>() {
            @Override
            public void onEvent(Object sender, BrokerMessageReceivedEventArgs e) {
                received.incrementAndGet();
            }
        });
        hub.publish(HOME1, onOff("1", "1", "off"));
        waitFor("Green Villa message", () -> received.get() > 0);
        // Idling runs any update already posted to the main thread before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("on", bord("1", "1").getLoadStatus());
        assertEquals("1", text(R.id.light_num));
    }

    @Test
    public void brokerReconnectsAfterHubRestart() throws Exception {
        startHub(false);
        connect(null);
        launch(IMEI);
        waitForDashboard();
        awaitBroker();
        // Stopping the hub drops the broker connection, which the wait confirms before the hub
        // starts again.
        hub.stop();
        waitFor("connection dropped", () -> !broker().isConnected());
        startHub(false);
        // The test calls makeSocketConnection itself, so it checks that this call reconnects, not
        // that reconnection happens by itself.
        activity.makeSocketConnection();
        String lampOn = onOff("1", "2", "on");
        waitFor("status after reconnect", () -> {
            hub.publish(HOME1, lampOn);
            return "on".equals(bord("1", "2").getLoadStatus());
        });
        // Bed Light was already on, so lamp on gives a count of 2.
        assertEquals("2", text(R.id.light_num));
    }

    @Test
    public void malformedMessagesChangeNothingAndLaterOnesApply() throws Exception {
        startHub(false);
        connect(null);
        launch(IMEI);
        waitForDashboard();
        awaitBroker();
        // The first message is not JSON, and in the second LoadStatus is the bare text off rather
        // than JSON text; switch 1 must stay on after both, while the valid third message still
        // applies.
        hub.publish(HOME1, "not json");
        hub.publish(HOME1, "{\"Data\":[{\"BoardId\":\"1\",\"LSList\":[{\"SwitchId\":\"1\",\"LoadStatus\":\"off\"}]}]}");
        hub.publish(HOME1, onOff("1", "2", "on"));
        waitFor("later status", () -> "on".equals(bord("1", "2").getLoadStatus()));
        assertEquals("on", bord("1", "1").getLoadStatus());
        assertEquals("2", text(R.id.light_num));
    }
}
