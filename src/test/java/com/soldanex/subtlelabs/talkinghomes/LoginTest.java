/*
 * Drives the app's start-up and main screens against the hub's web service: cloud and home Wi-Fi
 * login, registering an unknown phone, choosing between two homes, switching a light, going back
 * from a room, the about dialog, and failing or malformed answers. Most tests use login or the
 * same start-hub, connect, launch and wait sequence from AppHost. They then act through the
 * drawer, views and settings panel, and check both what the screen shows and the request bodies
 * the hub recorded.
 */
package com.soldanex.subtlelabs.talkinghomes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.soldanex.subtlelabs.talkinghomes.activity.DashBoardFragment;
import com.soldanex.subtlelabs.talkinghomes.activity.MainActivity;
import com.soldanex.subtlelabs.talkinghomes.activity.NoInternetActivity;
import com.soldanex.subtlelabs.talkinghomes.activity.RoomListFragment;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.CallWebServiceAsyncTask;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.ParseAndSaveJsonData;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppHost {

    /**
     * Nothing lays the window out under Robolectric, so the whole decor view is measured and laid
     * out at 480 by 2000 pixels to let find reach the rows of the room list.
     */
    private void layOut() {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 2000);
    }

    /**
     * Searches depth first in child order and returns the first TextView whose text is exactly the
     * given text, or null when none matches.
     */
    private View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The settings image is clicked first, as a user would; if the item view cannot then be found,
     * findViewById returns null and the click throws.
     */
    private void openSettingsItem(int id) {
        activity.findViewById(R.id.imageView_setting).performClick();
        activity.findViewById(id).performClick();
    }

    @Test
    public void cloudStartShowsRoomsAndDashboardCounts() throws Exception {
        login();
        // A cloud login shows the cloud toast, keeps isGobal true and hides the cloud button,
        // since the app is already on the cloud.
        assertEquals("Going to cloud", ShadowToast.getTextOfLatestToast());
        assertTrue(CallWebServiceAsyncTask.isGobal);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.refreshCloud).getVisibility());
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        // Five drawer entries: DashBoard at index 0, then four rooms ending with Study at index 4.
        assertEquals(5, drawer.getAdapter().getCount());
        assertEquals("DashBoard", MainActivity.roomArrayList.get(0).getName());
        assertEquals("Study", MainActivity.roomArrayList.get(4).getName());
        assertEquals("1", text(R.id.light_num));
        assertEquals("1", text(R.id.fan_num));
        assertEquals("1", text(R.id.switch_num));
        assertEquals("1", text(R.id.ac_num));
        // The light icon uses light_open because one light is on.
        assertEquals(R.drawable.light_open, shadowOf(((ImageView) activity.findViewById(R.id.light_icon)).getDrawable()).getCreatedFromResId());
        // Every switch once; the TV and set-top box rows carry their device and remote ids.
        assertEquals(12, MainActivity.dashboardArrayList.size());
        assertEquals("1", bord("2", "1").getTVDeviceId());
        assertEquals("6", bord("2", "2").getStbRemoteId());
        assertEquals("2", bord("2", "2").getSTBDeviceId());
    }

    @Test
    public void noNetworkShowsNoInternetScreen() {
        disconnect();
        launch(IMEI);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof NoInternetActivity);
        assertEquals("No internet connnection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeWifiLogsInAtTheHubAndCloudButtonGoesToCloud() throws Exception {
        startHub(false);
        connect("\"HomeWifi\"");
        launch(IMEI);
        answerDiscovery();
        assertEquals("127.0.0.1", MainActivity.m_strDomcomIP);
        assertEquals(WEB_PORT, MainActivity.m_nDomcomPort);
        waitForDashboardScreen();
        assertFalse(CallWebServiceAsyncTask.isGobal);
        View cloud = activity.findViewById(R.id.refreshCloud);
        assertEquals(View.VISIBLE, cloud.getVisibility());
        // Counting the requests before the click lets the first request of the cloud login be
        // found at index logins.
        int logins = hub.requests().size();
        cloud.performClick();
        // The click clears the hub address at once, before the cloud login has answered.
        assertEquals("", MainActivity.m_strDomcomIP);
        // More than two new requests show that the cloud login went past its first step; that
        // first step must be IsImeiRegister.
        waitFor("cloud login", () -> CallWebServiceAsyncTask.isGobal && hub.requests().size() > logins + 2);
        assertTrue(hub.requests().get(logins).startsWith("IsImeiRegister "));
    }

    @Test
    public void unregisteredPhoneRegistersOnHomeWifi() throws Exception {
        startHub(false);
        connect("\"HomeWifi\"");
        // The hub does not know this device id.
        launch("490154203237518");
        answerDiscovery();
        waitFor("registration dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.done_btn) != null);
        Dialog register = ShadowDialog.getLatestDialog();
        // Pressing done with empty fields must show the FriendlyName alert, which the positive
        // button closes.
        register.findViewById(R.id.done_btn).performClick();
        assertEquals("FriendlyName field can't be left empty", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((EditText) register.findViewById(R.id.user_name)).setText("admin");
        ((EditText) register.findViewById(R.id.user_password)).setText("admin");
        ((EditText) register.findViewById(R.id.friendly_name)).setText("Kitchen phone");
        register.findViewById(R.id.done_btn).performClick();
        // Waits until the registration request reaches the hub, then checks that its body holds
        // the entered name and password and a GCMID beginning with the package name.
        waitFor("registration", () -> hubGot("RegisterIMEI", "Kitchen phone"));
        assertTrue(hubGot("RegisterIMEI", "\"Username\":\"admin\""));
        assertTrue(hubGot("RegisterIMEI", "\"Password\":\"admin\""));
        assertTrue(hubGot("RegisterIMEI", "\"GCMID\":\"com.soldanex"));
        waitForDashboardScreen();
        // After registering, the phone lands on the first home.
        assertEquals(HOME1, ParseAndSaveJsonData.GUID);
    }

    @Test
    public void unregisteredPhoneThroughCloudIsTold() throws Exception {
        startHub(false);
        connect(null);
        launch("490154203237518");
        waitFor("notice", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Through the cloud an unknown phone only gets this notice; no dashboard data loads.
        assertEquals("Device is not registered, Please register device", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(MainActivity.dashboardArrayList.isEmpty());
    }

    @Test
    public void phoneOfTheSecondHomeStaysOnItAndCanChooseTheOther() throws Exception {
        startHub(false);
        connect(null);
        // This device id belongs to a phone of both homes that starts on Lake House.
        launch("352099001761481");
        waitForDashboardScreen();
        shadowOf(Looper.getMainLooper()).idle();
        Spinner homes = (Spinner) activity.findViewById(R.id.list_guid);
        assertEquals(2, homes.getCount());
        assertEquals("Lake House", homes.getSelectedItem());
        assertEquals(HOME2, ParseAndSaveJsonData.GUID);
        // No room request for HOME1 was sent, so the app loaded only the home it starts on.
        assertFalse(hubGot("GetRoomListByIp", HOME1));
        assertEquals("Guest Room", MainActivity.roomArrayList.get(1).getName());
        // Choosing index 0 loads HOME1: five rooms with Bedroom at index 1, then its twelve
        // switches.
        homes.setSelection(0);
        waitFor("other home", () -> MainActivity.roomArrayList.size() == 5 && MainActivity.roomArrayList.get(1).getName().equals("Bedroom"));
        assertEquals(HOME1, ParseAndSaveJsonData.GUID);
        waitFor("its dashboard", () -> MainActivity.dashboardArrayList.size() == 12);
    }

    @Test
    public void switchingALightInARoomReachesTheHubAndRefreshShowsIt() throws Exception {
        login();
        ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof RoomListFragment);
        layOut();
        View content = activity.findViewById(R.id.content_frame);
        // The room page groups its rows under the Lights, Fans and Air Conditioners headers.
        assertTrue(find(content, "Lights") != null && find(content, "Fans") != null && find(content, "Air Conditioners") != null);
        View row = find(content, "Reading Lamp");
        // find returns the label, so the loop climbs to the row view that is a direct child of the
        // list.
        while (!(row.getParent() instanceof ExpandableListView)) {
            row = (View) row.getParent();
        }
        Switch lamp = (Switch) row.findViewById(R.id.room_switch);
        // The ACTION_DOWN a finger would send comes before the click.
        lamp.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        lamp.performClick();
        waitFor("switch at the hub", () -> "on".equals(hub.status(HOME1, "1", "2").optString("Status")));
        // The recorded body carries Payload as JSON text inside JSON, so its quotes appear as
        // backslash-quote, hence the escaped text searched for.
        assertTrue(hubGot("OperateDevice", "{\\\"Status\\\": \\\"on\\\"}"));
        // The home image goes back to the dashboard before refreshing.
        activity.findViewById(R.id.imageview_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int requests = hub.requests().size();
        openSettingsItem(R.id.refresh_rl);
        // A refresh makes at least three more requests, after which the dashboard count shows the
        // lamp, giving 2.
        waitFor("refresh", () -> hub.requests().size() >= requests + 3 && activity.findViewById(R.id.light_num) != null
                && text(R.id.light_num).equals("2"));
        assertEquals("on", bord("1", "2").getLoadStatus());
    }

    @Test
    public void backFromARoomShowsTheDashboardOnce() throws Exception {
        login();
        ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        layOut();
        AtomicInteger dashboards = new AtomicInteger();
        // Only DashBoardFragment views created after leaving the room are counted; going back must
        // create one exactly once.
        activity.getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f instanceof DashBoardFragment) {
                    dashboards.incrementAndGet();
                }
            }
        }, false);
        // Back is sent as a key down and a key up, as the hardware key would send it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof DashBoardFragment);
        assertEquals(1, dashboards.get());
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        login();
        openSettingsItem(R.id.about_rl);
        TextView version = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.version);
        // The version line the about dialog shows.
        assertEquals("Version 1.0 Copyright \u00a9 2016", version.getText().toString());
    }

    @Test
    public void failedAndMalformedAnswersAreShown() throws Exception {
        // No hub is started, so the first login fails with the could-not-reach toast.
        connect(null);
        launch(IMEI);
        waitFor("failure", () -> "Could not reach the server, please try again".equals(ShadowToast.getTextOfLatestToast()));
        // A server on the hub's port answers every path with HTML and status 200, so each reply
        // arrives but cannot be parsed.
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", WEB_PORT), 0);
        broken.createContext("/", exchange -> {
            byte[] body = "<html>busy</html>".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        broken.start();
        try {
            // loginDevice and requestForRoomList are called directly against the HTML server; each
            // must show its own retry toast.
            activity.loginDevice();
            waitFor("malformed", () -> "Failed to request parseIsRegistered, retry again!".equals(ShadowToast.getTextOfLatestToast()));
            activity.requestForRoomList();
            waitFor("malformed rooms", () -> "Failed to request Room List, retry again!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Stopping in finally frees the port for the next test even when a wait fails.
            broken.stop(0);
        }
        // After failures alone, the dashboard list stays empty.
        assertTrue(MainActivity.dashboardArrayList.isEmpty());
    }
}
