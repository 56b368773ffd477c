package com.soldanex.subtlelabs.talkinghomes;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;


import com.soldanex.subtlelabs.talkinghomes.activity.DashBoardFragment;
import com.soldanex.subtlelabs.talkinghomes.activity.MainActivity;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.CallWebServiceAsyncTask;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.NsdWrapper;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.ParseAndSaveJsonData;
import com.soldanex.subtlelabs.talkinghomes.entities.BordList;

import hubstandin.HubStandIn;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The Android host's part for tests and RunApp: the hub stand-in on the ports the settings name, a
 * network, the phone's id and permission, and answers to the app's service discovery.
 */
public abstract class AppHost {
    /**
     * The registered phone's device id and the ids of the hub's two homes; HOME1 is the home that
     * phone opens on login.
     */
    public static final String IMEI = "356938035643809";
    public static final String HOME1 = "6f1e2d3c-4b5a-4968-8776-a1b2c3d4e5f1";
    public static final String HOME2 = "9a8b7c6d-5e4f-4a3b-8c2d-f1e2d3c4b5a2";
    /**
     * One port answers both cloud and home requests; answerDiscovery reports it, and each test
     * binds it anew.
     */
    public static final int WEB_PORT = 8085;

    protected HubStandIn hub;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /**
     * These fields are static and outlive a test in the same process. Each test therefore starts
     * with no home, empty lists and isGobal true, as after a cloud login.
     */
    @Before
    public void resetApp() {
        ParseAndSaveJsonData.GUID = null;
        ParseAndSaveJsonData.DOMCOM = null;
        ParseAndSaveJsonData.multiGUIDList.clear();
        MainActivity.dashboardArrayList.clear();
        MainActivity.userImage = null;
        CallWebServiceAsyncTask.isGobal = true;
        GcmIntentService.critical_msgList.clear();
    }

    /**
     * Stopping the hub frees WEB_PORT, which the next test binds again.
     */
    @After
    public void stopAll() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (hub != null) {
            hub.stop();
        }
    }

    protected void startHub(boolean lan) throws Exception {
        hub = HubStandIn.start(WEB_PORT, lan);
    }

    /**
     * A connected network; with an SSID the phone is on a Wi-Fi network, without one on mobile data.
     */
    protected static void connect(String ssid) {
        Application app = RuntimeEnvironment.getApplication();
        // Without an SSID the active network is mobile data, and the app logs in through the
        // cloud.
        int type = ssid == null ? ConnectivityManager.TYPE_MOBILE : ConnectivityManager.TYPE_WIFI;
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(info);
        // Registered by type as well, so lookups by network type agree with the active network.
        shadowOf(cm).setNetworkInfo(type, info);
        if (ssid != null) {
            WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
            // The SSID keeps its quotes, as Android reports it, e.g. "\"HomeWifi\"".
            shadowOf(wifiInfo).setSSID(ssid);
            shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        }
    }

    protected static void disconnect() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Starts MainActivity on a phone with the given device id, as the launcher does.
     */
    protected MainActivity launch(String imei) {
        Application app = RuntimeEnvironment.getApplication();
        // The permission and device id must be in place before setup(), which runs the activity's
        // create, start and resume.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        controller = Robolectric.buildActivity(MainActivity.class);
        shadowOf((TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
        activity = controller.setup().get();
        return activity;
    }

    /**
     * Answers the app's discovery with the hub stand-in on this machine, then lets the app's login
     * delay pass.
     */
    protected static void answerDiscovery() throws Exception {
        // Found comes before resolved: getResolveListeners(found) holds only listeners the app
        // registered after hearing of that service.
        NsdManager nsd = (NsdManager) RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE);
        NsdServiceInfo found = new NsdServiceInfo();
        found.setServiceName("hub");
        found.setServiceType(NsdWrapper.SERVICE_TYPE);
        for (NsdManager.DiscoveryListener listener : shadowOf(nsd).getDiscoveryListeners(NsdWrapper.SERVICE_TYPE)) {
            listener.onServiceFound(found);
        }
        NsdServiceInfo resolved = new NsdServiceInfo();
        resolved.setServiceName("hub");
        resolved.setServiceType(NsdWrapper.SERVICE_TYPE);
        // The app takes this host and port as the hub's address.
        resolved.setHost(InetAddress.getByName("127.0.0.1"));
        resolved.setPort(WEB_PORT);
        for (NsdManager.ResolveListener listener : shadowOf(nsd).getResolveListeners(found)) {
            listener.onServiceResolved(resolved);
        }
        // Advances main-looper time by 7 seconds; a login delay longer than that would not have
        // passed on return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
    }

    /**
     * Runs the main looper until the condition holds, while requests and broker messages arrive on
     * other threads.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Wall-clock limit of 15 s. Web and broker replies come on real threads, and what they
        // post runs only when the main looper is idled here.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("Timed out waiting for " + what);
    }

    /**
     * Waits until the dashboard list holds the hub's switches, so login, rooms and dashboard have
     * loaded.
     */
    protected static void waitForDashboard() {
        // Checks the rooms too, so the condition holds only once both lists have filled.
        waitFor("dashboard", () -> MainActivity.dashboardArrayList.size() > 0 && MainActivity.roomArrayList.size() > 0);
    }

    /**
     * Waits until login, rooms and dashboard have loaded and the dashboard screen shows them.
     */
    protected void waitForDashboardScreen() {
        waitForDashboard();
        // The fragment can be in place before its view; finding light_num shows the view exists.
        waitFor("dashboard screen", () -> activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof DashBoardFragment
                && activity.findViewById(R.id.light_num) != null);
    }

    /**
     * The registered phone logs in through the cloud and its dashboard shows.
     */
    protected void login() throws Exception {
        startHub(false);
        connect(null);
        launch(IMEI);
        waitForDashboardScreen();
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static BordList bord(String boardId, String switchId) {
        // First row with both ids; null when none matches.
        for (BordList bordList : MainActivity.dashboardArrayList) {
            if (bordList.getBoardId().equals(boardId) && bordList.getSwitchId().equals(switchId)) {
                return bordList;
            }
        }
        return null;
    }

    /** The bodies of the requests of that method the hub answered, oldest first. */
    protected List<JSONObject> sent(String method) {
        List<JSONObject> list = new ArrayList<>();
        for (String line : hub.requests()) {
            // The space after the method keeps a name from matching a longer one that starts with
            // it.
            if (line.startsWith(method + " ")) {
                try {
                    // Each line is the method, a space, then the JSON body. For "OperateDevice
                    // {...}" the body starts at 13 + 1 = 14.
                    list.add(new JSONObject(line.substring(method.length() + 1)));
                } catch (JSONException e) {
                    throw new AssertionError(line, e);
                }
            }
        }
        return list;
    }

    /** The body of the last request of that method the hub answered. */
    protected JSONObject last(String method) {
        List<JSONObject> list = sent(method);
        // Throws IndexOutOfBoundsException when no such request was sent.
        return list.get(list.size() - 1);
    }

    /**
     * Whether the hub stand-in answered a request of that method whose body holds the text.
     */
    protected boolean hubGot(String method, String text) {
        for (String line : hub.requests()) {
            // Matches the raw line, so the text must appear as serialized, escaped quotes
            // included.
            if (line.startsWith(method + " ") && line.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
