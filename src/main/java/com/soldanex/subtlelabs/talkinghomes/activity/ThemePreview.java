/*
 * Shows the appliance settings collected per room in the static map
 * ThemeSelectedRoomList.hasmap_Room as an expandable list, titled as a scene or a theme preview
 * according to the IsSceneCheck extra. On Save it turns every entry of that map into a JSON
 * command, sends the batch through CallWebServiceAsyncTask to "UpdateScheduleApplianceMapper", and
 * returns to ThemeListFragment. The map is read by reference rather than rebuilt, and its keys are
 * snapshotted once into expandableListTitle, so the adapter and saveThemeList walk the groups in
 * the same order. The list's current scroll state is published in a public static field.
 */
package com.soldanex.subtlelabs.talkinghomes.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.adapter.ThemeExpandableListAdapter;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.CallWebServiceAsyncTask;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.ParseAndSaveJsonData;
import com.soldanex.subtlelabs.talkinghomes.entities.ThemeRoomList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemePreview extends Activity {

    private Context context;
    private List expandableListTitle;
    private HashMap expandableListDetail;
    public ThemeExpandableListAdapter expandableListAdapter;
    /**
     * Starts as idle and is overwritten by the list's scroll listener; being static, it holds the
     * last state seen by any instance and can be read without a reference to this activity.
     */
    public static int scrollState=AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    private Boolean isScene;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_preview_layout);
        context = this;
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws; if the extras lack the key, getBoolean returns false and the screen takes the
        // theme path.
        isScene=getIntent().getExtras().getBoolean("IsSceneCheck");

        ImageView imageview_home=(ImageView)findViewById(R.id.imageview_home);
        Button btn_save = (Button)findViewById(R.id.next_btn);
        btn_save.setText("Save");
        TextView tv_content = (TextView)findViewById(R.id.tv_content);

        if(isScene){
            tv_content.setText("Scene Preview");
        }else{
            tv_content.setText("Theme Preview");
        }

        /*  btn_save click event  */
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs before navigating away; the web call it starts is asynchronous, so this
                // activity is finished before any response arrives.
                saveThemeList();
                Intent intent = new Intent(context, ThemeListFragment.class);
                // The flag is forwarded under the key "IsScene", not the "IsSceneCheck" key this
                // screen reads.
                intent.putExtra("IsScene",isScene);
                // If the target is already in the back stack, the activities above it are removed
                // rather than a new copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                ThemePreview.this.finish();
            }
        });

        /*  home imageview click event  */
        imageview_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike Save, this path sends nothing to the server and does not call finish();
                // the clear-top flag removes this screen only when MainActivity is already below
                // it.
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("theme",true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        ExpandableListView expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        // Group titles are the map's keys; a HashMap gives no defined order, so the order is fixed
        // only by copying the key set into a list once here.
        expandableListDetail = ThemeSelectedRoomList.hasmap_Room;
        expandableListTitle = new ArrayList<>(expandableListDetail.keySet());

        expandableListAdapter = new ThemeExpandableListAdapter(this, expandableListTitle, expandableListDetail,isScene);
        expandableListView.setAdapter(expandableListAdapter);
        // Before the first layout pass the list has no children, so v is null and the offset falls
        // back to 0.
        int index = expandableListView.getFirstVisiblePosition();
        View v = expandableListView.getChildAt(0);
        int top = (v == null) ? 0 : (v.getTop() - expandableListView.getPaddingTop());
        expandableListView.setSelectionFromTop(index, top);

        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });


        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });

        expandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int state) {
                Log.e("scrollState", state+"");
                // Stores one of the AbsListView.OnScrollListener constants (idle, touch scroll, or
                // fling) in the static field.
                scrollState=state;
            }
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Walks each group in title order and turns each ThemeRoomList item into an object with Guid,
     * BoardId, DeviceId, UserId "1", Command and Payload, whose format is chosen by the item's
     * appliance id. A JSONException inside a case skips only that item, because the item is
     * appended as the last step of its try block. A NumberFormatException from parseInt is not
     * caught and ends the method before anything is sent.
     */
    public void saveThemeList() {

        JSONArray jsonarray = new JSONArray();
        for (int i = 0; i < expandableListTitle.size(); i++) {

            // A group whose key maps to null is skipped; an empty list adds nothing.
            ArrayList<ThemeRoomList> roomDataList = (ArrayList<ThemeRoomList>) expandableListDetail.get(expandableListTitle.get(i));

            if (roomDataList != null) {
                for(int j=0;j<roomDataList.size();j++){
                    ThemeRoomList pd = roomDataList.get(j);

                    JSONObject jsonObject = new JSONObject();
                    // The appliance id must be a decimal integer string.
                    int applianceId = Integer.parseInt(pd.getApplianceId());

                    switch(applianceId) {
                        case 2:
                            try {
                                jsonObject.put("Guid",ParseAndSaveJsonData.GUID);
                                jsonObject.put("BoardId", pd.getBoardId());
                                jsonObject.put("DeviceId", pd.getSwitchId());
                                jsonObject.put("UserId", "1");

                                // Command always carries the end speed, while Payload carries the
                                // start speed only when it is nonzero: start "3", end "5" gives
                                // Command "CINDFP_5" and Payload {"Speed":"3"}; start "0" gives
                                // Payload "{}". The start speed must parse as an integer.
                                if (Integer.parseInt(pd.getStartSpeed()) != 0) {
                                    jsonObject.put("Command", "CINDFP_" + pd.getEndSpeed());
                                } else {
                                    jsonObject.put("Command", "CINDFP_" + pd.getEndSpeed());
                                }

                                JSONObject jo1 = new JSONObject();

                                if (Integer.parseInt(pd.getStartSpeed()) != 0) {
                                    jo1.put("Speed", pd.getStartSpeed());
                                }

                                // Payload is stored as a JSON string, not a nested object.
                                jsonObject.put("Payload", jo1.toString());
                                // The item is appended in its string form, so CommandRequest
                                // becomes an array of JSON strings.
                                jsonarray.put(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        // The command is "ACIRB_" followed by a serialized object carrying the end
                        // value as Temprature, and the payload is the same set of fields carrying
                        // the start value; Mode, FanSpeed, SwitchId and IsOnOff are fixed.
                        case 4:

                            try {
                                jsonObject.put("Guid",ParseAndSaveJsonData.GUID);
                                jsonObject.put("BoardId", pd.getBoardId());
                                jsonObject.put("DeviceId", pd.getSwitchId());
                                jsonObject.put("UserId", "1");
                                JSONObject jo = new JSONObject();
                                jo.put("Mode", "COOL");
                                jo.put("FanSpeed", "AUTO");
                                jo.put("Temprature", pd.getEndSpeed());
                                jo.put("RemoteId", pd.getRemoteId());
                                jo.put("SwitchId", 1);
                                jo.put("IsOnOff", "true");

                                String command = "ACIRB_" + jo.toString();
                                jsonObject.put("Command", command);

                                JSONObject jo1 = new JSONObject();
                                jo1.put("Mode", "COOL");
                                jo1.put("FanSpeed", "AUTO");
                                jo1.put("Temprature", pd.getStartSpeed());
                                jo1.put("RemoteId", pd.getRemoteId());
                                jo1.put("SwitchId", 1);
                                jo1.put("IsOnOff", "true");

                                jsonObject.put("Payload", jo1.toString());
                                jsonarray.put(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;

                        // Same shape as case 2, but here both the end speed and the start speed
                        // are parsed, so both must be integer strings.
                        case 13:
                            try {
                                jsonObject.put("Guid",ParseAndSaveJsonData.GUID);
                                jsonObject.put("BoardId", pd.getBoardId());
                                jsonObject.put("DeviceId", pd.getSwitchId());
                                jsonObject.put("UserId", "1");
                                if (Integer.parseInt(pd.getEndSpeed()) != 0) {
                                    jsonObject.put("Command", "CINDFP_" + pd.getEndSpeed());
                                } else {
                                    jsonObject.put("Command", "CINDFP_" + pd.getEndSpeed());
                                }
                                JSONObject jo1 = new JSONObject();
                                if (Integer.parseInt(pd.getStartSpeed()) != 0) {
                                    jo1.put("Speed", pd.getStartSpeed());
                                }
                                jsonObject.put("Payload", jo1.toString());
                                jsonarray.put(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;

                        // Builds exactly the same command and payload as case 2.
                        case 17:
                            try {
                                jsonObject.put("Guid",ParseAndSaveJsonData.GUID);
                                jsonObject.put("BoardId", pd.getBoardId());
                                jsonObject.put("DeviceId", pd.getSwitchId());
                                jsonObject.put("UserId", "1");

                                if (Integer.parseInt(pd.getStartSpeed()) != 0) {
                                    jsonObject.put("Command", "CINDFP_" + pd.getEndSpeed());
                                } else {
                                    jsonObject.put("Command", "CINDFP_" + pd.getEndSpeed());
                                }

                                JSONObject jo1 = new JSONObject();

                                if (Integer.parseInt(pd.getStartSpeed()) != 0) {
                                    jo1.put("Speed", pd.getStartSpeed());
                                }

                                jsonObject.put("Payload", jo1.toString());
                                jsonarray.put(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;

                        // Every other appliance id is treated as on/off: the end state picks the
                        // command and the start state the payload, so end true and start false
                        // give Command "CINDFP_on" and Payload {"Status":"off"}.
                        default:
                            try {
                                jsonObject.put("Guid",ParseAndSaveJsonData.GUID);
                                jsonObject.put("BoardId", pd.getBoardId());
                                jsonObject.put("DeviceId", pd.getSwitchId());
                                jsonObject.put("UserId", "1");
                                if (pd.getEndState()) {
                                    jsonObject.put("Command", "CINDFP_on");
                                } else {
                                    jsonObject.put("Command", "CINDFP_off");
                                }
                                JSONObject jo1 = new JSONObject();
                                if (pd.getStartState()) {
                                    jo1.put("Status", "on");
                                } else {
                                    jo1.put("Status", "off");
                                }
                                jsonObject.put("Payload", jo1.toString());
                                jsonarray.put(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            }
        }

        // The outer request holds the batch and the name taken from ThemeInputFragment.theme_name;
        // with no items, CommandRequest is an empty array and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Guid",ParseAndSaveJsonData.GUID);
            jsonObject.put("CommandRequest", jsonarray);
            jsonObject.put("Name",ThemeInputFragment.theme_name);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // execute() returns at once; this method neither waits for nor inspects the result.
        new CallWebServiceAsyncTask(context, "UpdateScheduleApplianceMapper", jsonObject).execute();
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        this.finish();
    }
}
