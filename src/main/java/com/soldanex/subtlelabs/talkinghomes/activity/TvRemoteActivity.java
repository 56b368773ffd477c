/*
 * Shows a two-tab remote screen, TV and satellite, in a FragmentTabHost and sends a power command
 * for whichever tab is current. Board, remote and device ids come from intent extras and are
 * copied into one Bundle that becomes the tab fragments' arguments. onTabChanged swaps fragments
 * by detaching both, then adding or attaching the chosen one, and refreshes the activity's id
 * fields from that fragment's arguments. The power button calls remoteRequest with those fields;
 * it builds a JSON request with a hand-built payload string and runs CallWebServiceAsyncTask with
 * "OperateDevice".
 */
package com.soldanex.subtlelabs.talkinghomes.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;

import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.CallWebServiceAsyncTask;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.ParseAndSaveJsonData;

import org.json.JSONException;
import org.json.JSONObject;

public class TvRemoteActivity extends FragmentActivity implements TabHost.OnTabChangeListener {

    private FragmentTabHost mTabHost;
    /**
     * Ids are kept as strings and parsed to int only in remoteRequest; userId is fixed at "1".
     */
    private String tv_deviceId = "", stb_deviceId = "", boardId = "", userId = "1", remoteId = "", stb_remote_id = "";
    /**
     * Set by onTabChanged; the power button treats any value other than "tab1", including the
     * empty start value, as the satellite tab.
     */
    private String currentTabId = "";
    private String currentTabDeviceId = "";
    /**
     * Never reassigned here, so every request carries an empty Message.
     */
    private String message = "";
    /**
     * Arguments given to each fragment this activity creates, built from the intent extras.
     */
    private Bundle data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectremote);

        remoteId = getIntent().getExtras().getString("remote_id");
        boardId = getIntent().getExtras().getString("board_id");
        stb_remote_id = getIntent().getExtras().getString("stb_remote_id");
        tv_deviceId = getIntent().getExtras().getString("tv_device_id");
        stb_deviceId = getIntent().getExtras().getString("stb_device_id");

        data = new Bundle();
        data.putString("board_id", boardId);
        data.putString("remote_id", remoteId);
        data.putString("stb_remote_id", stb_remote_id);
        data.putString("tv_device_id", tv_deviceId);
        data.putString("stb_device_id", stb_deviceId);

        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        Button power = (Button) findViewById(R.id.power);

        // setup must run before addTab, and the listener is registered before the tabs are added
        // so onTabChanged can act on the first tab's selection.
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        mTabHost.setOnTabChangedListener(this);

        // onTabChanged adds tab1's fragment, tagged "tab1", with the shared arguments. The tab host
        // itself adds tab2's fragment, tagged "tab2", so it gets the real class and arguments.
        mTabHost.addTab(mTabHost.newTabSpec("tab1").setIndicator("", getResources().getDrawable(R.drawable.tv)),
                TvRemoteFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("tab2").setIndicator("", getResources().getDrawable(R.drawable.satellite)),
                SatelliteFragment.class, data);

        // Each tab indicator gets a sixth of the screen width, e.g. 1080 px gives 180 px; it runs
        // after both addTab calls because it reads child 1.
        setTabWidth();

        power.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentTabId.equalsIgnoreCase("tab1")) {
                    Log.v("In", "Tab1");
                    // The TV tab sends key "PWR" with value "0" using the TV device and remote
                    // ids; the else branch sends the same command with the set-top box ids.
                    remoteRequest(tv_deviceId, userId, boardId, message, "PWR", "0", remoteId, "ACIRB");
                } else {
                    Log.v("In", "Tab2");
                    remoteRequest(stb_deviceId, userId, boardId, message, "PWR", "0", stb_remote_id, "ACIRB");
                }
            }
        });
    }

    @Override
    public void onTabChanged(String tabId) {
        currentTabId = tabId;

        FragmentManager fm = getSupportFragmentManager();
        // Runs the tab host's own transaction for this tab first, so the lookups below find its
        // fragment instead of adding a second one under the same tag.
        fm.executePendingTransactions();
        // Found by tag; either may be null if its tab has not been shown yet.
        TvRemoteFragment tvRemoteFragment = (TvRemoteFragment) fm.findFragmentByTag("tab1");
        SatelliteFragment satelliteFragment = (SatelliteFragment) fm.findFragmentByTag("tab2");

        FragmentTransaction ft = fm.beginTransaction();

        // Both are detached first so that after commit only the chosen tab's fragment is attached.
        if (tvRemoteFragment != null)
            ft.detach(tvRemoteFragment);

        if (satelliteFragment != null)
            ft.detach(satelliteFragment);

        if (tabId.equalsIgnoreCase("tab1")) {
            if (tvRemoteFragment == null) {

                TvRemoteFragment tvRemote_Fragment = new TvRemoteFragment();
                tvRemote_Fragment.setArguments(data);
                ft.add(android.R.id.tabcontent, tvRemote_Fragment, "tab1");
            } else {
                // Refreshes the activity's id fields, which the power button uses, from the
                // fragment's arguments, then merges them back into those arguments.
                if (tvRemoteFragment.getArguments() != null) {
                    boardId = tvRemoteFragment.getArguments().getString("board_id");
                    remoteId = tvRemoteFragment.getArguments().getString("remote_id");
                    stb_remote_id = tvRemoteFragment.getArguments().getString("stb_remote_id");

                    tv_deviceId = tvRemoteFragment.getArguments().getString("tv_device_id");
                    stb_deviceId = tvRemoteFragment.getArguments().getString("stb_device_id");

                    Bundle databundle = new Bundle();
                    databundle.putString("board_id", boardId);
                    databundle.putString("remote_id", remoteId);
                    databundle.putString("tv_device_Id", tv_deviceId);
                    databundle.putString("stb_device_Id", stb_deviceId);

                    tvRemoteFragment.getArguments().putAll(databundle);
                }
                // Attaching an existing fragment rebuilds its view without creating a new
                // instance, so its arguments and state are kept.
                ft.attach(tvRemoteFragment);
            }
        } else if (tabId.equalsIgnoreCase("tab2")) {
            if (satelliteFragment == null) {
                SatelliteFragment satellite_Fragment = new SatelliteFragment();
                satellite_Fragment.setArguments(data);
                ft.add(android.R.id.tabcontent, satellite_Fragment, "tab2");

            } else {
                if (satelliteFragment.getArguments() != null) {
                    boardId = satelliteFragment.getArguments().getString("board_id");
                    remoteId = satelliteFragment.getArguments().getString("remote_id");
                    stb_remote_id = satelliteFragment.getArguments().getString("stb_remote_id");

                    tv_deviceId = tvRemoteFragment.getArguments().getString("tv_device_id");
                    stb_deviceId = tvRemoteFragment.getArguments().getString("stb_device_id");
                    Log.v("tab2 devvice id", tv_deviceId);

                    Bundle databundle = new Bundle();
                    databundle.putString("board_id", boardId);
                    databundle.putString("remote_id", remoteId);
                    databundle.putString("tv_device_id", tv_deviceId);
                    databundle.putString("stb_device_id", stb_deviceId);
                    databundle.putString("stb_remote_id", stb_remote_id);
                    satelliteFragment.getArguments().putAll(databundle);
                }
                ft.attach(satelliteFragment);
            }
        }
        // commit is asynchronous; the executePendingTransactions call at the next tab change
        // flushes it.
        ft.commit();
    }

    public void setTabWidth() {

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        int width = metrics.widthPixels;
        mTabHost.getTabWidget().getChildAt(0).getLayoutParams().width = width / 6;
        mTabHost.getTabWidget().getChildAt(1).getLayoutParams().width = width / 6;

    }

    /**
     * Sends only when deviceId is non-empty and the board, remote and user ids are non-empty; each
     * must parse as an int, and a NumberFormatException is not caught by the JSONException
     * handler.
     */
    public void remoteRequest(String deviceId, String userId, String boardId, String message, String strKey, String strValue, String strRemoteID, String command) {

        String strPayload;
        JSONObject jsonObject;
        int board_Id, str_remote_id, user_id, device_Id;

        if (deviceId.length() != 0) {
            if (boardId.length() != 0 && strRemoteID.length() != 0 && userId.length() != 0) {

                device_Id = Integer.parseInt(deviceId);
                board_Id = Integer.parseInt(boardId);
                str_remote_id = Integer.parseInt(strRemoteID);
                user_id = Integer.parseInt(userId);
                jsonObject = new JSONObject();

                try {
                    jsonObject.put("DeviceId", device_Id);
                    jsonObject.put("Message", message);
                    jsonObject.put("BoardId", board_Id);
                    jsonObject.put("UserId", user_id);
                    jsonObject.put("Guid", ParseAndSaveJsonData.GUID);
                    jsonObject.put("Command", command);

                    // The payload is hand-built text stored as a string value, so it nests as
                    // escaped JSON inside the outer object; e.g. key "PWR", value "0", remote 3,
                    // device 12 gives {"KY":"PWR","Value":"0","RemoteId":3,"SwitchId":12}.
                    strPayload = "{\"KY\":\"" + strKey + "\",";
                    strPayload = strPayload + "\"Value\":\"" + strValue + "\",";
                    strPayload = strPayload + "\"RemoteId\":" + str_remote_id + ",";
                    strPayload = strPayload + "\"SwitchId\":" + device_Id + "}";
                    jsonObject.put("Payload", strPayload);

                    Log.v("Json", jsonObject.toString());
                    // The request runs in the background and its result is handled by the task,
                    // not here.
                    new CallWebServiceAsyncTask(TvRemoteActivity.this, "OperateDevice", jsonObject).execute();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {
            // An empty device id sends nothing and only logs.
            Log.v("In else Part", "in else part");
        }
    }
}
