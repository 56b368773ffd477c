/*
 * Tests the theme and scene wizard end to end and its screens alone. create() walks the wizard:
 * list screen, name and schedule input, room selection, one device screen per chosen room,
 * preview, then the list again holding the saved entry. Every screen, including those whose names
 * end in Fragment, is an Activity; Robolectric only records each start, so open() takes the
 * recorded intent and builds the next screen from it. Screens share static fields (hasmap_Room,
 * start_time, theme_name, GUID), so tests that start midway set them first and hasmap_Room is
 * cleared before each test. Other tests check input validation, the commands the preview builds
 * per appliance type, and parsing of a mapped schedule.
 */
package com.soldanex.subtlelabs.talkinghomes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.soldanex.subtlelabs.talkinghomes.activity.ThemeInputFragment;
import com.soldanex.subtlelabs.talkinghomes.activity.ThemeListFragment;
import com.soldanex.subtlelabs.talkinghomes.activity.ThemePreview;
import com.soldanex.subtlelabs.talkinghomes.activity.ThemeRoomSelectionList;
import com.soldanex.subtlelabs.talkinghomes.activity.ThemeSelectedRoomList;
import com.soldanex.subtlelabs.talkinghomes.activity.ViewThemeActivity;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.ParseAndSaveJsonData;
import com.soldanex.subtlelabs.talkinghomes.entities.ThemeRoomList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest extends AppHost {

    @Before
    public void clearSelection() {
        // hasmap_Room is static and outlives a test in the same process; without clearing, rooms
        // picked by an earlier test would reach this one's preview.
        ThemeSelectedRoomList.hasmap_Room.clear();
    }

    private static void idle() {
        // Runs only tasks already due; the looper clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        // Idling after the click lets posted work, such as a dialog or toast, happen before the
        // test reads it.
        idle();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible.
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return screen;
    }

    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each call takes the next screen
        // in order; the class check fails clearly if a step opened something else.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Calendar day(int fromToday) {
        Calendar c = Calendar.getInstance();
        // Calendar carries the day over into the next month or year as needed.
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return c;
    }

    private static String shown(Calendar c) {
        // Two-digit month and day and a four-digit year separated by slashes, the form the screens
        // show and send.
        return new SimpleDateFormat("MM/dd/yyyy").format(c.getTime());
    }

    private static void pickDate(Activity screen, int field, Calendar c) {
        click(screen.findViewById(field));
        // The click opens the picker; ShadowDialog returns the newest dialog shown.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero like Calendar.MONTH, so the field passes
        // through unchanged.
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The positive button hands the picked value to the screen's listener.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void pickTime(Activity screen, int field, int hour, int minute) {
        click(screen.findViewById(field));
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hours here run 0 to 23; the screen's 12-hour text is checked separately.
        dialog.updateTime(hour, minute);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The device row of a theme screen's table that shows this name. */
    private static View device(Activity screen, String name) {
        ViewGroup table = (ViewGroup) screen.findViewById(R.id.expandableListView);
        // Only rows that are current children of the list are searched, so a device scrolled out
        // of it is not found.
        for (int i = 0; i < table.getChildCount(); i++) {
            View row = table.getChildAt(i);
            if (((TextView) row.findViewById(R.id.check_name_data)).getText().toString().equals(name)) {
                return row;
            }
        }
        // A missing name fails the test with that name in the message.
        throw new AssertionError("no row " + name);
    }

    private static void choose(View row, int spinner, int position) {
        ((Spinner) row.findViewById(spinner)).setSelection(position);
        idle();
    }

    private static String selected(View row, int spinner) {
        // The selected item's text, such as "3" for a speed spinner.
        return ((Spinner) row.findViewById(spinner)).getSelectedItem().toString();
    }

    private static boolean checked(View row, int id) {
        return ((CompoundButton) row.findViewById(id)).isChecked();
    }

    /** Logs in, then Settings → Theme or Scene on the dashboard; the new home has none yet. */
    private ThemeListFragment openList(boolean scene) {
        // Settings offers a choice of theme or scene.
        click(activity.findViewById(R.id.imageView_setting));
        click(activity.findViewById(scene ? R.id.scene_rl : R.id.theme_rl));
        ThemeListFragment list = open(activity, ThemeListFragment.class);
        String empty = "There are no " + (scene ? "scenes" : "themes") + " in the list";
        // The empty-list toast shows the list has loaded for a home with no entries yet.
        waitFor("empty list", () -> empty.equals(ShadowToast.getTextOfLatestToast()));
        return list;
    }

    /**
     * New Theme (today 10:00 to tomorrow 11:30) or New Scene, Bedroom and Living Room; Reading Lamp
     * on (theme: then off), Ceiling Fan 3 (then 1), Dimmer Light 5 (then 2); preview, Save.
     */
    private ListView create(ThemeListFragment list, String name, boolean scene) {
        click(list.findViewById(R.id.next_btn));
        ThemeInputFragment input = open(list, ThemeInputFragment.class);
        ((EditText) input.findViewById(R.id.name_edit_text)).setText(name);
        if (!scene) {
            pickDate(input, R.id.start_date_editText, day(0));
            pickDate(input, R.id.end_date_editText, day(1));
            pickTime(input, R.id.start_time_editText, 10, 0);
            pickTime(input, R.id.end_time_editText, 11, 30);
        }
        click(input.findViewById(R.id.next_btn));
        // Waits until the input screen starts the next screen, which happens only after its
        // Updatedatschedular request.
        waitFor("Updatedatschedular", () -> shadowOf(input).peekNextStartedActivity() != null);

        ThemeRoomSelectionList rooms = open(input, ThemeRoomSelectionList.class);
        click(rooms.findViewById(R.id.next_btn));
        // With no room checked, next shows a toast and starts nothing.
        assertEquals("Please select room", ShadowToast.getTextOfLatestToast());
        ListView roomList = (ListView) rooms.findViewById(R.id.simple_list);
        // Checking the first two rows chooses two rooms, so two device screens follow, in list
        // order.
        click(roomList.getChildAt(0).findViewById(R.id.check_row1));
        click(roomList.getChildAt(1).findViewById(R.id.check_row1));
        click(rooms.findViewById(R.id.next_btn));

        ThemeSelectedRoomList bedroom = open(rooms, ThemeSelectedRoomList.class);
        click(bedroom.findViewById(R.id.next_btn));
        // Each device screen also refuses to go on with no device checked.
        assertEquals("Please select device", ShadowToast.getTextOfLatestToast());
        View lamp = device(bedroom, "Reading Lamp");
        click(lamp.findViewById(R.id.checkbox_room));
        // The lamp's start switch goes on; its end switch is left off.
        click(lamp.findViewById(R.id.switch_start));
        View fan = device(bedroom, "Ceiling Fan");
        click(fan.findViewById(R.id.checkbox_room));
        choose(fan, R.id.startSpin, 3);
        if (!scene) {
            // Only the theme path sets an end speed; the scene path sets just the start.
            choose(fan, R.id.endSpin, 1);
        }
        click(bedroom.findViewById(R.id.next_btn));

        ThemeSelectedRoomList living = open(bedroom, ThemeSelectedRoomList.class);
        View dimmer = device(living, "Dimmer Light");
        click(dimmer.findViewById(R.id.checkbox_room));
        choose(dimmer, R.id.startSpin, 5);
        if (!scene) {
            choose(dimmer, R.id.endSpin, 2);
        }
        click(living.findViewById(R.id.next_btn));

        ThemePreview preview = open(living, ThemePreview.class);
        // The preview title tells a scene from a theme.
        assertEquals(scene ? "Scene Preview" : "Theme Preview", text(preview, R.id.tv_content));
        click(preview.findViewById(R.id.next_btn));
        ThemeListFragment saved = open(preview, ThemeListFragment.class);
        ListView rows = (ListView) saved.findViewById(R.id.themeList);
        // Saving returns to the list screen, which fills once the hub answers; one row means the
        // new entry alone.
        waitFor("saved list", () -> rows.getChildCount() == 1);
        return rows;
    }

    @Test
    public void newThemeIsSavedAndListed() throws Exception {
        login();
        ListView rows = create(openList(false), "Morning", false);
        assertEquals("Morning", ((TextView) rows.getChildAt(0).findViewById(R.id.textview_notification)).getText().toString());
        // A theme's row hides its apply button; a scene's shows it, as
        // appliedSceneSwitchesTheHubAndTheDashboard checks.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.apply_theme).getVisibility());
        JSONObject mapped = last("UpdateScheduleApplianceMapper");
        assertEquals("Morning", mapped.getString("Name"));
        // One command for each of the three devices chosen across both rooms.
        assertEquals(3, mapped.getJSONArray("CommandRequest").length());
    }

    @Test
    public void dashboardThemeButtonOpensTheThemeList() throws Exception {
        login();
        click(activity.findViewById(R.id.button_theme));
        ThemeListFragment list = open(activity, ThemeListFragment.class);
        assertEquals("Theme List", text(list, R.id.tv_content));
        // The list screen asks the hub for its entries with IsScene false in the request.
        waitFor("BindDropDownschedular", () -> hubGot("BindDropDownschedular", "\"IsScene\":false"));
    }

    @Test
    public void viewShowsDatesTimesAndEachDevice() throws Exception {
        login();
        ListView rows = create(openList(false), "Evening", false);
        // The list view's context is the list screen, whose next started activity is the view
        // screen.
        Activity list = (Activity) rows.getContext();
        click(rows.getChildAt(0).findViewById(R.id.view_theme));
        // The view screen starts only after the hub returns the mapped schedule.
        waitFor("mapped schedule", () -> shadowOf(list).peekNextStartedActivity() != null);
        ViewThemeActivity view = open(list, ViewThemeActivity.class);
        assertEquals("Evening", text(view, R.id.tv_content));
        // Dates and times show as entered in create(): today and tomorrow, 10:00 and 11:30.
        assertEquals(shown(day(0)), text(view, R.id.start_date_tv));
        assertEquals(shown(day(1)), text(view, R.id.end_date_tv));
        assertEquals("10:00", text(view, R.id.start_time_tv));
        assertEquals("11:30", text(view, R.id.end_time_tv));
        View lamp = device(view, "Reading Lamp");
        // Each device shows its start and end values: lamp on then off, fan 3 then 1, dimmer 5
        // then 2.
        assertTrue(checked(lamp, R.id.switch_start));
        assertFalse(checked(lamp, R.id.switch_end));
        View fan = device(view, "Ceiling Fan");
        assertEquals("3", selected(fan, R.id.startSpin));
        assertEquals("1", selected(fan, R.id.endSpin));
        View dimmer = device(view, "Dimmer Light");
        assertEquals("5", selected(dimmer, R.id.startSpin));
        assertEquals("2", selected(dimmer, R.id.endSpin));
    }

    @Test
    public void viewShowsATimeWithItsMarkerBesideOneWithout() {
        // pick() builds the model directly, so the view screen starts from an intent with no hub
        // involved.
        ThemeRoomList row = pick("1", "1", "2", "on", "off");
        row.setThemeName("Mixed");
        // The start time carries an AM marker and the end time none.
        row.setStart_Date("01/02/2030 10:00 AM");
        row.setEnd_Date("01/03/2030 11:30");
        ViewThemeActivity view = start(ViewThemeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ViewThemeActivity.class)
                .putExtra("themeroomlist", new ArrayList<>(Arrays.asList(row))));
        // The date shows without its time part.
        assertEquals("01/02/2030", text(view, R.id.start_date_tv));
        // The marker stays, joined to the time with the space removed, while the end time shows as
        // stored.
        assertEquals("10:00AM", text(view, R.id.start_time_tv));
        assertEquals("11:30", text(view, R.id.end_time_tv));
    }

    @Test
    public void deletedThemeStaysGone() throws Exception {
        login();
        ListView rows = create(openList(false), "Night", false);
        click(rows.getChildAt(0).findViewById(R.id.remove_theme));
        // Removing asks for confirmation first.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The row disappears at once, before the hub is heard from.
        assertEquals(0, rows.getAdapter().getCount());
        waitFor("Deletedatschedular", () -> hubGot("Deletedatschedular", "Night"));
        // Clearing recorded toasts makes openList wait for a fresh empty-list toast from the
        // reload instead of matching the one shown before the theme was made.
        ShadowToast.reset();
        ListView reloaded = (ListView) openList(false).findViewById(R.id.themeList);
        // After reopening, the list is still empty.
        assertEquals(0, reloaded.getAdapter().getCount());
    }

    @Test
    public void appliedSceneSwitchesTheHubAndTheDashboard() throws Exception {
        login();
        ListView rows = create(openList(true), "Movie", true);
        View apply = rows.getChildAt(0).findViewById(R.id.apply_theme);
        assertEquals(View.VISIBLE, apply.getVisibility());
        // Applying waits until the fragment tagged MyBroker reports a connection.
        waitFor("broker", () -> ((BrokerClientFragment) activity.getFragmentManager().findFragmentByTag("MyBroker")).isConnected());
        click(apply);
        waitFor("scene message", () -> "Scene applied".equals(ShadowToast.getTextOfLatestToast()));
        // The hub holds each device's new state: lamp on at board 1, device 2; fan at 3 on 1/3;
        // dimmer at 5 on 2/3.
        assertEquals("on", hub.status(HOME1, "1", "2").getString("Status"));
        assertEquals("3", hub.status(HOME1, "1", "3").getString("Speed"));
        assertEquals("5", hub.status(HOME1, "2", "3").getString("Speed"));
        // The dashboard models then follow with the same values.
        waitFor("dashboard follows", () -> "on".equals(bord("1", "2").getLoadStatus())
                && "3".equals(bord("1", "3").getSpeed()) && "5".equals(bord("2", "3").getSpeed()));
    }

    @Test
    public void themeInputChecksNameDatesAndSameDayTimes() throws Exception {
        // The hub is started and GUID set directly instead of logging in, so the input screen can
        // be built on its own.
        startHub(false);
        ParseAndSaveJsonData.GUID = HOME1;
        ThemeInputFragment input = start(ThemeInputFragment.class,
                new Intent(RuntimeEnvironment.getApplication(), ThemeInputFragment.class).putExtra("IsScene", false));
        EditText name = (EditText) input.findViewById(R.id.name_edit_text);
        EditText start = (EditText) input.findViewById(R.id.start_date_editText);
        EditText end = (EditText) input.findViewById(R.id.end_date_editText);
        EditText endTime = (EditText) input.findViewById(R.id.end_time_editText);
        click(input.findViewById(R.id.next_btn));
        // An empty name blocks the next step and marks the field.
        assertEquals("Theme name is required!", name.getError().toString());
        name.setText("Dup");

        pickDate(input, R.id.start_date_editText, day(-1));
        // Yesterday is refused with a toast and the field stays empty.
        assertEquals("Past dates are not allowed", ShadowToast.getTextOfLatestToast());
        assertEquals("", start.getText().toString());
        pickDate(input, R.id.start_date_editText, day(0));
        assertEquals(shown(day(0)), start.getText().toString());
        pickDate(input, R.id.start_date_editText, day(1));
        // With the start set to tomorrow, an end of today is refused on the field itself.
        pickDate(input, R.id.end_date_editText, day(0));
        assertEquals("Past dates not allowed", end.getError().toString());
        assertEquals("", end.getText().toString());
        pickDate(input, R.id.end_date_editText, day(1));
        assertEquals(shown(day(1)), end.getText().toString());

        pickTime(input, R.id.start_time_editText, 7, 5);
        pickTime(input, R.id.end_time_editText, 7, 5);
        click(input.findViewById(R.id.next_btn));
        // Start and end on the same day at the same time, 7:05, is rejected because the end is not
        // later.
        assertEquals("end time should be greater then start time.", endTime.getError().toString());
        // As after the process was restarted: the fields kept their text, the stored time is gone.
        ThemeInputFragment.start_time = null;
        click(input.findViewById(R.id.next_btn));
        // With the stored start time cleared, next reports it missing even though the field still
        // shows text.
        assertEquals("Start Time is required!", ((EditText) input.findViewById(R.id.start_time_editText)).getError().toString());
        pickTime(input, R.id.start_time_editText, 7, 5);
        pickTime(input, R.id.end_time_editText, 21, 0);
        // Fields show 12-hour time with AM or PM and no leading zero on the hour.
        assertEquals("7:05 AM", text(input, R.id.start_time_editText));
        assertEquals("9:00 PM", endTime.getText().toString());
        click(input.findViewById(R.id.next_btn));
        waitFor("room selection", () -> shadowOf(input).getNextStartedActivity() != null);
        JSONObject sent = last("Updatedatschedular");
        // StartDate is tomorrow, the last start date picked.
        assertEquals(shown(day(1)), sent.getString("StartDate"));
        // The request uses 24-hour slots, two digits each joined by a hyphen: 7:05 AM gives
        // "07-05" and 9:00 PM gives "21-00".
        assertEquals("07-05", sent.getString("StartSlot"));
        assertEquals("21-00", sent.getString("EndSlot"));

        click(input.findViewById(R.id.next_btn));
        // A second next with the same name gets the hub's duplicate-name message.
        waitFor("hub's message", () -> "Name already exists".equals(ShadowToast.getTextOfLatestToast()));
        // The earlier getNextStartedActivity already took the first start, so null here means the
        // second click started nothing.
        assertNull(shadowOf(input).getNextStartedActivity());
    }

    private static ThemeRoomList pick(String type, String board, String device, String start, String end) {
        // The type doubles as the appliance name, RemoteId is fixed at 7, and the start and end
        // texts serve both as speeds and, when "on", as switch states.
        ThemeRoomList row = new ThemeRoomList();
        row.setApplianceId(type);
        row.setBoardId(board);
        row.setSwitchId(device);
        row.setApplianceName(type);
        row.setRemoteId("7");
        row.setStartSpeed(start);
        row.setEndSpeed(end);
        row.setStartState(start.equals("on"));
        row.setEndState(end.equals("on"));
        return row;
    }

    private static void assertCommand(JSONArray sent, int i, String board, String device, String command, String payload) throws Exception {
        // Each entry of CommandRequest is itself a JSON string, parsed a second time.
        JSONObject c = new JSONObject(sent.getString(i));
        assertEquals(HOME1, c.getString("Guid"));
        assertEquals(board + "/" + device, c.getString("BoardId") + "/" + c.getString("DeviceId"));
        assertEquals(command, c.getString("Command"));
        assertEquals(payload, c.getString("Payload"));
    }

    @Test
    public void previewBuildsACommandForEachApplianceType() throws Exception {
        startHub(false);
        ParseAndSaveJsonData.GUID = HOME1;
        ThemeInputFragment.theme_name = "Types";
        // Six devices, one for each appliance type: 1, 2, 98, 13, 17 and 4.
        ThemeSelectedRoomList.hasmap_Room.put("Home", new ArrayList<>(Arrays.asList(
                pick("1", "1", "2", "off", "on"), pick("2", "1", "3", "0", "4"), pick("98", "1", "4", "on", "off"),
                pick("13", "2", "3", "5", "2"), pick("17", "2", "4", "3", "0"), pick("4", "4", "1", "20", "18"))));
        ThemePreview preview = start(ThemePreview.class,
                new Intent(RuntimeEnvironment.getApplication(), ThemePreview.class).putExtra("IsSceneCheck", false));
        click(preview.findViewById(R.id.next_btn));
        waitFor("UpdateScheduleApplianceMapper", () -> hubGot("UpdateScheduleApplianceMapper", "Types"));
        JSONArray sent = last("UpdateScheduleApplianceMapper").getJSONArray("CommandRequest");
        assertEquals(6, sent.length());
        // For on/off types the command puts the end state after CINDFP_ and the payload holds the
        // start status; type 1 going off to on gives CINDFP_on with Status off.
        assertCommand(sent, 0, "1", "2", "CINDFP_on", "{\"Status\":\"off\"}");
        // Type 2 going from 0 to 4 gives CINDFP_4 with an empty payload.
        assertCommand(sent, 1, "1", "3", "CINDFP_4", "{}");
        assertCommand(sent, 2, "1", "4", "CINDFP_off", "{\"Status\":\"on\"}");
        // Types 13 and 17 put the start value under Speed and the end value after CINDFP_.
        assertCommand(sent, 3, "2", "3", "CINDFP_2", "{\"Speed\":\"5\"}");
        assertCommand(sent, 4, "2", "4", "CINDFP_0", "{\"Speed\":\"3\"}");
        String ac = "{\"Mode\":\"COOL\",\"FanSpeed\":\"AUTO\",\"Temprature\":\"%s\",\"RemoteId\":\"7\",\"SwitchId\":1,\"IsOnOff\":\"true\"}";
        // For type 4 the command is ACIRB_ followed by the AC state at the end temperature, 18,
        // and the payload is the same state at the start temperature, 20; SwitchId is a number in
        // this form.
        assertCommand(sent, 5, "4", "1", "ACIRB_" + String.format(ac, "18"), String.format(ac, "20"));
    }

    @Test
    public void mappedScheduleReadsAcTemperaturesAndDropsABadCommand() throws Exception {
        JSONObject ac = new JSONObject().put("BoardId", 4).put("DeviceId", 1).put("AppTypeId", 4).put("DeviceName", "Study AC")
                .put("Command", "ACIRB_" + new JSONObject().put("Mode", "COOL").put("Temprature", "18"))
                .put("Payload", new JSONObject().put("Mode", "COOL").put("Temprature", "20").toString());
        // The same record with a bare CINDFP command that has no suffix.
        JSONObject bad = new JSONObject(ac.toString()).put("Command", "CINDFP");
        JSONArray answer = new JSONArray();
        for (JSONObject command : new JSONObject[] {ac, bad}) {
            answer.put(new JSONObject().put("SchedulApplianceMapperId", "9").put("Name", "Cool")
                    .put("StartDate", "01/02/2030 10:00").put("EndDate", "01/03/2030 11:00").put("CommandRequest", command.toString()));
        }
        ArrayList<ThemeRoomList> parsed = new ParseAndSaveJsonData(RuntimeEnvironment.getApplication(), answer.toString()).parseThemeViewTheme();
        // The bare command yields no row, so only the AC record is parsed.
        assertEquals(1, parsed.size());
        ThemeRoomList row = parsed.get(0);
        // AppTypeId, BoardId, DeviceId, DeviceName and Name fill the row's type, ids, appliance
        // name and theme name.
        assertEquals("4 4/1 Study AC Cool", row.getApplianceId() + " " + row.getBoardId() + "/" + row.getSwitchId()
                + " " + row.getApplianceName() + " " + row.getThemeName());
        // The start temperature comes from Payload and the end one from the JSON after ACIRB_ in
        // Command.
        assertEquals("20", row.getStartSpeed());
        assertEquals("18", row.getEndSpeed());
        // StartDate is kept whole, time included.
        assertEquals("01/02/2030 10:00", row.getStart_Date());
    }
}
