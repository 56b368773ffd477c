/*
 * Hosts the home-control screen: a navigation drawer of rooms beside a content frame that shows a
 * dashboard, a room, or a no-connection page. RefreshApp picks a route by checking for a Wi-Fi
 * SSID and network access, then calls loginDevice, which starts the IsImeiRegister web call. Once
 * ParseAndSaveJsonData.GUID is set, callAllAPI requests rooms and board status and opens the
 * broker connection. Room and board lists, the Domcom address and the user image live in static
 * fields, so other classes share them and they outlive an activity instance. Broker messages
 * tagged with the GUID go to changeStatusSever, which updates matching dashboard entries and
 * refreshes the visible fragment.
 */
package com.soldanex.subtlelabs.talkinghomes.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.soldanex.subtlelabs.talkinghomes.BrokerClientFragment;
import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.adapter.CustomDrawerAdapter;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.CallWebServiceAsyncTask;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.NsdWrapper;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.ParseAndSaveJsonData;
import com.soldanex.subtlelabs.talkinghomes.entities.BordList;
import com.soldanex.subtlelabs.talkinghomes.entities.RoomList;
import com.soldanex.subtlelabs.talkinghomes.util.Util;

import eneter.messaging.diagnostic.EneterTrace;
import eneter.messaging.nodes.broker.BrokerMessageReceivedEventArgs;
import eneter.net.system.EventHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
    /**
     * Static, so the lists outlive a recreated activity. showRoomListDialog and
     * showDashBoardDialog refill them in place instead of replacing them, so any holder of the
     * same list object sees the new contents.
     */
    public static ArrayList<RoomList> roomArrayList = new ArrayList<RoomList>();
    public static ArrayList<BordList> dashboardArrayList = new ArrayList<BordList>();

    public static Boolean m_bAppRunning = true;

    //broadcast variables
    public static String m_strDomcomIP = "";
    /**
     * Reset together with m_strDomcomIP in onCreate, unless the activity was started with the
     * theme extra.
     */
    public static int m_nDomcomPort = 0;
    public static Context context;

    public static DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;
    private CharSequence mTitle;
    CustomDrawerAdapter adapter;

    /**
     * Set to true in onBrokerMessageReceived after a message for the current GUID has been
     * handled.
     */
    public static boolean isSocketResponse;
    private BrokerClientFragment myBrokerClientFragment;
    public static Bitmap userImage;
    private Handler myRefresh = new Handler();
    private NsdWrapper nsdDomcom;
    /**
     * Becomes true in RefreshApp when a Domcom IP is already held at the moment of the check.
     */
    private Boolean isLocalConnect = false;

    public static String chossen_roomID;

    private Boolean isTheme = false;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context=this;
        // The theme extra marks a restart that keeps the static address, port and room list.
        // Without it those are cleared, so RefreshApp starts from nothing.
        isTheme=getIntent().getBooleanExtra("theme",false);
        if(!isTheme){
            m_strDomcomIP = "";
            m_nDomcomPort = 0;
            roomArrayList=new ArrayList<RoomList>();
        }
        mTitle = getTitle();
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);



        // set a custom shadow that overlays the main content when the drawer opens
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        // set up the drawer's list view with items and click listener
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

        // ActionBarDrawerToggle ties together the the proper interactions
        // between the sliding drawer and the action bar app icon
        mDrawerToggle = new ActionBarDrawerToggle(
                this,                  /* host Activity */
                mDrawerLayout,         /* DrawerLayout object */
                R.drawable.ic_drawer,  /* nav drawer image to replace 'Up' caret */
                R.string.drawer_open,  /* "open drawer" description for accessibility */
                R.string.drawer_close  /* "close drawer" description for accessibility */
        ) {
            public void onDrawerClosed(View view) {
                invalidateOptionsMenu();
            }

            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu();
            }
        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // on first time display view for first nav item
        if (savedInstanceState == null) {
            SelectItem(0);
        }

        // On a theme restart the drawer is rebuilt from the room list kept in the static field and
        // the dashboard is shown directly, skipping discovery and login.
        if(isTheme){
            isTheme=false;
            adapter = new CustomDrawerAdapter(this, R.layout.custom_drawer_item,
                    roomArrayList);
            mDrawerList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            fragment = new DashBoardFragment();
            fragment.setArguments(args);

            FragmentManager frgManager = getFragmentManager();
            frgManager.beginTransaction().replace(R.id.content_frame, fragment)
                    .commitAllowingStateLoss();
        }
        else {
            RefreshApp();
        }
    }

    /**
     * Does nothing until a login has produced ParseAndSaveJsonData.GUID. Passing true drops the
     * reference to the current broker fragment, so makeSocketConnection adds a fresh one instead
     * of recovering the old one.
     */
    public void callAllAPI(boolean bSocketRefresh){
        if(ParseAndSaveJsonData.GUID!=null) {
            clearPreviouData();
            requestForRoomList();
            requestForDashBoardUpdate();
            if(bSocketRefresh)
            {
                myBrokerClientFragment = null;
            }
            makeSocketConnection();
        }
    }

    /**
     * With no fragment held, a new BrokerClientFragment is added with no view under the tag
     * MyBroker; otherwise a dropped connection is recovered. In both cases the two handlers are
     * then subscribed, and onDestroy unsubscribes them. A failure is only traced, and the activity
     * keeps running without broker updates.
     */
    public void makeSocketConnection() {
        try {
            FragmentManager aFragmentManager = getFragmentManager();
            // If the fragment is created for the first time.
            if (myBrokerClientFragment == null) {
                final BrokerClientFragment aReceiverFragment = new BrokerClientFragment();
                myBrokerClientFragment = aReceiverFragment;

                FragmentTransaction aTransaction = aFragmentManager
                        .beginTransaction();

                aTransaction.add(aReceiverFragment, "MyBroker");
                aTransaction.commitAllowingStateLoss();
            }
            // If the broker is not connected then we need to recover the
            // connection.
            else if (!myBrokerClientFragment.isConnected()) {
                myBrokerClientFragment.recoverConnection();
            }

            displayConnectionStatus(myBrokerClientFragment.isConnected());

            // Subscribe to receive notifications about the
            // connection status changes.
            // Note: Do not forget to unsubscribe in the onDestroy();
            myBrokerClientFragment.connectionStatusChanged().subscribe(
                    myOnConnectionChanged);

            // Subscribe to receive notifications if a message is received
            // note: Do not forget to unsubscribe in the onDestroy();
            myBrokerClientFragment.notifyMessageReceived().subscribe(
                    myOnBrokerMessageReceived);
        } catch (Exception err) {
            // Inform about the error.
            EneterTrace.error("Creating of activity failed.", err);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /* The click listner for ListView in the navigation drawer */
    private class DrawerItemClickListener implements
            ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            SelectItem(position);
        }
    }

    /**
     * Toggles the drawer through the static layout reference, so it can only work after onCreate
     * has assigned mDrawerLayout.
     */
    public static void onClick() {
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * Position 0 shows the dashboard. Any other position is used directly as an index into
     * roomArrayList: that room's id goes into chossen_roomID, and its name and position go to
     * RoomListFragment. Both branches first pop the whole back stack, so the new fragment fills
     * the frame with nothing stacked behind it.
     */
    public void SelectItem(int possition) {
        FragmentManager frgManager = getFragmentManager();
        switch (possition) {
            case 0:
                getFragmentManager().popBackStack(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragment = new DashBoardFragment();
                frgManager.beginTransaction().replace(R.id.content_frame, fragment)
                        .commitAllowingStateLoss();
                break;
            default:
                getFragmentManager().popBackStack(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                chossen_roomID=roomArrayList.get(possition).getId();
                fragment = new RoomListFragment();
                args.putString("title", roomArrayList.get(possition).getName());
                args.putInt("position", possition);
                fragment.setArguments(args);
                frgManager.beginTransaction().replace(R.id.content_frame, fragment)
                        .commitAllowingStateLoss();

                break;
        }
        mDrawerList.setItemChecked(possition, true);
        // The title is read from roomArrayList at the same index, so position 0 shows the first
        // room's name whenever rooms exist. DashBoard appears only when the list is empty.
        if (roomArrayList.size() != 0)
            setTitle(roomArrayList.get(possition).getName());
        else
            setTitle("DashBoard");

        mDrawerLayout.closeDrawer(mDrawerList);
    }

    /**
     * A single Bundle is reused for every fragment. Keys written for a room (title, position)
     * therefore stay in it when it is later handed to the dashboard or the no-internet fragment.
     */
    Fragment fragment = null;
    Bundle args = new Bundle();


    @SuppressLint("NewApi")
    public static final void recreateActivityCompat(final Activity a) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            a.recreate();
        } else {
            final Intent intent = a.getIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            a.finish();
            a.overridePendingTransition(0, 0);
            a.startActivity(intent);
            a.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        super.setTitle(title);
    }

    /**
     * When using the ActionBarDrawerToggle, you must call it during
     * onPostCreate() and onConfigurationChanged()...
     */

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggls
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the drawer toggle handles menu items. Anything it does not consume is reported as
        // not handled, with no fallback to the superclass.
        return mDrawerToggle.onOptionsItemSelected(item);
    }
    /**
     * This method is callded for refresh app
     */

    public void RefreshApp() {
        // A progress dialog that cannot be cancelled covers the screen until one of the branches
        // below dismisses it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading.. Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Dropping the broker reference makes the next makeSocketConnection add a new fragment.
        if(myBrokerClientFragment!=null)
        {
            myBrokerClientFragment=null;
        }

        // if device is not connected to Wi-Fi network
        final WifiManager wm = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        WifiInfo wifiInfo = wm.getConnectionInfo();

        String ssid = wifiInfo.getSSID();

        // Android returns <unknown ssid> when no SSID is available, for example when Wi-Fi is not
        // connected. This branch therefore covers mobile data or no connection at all, and logs in
        // at once if any network is up.
        if (wifiInfo == null || ssid.equalsIgnoreCase("<unknown ssid>")) {
            //from cloude
            boolean isNetworkAvailable = isNetworkAvailable();
            if (isNetworkAvailable) {
                Toast.makeText(context, "Going to cloud", Toast.LENGTH_LONG).show();
                if (progressDialog != null && progressDialog.isShowing()) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                }
                loginDevice();
            } else {
                // No Internet Connection!
                if (progressDialog != null && progressDialog.isShowing()) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                }
                Toast.makeText(context, "No internet connnection",
                        Toast.LENGTH_LONG).show();
                fragment = new NoInternetActivity();
                fragment.setArguments(args);
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().replace(R.id.content_frame, fragment)
                        .commitAllowingStateLoss();
            }
        } else {
            // check in local
            Toast.makeText(context, "Discovering..", Toast.LENGTH_LONG).show();
            nsdDomcom = new NsdWrapper(getApplicationContext());
            nsdDomcom.discoverServices();

            // Service discovery runs for 5 seconds and is then stopped.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    nsdDomcom.stopDiscovery();
                }
            }, 5000);
            // Checked right away, so it reflects an address already held before this call, not one
            // the discovery just started may find.
            if (!m_strDomcomIP.isEmpty())
                isLocalConnect = true;
            //from cloude
            if (!isLocalConnect) {
                boolean isNetworkAvailable = isNetworkAvailable();
                // With no local address and no network, the no-internet page is shown. The delayed
                // login below is still scheduled either way.
                if (!isNetworkAvailable) {
                    // No Internet Connection!
                    if (progressDialog != null && progressDialog.isShowing()) {
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                    Toast.makeText(context, "No internet connnection",
                            Toast.LENGTH_LONG).show();
                    fragment = new NoInternetActivity();
                    fragment.setArguments(args);
                    FragmentManager frgManager = getFragmentManager();
                    frgManager.beginTransaction()
                            .replace(R.id.content_frame, fragment).commitAllowingStateLoss();

                }
            }
            // Discover in local cloude
            new Handler().postDelayed(new Runnable() {
                // Runs 6 seconds after the start, one second after discovery was stopped. It
                // dismisses the dialog and logs in.
                @Override
                public void run() {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                    loginDevice();

                }
            }, 6000);
        }

    }

    /**
     * Forces the cloud route by clearing the local address before logging in again.
     */
    public void refreshCloud(){
        Toast.makeText(context, "Going to cloud", Toast.LENGTH_LONG).show();
        m_strDomcomIP="";
        loginDevice();
    }

/**
 * The room list is only cleared once a drawer adapter exists; the user image is cleared in every
 * case.
 */
public void clearPreviouData() {
    if(adapter!=null){
        roomArrayList.clear();
        adapter.notifyDataSetChanged();
        }
    userImage=null;
    }


    /**
     * Empties the drawer if it has an adapter, then sends the IMEI, the device model and a fixed
     * description to the IsImeiRegister call.
     */
    public void loginDevice() {
        if(adapter!=null){
            roomArrayList.clear();
            adapter.notifyDataSetChanged();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // The empty-string prefix turns a null IMEI into the text null, so the key is still
            // present instead of being dropped by put.
            jsonObject.put("Imei", "" + Util.getIMEI(context));
            jsonObject.put("MakeModel", "" + Build.MODEL);
            jsonObject.put("Description", "test server");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new CallWebServiceAsyncTask(this, "IsImeiRegister", jsonObject)
                .execute();
    }

    /**
     * Sends the current GUID with a fixed UserId of 1. requestForDashBoardUpdate builds the same
     * body for a different call.
     */
    public void requestForRoomList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Guid", ParseAndSaveJsonData.GUID);
            jsonObject.put("UserId", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new CallWebServiceAsyncTask(this, "GetRoomListByIp", jsonObject)
                .execute();
    }

    public void requestForDashBoardUpdate() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Guid", ParseAndSaveJsonData.GUID);
            jsonObject.put("UserId", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new CallWebServiceAsyncTask(this, "GetAllBordStatusByRoomId", jsonObject)
                .execute();
    }

    /**
     * Copies into the static board list in place, then shows a new DashBoardFragment. Any error
     * during the fragment swap is only printed.
     */
    public void showDashBoardDialog(ArrayList<BordList> dashArrayLists) {

        dashboardArrayList.clear();
        dashboardArrayList.addAll(dashArrayLists);
        try {
            fragment = new DashBoardFragment();
            fragment.setArguments(args);

            FragmentManager frgManager = getFragmentManager();
            frgManager.beginTransaction()
                    .replace(R.id.content_frame, fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refills the static room list in place and binds a new drawer adapter to it. From then on,
     * clearPreviouData and loginDevice also clear the drawer, because adapter is no longer null.
     */
    public void showRoomListDialog(ArrayList<RoomList> roomDataArrayLists) {
        roomArrayList.clear();
        roomArrayList.addAll(roomDataArrayLists);

        adapter = new CustomDrawerAdapter(this, R.layout.custom_drawer_item,
                roomArrayList);
        mDrawerList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        new CallWebServiceAsyncTask().cancel(false);

    }

    /**
     * Stores the image in the static userImage and refreshes the profile picture if the dashboard
     * is the visible fragment. It then binds a new drawer adapter over the same room list so the
     * drawer rows are redrawn.
     */
    public void showImage(Bitmap bitmap) {
        userImage = bitmap;
        Fragment currentFragment = getFragmentManager().findFragmentById(R.id.content_frame);
        if (currentFragment instanceof DashBoardFragment) {
            ((DashBoardFragment) currentFragment).UpdateProfileImage();
        }
        
        adapter = new CustomDrawerAdapter(this, R.layout.custom_drawer_item,
                roomArrayList);
        mDrawerList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        
    }

    /**
     * Connectivity chek
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected; having no active
        // network gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Activity related work all Create,destroy
     */
    @Override
    public void onDestroy() {
        // Stops discovery and marks the app as not running. Both broker handlers are detached
        // before the activity goes away.
        if (nsdDomcom != null) {
            nsdDomcom.stopDiscovery();

        }
        m_bAppRunning = false;

        if (myBrokerClientFragment != null) {
            // Unsubscribe to avoid updating GUI after this activity destruction
            myBrokerClientFragment.notifyMessageReceived().unsubscribe(
                    myOnBrokerMessageReceived);
            myBrokerClientFragment.connectionStatusChanged().unsubscribe(
                    myOnConnectionChanged);
        }
        super.onDestroy();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Socket implementation, socket connection, socket conection change, socket data change.
     */

    private EventHandler<Boolean> myOnConnectionChanged = new EventHandler<Boolean>() {
        @Override
        public void onEvent(Object sender, Boolean isConnected) {
            displayConnectionStatus(isConnected);
        }
    };

    private void displayConnectionStatus(boolean isConnected) {
        // The status is only written to standard output, posted through myRefresh.
        final String aStatus = (isConnected) ? "Connected" : "Disconnected";

        myRefresh.post(new Runnable() {
            @Override
            public void run() {
                System.out.println("connection status== " + aStatus);

            }
        });
    }

    private EventHandler<BrokerMessageReceivedEventArgs> myOnBrokerMessageReceived = new EventHandler<BrokerMessageReceivedEventArgs>() {
        @Override
        public void onEvent(Object sender, BrokerMessageReceivedEventArgs e) {
            onBrokerMessageReceived(sender, e);

        }
    };

    /**
     * Messages with a receiving error are dropped. Others are handled on the thread that owns
     * myRefresh, and only when their type id equals the current GUID. An exception during handling
     * is traced, not thrown.
     */
    private void onBrokerMessageReceived(Object sender,
                                         final BrokerMessageReceivedEventArgs e) {

        // If all is fine
        if (e.getReceivingError() == null) {
            // Display the received message.

            myRefresh.post(new Runnable() {
                @Override
                public void run() {
                    // Display the result.
                    try {
                        if (e.getMessageTypeId().equals(
                                ParseAndSaveJsonData.GUID)) {
                            System.out.println("message from socket=="
                                    + e.getMessage());
                            changeStatusSever("" + e.getMessage());
                            isSocketResponse = true;
                        }
                    } catch (Exception err) {
                        // Display error message.
                        EneterTrace.error("Processing message from the broker failed.", err);
                    }

                }
            });

        }
    }

    /**
     * Works in two passes. The first parses every BoardId/SwitchId entry of the Data array into a
     * list and returns early on any parse error; the second applies each parsed entry to
     * dashboardArrayList. LoadStatus holds a JSON object encoded as a string, so it is parsed a
     * second time.
     */
    public void changeStatusSever(String message) {
        String board_id = null;

        String SwitchId = null;
        String Status = null;
        String IsLock = null;
        String speed = null;
        ArrayList<String[]> switches = new ArrayList<String[]>();
        try {
            // Normalize i.e. replace \\\ by \\
            if (!CallWebServiceAsyncTask.isGobal) {
                message = message.replace("\\\\\\", "**");
                message = message.replace("\\", "");
                message = message.replace("**", "\\");
            }
            JSONObject jsonObject = new JSONObject(message);
            JSONArray jsonArray = jsonObject.getJSONArray("Data");
            for (int i = 0; i < jsonArray.length(); i++) {
                // Parse errors anywhere in the loop are caught below, and a message that fails
                // midway then changes no switch.
                JSONObject inner_jsonObject = jsonArray.getJSONObject(i);
                board_id = inner_jsonObject.getString("BoardId");
                JSONArray inner_jsonArray = inner_jsonObject.getJSONArray("LSList");
                for (int j = 0; j < inner_jsonArray.length(); j++) {
                    JSONObject inner_jsonObject2 = inner_jsonArray.getJSONObject(j);
                    SwitchId = inner_jsonObject2.getString("SwitchId");
                    // Each switch starts with no values, so none carry over from the one before.
                    speed = null;
                    Status = null;
                    IsLock = null;
                    JSONObject inner_jsonObject3 = new JSONObject(
                            inner_jsonObject2.getString("LoadStatus"));
                    if (inner_jsonObject3.has("Speed"))
                        speed = String.valueOf(inner_jsonObject3.getInt("Speed"));
                    if (inner_jsonObject3.has("Status"))
                        Status = inner_jsonObject3.getString("Status");
                    if (inner_jsonObject3.has("IsLock"))
                        IsLock = inner_jsonObject3.getString("IsLock");
                    if (inner_jsonObject3.has("Image")) {
                        String imageString = inner_jsonObject3.getString("Image");
                        if (imageString != null) {
                            // Only the text after the first comma is decoded, which strips a
                            // prefix such as a data URI header. With no comma, indexOf gives -1
                            // and the whole string is decoded.
                            imageString = imageString.substring(imageString
                                    .indexOf(",") + 1);
                            Log.v("value", imageString);
                            byte[] decodedString = Base64.decode(
                                    imageString.getBytes(), Base64.DEFAULT);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // A sample size of 1 decodes the image at full resolution.
                            options.inSampleSize = 1;
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(
                                    decodedString, 0, decodedString.length, options);

                            Bitmap rounded = getRoundedShape(decodedByte);
                            // The image is shown during parsing, so it takes effect even if a
                            // later entry fails and no switch is changed.
                            showImage(rounded);
                        }
                    }
                    switches.add(new String[]{board_id, SwitchId, Status, IsLock, speed});
                }

            }

        } catch (Exception e) {
            System.out.println("" + e.toString());
            return;
        }

        // Each BoardId/SwitchId pair parsed from the message is applied with its own values.
        for (String[] parsed : switches) {
            board_id = parsed[0];
            SwitchId = parsed[1];
            Status = parsed[2];
            IsLock = parsed[3];
            speed = parsed[4];
            if (dashboardArrayList.size() > 0) {

                for (int i = 0; i < dashboardArrayList.size(); i++) {
                    BordList bordList = dashboardArrayList.get(i);
                    // Every matching entry is updated, not only the first. Status and IsLock are
                    // written even when missing from the message, which sets them to null. Speed
                    // keeps its old value unless a non-empty one arrived.
                    if (board_id.equals(bordList.getBoardId())
                            && SwitchId.equals(bordList.getSwitchId())) {

                        bordList.setLoadStatus(Status);
                        if (speed != null && speed.length() != 0)
                            bordList.setSpeed(speed);
                        bordList.setIsLock(IsLock);

                        // The visible content fragment is refreshed after each match, using
                        // whichever of the three fragment types it is. Any other fragment is left
                        // as it is.
                        Fragment currentFragment = getFragmentManager().findFragmentById(R.id.content_frame);
                        if (currentFragment instanceof RoomListFragment) {
                            ((RoomListFragment) currentFragment).expandableListAdapter.notifyDataSetChanged();
                        } else if (currentFragment instanceof DashBoardFragment) {
                            View view = currentFragment.getView();
                            ((DashBoardFragment) currentFragment).updateDashboardText(view);
                        } else if (currentFragment instanceof DashboardAppliancesListFragment) {
                            ((DashboardAppliancesListFragment) currentFragment).expandableListAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        }
    }

    /**
     * Draws the bitmap into a fixed 400 by 400 ARGB bitmap clipped to a circle centred at (199.5,
     * 199.5) with radius 200. The whole source is stretched to the square without keeping its
     * aspect, so an 800 by 600 image is scaled by 0.5 across and about 0.67 down before clipping.
     * A null input returns null.
     */
    public Bitmap getRoundedShape(Bitmap scaleBitmapImage) {
        int targetWidth = 400;
        int targetHeight = 400;
        Bitmap targetBitmap = null;
        if (scaleBitmapImage != null) {
            targetBitmap = Bitmap.createBitmap(targetWidth,
                    targetHeight, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(targetBitmap);
            Path path = new Path();
            path.addCircle(((float) targetWidth - 1) / 2,
                    ((float) targetHeight - 1) / 2,
                    (Math.min(((float) targetWidth),
                            ((float) targetHeight)) / 2),
                    Path.Direction.CCW);

            canvas.clipPath(path);
            canvas.drawBitmap(scaleBitmapImage,
                    new Rect(0, 0, scaleBitmapImage.getWidth(),
                            scaleBitmapImage.getHeight()), new Rect(0, 0,
                            targetWidth, targetHeight), null);

        }
        return targetBitmap;
    }
}
