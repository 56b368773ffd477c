/*
 * Lets the user pick appliances in one room for a theme or scene and records, on each
 * ThemeRoomList item, its checked flag, start and end on/off states and start/end level choices.
 * Rooms still to visit come from the shared static queue RoomSelectionListAdapter.roomListIds.
 * Each Next press stores this room's checked items in the static map hasmap_Room under the room's
 * name. It then pops the first queued id and restarts this activity for it, or opens ThemePreview
 * once the queue is empty. Back restores the queue from its backup copy, and the rows are built
 * once by createView from ExpandableListDataPump data for the room id in the intent.
 */
package com.soldanex.subtlelabs.talkinghomes.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.adapter.ExpandableListDataPump;
import com.soldanex.subtlelabs.talkinghomes.adapter.RoomSelectionListAdapter;
import com.soldanex.subtlelabs.talkinghomes.entities.RoomList;
import com.soldanex.subtlelabs.talkinghomes.entities.ThemeRoomList;

import java.util.ArrayList;
import java.util.HashMap;

public class ThemeSelectedRoomList extends Activity {
    private Context context;
    private TextView tv_content;
    /**
     * Static, so it outlives each instance and collects one entry per room across the whole chain
     * of screens; putting the same room name again replaces that room's earlier list, and the key
     * is null when the room id is absent from MainActivity.roomArrayList.
     */
    public static HashMap<String, ArrayList<ThemeRoomList>> hasmap_Room = new HashMap<>();
    /**
     * Items checked on this screen, in the order they were checked; filled only by the checkbox
     * listeners in createView and stored as this room's value in hasmap_Room.
     */
    private ArrayList<ThemeRoomList> theme_Room_List = new ArrayList<>();
    /**
     * Read from the "IsSceneCheck" extra and passed unchanged to the next screen, whether that is
     * another room or the preview.
     */
    private Boolean isScene;

    private final static String LOG_TAG = "ElistCBox2";
    private TableLayout tableLayout;
    /**
     * Groups of items for this room; createView walks every group and every item, and items are
     * edited in place by the row listeners.
     */
    private ArrayList<ArrayList<ThemeRoomList>> expandableListDetail;
    private String roomid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_slected_room_list);
        context = this;
        roomid = getIntent().getStringExtra("room_id");
        isScene = getIntent().getExtras().getBoolean("IsSceneCheck");
        tv_content = (TextView) findViewById(R.id.tv_content);
        Button next_btn = (Button) findViewById(R.id.next_btn);
        tableLayout = (TableLayout) findViewById(R.id.expandableListView);
        tv_content.setText("Select Room Data");
        // Must be loaded before createView, which reads this field to build the rows.
        expandableListDetail = ExpandableListDataPump.getThemeSelectedRoomData(roomid);
        createView();

        ImageView imageview_home = (ImageView)findViewById(R.id.imageview_home);
        imageview_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,MainActivity.class);
                intent.putExtra("theme",true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Queue of room ids still to visit, shared statically and consumed from the front;
                // for example [5, 7] sends the user to room 5 with [7] left, then to room 7 with
                // [] left, then to ThemePreview.
                ArrayList<String> roomListIds = RoomSelectionListAdapter.roomListIds;
                if (roomListIds.size() > 0) {
                    Intent intent = new Intent(context, ThemeSelectedRoomList.class);
                    String room_id = roomListIds.get(0);
                    String room_name = null;
                    ArrayList<RoomList> roomLists = MainActivity.roomArrayList;
                    for (int i = 0; i < roomLists.size(); i++) {
                        RoomList roomList = roomLists.get(i);
                        // Compares with this screen's roomid, not the queued room_id, so the entry
                        // saved below is keyed by the current room's name; if several rooms share
                        // the id, the last match wins.
                        if (roomList.getId().equals(roomid)) {
                            room_name = roomList.getName();

                        }
                    }
                    // At least one item must be checked before leaving a room; otherwise a toast
                    // is shown and the queue and map stay untouched.
                    if (theme_Room_List.size() > 0) {
                        hasmap_Room.put(room_name, theme_Room_List);
                        intent.putExtra("room_id", room_id);
                        intent.putExtra("IsSceneCheck", isScene);
                        // The id is removed only on this successful path, so an empty selection
                        // never consumes a queued room.
                        roomListIds.remove(0);
                        startActivity(intent);
                        // Finishing replaces this room's screen with the next one rather than
                        // stacking them.
                        ThemeSelectedRoomList.this.finish();
                    } else
                        Toast.makeText(ThemeSelectedRoomList.this, "Please select device", Toast.LENGTH_LONG).show();
                } else {
                    // Queue empty, so this is the last room: the same name lookup and selection
                    // check run, then the preview opens instead of another room.
                    String room_name = null;
                    ArrayList<RoomList> roomLists = MainActivity.roomArrayList;
                    for (int i = 0; i < roomLists.size(); i++) {
                        RoomList roomList = roomLists.get(i);
                        if (roomList.getId().equals(roomid)) {
                            room_name = roomList.getName();
                        }
                    }
                    if (theme_Room_List.size() > 0) {
                        hasmap_Room.put(room_name, theme_Room_List);
                        Intent intent = new Intent(context,ThemePreview.class);
                        intent.putExtra("IsSceneCheck", isScene);
                        startActivity(intent);
                        ThemeSelectedRoomList.this.finish();
                    } else
                        Toast.makeText(ThemeSelectedRoomList.this, "Please select device", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void createView() {
        // Clears earlier rows so a second call does not add duplicates.
        tableLayout.removeAllViews();
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < expandableListDetail.size(); i++) {

            ArrayList<ThemeRoomList> themeRoomLists = expandableListDetail.get(i);
            for (int j = 0; j < themeRoomLists.size(); j++) {
                final ThemeRoomList themeRoomList = themeRoomLists.get(j);

                // Appliance ids 6, 11 and 12 get no row and cannot be selected; each id must parse
                // as an integer or parseInt throws NumberFormatException.
                if (Integer.parseInt(themeRoomList.getApplianceId()) != 6 && Integer.parseInt(themeRoomList.getApplianceId()) != 11 && Integer.parseInt(themeRoomList.getApplianceId()) != 12) {
                    TableRow tableRow = new TableRow(context);
                    View convertView = layoutInflater.inflate(R.layout.theme_selected_room_row_layout, null, false);
                    TextView txtListChild = (TextView) convertView.findViewById(R.id.check_name_data);
                    TextView end_switch_text = (TextView) convertView.findViewById(R.id.endswitchText);
                    LinearLayout startEndTextView = (LinearLayout) convertView.findViewById(R.id.heading_ll);
                    final Switch switch_start = (Switch) convertView.findViewById(R.id.switch_start);
                    final Switch switch_end = (Switch) convertView.findViewById(R.id.switch_end);
                    final CheckBox checkbox_room = (CheckBox) convertView.findViewById(R.id.checkbox_room);

                    final Spinner startValueSpinner=(Spinner)convertView.findViewById(R.id.startSpin);
                    final Spinner endValueSpinner=(Spinner)convertView.findViewById(R.id.endSpin);

                    // Appliances with a level setting show start/end spinners instead of on/off switches
                    if(Integer.parseInt(themeRoomList.getApplianceId()) == 2){

                        switch_start.setVisibility(View.INVISIBLE);
                        switch_end.setVisibility(View.INVISIBLE);
                        startEndTextView.setVisibility(View.INVISIBLE);
                        startValueSpinner.setVisibility(View.VISIBLE);
                        endValueSpinner.setVisibility(View.VISIBLE);

                        // Ids 2 and 17 both use the speed_drop_dpwn array, 13 uses
                        // dimmer_speed_drop_dpwn and 4 uses ac_speed_drop_dpwn; each spinner gets
                        // its own adapter.
                        startValueSpinner.setAdapter(new ArrayAdapter(ThemeSelectedRoomList.this,android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.speed_drop_dpwn)));
                        endValueSpinner.setAdapter(new ArrayAdapter(ThemeSelectedRoomList.this,android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.speed_drop_dpwn)));
                    }
                    if(Integer.parseInt(themeRoomList.getApplianceId()) == 13){

                        switch_start.setVisibility(View.INVISIBLE);
                        switch_end.setVisibility(View.INVISIBLE);
                        startEndTextView.setVisibility(View.INVISIBLE);
                        startValueSpinner.setVisibility(View.VISIBLE);
                        endValueSpinner.setVisibility(View.VISIBLE);

                        startValueSpinner.setAdapter(new ArrayAdapter(ThemeSelectedRoomList.this,android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.dimmer_speed_drop_dpwn)));
                        endValueSpinner.setAdapter(new ArrayAdapter(ThemeSelectedRoomList.this,android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.dimmer_speed_drop_dpwn)));
                    }
                    if(Integer.parseInt(themeRoomList.getApplianceId()) == 4){

                        switch_start.setVisibility(View.INVISIBLE);
                        switch_end.setVisibility(View.INVISIBLE);
                        startEndTextView.setVisibility(View.INVISIBLE);
                        startValueSpinner.setVisibility(View.VISIBLE);
                        endValueSpinner.setVisibility(View.VISIBLE);

                        startValueSpinner.setAdapter(new ArrayAdapter(ThemeSelectedRoomList.this,android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.ac_speed_drop_dpwn)));
                        endValueSpinner.setAdapter(new ArrayAdapter(ThemeSelectedRoomList.this,android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.ac_speed_drop_dpwn)));
                    }

                    if(Integer.parseInt(themeRoomList.getApplianceId()) == 17){

                        switch_start.setVisibility(View.INVISIBLE);
                        switch_end.setVisibility(View.INVISIBLE);
                        startEndTextView.setVisibility(View.INVISIBLE);
                        startValueSpinner.setVisibility(View.VISIBLE);
                        endValueSpinner.setVisibility(View.VISIBLE);

                        startValueSpinner.setAdapter(new ArrayAdapter(ThemeSelectedRoomList.this,android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.speed_drop_dpwn)));
                        endValueSpinner.setAdapter(new ArrayAdapter(ThemeSelectedRoomList.this,android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.speed_drop_dpwn)));
                    }

                    if(Integer.parseInt(themeRoomList.getApplianceId()) == 98){

                        // Id 98 keeps the on/off switches visible; its spinners keep whatever
                        // visibility the row layout gives them.
                        switch_start.setVisibility(View.VISIBLE);
                        switch_end.setVisibility(View.VISIBLE);

                    }

                    txtListChild.setText(themeRoomList.getApplianceName());
                    // The saved states are restored before any listener is attached, so restoring
                    // them does not run the listeners below.
                    checkbox_room.setChecked(themeRoomList.getIsChecked());
                    switch_start.setChecked(themeRoomList.getStartState());
                    // Scenes keep only a start state, so the end switch, its label and the end
                    // spinner are hidden.
                    if (getIntent().getExtras().getBoolean("IsSceneCheck")) {
                        switch_end.setVisibility(View.INVISIBLE);
                        end_switch_text.setVisibility(View.INVISIBLE);
                        endValueSpinner.setVisibility(View.INVISIBLE);
                    } else {
                        switch_end.setChecked(themeRoomList.getEndState());
                    }
                    switch_end.setChecked(themeRoomList.getEndState());
                    checkbox_room.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            // Checking adds the item's reference to theme_Room_List and unchecking
                            // removes it, so later switch and spinner edits on the same object
                            // still show up in the saved list.
                            if (b) {
                                themeRoomList.setIsChecked(true);
                                theme_Room_List.add(themeRoomList);
                            } else {
                                theme_Room_List.remove(themeRoomList);
                                themeRoomList.setIsChecked(false);
                            }
                        }
                    });
                    switch_start.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            // Writes straight onto the shared item object, the same reference that
                            // theme_Room_List and expandableListDetail hold.
                            themeRoomList.setStartState(b);
                        }
                    });
                    switch_end.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            themeRoomList.setEndState(b);
                        }
                    });
                    startValueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Only the level appliance ids store a choice; a Spinner usually
                            // reports its initial selection once laid out, so the first entry is
                            // stored as the start level even if the user never touches it.
                            if(Integer.parseInt(themeRoomList.getApplianceId()) == 4 || Integer.parseInt(themeRoomList.getApplianceId()) == 13 || Integer.parseInt(themeRoomList.getApplianceId()) == 2 || Integer.parseInt(themeRoomList.getApplianceId()) == 17 || Integer.parseInt(themeRoomList.getApplianceId()) == 98){
                                themeRoomList.setStartSpeed(startValueSpinner.getSelectedItem().toString());
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    endValueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if(Integer.parseInt(themeRoomList.getApplianceId()) == 4 || Integer.parseInt(themeRoomList.getApplianceId()) == 13 || Integer.parseInt(themeRoomList.getApplianceId()) == 2 || Integer.parseInt(themeRoomList.getApplianceId()) == 17 || Integer.parseInt(themeRoomList.getApplianceId()) == 98){
                                // parent is endValueSpinner itself, so this reads the same
                                // selection as the start listener does for its own spinner.
                                themeRoomList.setEndSpeed(parent.getSelectedItem().toString());
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // Writes back the same references already held, so the lists' contents do not
                    // change.
                    themeRoomLists.set(j, themeRoomList);
                    expandableListDetail.set(i, themeRoomLists);
                    tableRow.addView(convertView);
                    tableLayout.addView(tableRow);
                }
            }
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        Log.d(LOG_TAG, "onContentChanged");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Restores the queue from the backup copy, since forward steps removed ids from
        // roomListIds; clone returns Object, hence the cast.
        RoomSelectionListAdapter.roomListIds = (ArrayList<String>) RoomSelectionListAdapter.roomListIds_backup.clone();
        ThemeSelectedRoomList.this.finish();
    }
}
