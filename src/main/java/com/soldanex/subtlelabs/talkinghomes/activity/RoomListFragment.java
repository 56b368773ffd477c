/*
 * Shows a room's devices as an expandable list grouped by category and turns the list adapter's
 * callbacks into device commands or navigation. onCreateView reads the screen title from its
 * arguments, wires the header icons and builds the adapter from ExpandableListDataPump data,
 * passing this fragment as the adapter's callback. The four-argument onEvent switches one entry on
 * or off through requestForOperateDevice, which sends an "OperateDevice" web-service request. The
 * three-argument onEvent opens an AC remote fragment or a TV remote activity for the tapped entry.
 * Both onEvent methods read expandableListDetail, which is only assigned in onCreateView, so they
 * rely on the view having been created first.
 */
package com.soldanex.subtlelabs.talkinghomes.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.adapter.ExpandableListAdapter;
import com.soldanex.subtlelabs.talkinghomes.adapter.ExpandableListDataPump;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.CallWebServiceAsyncTask;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.ParseAndSaveJsonData;
import com.soldanex.subtlelabs.talkinghomes.entities.BordList;
import com.soldanex.subtlelabs.talkinghomes.interfaces.AcButtonEventCallback;
import com.soldanex.subtlelabs.talkinghomes.interfaces.EventCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Fragment contain Expandable listView(Devices) with Room Name
 */

@SuppressWarnings("ALL")
public class RoomListFragment extends Fragment implements EventCallback, AcButtonEventCallback {
    /**
     * Set from the "title" argument in onCreateView and shown in tv_content.
     */
    private String title;
    /**
     * Maps each group name to its list of BordList entries and is held raw. onEvent looks groups
     * up by fixed key strings, and a key that is not present yields null.
     */
    private HashMap expandableListDetail;
    /**
     * Public so other code can refresh the list; onEvent calls notifyDataSetChanged on it after
     * changing a load status.
     */
    public ExpandableListAdapter expandableListAdapter;
    /**
     * Static, so a single value is shared by every instance. It starts as idle and the list's
     * scroll listener overwrites it on each scroll-state change.
     */
    public static int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fragment must be created with an arguments Bundle; if getArguments returns null, the
        // getInt call throws.
        Bundle args = getArguments();
        int position = args.getInt("position");
        title = args.getString("title");
        View v = inflater.inflate(R.layout.list_layout, container, false);
        TextView tv = v.findViewById(R.id.tv_content);
        ImageView gridImageView = v.findViewById(R.id.grid_img);
        ImageView imageButton = v.findViewById(R.id.imageview_drawer);

        ImageView image_notification = v.findViewById(R.id.image_notification);
        ImageView image_message = v.findViewById(R.id.image_message);
        ImageView imageview_home = v.findViewById(R.id.imageview_home);
        ImageView imageView_setting = v.findViewById(R.id.imageView_setting);
        // The settings icon is hidden on this screen.
        imageView_setting.setVisibility(View.GONE);

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer icon delegates to MainActivity's static onClick.
                MainActivity.onClick();
            }
        });
        image_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        image_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        imageview_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Popping with a null name and POP_BACK_STACK_INCLUSIVE empties the whole back
                // stack, so the dashboard becomes the base screen rather than sitting on top of
                // old entries.
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                DashBoardFragment fragment = new DashBoardFragment();
                FragmentManager frgManager = getFragmentManager();
                // The target container is the id of this fragment's parent view, so the dashboard
                // takes the place this fragment occupied.
                frgManager.beginTransaction()
                        .replace(((ViewGroup) getView().getParent()).getId(),
                                fragment).commit();
            }
        });

        ExpandableListView expandableListView = v.findViewById(R.id.expandableListView);
        expandableListDetail = ExpandableListDataPump.getData();
        // Group order follows the iteration order of the returned map's keySet.
        List<String> expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
        // Passing this fragment lets the adapter call back into both onEvent methods.
        expandableListAdapter = new ExpandableListAdapter(getActivity(), expandableListTitle, expandableListDetail, RoomListFragment.this);
        expandableListView.setAdapter(expandableListAdapter);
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
                // Returning false leaves child clicks unconsumed.
                return false;
            }
        });

        expandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Log.e("scrollState", scrollState + "");
                // The class name is needed because the parameter shadows the static field.
                RoomListFragment.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });


        // The root view has to be focusable and hold focus to receive key events; without these
        // two calls the back-key listener below would not fire.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;

                // Back follows the same path as the home icon: clear the back stack, then show the
                // dashboard. It runs once per press, on the key's release.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    Log.v("In keycode back", "Back key pressed");
                    getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    DashBoardFragment rFragment = new DashBoardFragment();
                    FragmentManager frgManager = getFragmentManager();
                    frgManager.beginTransaction().
                            replace(((ViewGroup) getView().getParent()).getId(), rFragment).commit();
                    // Only back's release is consumed; other keys pass on.
                    handled = true;
                }
                return handled;
            }
        });
        tv.setText(title);
        return v;
    }

    @Override
    public void onEvent(int parent_position, int position, String type, String status) {
        Log.e("position type  status ", position + " : " + type + " : " + status);
        ArrayList<BordList> bordListArrayList = null;
        // Throws NumberFormatException if type is not a decimal integer.
        int id = Integer.parseInt(type);
        switch (id) {
            case 1:
                bordListArrayList = (ArrayList) expandableListDetail.get("Lights");
                break;
            case 2:
                bordListArrayList = (ArrayList) expandableListDetail.get("Fans");
                break;
            case 3:
                bordListArrayList = (ArrayList) expandableListDetail.get("Power Plug");
                break;
            case 98:
                bordListArrayList = (ArrayList) expandableListDetail.get("Air Conditioners");
                break;
            default:
                break;
        }
        if (bordListArrayList != null) {
            BordList bordList = bordListArrayList.get(position);
            // Any status other than "1", including "0" or an empty string, is treated as off.
            if (status.equals("1")) {
                bordList.setLoadStatus("on");
                requestForOperateDevice(bordList.getSwitchId(), "on", bordList.getRoomId(), bordList.getBoardId(), -1);
            } else {
                bordList.setLoadStatus("off");
                requestForOperateDevice(bordList.getSwitchId(), "off", bordList.getRoomId(), bordList.getBoardId(), -1);
            }
        }
        // This runs whether or not a group matched.
        expandableListAdapter.notifyDataSetChanged();
    }


    /**
     * Builds the request body. A speed of -1 selects a status payload and any other value selects
     * a speed payload; for example, status "on" gives the string {"Status": "on"}, while speed 3
     * gives {"speed":3}. Payload is stored as a string value, not as a nested object. UserId is
     * always "1" and Guid comes from the static ParseAndSaveJsonData.GUID.
     */
    public void requestForOperateDevice(String switch_id, String status, String room_id, String board_id, int speed) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DeviceId", switch_id);
            jsonObject.put("UserId", "1");
            jsonObject.put("Command", "CINDFP");
            jsonObject.put("BoardId", board_id);
            jsonObject.put("Guid", ParseAndSaveJsonData.GUID);
            String payload;
            if (speed == -1) {
                payload = "{\"Status\": \"" + status + "\"}";
            } else {
                payload = "{\"speed\":" + speed + "}";
            }
            jsonObject.put("Payload", payload);
        } catch (JSONException e) {

        }
        // The request runs as an AsyncTask, so this method returns before the call completes.
        new CallWebServiceAsyncTask(getActivity(), "OperateDevice", jsonObject).execute();
    }

    @Override
    public void onEvent(int parent_position, int position, String type) {
        int id = Integer.parseInt(type);
        switch (id) {
            case 4:
                ArrayList<BordList> bordListArrayList = (ArrayList) expandableListDetail.get("Ac Remote");
                BordList bordList = bordListArrayList.get(position);
                String switch_id = bordList.getSwitchId();
                String room_id = bordList.getRoomId();
                String board_id = bordList.getBoardId();
                String remote_id = bordList.getRemoteId();
                Boolean isOnOff = bordList.getIsOnOff();
                // The AC screen is swapped into R.id.content_frame with no addToBackStack call, so
                // the back stack gains no entry for this fragment.
                AcActivity rFragment = new AcActivity();
                Bundle data = new Bundle();
                data.putString("switch_id", switch_id);
                data.putString("room_id", room_id);
                data.putString("board_id", board_id);
                data.putString("remote_id", remote_id);
                data.putBoolean("isOnOff", isOnOff);
                rFragment.setArguments(data);
                FragmentManager frgManager = getFragmentManager();
                frgManager.beginTransaction().
                        replace(R.id.content_frame, rFragment).commit();
                break;
            case 11:
            case 12:
                // Types 11 and 12 both index into the "Tv Remote" group with the same position.
                ArrayList<BordList> bordListArrayList_tv = (ArrayList) expandableListDetail.get("Tv Remote");
                BordList bordList_tv = bordListArrayList_tv.get(position);
                Intent intent = new Intent(getActivity(), TvRemoteActivity.class);
                intent.putExtra("remote_id", bordList_tv.getRemoteId());
                intent.putExtra("board_id", bordList_tv.getBoardId());
                intent.putExtra("stb_remote_id", bordList_tv.getStbRemoteId());
                intent.putExtra("tv_device_id", bordList_tv.getTVDeviceId());
                intent.putExtra("stb_device_id", bordList_tv.getSTBDeviceId());
                getActivity().startActivity(intent);
                break;

        }
    }
}
