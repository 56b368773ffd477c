/*
 * Turns JSON response strings from web service calls into app objects, shared lookup tables and UI
 * actions. Each instance holds one response string given at construction, and each parse method
 * reads that string on its own. Most parse methods return a list whose first element is a status
 * string beginning "Success~"; on failure, a message is appended after any items already added.
 * Several methods write public static fields (login status, GUIDs, room/board/load tables) that
 * persist across instances, so a later parse replaces earlier results. The login and registration
 * parsers also drive the flow: a failed login can open a registration dialog that sends
 * RegisterIMEI and, 2000 ms later, asks MainActivity to log in again.
 */
package com.soldanex.subtlelabs.talkinghomes.asynctasks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.soldanex.subtlelabs.talkinghomes.GetGCMRegID;
import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.activity.MainActivity;
import com.soldanex.subtlelabs.talkinghomes.activity.ThemeInputFragment;
import com.soldanex.subtlelabs.talkinghomes.entities.RoomList;
import com.soldanex.subtlelabs.talkinghomes.entities.ThemeList;
import com.soldanex.subtlelabs.talkinghomes.entities.ThemeRoomList;
import com.soldanex.subtlelabs.talkinghomes.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseAndSaveJsonData {

    /**
     * Status text of the most recent parse on this instance; registeredIMEI can leave it
     * unchanged, so its starting value can be returned.
     */
    private String returnString = "";
    private Context context;
    private String parseString;
    /**
     * Static and shared by all instances. IsSucces, Message and GUID are overwritten by
     * parseIsLogin, registeredIMEI and updateTheme; GcmList is set only by registeredIMEI; DOMCOM
     * is set only when a GuidList entry matches GUID, otherwise it keeps its old value.
     */
    public static String IsSucces, Message, GUID, GcmList, DOMCOM;
    SharedPreferences preferences, savedPreference;
    public String password;

    /**
     * DomcomName values in response order. A repeated name appears twice in the list, but
     * multiGUIDHash keeps only the GUID of its last occurrence.
     */
    public static ArrayList<String> multiGUIDList = new ArrayList<String>();
    public static HashMap<String, String> multiGUIDHash = new HashMap<String, String>();

    public ParseAndSaveJsonData(Context context, String parseString) {
        super();
        this.context = context;
        this.parseString = parseString;
    }

    /**
     * Real rooms from the last parseRoomList call, without the dashboard placeholder; cleared at
     * the start of each call.
     */
    public static ArrayList<RoomList> roomLists = new ArrayList<RoomList>();
    /**
     * Nested load table built by parseDashBoardUpdate: RoomId -> (BoardId ->
     * ("BoardId---AppTypeId" -> LoadStatus values)). After a parse, hashmap_BI and hashmap_AI
     * point at the last room's inner maps.
     */
    public static HashMap<String, HashMap> roomid = new HashMap<String, HashMap>();
    public static HashMap<String, HashMap> hashmap_BI = new HashMap<String, HashMap>();
    public static HashMap<String, String[]> hashmap_AI = new HashMap<String, String[]>();

    /**
     * Returns [status, placeholder, room1, room2, ...]; for two rooms the list has four entries.
     * If parsing fails partway, roomLists and the list keep the rooms read so far, and the failure
     * text goes at the end instead of index 0.
     */
    public ArrayList<Object> parseRoomList() {
        roomLists.clear();
        ArrayList<Object> objectsArrayList = new ArrayList<Object>();

        try {
            JSONArray main_json = new JSONArray(parseString);

            // Synthetic entry with id "-1" placed before the real rooms; it is never added to
            // roomLists.
            RoomList roomList1 = new RoomList();
            roomList1.setId("-1");
            roomList1.setName("DashBoard");
            roomList1.setDescription("DashBoard");

            objectsArrayList.add(roomList1);

            for (int i = 0; i < main_json.length(); i++) {
                JSONObject inner_jsonObject = main_json.getJSONObject(i);
                RoomList roomList = new RoomList();
                roomList.setId(inner_jsonObject.getString("RoomId"));
                roomList.setName(inner_jsonObject.getString("Name"));
                roomList.setDescription(inner_jsonObject.getString("Description"));

                roomLists.add(roomList);

                objectsArrayList.add(roomList);
            }
            returnString = "Success~Get Room list Successfully !";

            // Inserting at index 0 shifts the placeholder to index 1 and every room up by one.
            objectsArrayList.add(0, returnString);


        } catch (Exception e) {
            Log.e("ParseAndSaveJsonData parseRoomList", e.toString());
            returnString = "Failed to request Room List, retry again!";
            objectsArrayList.add(returnString);
        }
        return objectsArrayList;
    }

    /**
     * Returns [status, theme1, theme2, ...]. Any parse error, including a response that is not an
     * array, appends the "no theme" text after the themes already read.
     */
    public ArrayList<Object> parseThemeList() {

        ArrayList<Object> objectsArrayList = new ArrayList<Object>();
        try {

            JSONArray main_json = new JSONArray(parseString);

            for (int i = 0; i < main_json.length(); i++) {
                JSONObject inner_jsonObject = main_json.getJSONObject(i);
                ThemeList themeList = new ThemeList();
                themeList.setSchedularId(inner_jsonObject.getString("SchedularId"));
                themeList.setName(inner_jsonObject.getString("Name"));

                objectsArrayList.add(themeList);

            }
            returnString = "Success~Get theme list Successfully !";
            objectsArrayList.add(0, returnString);

        } catch (Exception e) {
            Log.e("ParseAndSaveJsonData parseThememList", e.toString());
            returnString = "There is no theme in theme List";
            objectsArrayList.add(returnString);
        }
        return objectsArrayList;
    }

    /**
     * Copies IsSucces under the key "Success" and Message under "Message". If a key is missing the
     * exception is swallowed, so the map can be empty or hold only "Success".
     */
    public HashMap<String, String> parseApplyTheme() {
        HashMap<String, String> map = new HashMap<String, String>();

        try {
            JSONObject inner_jsonObject = new JSONObject(parseString);
            map.put("Success", inner_jsonObject.getString("IsSucces"));
            map.put("Message", inner_jsonObject.getString("Message"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Each array element carries a mapper id, Name, optional StartDate/EndDate, and a
     * CommandRequest field that is itself a JSON string parsed separately. Any exception ends the
     * loop, and the themes built so far are returned.
     */
    public ArrayList<ThemeRoomList> parseThemeViewTheme() {

        ArrayList<ThemeRoomList> themeRoomListArrayList = new ArrayList<ThemeRoomList>();

        try {
            JSONArray main_json = new JSONArray(parseString);


            for (int i = 0; i < main_json.length(); i++) {

                ThemeRoomList theme = new ThemeRoomList();
                JSONObject jsonObject = main_json.getJSONObject(i);

                // This value is later replaced by AppTypeId, so the mapper id is not kept.
                theme.setApplianceId(jsonObject.getString("SchedulApplianceMapperId"));

                JSONObject inner_jsonObject = new JSONObject(jsonObject.getString("CommandRequest"));
                theme.setBoardId(String.valueOf(inner_jsonObject.getInt("BoardId")));
                theme.setSwitchId(String.valueOf(inner_jsonObject.getInt("DeviceId")));

                // The command's second underscore-separated part becomes the end speed and state;
                // for example "a_on" gives endSpeed "on" and endState true. A non-empty command
                // with no underscore throws out of bounds, which ends the whole parse.
                if (inner_jsonObject.getString("Command").length() != 0) {

                    String[] endStateStr = inner_jsonObject.getString("Command").split("_");

                    theme.setEndSpeed(endStateStr[1]);

                    if (endStateStr[1].equalsIgnoreCase("on"))
                        theme.setEndState(true);
                    else
                        theme.setEndState(false);

                }

                String acirbStr = inner_jsonObject.getString("Command");
                // Commands shorter than the "ACIRB" prefix cannot be AC IR commands
                String key = acirbStr.length() >= 5 ? acirbStr.substring(0, 5) : "";

                // ACIRB commands carry JSON starting at index 6, past the five-letter prefix and
                // one separator character. For "ACIRB_{"Temprature":"24"}" the end speed becomes
                // "24", overriding the value from the split above.
                if ((acirbStr != null) && key.equalsIgnoreCase("ACIRB")) {
                    JSONObject j_add = new JSONObject(acirbStr.substring(6, acirbStr.length()));

                    if (j_add.has("Temprature"))
                        theme.setEndSpeed(j_add.getString("Temprature"));

                }

                theme.setApplianceId(String.valueOf(inner_jsonObject.getInt("AppTypeId")));

                // Payload describes the start state. A missing Status gives startState false. When
                // both Speed and Temprature exist, Temprature is set last and wins.
                JSONObject payload_jsonObject = new JSONObject(inner_jsonObject.getString("Payload"));
                String status = "";

                if (payload_jsonObject.has("Status"))
                    status = payload_jsonObject.getString("Status");

                if (payload_jsonObject.has("Speed"))
                    theme.setStartSpeed(payload_jsonObject.getString("Speed"));

                if (status.equalsIgnoreCase("on"))
                    theme.setStartState(true);
                else
                    theme.setStartState(false);

                if (payload_jsonObject.has("Temprature"))
                    theme.setStartSpeed(payload_jsonObject.getString("Temprature"));

                theme.setApplianceName(inner_jsonObject.getString("DeviceName"));
                theme.setThemeName(jsonObject.getString("Name"));

                if (jsonObject.has("StartDate"))
                    theme.setStart_Date(jsonObject.getString("StartDate"));

                if (jsonObject.has("EndDate"))
                    theme.setEnd_Date(jsonObject.getString("EndDate"));

                themeRoomListArrayList.add(theme);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return themeRoomListArrayList;

    }

    /**
     * Rebuilds the static load table from RoomList -> BoardList -> AppTypeList -> LoadStatus; the
     * returned list holds only the status string. For room "3", board "7", type "2" and LoadStatus
     * [1,0], the result is roomid{"3": {"7": {"7---2": ["1","0"]}}}.
     */
    public ArrayList<Object> parseDashBoardUpdate() {
        Log.v("ParseString", parseString);
        ArrayList<Object> objectsArrayList = new ArrayList<Object>();
        hashmap_BI.clear();
        hashmap_AI.clear();
        roomid.clear();
        try {
            JSONObject object = new JSONObject(parseString);
            JSONArray main_json = object.getJSONArray("RoomList");
            for (int i = 0; i < main_json.length(); i++) {
                JSONObject inner_jsonObject = main_json.getJSONObject(i);
                // New maps for each room keep rooms apart. All boards of one room share this
                // single AI map, which is why its keys are prefixed with the BoardId.
                hashmap_BI = new HashMap<String, HashMap>();
                hashmap_AI = new HashMap<String, String[]>();
                JSONArray jsonArrayinner = inner_jsonObject.getJSONArray("BoardList");
                for (int ii = 0; ii < jsonArrayinner.length(); ii++) {
                    JSONObject inner_jsonObject2 = jsonArrayinner.getJSONObject(ii);
                    JSONArray jsonArrayinner2 = inner_jsonObject2.getJSONArray("AppTypeList");

                    for (int iii = 0; iii < jsonArrayinner2.length(); iii++) //appliancetypeId
                    {
                        JSONObject inner_jsonObject3 = jsonArrayinner2.getJSONObject(iii);
                        // An appliance type with no LoadStatus or a missing key is logged and
                        // skipped, without dropping the rest of the room. A room with no readable
                        // entries never gets a roomid key.
                        try {
                            JSONArray jsonArrayinner3 = inner_jsonObject3.getJSONArray("LoadStatus");
                            String[] values = new String[jsonArrayinner3.length()];


                            for (int iv = 0; iv < jsonArrayinner3.length(); iv++) {
                                values[iv] = jsonArrayinner3.get(iv).toString();
                            }

                            hashmap_AI.put(inner_jsonObject2.getString("BoardId") + "---" + inner_jsonObject3.getString("AppTypeId"), values); //LoadStatus
                            // These puts repeat for every appliance type with the same keys and
                            // map objects, so repeating them changes nothing beyond the first
                            // time.
                            hashmap_BI.put(inner_jsonObject2.getString("BoardId"), hashmap_AI);
                            roomid.put(inner_jsonObject.getString("RoomId"), hashmap_BI); //RoomId
                        } catch (Exception e) {
                            Log.e("exception==", e + "");
                        }
                    }
                }
            }

            returnString = "Success~Get Dashboard list Successfully !";
            objectsArrayList.add(0, returnString);


        } catch (Exception e) {
            Log.e("ParseAndSaveJsonData parseDashBoardupdate", e.toString());
            returnString = "Failed to request Dashboard, retry again!";
            objectsArrayList.add(returnString);
        }
        return objectsArrayList;
    }

    /**
     * Returns the Image of the last array element. It returns null for an empty array or when
     * parsing fails before any element is read; a failure partway returns the last image read.
     */
    public String parseGetImage() {
        String imageURL = null;
        try {

            JSONArray main_json = new JSONArray(parseString);

            for (int i = 0; i < main_json.length(); i++) {
                JSONObject inner_jsonObject = main_json.getJSONObject(i);

                imageURL = inner_jsonObject.getString("Image");
            }
        } catch (Exception e) {
            Log.e("ParseAndSaveJsonData parseBordStatusRoomID", e.toString());
        }

        return imageURL;
    }

    /**
     * Stores login fields in the static state, then acts on IsSucces. "0" leads to registration or
     * an alert; any other value calls MainActivity.callAllAPI(false). The returned status is
     * "Success" even when IsSucces is "0". A context that is not a MainActivity makes the cast
     * throw, which turns into the failure text.
     */
    public ArrayList<Object> parseIsLogin() {
        ArrayList<Object> objectsArrayList = new ArrayList<Object>();

        try {
            JSONObject main_json = new JSONObject(parseString);

            IsSucces = main_json.getString("IsSucces");
            Message = main_json.getString("Message");
            GUID = main_json.getString("GUID");
            // Cleared only after the three required fields are read, so a response missing any of
            // them leaves the previous GUID lists intact.
            multiGUIDList.clear();
            multiGUIDHash.clear();
            if (main_json.has("GuidList")) {
                JSONArray jsonGuidList = main_json.getJSONArray("GuidList");
                if (jsonGuidList != null) {
                    for (int iii = 0; iii < jsonGuidList.length(); iii++)
                    {
                        JSONObject inner_jsonObject3 = jsonGuidList.getJSONObject(iii);
                        multiGUIDList.add(inner_jsonObject3.getString("DomcomName"));
                        multiGUIDHash.put(inner_jsonObject3.getString("DomcomName"), inner_jsonObject3.getString("GUID"));
                        if (inner_jsonObject3.getString("GUID").equals(GUID))
                            DOMCOM = inner_jsonObject3.getString("DomcomName");
                    }
                }
            }

            if (IsSucces.equals("0")) {
                // A non-empty DomcomIP leads to the registration path, and only over connected
                // Wi-Fi; when Wi-Fi is not connected, nothing is shown at all.
                if (!MainActivity.m_strDomcomIP.isEmpty()) {
                    ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                    if (mWifi.isConnected()) {
                        new GetGCMRegID(context).execute();
                        showDialog();
                    }
                } else {
                    showConfirmationDialog("Device is not registered, Please register device");
                }

            } else {
                ((MainActivity) context).callAllAPI(false);
            }


            returnString = "Success~Get Room list Successfully !";
            objectsArrayList.add(0, returnString);


        } catch (Exception e) {
            Log.e("ParseAndSaveJsonData parseIsRegistered", e.toString());
            returnString = "Failed to request parseIsRegistered, retry again!";
            objectsArrayList.add(returnString);
        }
        return objectsArrayList;
    }

    /**
     * Non-cancelable alert whose only button closes it, so the user must press OK.
     */
    public void showConfirmationDialog(String s) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setMessage(s);
        builder1.setCancelable(false);

        builder1.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });


        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Builds the RegisterIMEI request body from device data and the form values and sends it
     * asynchronously. GCMID is read from GetGCMRegID.regid at the moment this runs. A
     * JSONException is ignored, so the request still goes out with whatever fields were already
     * put.
     */
    public void callRegisterIMEI(String userName, String password, String friendly_name) {
        JSONObject jsonobj = new JSONObject();
        try {
            // String concatenation turns a null result into the text "null" rather than omitting
            // the field.
            jsonobj.put("Imei", "" + Util.getIMEI(context));
            jsonobj.put("MakeModel", "" + Build.MODEL);
            jsonobj.put("Description", friendly_name);
            jsonobj.put("Password", password);
            jsonobj.put("Username", userName);
            jsonobj.put("OS", "Android");
            jsonobj.put("Version", "" + Build.VERSION.SDK_INT);
            jsonobj.put("GCMID", GetGCMRegID.regid);

        } catch (JSONException e) {
        }
        Log.e("Version", "" + Build.VERSION.SDK_INT + "GCMID==" + GetGCMRegID.regid);
        new CallWebServiceAsyncTask(context, "RegisterIMEI", jsonobj).execute();
    }

    /**
     * Registration dialog built from register_layout. The three requestFocus calls run in order,
     * so friendly_name ends up with focus. The done button checks input, saves it, registers, and
     * schedules a new login.
     */
    public void showDialog() {

        final Dialog builder = new Dialog(context);
        builder.setContentView(R.layout.register_layout);
        final EditText user_Name = (EditText) builder.findViewById(R.id.user_name);
        user_Name.requestFocus();
        final EditText password = (EditText) builder.findViewById(R.id.user_password);
        password.requestFocus();
        final EditText friendly_Name = (EditText) builder.findViewById(R.id.friendly_name);
        friendly_Name.requestFocus();
        RelativeLayout done = (RelativeLayout) builder.findViewById(R.id.done_btn);

        savedPreference = context.getSharedPreferences("Register", Context.MODE_PRIVATE);
        // Prefills when either saved value is non-empty, then clears the "Register" preferences at
        // once, so a saved value is offered only once.
        if (!(savedPreference.getString("UserName", "").equals("")) ||
                !(savedPreference.getString("FriendlyName", "").equals(""))) {

            user_Name.setText(savedPreference.getString("UserName", ""));
            friendly_Name.setText(savedPreference.getString("FriendlyName", ""));
            savedPreference.edit().clear().commit();


        }
        done.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // hide virtual keypad on clickButton.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // An empty friendly name hides this dialog behind an alert; pressing OK shows the
                // same dialog again with its fields intact.
                if (friendly_Name.getText().toString().equals("")) {
                    showAlertMsg(context, "FriendlyName field can't be left empty", builder);
                } else {
                    // Respond to click events
                    preferences = context.getSharedPreferences("Register", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    // Username and friendly name are saved only when a username was entered.
                    if (!user_Name.getText().toString().equals("")) {
                        editor.putString("UserName", user_Name.getText().toString());
                        editor.putString("FriendlyName", friendly_Name.getText().toString());
                        editor.commit();
                    }
                    callRegisterIMEI(user_Name.getText().toString(), password.getText().toString(), friendly_Name.getText().toString());
                    // loginDevice runs 2000 ms later on this thread's looper, whether or not the
                    // RegisterIMEI call has finished by then.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((MainActivity) context).loginDevice();
                        }
                    }, 2000);
                    builder.cancel();
                }
            }
        });
        builder.show();
    }

    /**
     * IsSucces "1" stores Message, GUID and GcmList, starts callAllAPI(false), and returns
     * "Success". IsSucces "0" returns the server Message as the status. Any other value keeps
     * returnString as it was, which is the empty string on a new instance.
     */
    public ArrayList<Object> registeredIMEI() {
        ArrayList<Object> objectsArrayList = new ArrayList<Object>();

        try {
            JSONObject main_json = new JSONObject(parseString);
            IsSucces = main_json.getString("IsSucces");
            if (IsSucces.equals("1")) {
                Message = main_json.getString("Message");
                GUID = main_json.getString("GUID");
                GcmList = main_json.getString("GcmList");
                ((MainActivity) context).callAllAPI(false);
                returnString = "Success~Get Room list Successfully !";
            } else if (IsSucces.equals("0")) {
                Message = main_json.getString("Message");
                returnString = Message;
            }
            System.out.println("IsSucces==" + IsSucces + "Message==" + Message + "GUID==" + GUID);
            objectsArrayList.add(0, returnString);

        } catch (Exception e) {
            Log.e("ParseAndSaveJsonData parseIsRegistered", e.toString());
            returnString = "Failed to request parseIsRegistered, retry again!";
            objectsArrayList.add(returnString);
        }
        return objectsArrayList;
    }

    /**
     * Context must be a ThemeInputFragment: "1" (any case) calls goToNextActivity, and anything
     * else shows the server Message. The returned status is "Success" whatever the server
     * answered.
     */
    public ArrayList<Object> updateTheme() {
        ArrayList<Object> objectsArrayList = new ArrayList<Object>();

        try {
            JSONObject main_json = new JSONObject(parseString);
            IsSucces = main_json.getString("IsSucces");

            Message = main_json.getString("Message");
            System.out.println("IsSucces==" + IsSucces + "Message==" + Message + "GUID==" + GUID);
            if (IsSucces.equalsIgnoreCase("1")) {
                ((ThemeInputFragment) context).goToNextActivity();
            } else {
                ((ThemeInputFragment) context).showMsg(Message);
            }
            returnString = "Success~Get Room list Successfully !";

            objectsArrayList.add(0, returnString);


        } catch (Exception e) {
            Log.e("ParseAndSaveJsonData parseIsRegistered", e.toString());
            returnString = "Failed to request parseIsRegistered, retry again!";
            objectsArrayList.add(returnString);
        }
        return objectsArrayList;
    }

    /**
     * Dismisses the given dialog first so the two do not stack. OK closes the alert and shows the
     * same Dialog object again.
     */
    public void showAlertMsg(Context context, String msg, final Dialog alert) {
        alert.dismiss();
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setMessage(msg);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                alert.show();
            }
        });

        alertDialog.show();
    }


}
