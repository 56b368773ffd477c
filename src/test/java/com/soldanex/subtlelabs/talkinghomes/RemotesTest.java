/*
 * Drives a logged-in MainActivity through its room, light, child-lock and remote screens, checking
 * both what the views show and the requests the hub recorded. Screens load asynchronously, so each
 * step is followed by waitFor or settle(), which advances the main looper's clock by 100 ms. row()
 * finds a visible appliance row by its name label anywhere in the window, and remoteKeys()
 * flattens the recorded OperateDevice requests into one line each for comparison. Two tests run on
 * a 250dp-tall screen so list rows scroll off and are recycled, and the TV remote tests replace
 * Robolectric's TabHost shadows with the empty RealTabHost and RealTabSpec.
 */
package com.soldanex.subtlelabs.talkinghomes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TextView;

import com.soldanex.subtlelabs.talkinghomes.activity.AcActivity;
import com.soldanex.subtlelabs.talkinghomes.activity.ChildLockListFargment;
import com.soldanex.subtlelabs.talkinghomes.activity.DashBoardFragment;
import com.soldanex.subtlelabs.talkinghomes.activity.DashboardAppliancesListFragment;
import com.soldanex.subtlelabs.talkinghomes.activity.MainActivity;
import com.soldanex.subtlelabs.talkinghomes.activity.RoomListFragment;
import com.soldanex.subtlelabs.talkinghomes.activity.TvRemoteActivity;
import com.soldanex.subtlelabs.talkinghomes.adapter.ExpandableListDataPump;
import com.soldanex.subtlelabs.talkinghomes.entities.BordList;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@RunWith(RobolectricTestRunner.class)
public class RemotesTest extends AppHost {

    private Fragment content() {
        // The screen in the main area is whichever fragment sits in content_frame; tests tell
        // screens apart by its class.
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void settle() {
        // idleFor moves the looper clock forward and runs every task due within those 100 ms,
        // including delayed posts that idle() alone would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void room(int position) {
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        // No row view is passed and the position doubles as the item id; tests use positions 1, 2
        // and 4 for the rooms holding Bed Light, Television and Study AC.
        drawer.performItemClick(null, position, position);
        // A non-null view means onCreateView has run, so rows exist before row() searches them.
        waitFor("room screen", () -> content() instanceof RoomListFragment && content().getView() != null);
        settle();
    }

    /** The shown row whose name is that text, or null. */
    private static View row(View root, String name) {
        // A row's name label is the view with id task_duration and the row is taken as its
        // grandparent; isShown() rejects labels that are hidden or inside hidden parents, so a
        // recycled row kept out of sight does not match.
        if (root.getId() == R.id.task_duration && ((TextView) root).getText().toString().equals(name) && root.isShown()) {
            return (View) root.getParent().getParent();
        }
        // Children are searched depth-first in child order, and the first match wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View row(String name) {
        // Settling first lets pending adapter and layout work land before the tree is read.
        settle();
        return row(activity.getWindow().getDecorView(), name);
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN at the view's local point (0,0) is dispatched, with no ACTION_UP, so
        // a press begins but no click completes and the switch keeps its state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /** Each remote key the hub got, as "Command BoardId/SwitchId/RemoteId Key Value". */
    private List<String> remoteKeys() throws JSONException {
        List<String> keys = new ArrayList<>();
        for (JSONObject request : sent("OperateDevice")) {
            // The command and ids sit at the top level of each request, while the remote key and
            // value are inside Payload, a JSON string parsed a second time.
            JSONObject payload = new JSONObject(request.getString("Payload"));
            // DeviceId fills the switch-id slot; a TV volume-up press, for example, reads "TVIRB
            // 2/1/5 VUP 0".
            keys.add(request.get("Command") + " " + request.get("BoardId") + "/" + request.get("DeviceId") + "/"
                    + payload.get("RemoteId") + " " + payload.get("KY") + " " + payload.get("Value"));
        }
        return keys;
    }

    private static String names(HashMap<String, ArrayList<BordList>> groups) {
        // The TreeMap sorts group names so the string does not depend on HashMap order; within a
        // group, names keep the source list's order.
        TreeMap<String, List<String>> names = new TreeMap<>();
        for (String group : groups.keySet()) {
            names.put(group, new ArrayList<String>());
            for (BordList bordList : groups.get(group)) {
                names.get(group).add(bordList.getApplianceName());
            }
        }
        return names.toString();
    }

    private void openAcRemote() throws Exception {
        login();
        room(4);
        // AC and TV rows both open their remote through the view with id ac_remote_button.
        row("Study AC").findViewById(R.id.ac_remote_button).performClick();
        // The AC remote replaces the content fragment, so its controls are found through activity.
        waitFor("ac remote", () -> content() instanceof AcActivity && content().getView() != null);
    }

    private TvRemoteActivity openTvRemote() throws Exception {
        login();
        room(2);
        row("Television").findViewById(R.id.ac_remote_button).performClick();
        // The TV remote starts as its own Activity; Robolectric only records that start, so the
        // test builds it from the recorded intent and hands it back to the caller.
        TvRemoteActivity remote = Robolectric.buildActivity(TvRemoteActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        settle();
        return remote;
    }

    private static void tab(TvRemoteActivity remote, int index) {
        ((TabHost) remote.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(index).performClick();
        settle();
    }

    /** The framework's own TabHost and TabSpec: Robolectric's shadows of them show no tabs. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    /**
     * No method is overridden, so TabSpec calls run the framework's own code, as with RealTabHost.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Test
    public void lightIconListsLightsOnAndSwitchesOneOff() throws Exception {
        login();
        activity.findViewById(R.id.light_icon).performClick();
        waitFor("lights list", () -> content() instanceof DashboardAppliancesListFragment);
        // The light icon lists only lights that are on: Bed Light appears and Reading Lamp does
        // not.
        View row = row("Bed Light");
        assertNull(row("Reading Lamp"));
        Switch lightSwitch = (Switch) row.findViewById(R.id.room_switch);
        assertTrue(lightSwitch.isChecked());
        touch(lightSwitch);
        lightSwitch.setChecked(false);
        // The hub's own status for board 1, device 1 is read back, so the wait ends only once the
        // request has reached it.
        waitFor("light off", () -> "off".equals(hub.status(HOME1, "1", "1").optString("Status")));
        // The payload is compared as exact text, so the space after the colon matters.
        assertEquals("{\"Status\": \"off\"}", last("OperateDevice").getString("Payload"));
        // bord() reads the app's local model, which must also show the light off.
        assertEquals("off", bord("1", "1").getLoadStatus());
        // The row is looked up again because the earlier view may have been rebound or replaced
        // after the change.
        assertFalse(((Switch) row("Bed Light").findViewById(R.id.room_switch)).isChecked());
    }

    @Test
    public void childLockTurnsOnAndShowsInRoomAfterRefresh() throws Exception {
        login();
        activity.findViewById(R.id.imageview_child_lock).performClick();
        waitFor("child lock list", () -> content() instanceof ChildLockListFargment);
        Switch lock = (Switch) row("Bed Light").findViewById(R.id.room_switch);
        assertFalse(lock.isChecked());
        lock.setChecked(true);
        // optString gives IsLock as text, so it is compared with the string "true".
        waitFor("lock", () -> "true".equals(hub.status(HOME1, "1", "1").optString("IsLock")));
        JSONObject request = last("DoDevicePhysicalLock");
        assertEquals("1", request.getString("BoardId"));
        assertEquals("1", request.getString("DeviceId"));
        assertEquals("true", new JSONObject(request.getString("Payload")).getString("ChildLockEnable"));
        activity.findViewById(R.id.imageview_home).performClick();
        waitFor("dashboard", () -> content() instanceof DashBoardFragment);
        // Keeping the old model object lets the wait below tell a reloaded model from the one
        // already present.
        BordList before = bord("1", "1");
        activity.findViewById(R.id.refresh_rl).performClick();
        // The refresh counts as done only once board 1's model is a new object and all five rooms
        // are loaded again.
        waitFor("refresh", () -> bord("1", "1") != null && bord("1", "1") != before && MainActivity.roomArrayList.size() == 5);
        room(1);
        // After the refresh, the room screen marks the locked appliance with its child-lock image.
        assertEquals(View.VISIBLE, row("Bed Light").findViewById(R.id.childlock_image).getVisibility());
    }

    /** On a short screen the rows below show only after scrolling past the locked one. */
    @Test
    @Config(qualifiers = "h250dp")
    public void scrollingTheChildLockListLocksNoOtherRow() throws Exception {
        login();
        activity.findViewById(R.id.imageview_child_lock).performClick();
        waitFor("child lock list", () -> content() instanceof ChildLockListFargment);
        ((Switch) row("Bed Light").findViewById(R.id.room_switch)).setChecked(true);
        // Exactly one lock request for the one switch turned on.
        waitFor("lock", () -> sent("DoDevicePhysicalLock").size() == 1);
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.expandableListView);
        // Scrolls 20 px at a time until Bed Light's row is no longer shown, at most 50 steps;
        // row() settles before each check, so recycled views are rebound between steps.
        for (int i = 0; i < 50 && row("Bed Light") != null; i++) {
            list.scrollListBy(20);
        }
        // The real-time sleep gives work on other threads time to finish, and settle() then runs
        // what it posted to the main looper.
        Thread.sleep(500);
        settle();
        // Still one request: rebinding the locked row's view to another appliance must not send a
        // lock for that appliance.
        assertEquals(1, sent("DoDevicePhysicalLock").size());
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        for (int group = 0; group < groups.getGroupCount(); group++) {
            for (int child = 0; child < groups.getChildrenCount(group); child++) {
                BordList bordList = (BordList) groups.getChild(group, child);
                // Each child model must hold IsLock "true" for Bed Light and "false" for every
                // other; the appliance name is the failure message.
                assertEquals(bordList.getApplianceName(), String.valueOf(bordList.getApplianceName().equals("Bed Light")),
                        bordList.getIsLock());
            }
        }
    }

    /** On a short screen the AC row shows only after scrolling past the curtain's. */
    @Test
    @Config(qualifiers = "h250dp")
    public void acRowAfterTheCurtainShowsNoCurtainLabel() throws Exception {
        login();
        room(4);
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.expandableListView);
        // On this short screen the Study AC row starts below the visible area.
        assertNull(row(list, "Study AC"));
        View curtain = list.getChildAt(1);
        int top = curtain.getTop();
        int bottom = curtain.getBottom();
        // Scrolling by the curtain row's top brings it to the top edge, then scrolling by its
        // height plus one pixel moves it fully out; with a top of 60 and a bottom of 120, that is
        // 60 then 61 pixels.
        list.scrollListBy(top);
        list.scrollListBy(bottom - top + 1);
        View ac = row(list, "Study AC");
        // The AC row now shown may reuse the curtain's recycled view, and its closed and open
        // labels must stay invisible.
        assertEquals(View.INVISIBLE, ac.findViewById(R.id.closed).getVisibility());
        assertEquals(View.INVISIBLE, ac.findViewById(R.id.open).getVisibility());
    }

    @Test
    public void acRemoteSendsPowerAndTemperature() throws Exception {
        openAcRemote();
        String shown = text(R.id.ac_temperature);
        activity.findViewById(R.id.ac_power).performClick();
        activity.findViewById(R.id.ac_temp_down).performClick();
        activity.findViewById(R.id.ac_temp_up).performClick();
        waitFor("three presses", () -> sent("OperateDevice").size() == 3);
        // Power sends the current value, down one less, and up returns to it; with 24 shown, that
        // is 24, 23, 24.
        String[] expected = {shown, String.valueOf(Integer.parseInt(shown) - 1), shown};
        for (int i = 0; i < 3; i++) {
            JSONObject request = sent("OperateDevice").get(i);
            assertEquals("ACIRB", request.getString("Command"));
            // Every press sends the full AC state in this exact field order, including the key
            // spelled Temprature and RemoteId 7.
            assertEquals("{\"Mode\":\"COOL\",\"FanSpeed\":\"AUTO\",\"Temprature\":\"" + expected[i]
                    + "\",\"RemoteId\":\"7\",\"SwitchId\":\"1\",\"IsOnOff\":\"true\"}", request.getString("Payload"));
        }
        // The hub ends with the AC on for board 4, switch 1.
        assertTrue(hub.status(HOME1, "4", "1").getBoolean("IsOnOff"));
    }

    @Test
    @Config(shadows = {RealTabHost.class, RealTabSpec.class})
    public void tvRemoteSendsKeysToTvAndSetTopBox() throws Exception {
        TvRemoteActivity remote = openTvRemote();
        remote.findViewById(R.id.top_arrow_button).performClick();
        remote.findViewById(R.id.soundup).performClick();
        remote.findViewById(R.id.button_mute).performClick();
        remote.findViewById(R.id.power).performClick();
        tab(remote, 1);
        // The volume-up key is not in the view tree on tab 1.
        assertNull(remote.findViewById(R.id.soundup));
        remote.findViewById(R.id.button_mute).performClick();
        remote.findViewById(R.id.button_one).performClick();
        remote.findViewById(R.id.two_button).performClick();
        remote.findViewById(R.id.three_button).performClick();
        remote.findViewById(R.id.power).performClick();
        tab(remote, 0);
        // The channel display is not in the view tree on tab 0.
        assertNull(remote.findViewById(R.id.channelno));
        remote.findViewById(R.id.sounddown).performClick();
        waitFor("keys", () -> sent("OperateDevice").size() == 8);
        // Three digits go out as one NMX request joined by underscores, and power goes as an ACIRB
        // command on either tab; TV keys use board 2, switch 1, remote 5 and set-top box keys
        // board 2, switch 2, remote 6.
        assertEquals(Arrays.asList("TVIRB 2/1/5 AUP 0", "TVIRB 2/1/5 VUP 0", "TVIRB 2/1/5 MUT 0", "ACIRB 2/1/5 PWR 0",
                "SBIRB 2/2/6 MUT 0", "SBIRB 2/2/6 NMX 1_2_3", "ACIRB 2/2/6 PWR 0", "TVIRB 2/1/5 VDN 0"), remoteKeys());
    }

    @Test
    public void listsHoldOnlyTheirRows() throws Exception {
        login();
        // Dashboard groups are 1 lights, 2 fans, 3 power plugs and 98 air conditioners, each
        // listing only appliances that are on.
        assertEquals("{Lights=[Bed Light]}", names(ExpandableListDataPump.getDashboardData(1)));
        assertEquals("{Fans=[Ceiling Fan]}", names(ExpandableListDataPump.getDashboardData(2)));
        assertEquals("{Power Plug=[Oven Plug]}", names(ExpandableListDataPump.getDashboardData(3)));
        assertEquals("{Air Conditioners=[Bedroom AC]}", names(ExpandableListDataPump.getDashboardData(98)));
        // The child-lock list holds both lights, on or off, and has no fan group.
        assertEquals("{Air Conditioners=[Bedroom AC], Lights=[Bed Light, Reading Lamp], Power Plug=[Oven Plug]}",
                names(ExpandableListDataPump.getChildlockList()));
        // Each change turns off the one listed appliance of a group; for the fan, speed "0" counts
        // as off.
        bord("1", "1").setLoadStatus("off");
        bord("1", "3").setSpeed("0");
        bord("3", "1").setLoadStatus("off");
        bord("1", "4").setLoadStatus("off");
        // Each group is still returned, now empty.
        assertEquals("{Lights=[]}", names(ExpandableListDataPump.getDashboardData(1)));
        assertEquals("{Fans=[]}", names(ExpandableListDataPump.getDashboardData(2)));
        assertEquals("{Power Plug=[]}", names(ExpandableListDataPump.getDashboardData(3)));
        assertEquals("{Air Conditioners=[]}", names(ExpandableListDataPump.getDashboardData(98)));
    }

    @Test
    public void acTemperatureStaysWithinItsList() throws Exception {
        openAcRemote();
        String[] temperatures = activity.getResources().getStringArray(R.array.ac_speed_drop_dpwn);
        // One press more than there are entries pushes past the lowest value, where the display
        // must stop at the first entry.
        for (int i = 0; i <= temperatures.length; i++) {
            activity.findViewById(R.id.ac_temp_down).performClick();
        }
        assertEquals(temperatures[0], text(R.id.ac_temperature));
        for (int i = 0; i <= temperatures.length; i++) {
            activity.findViewById(R.id.ac_temp_up).performClick();
        }
        assertEquals(temperatures[temperatures.length - 1], text(R.id.ac_temperature));
        // Every press sends a request, even one held at a limit, so two runs of length + 1 presses
        // give 2 * length + 2 requests; with 15 entries that is 32.
        waitFor("presses", () -> sent("OperateDevice").size() == 2 * temperatures.length + 2);
        // Index length is the last down press, sent while held at the lowest entry.
        assertEquals(temperatures[0], new JSONObject(sent("OperateDevice").get(temperatures.length).getString("Payload")).getString("Temprature"));
        assertEquals(temperatures[temperatures.length - 1], new JSONObject(last("OperateDevice").getString("Payload")).getString("Temprature"));
    }

    @Test
    @Config(shadows = {RealTabHost.class, RealTabSpec.class})
    public void channelDigitsSendAtThreeAndClearAfterAPause() throws Exception {
        TvRemoteActivity remote = openTvRemote();
        // Tab 1 holds the set-top box number pad.
        tab(remote, 1);
        TextView channel = (TextView) remote.findViewById(R.id.channelno);
        for (int id : new int[] {R.id.button_five, R.id.zero, R.id.button_seven, R.id.button_one}) {
            remote.findViewById(id).performClick();
        }
        // All four digits show, but only the first three are sent.
        assertEquals("5071", channel.getText().toString());
        // The entry clears on its own after a pause, which the wait must reach.
        waitFor("entry cleared", () -> channel.getText().length() == 0);
        for (int id : new int[] {R.id.nine_button, R.id.button_eight}) {
            remote.findViewById(id).performClick();
        }
        // Two digits are cleared after the pause without sending anything.
        waitFor("entry cleared", () -> channel.getText().length() == 0);
        for (int id : new int[] {R.id.button_four, R.id.six_button, R.id.two_button}) {
            remote.findViewById(id).performClick();
        }
        waitFor("numbers", () -> sent("OperateDevice").size() == 2);
        // Only the two three-digit entries reach the hub.
        assertEquals(Arrays.asList("SBIRB 2/2/6 NMX 5_0_7", "SBIRB 2/2/6 NMX 4_6_2"), remoteKeys());
    }
}
