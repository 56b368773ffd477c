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
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + WEB_PORT + "/OperateDevice").openConnection();
        c.setDoOutput(true);
        JSONObject body = new JSONObject().put("DeviceId", switchId).put("UserId", "1").put("Command", "CINDFP")
                .put("BoardId", "1").put("Guid", HOME1).put("Payload", "{\"Status\": \"" + value + "\"}");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** Waits until the app receives the home's broker messages (a status for no switch of it). */
    private void awaitBroker() throws Exception {
        String probe = onOff("9", "9", "on");
        MainActivity.isSocketResponse = false;
        waitFor("broker subscription", () -> {
            hub.publish(HOME1, probe);
            return MainActivity.isSocketResponse;
        });
    }

    private BrokerClientFragment broker() {
        return (BrokerClientFragment) activity.getFragmentManager().findFragmentByTag("MyBroker");
    }

    private Switch roomSwitch(String name) {
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.expandableListView);
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = (TextView) list.getChildAt(i).findViewById(R.id.task_duration);
            if (label != null && label.getText().toString().equals(name)) {
                return (Switch) list.getChildAt(i).findViewById(R.id.room_switch);
            }
        }
        return null;
    }

    @Test
    public void lightSwitchedOnAnotherPhoneShowsOnDashboardAndRoom() throws Exception {
        startHub(false);
        connect(null);
        launch(IMEI);
        waitForDashboard();
        awaitBroker();
        assertEquals("1", text(R.id.light_num));
        otherPhone("2", "on");
        waitFor("light count 2", () -> "2".equals(text(R.id.light_num)));

        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        drawer.performItemClick(null, 1, 1);
        waitFor("Bedroom lamp on", () -> roomSwitch("Reading Lamp") != null && roomSwitch("Reading Lamp").isChecked());
        otherPhone("2", "off");
        waitFor("Bedroom lamp off", () -> !roomSwitch("Reading Lamp").isChecked());
    }

    @Test
    public void lightSwitchedOnAnotherPhoneShowsOnHomeWifi() throws Exception {
        startHub(true);
        connect("\"HomeWifi\"");
        launch(IMEI);
        answerDiscovery();
        waitForDashboard();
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
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        String text = status("1", "1", new JSONObject().put("Status", "on")
                .put("Image", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)));
        waitFor("profile picture", () -> {
            hub.publish(HOME1, text);
            return MainActivity.userImage != null;
        });
        ImageView pic = (ImageView) activity.findViewById(R.id.user_profile_pic);
        assertSame(MainActivity.userImage, ((BitmapDrawable) pic.getDrawable()).getBitmap());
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
        BrokerClientFragment greenVilla = broker();
        Spinner homes = (Spinner) activity.findViewById(R.id.list_guid);
        homes.setSelection(ParseAndSaveJsonData.multiGUIDList.indexOf("Lake House"));
        waitFor("Lake House dashboard", () -> HOME2.equals(ParseAndSaveJsonData.GUID) && bord("1", "1") != null
                && "Guest Light".equals(bord("1", "1").getApplianceName()) && "1".equals(text(R.id.light_num)));
        AtomicInteger received = new AtomicInteger();
        greenVilla.notifyMessageReceived().subscribe(new EventHandler<BrokerMessageReceivedEventArgs>() {
            @Override
            public void onEvent(Object sender, BrokerMessageReceivedEventArgs e) {
                received.incrementAndGet();
            }
        });
        hub.publish(HOME1, onOff("1", "1", "off"));
        waitFor("Green Villa message", () -> received.get() > 0);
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
        hub.stop();
        waitFor("connection dropped", () -> !broker().isConnected());
        startHub(false);
        activity.makeSocketConnection();
        String lampOn = onOff("1", "2", "on");
        waitFor("status after reconnect", () -> {
            hub.publish(HOME1, lampOn);
            return "on".equals(bord("1", "2").getLoadStatus());
        });
        assertEquals("2", text(R.id.light_num));
    }

    @Test
    public void malformedMessagesChangeNothingAndLaterOnesApply() throws Exception {
        startHub(false);
        connect(null);
        launch(IMEI);
        waitForDashboard();
        awaitBroker();
        hub.publish(HOME1, "not json");
        hub.publish(HOME1, "{\"Data\":[{\"BoardId\":\"1\",\"LSList\":[{\"SwitchId\":\"1\",\"LoadStatus\":\"off\"}]}]}");
        hub.publish(HOME1, onOff("1", "2", "on"));
        waitFor("later status", () -> "on".equals(bord("1", "2").getLoadStatus()));
        assertEquals("on", bord("1", "1").getLoadStatus());
        assertEquals("2", text(R.id.light_num));
    }
}
