/*
 * Each instance POSTs one JSON body to a base URL plus the method name and dispatches the answer
 * by that method name. onPreExecute, on the UI thread, chooses the cloud or hub base URL and
 * updates the static isGobal. doInBackground returns the UTF-8 response text, or null on a non-200
 * status or any exception. onPostExecute shows a Toast on null; otherwise it parses with
 * ParseAndSaveJsonData and calls MainActivity, ThemeListFragment or the ViewThemeInterFace. The
 * execute parameters are ignored because the request is fixed at construction.
 */
package com.soldanex.subtlelabs.talkinghomes.asynctasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.activity.MainActivity;
import com.soldanex.subtlelabs.talkinghomes.activity.ThemeListFragment;
import com.soldanex.subtlelabs.talkinghomes.entities.BordList;
import com.soldanex.subtlelabs.talkinghomes.entities.RoomList;
import com.soldanex.subtlelabs.talkinghomes.entities.ThemeList;
import com.soldanex.subtlelabs.talkinghomes.interfaces.ViewThemeInterFace;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;

import org.json.JSONObject;

/**
 * Posts one request to the web service in the background, then hands the answer to the matching
 * ParseAndSaveJsonData method and to the screen that asked for it.
 */
public class CallWebServiceAsyncTask extends AsyncTask<String, Void, String> {

    /**
     * True while requests go to the cloud address, false while they go to the hub on the home
     * Wi-Fi.
     */
    public static boolean isGobal = true;

    private Context context;
    private String method;
    private JSONObject request;
    private ViewThemeInterFace viewThemeInterFace;
    private String baseUrl;

    /**
     * Leaves every field null; onPreExecute and doInBackground need the context, method and
     * request that the other constructors set.
     */
    public CallWebServiceAsyncTask() {
    }

    public CallWebServiceAsyncTask(Context context, String method, JSONObject request) {
        this.context = context;
        this.method = method;
        this.request = request;
    }

    /**
     * The ViewThemeInterFace is used only for GetMappedSchedule answers.
     */
    public CallWebServiceAsyncTask(Context context, String method, JSONObject request, ViewThemeInterFace viewThemeInterFace) {
        this(context, method, request);
        this.viewThemeInterFace = viewThemeInterFace;
    }

    /**
     * The hub found on the home Wi-Fi is used while its address is known, the cloud otherwise.
     */
    @Override
    protected void onPreExecute() {
        // Static, so whichever task starts last decides the value every reader sees.
        isGobal = MainActivity.m_strDomcomIP.isEmpty();
        if (isGobal) {
            baseUrl = context.getString(R.string.cloud_url);
        } else {
            baseUrl = "http://" + MainActivity.m_strDomcomIP + ":" + MainActivity.m_nDomcomPort + "/";
        }
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + method).openConnection();
            // Up to 10 s to connect and 20 s for each read before an exception returns null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            // The body is encoded as UTF-8 to match the declared charset.
            out.write(request.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200, including other 2xx codes, counts as failure, and the
            // response body is not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            Log.e("CallWebServiceAsyncTask " + method, e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // Null covers both network exceptions and non-200 answers, so both get the same Toast.
        if (result == null) {
            Toast.makeText(context, "Could not reach the server, please try again", Toast.LENGTH_LONG).show();
            return;
        }
        ParseAndSaveJsonData parser = new ParseAndSaveJsonData(context, result);
        ArrayList<Object> list;
        switch (method) {
            case "IsImeiRegister":
                // The parse result matters here only for its failure Toast.
                showFailure(parser.parseIsLogin());
                break;
            case "RegisterIMEI":
                showFailure(parser.registeredIMEI());
                break;
            case "Updatedatschedular":
                showFailure(parser.updateTheme());
                break;
            case "GetRoomListByIp":
                list = parser.parseRoomList();
                // On success the element at index 0 is the status text and the rooms follow it.
                if (!showFailure(list)) {
                    ((MainActivity) context).showRoomListDialog(CallWebServiceAsyncTask.<RoomList>items(list));
                }
                break;
            case "GetAllBordStatusByRoomId":
                // parseDashBoardUpdate fills the static ParseAndSaveJsonData.roomid maps that
                // buildBordList reads next.
                if (!showFailure(parser.parseDashBoardUpdate())) {
                    ((MainActivity) context).showDashBoardDialog(buildBordList());
                }
                break;
            case "BindDropDownschedular":
                list = parser.parseThemeList();
                if (!showFailure(list)) {
                    ((ThemeListFragment) context).showThemeListDialog(CallWebServiceAsyncTask.<ThemeList>items(list));
                }
                break;
            case "GetMappedSchedule":
                // There is no status check on this branch, and viewThemeInterFace must have been
                // set by the four-argument constructor.
                viewThemeInterFace.onViewTheme(parser.parseThemeViewTheme());
                break;
            default:
                // OperateDevice, DoDevicePhysicalLock, UpdateScheduleApplianceMapper,
                // Deletedatschedular and ApplyScene answer IsSucces and Message; only a scene's
                // Message is shown when it succeeds.
                HashMap<String, String> answer = parser.parseApplyTheme();
                // A missing or non-"1" Success shows Message, or the fallback text if Message is
                // absent. When Success is "1", only ApplyScene shows its Message.
                if (!"1".equals(answer.get("Success")) || method.equals("ApplyScene")) {
                    String message = answer.get("Message");
                    Toast.makeText(context, message != null ? message : "Request failed, retry again!", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * The parse methods put their status text first on success and last on failure; a failure is
     * shown as a Toast.
     */
    private boolean showFailure(ArrayList<Object> list) {
        // The list must be non-empty with a String first. A first element starting with "Success"
        // passes; otherwise the last element is shown, e.g. a two-element failure list shows its
        // second entry.
        String status = (String) list.get(0);
        if (status.startsWith("Success")) {
            return false;
        }
        Toast.makeText(context, (String) list.get(list.size() - 1), Toast.LENGTH_LONG).show();
        return true;
    }

    /**
     * The parsed items after a successful parse's leading status text.
     */
    @SuppressWarnings("unchecked")
    private static <T> ArrayList<T> items(ArrayList<Object> list) {
        ArrayList<T> items = new ArrayList<T>();
        // Starts at 1 to skip the status text, so a list of size 3 yields 2 items. The unchecked
        // cast fails only where an item is used as T.
        for (int i = 1; i < list.size(); i++) {
            items.add((T) list.get(i));
        }
        return items;
    }

    /**
     * One BordList for each switch status that parseDashBoardUpdate left in its maps. Every board of
     * a room shares one map keyed "BoardId---AppTypeId", so each shared map is read once.
     */
    private ArrayList<BordList> buildBordList() {
        ArrayList<BordList> bordLists = new ArrayList<BordList>();
        for (String roomId : ParseAndSaveJsonData.roomid.keySet()) {
            // Identity rather than equals, so two distinct maps with equal contents are both read;
            // the set restarts for each room.
            IdentityHashMap<HashMap, Boolean> seen = new IdentityHashMap<HashMap, Boolean>();
            HashMap<String, HashMap> boards = ParseAndSaveJsonData.roomid.get(roomId);
            for (HashMap appTypes : boards.values()) {
                // put returns the old value, which is non-null only when this exact map was
                // already read.
                if (seen.put(appTypes, true) != null) {
                    continue;
                }
                for (Object key : appTypes.keySet()) {
                    // A key of "7---11" gives board "7" and type "11". A key without "---" makes
                    // ids[1] throw inside the try, so only that status is skipped.
                    String[] ids = ((String) key).split("---");
                    // Each value is an array of JSON status strings, one for each switch.
                    for (String status : (String[]) appTypes.get(key)) {
                        try {
                            bordLists.add(buildBord(roomId, ids[0], ids[1], new JSONObject(status)));
                        } catch (Exception e) {
                            Log.e("CallWebServiceAsyncTask status", e.toString());
                        }
                    }
                }
            }
        }
        return bordLists;
    }

    private BordList buildBord(String roomId, String boardId, String appTypeId, JSONObject status) throws Exception {
        BordList bordList = new BordList();
        bordList.setBoardId(boardId);
        bordList.setRoomId(roomId);
        bordList.setApplianceId(appTypeId);
        // getString throws when a field is missing, so every field here is required for the row to
        // appear.
        bordList.setSwitchId(status.getString("SwitchId"));
        bordList.setApplianceName(status.getString("Name"));
        bordList.setLoadStatus(status.getString("Status"));
        bordList.setSpeed(status.getString("Speed"));
        bordList.setIsLock(status.getString("IsLock"));
        bordList.setUnitReading(status.getString("UnitReading"));
        bordList.setRemoteId(status.getString("RemoteId"));
        // optBoolean gives false when IsOnOff is absent or not a boolean.
        bordList.setIsOnOff(status.optBoolean("IsOnOff"));
        // Type "11" fills TVDeviceId from SwitchId and type "12" fills the STB ids; other types
        // leave those fields null.
        if (appTypeId.equals("11")) {
            bordList.setTVDeviceId(bordList.getSwitchId());
        } else if (appTypeId.equals("12")) {
            bordList.setStbRemoteId(bordList.getRemoteId());
            bordList.setSTBDeviceId(bordList.getSwitchId());
        }
        return bordList;
    }
}
