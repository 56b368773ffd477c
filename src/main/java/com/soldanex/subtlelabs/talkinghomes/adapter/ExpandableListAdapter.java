/*
 * Feeds an ExpandableListView whose group rows are header strings and whose child rows are
 * BordList entries, looked up in a map keyed by those headers. getChildView binds each appliance
 * row by its numeric appliance id and picks which widgets to show: a switch, a seekbar, a remote
 * button, a metering label or curtain labels. A switch toggle or a remote-button click is passed
 * to the fragment, cast to EventCallback or AcButtonEventCallback. When a seekbar is released, the
 * adapter writes the new speed into the BordList and sends an OperateDevice request itself through
 * requestForOperateDevice. The isClick and isSwitchClick flags are shared by every row, so only
 * changes that begin with a touch send anything.
 */
package com.soldanex.subtlelabs.talkinghomes.adapter;

import android.app.Fragment;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.soldanex.subtlelabs.talkinghomes.R;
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
 * Group ids and child ids are plain positions, so they change whenever the header list or a child
 * list is reordered.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data keyed by header title
    private HashMap<String, ArrayList<BordList>> _listDataChild;
    /**
     * Only cast when an event fires, so the fragment must implement EventCallback for switch rows
     * and AcButtonEventCallback for remote rows, or that event throws ClassCastException.
     */
    private Fragment fragment;
    /**
     * isClick is set by any seekbar touch and cleared in onStopTrackingTouch, and isSwitchClick
     * works the same way for switches. Both live on the adapter rather than on a row.
     * isDashBoardList is set only by the five-argument constructor.
     */
    private boolean isClick, isSwitchClick, isDashBoardList;


    /**
     * Constructor for ExpandableListAdapter
     */
    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, ArrayList<BordList>> listChildData, Fragment fragment) {
        // This constructor leaves isDashBoardList false, so a fan that is off still shows its
        // seekbar.
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.fragment = fragment;
    }


    /**
     * Constructor for ExpandableListAdapter
     */
    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, ArrayList<BordList>> listChildData, Fragment fragment, boolean isDashBoard) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.fragment = fragment;
        this.isDashBoardList = isDashBoard;
    }

    /**
     * Method to get child item
     */
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // The header at groupPosition selects the child list; a header with no map entry gives a
        // null list and a NullPointerException here.
        ArrayList<BordList> listChild = this._listDataChild.get(this._listDataHeader.get(groupPosition));
        return listChild.get(childPosititon);
    }


    /**
     * Method to get child item id
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    /**
     * Implementation of method to get child inner item view
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        View vi = convertView;
        // Final so the listeners created below keep a reference to this row's entry and can update
        // its speed later.
        final BordList bordList = (BordList) getChild(groupPosition, childPosition);

        // Only a null convertView is inflated; recycled child rows keep no holder, so every bind
        // looks up its views again.
        if (vi == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = infalInflater.inflate(R.layout.row_room, null);
        }
        // Final copy of the row so the anonymous listeners can reach its resources after this
        // method returns.
        final View rowView = vi;

        TextView txtListChild = (TextView) vi.findViewById(R.id.task_duration);

        final TextView curTainClosed = (TextView) vi.findViewById(R.id.closed);
        final TextView curTainOpen = (TextView) vi.findViewById(R.id.open);


        final SeekBar seekbar = (SeekBar) vi.findViewById(R.id.seekbar);
        TextView metering = (TextView) vi.findViewById(R.id.metering);
        // Hidden by default; only the fan, curtain and dimmer cases show it again.
        seekbar.setVisibility(View.GONE);

        final Switch room_switch = (Switch) vi
                .findViewById(R.id.room_switch);


        final ImageView appliance_image = (ImageView) vi
                .findViewById(R.id.appliance_image);

        ImageView childlock_image = (ImageView) vi
                .findViewById(R.id.childlock_image);
        Button ac_remote_button = (Button) vi.findViewById(R.id.ac_remote_button);

        // These defaults run on every bind because a recycled row still carries the visibility
        // left by whichever appliance used it last.
        ac_remote_button.setVisibility(View.INVISIBLE);
        room_switch.setVisibility(View.VISIBLE);
        childlock_image.setVisibility(View.INVISIBLE);
        // A dashboard fan that was off hid these.
        txtListChild.setVisibility(View.VISIBLE);
        appliance_image.setVisibility(View.VISIBLE);
        // A recycled view's listener still holds its earlier row, so it is dropped before
        // setChecked.
        room_switch.setOnCheckedChangeListener(null);


        // A non-numeric appliance id throws NumberFormatException here, before the try block
        // below, so the exception leaves getChildView.
        int id = Integer.parseInt(bordList.getApplianceId());

        // Both arrays are indexed by level: the drawable for speed n sits at index n, and
        // getResourceId falls back to -1 when that index holds no resource. The listeners capture
        // them and read them again later.
        final TypedArray imgs = vi.getResources().obtainTypedArray(R.array.random_speed_imgs);
        final TypedArray curtainStatusImgs = vi.getResources().obtainTypedArray(R.array.curtain_status);


        final String load_status = bordList.getLoadStatus();
        final String lock_status = bordList.getIsLock();


        // Any exception inside the switch, such as a non-numeric speed or unit reading, is only
        // printed. The row then keeps whatever was set before the failure, and the listeners and
        // name below are still applied.
        try {

            switch (id) {

                case 1: // Light
                    // Case-insensitive, so "ON" or "On" also means on; null or any other text
                    // shows the switch unchecked with the off image.
                    if (load_status != null && load_status.equalsIgnoreCase("on")) {
                        room_switch.setChecked(true);
                        appliance_image.setImageDrawable(vi.getResources().getDrawable(R.drawable.light_open));
                    } else {

                        room_switch.setChecked(false);
                        appliance_image.setImageDrawable(vi.getResources().getDrawable(R.drawable.light_close));
                    }

                    // The child-lock icon needs exactly "true", lower case, unlike the
                    // case-insensitive load-status test above.
                    if (lock_status != null && lock_status.equals("true")) {
                        childlock_image.setVisibility(View.VISIBLE);
                    }
                    ac_remote_button.setVisibility(View.INVISIBLE);
                    metering.setVisibility(View.GONE);

                    curTainOpen.setVisibility(View.INVISIBLE);
                    curTainClosed.setVisibility(View.INVISIBLE);

                    break;


                case 2: // Fan

                    curTainOpen.setVisibility(View.INVISIBLE);
                    curTainClosed.setVisibility(View.INVISIBLE);

                    //if fan on
                    if (Integer.parseInt(bordList.getSpeed()) != 0) {
                        room_switch.setVisibility(View.GONE);
                        seekbar.setVisibility(View.VISIBLE);
                        // A maximum of 5 gives levels 0 to 5, and each level picks its thumb
                        // drawable by the same index. For example, speed "3" sets progress 3 and
                        // uses the drawable at index 3.
                        seekbar.setMax(5);
                        seekbar.setProgress(Integer.parseInt(bordList.getSpeed()));
                        seekbar.setThumb(vi.getResources().getDrawable(imgs.getResourceId(Integer.parseInt(bordList.getSpeed()), -1)));
                        appliance_image.setImageDrawable(vi.getResources().getDrawable(R.drawable.fan_open));
                        metering.setVisibility(View.GONE);

                    }
                    //if fan off
                    else {
                        // On the dashboard an off fan hides its name, image and controls, leaving
                        // an empty row.
                        if (isDashBoardList) {
                            txtListChild.setVisibility(View.GONE);
                            room_switch.setVisibility(View.GONE);
                            metering.setVisibility(View.GONE);
                            seekbar.setVisibility(View.GONE);
                            appliance_image.setVisibility(View.GONE);
                        } else {
                            room_switch.setVisibility(View.GONE);
                            metering.setVisibility(View.GONE);
                            seekbar.setVisibility(View.VISIBLE);
                            seekbar.setMax(5);
                            seekbar.setProgress(Integer.parseInt(bordList.getSpeed()));
                            seekbar.setThumb(vi.getResources().getDrawable(imgs.getResourceId(Integer.parseInt(bordList.getSpeed()), -1)));
                            appliance_image.setImageDrawable(vi.getResources().getDrawable(R.drawable.fan_close));
                        }

                    }
                    if (lock_status != null && lock_status.equals("true")) {
                        childlock_image.setVisibility(View.VISIBLE);
                    }

                    ac_remote_button.setVisibility(View.INVISIBLE);

                    // Returning false lets the seekbar still handle the touch; the listener only
                    // records that the user, not code, started this change.
                    seekbar.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            isClick = true;
                            return false;
                        }
                    });


                    seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        int progress = 0;

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                            // Runs for every progress change, including setProgress calls made in
                            // code, so the thumb follows the level while the user drags.
                            seekbar.setThumb(rowView.getResources().getDrawable(imgs.getResourceId(progresValue, -1)));
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                            // Only a drag that began with a touch sends a command; the flag is
                            // cleared at once so one touch sends at most one request.
                            if (isClick) {
                                isClick = false;
                                progress = seekBar.getProgress();
                                // Writing the speed back into the shared entry makes the next bind
                                // of this row show the new level without a reload.
                                bordList.setSpeed(progress + "");
                                // The status is always "on" and the speed is the released level,
                                // so moving to 0 sends speed 0 rather than an off status. For
                                // example, releasing at 3 sends the payload {"speed":3}.
                                requestForOperateDevice(bordList.getSwitchId(), "on", bordList.getRoomId(), bordList.getBoardId(), progress);
                                if (progress == 0) {
                                    appliance_image.setImageDrawable(rowView.getResources().getDrawable(R.drawable.fan_close));
                                } else {
                                    appliance_image.setImageDrawable(rowView.getResources().getDrawable(R.drawable.fan_open));
                                }

                            }
                        }
                    });


                    break;


                // Remote-control rows show the remote button in place of the switch; clicks are
                // passed to the fragment by the listener set further down.
                case 11: // remote control
                case 12: // remote control
                    ac_remote_button.setVisibility(View.VISIBLE);
                    room_switch.setVisibility(View.GONE);

                    if (lock_status != null && lock_status.equals("true")) {
                        childlock_image.setVisibility(View.VISIBLE);
                    }
                    appliance_image.setImageDrawable(vi.getResources().getDrawable(R.drawable.tvremoteicon));
                    seekbar.setVisibility(View.GONE);
                    metering.setVisibility(View.GONE);

                    curTainOpen.setVisibility(View.INVISIBLE);
                    curTainClosed.setVisibility(View.INVISIBLE);

                    break;


                // Ids 3 and 98 share the plug layout: switch, on/off image and an energy reading.
                case 3:
                case 98:


                    //Plug with metering
                    if (load_status != null && load_status.equalsIgnoreCase("on")) {
                        room_switch.setChecked(true);
                        appliance_image.setImageDrawable(vi.getResources().getDrawable(R.drawable.plug_open));
                    } else {

                        room_switch.setChecked(false);
                        appliance_image.setImageDrawable(vi.getResources().getDrawable(R.drawable.plug_close));


                    }
                    if (lock_status != null && lock_status.equals("true")) {
                        childlock_image.setVisibility(View.VISIBLE);
                    }
                    metering.setVisibility(View.VISIBLE);

                    // The unit reading is stored in tenths. For example, "125" becomes 12.5 and
                    // shows as "12.5kwh"; a non-numeric reading throws and is caught below.
                    float meteringValue = (Integer.parseInt(bordList.getUnitReading()) / 10f);
                    metering.setText(String.valueOf(meteringValue) + "kwh");
                    ac_remote_button.setVisibility(View.INVISIBLE);

                    seekbar.setVisibility(View.GONE);

                    curTainOpen.setVisibility(View.INVISIBLE);
                    curTainClosed.setVisibility(View.INVISIBLE);

                    break;


                // Sensors are display-only, with no switch, seekbar or button.
                case 5: // sensor
                case 6: // sensor
                    appliance_image.setImageDrawable(vi.getResources().getDrawable(R.drawable.electrical_sensor));
                    room_switch.setVisibility(View.GONE);
                    ac_remote_button.setVisibility(View.INVISIBLE);
                    seekbar.setVisibility(View.GONE);
                    metering.setVisibility(View.GONE);

                    curTainOpen.setVisibility(View.INVISIBLE);
                    curTainClosed.setVisibility(View.INVISIBLE);

                    break;

                // The AC case does not show the child-lock icon; it keeps the default set before
                // the switch.
                case 4: //case for AC remote...

                    curTainOpen.setVisibility(View.INVISIBLE);
                    curTainClosed.setVisibility(View.INVISIBLE);

                    room_switch.setVisibility(View.GONE);
                    ac_remote_button.setVisibility(View.VISIBLE);
                    appliance_image.setImageDrawable(vi.getResources().getDrawable(R.drawable.minisplit_close));
                    seekbar.setVisibility(View.GONE);
                    metering.setVisibility(View.GONE);

                    break;

                // For curtains the speed value is a position from 0 to 5: 0 is closed, 5 is fully
                // open and 1 to 4 are partly open. The thumb images come from the curtain_status
                // array.
                case 17: // Curtain

                    //if curtain is open
                    if (Integer.parseInt(bordList.getSpeed()) != 0) {
                        room_switch.setVisibility(View.GONE);
                        seekbar.setVisibility(View.VISIBLE);
                        metering.setVisibility(View.GONE);
                        seekbar.setMax(5);
                        seekbar.setProgress(Integer.parseInt(bordList.getSpeed()));
                        seekbar.setThumb(vi.getResources().getDrawable(curtainStatusImgs.getResourceId(Integer.parseInt(bordList.getSpeed()), -1)));
                        curTainClosed.setVisibility(View.INVISIBLE);
                        // Only the top level, 5, counts as fully open and shows the open label;
                        // levels 1 to 4 hide both labels.
                        if (Integer.parseInt(bordList.getSpeed()) == 5) {
                            curTainOpen.setVisibility(View.VISIBLE);
                            appliance_image.setImageDrawable(vi.getResources().getDrawable(R.drawable.curtainfullyopen));
                        } else {
                            curTainOpen.setVisibility(View.INVISIBLE);
                            appliance_image.setImageDrawable(vi.getResources().getDrawable(R.drawable.curtainpartiallyopen));
                        }

                    }
                    //if curtain is closed
                    else {

                        room_switch.setVisibility(View.GONE);
                        metering.setVisibility(View.GONE);
                        seekbar.setVisibility(View.VISIBLE);
                        seekbar.setMax(5);
                        seekbar.setProgress(Integer.parseInt(bordList.getSpeed()));
                        curTainClosed.setVisibility(View.VISIBLE);
                        seekbar.setThumb(vi.getResources().getDrawable(curtainStatusImgs.getResourceId(Integer.parseInt(bordList.getSpeed()), -1)));
                        appliance_image.setImageDrawable(vi.getResources().getDrawable(R.drawable.curtainclosed));
                    }

                    seekbar.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            isClick = true;
                            return false;
                        }
                    });


                    seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        int progress = 0;

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                            // Unlike the fan, this listener draws its thumb from the curtain
                            // array, so the thumb matches the curtain position while dragging.
                            seekbar.setThumb(rowView.getResources().getDrawable(curtainStatusImgs.getResourceId(progresValue, -1)));
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                            if (isClick) {
                                isClick = false;
                                progress = seekBar.getProgress();
                                Log.v("Progress", "Progress Value" + progress);
                                bordList.setSpeed(progress + "");
                                // The curtain uses the same fan request; the released position
                                // goes out as the speed value.
                                requestForOperateDevice(bordList.getSwitchId(), "on", bordList.getRoomId(), bordList.getBoardId(), progress);

                                // After the request, the labels and image are set again with the
                                // same 0, 5 and in-between split used when binding.
                                if (progress == 0) {

                                    Log.v("In 0", "progress 0");
                                    curTainClosed.setVisibility(View.VISIBLE);
                                    curTainOpen.setVisibility(View.INVISIBLE);
                                    appliance_image.setImageDrawable(rowView.getResources().getDrawable(R.drawable.curtainclosed));
                                } else if (progress == 5) {

                                    Log.v("In 100", "progress 100");
                                    curTainOpen.setVisibility(View.VISIBLE);
                                    curTainClosed.setVisibility(View.INVISIBLE);
                                    appliance_image.setImageDrawable(rowView.getResources().getDrawable(R.drawable.curtainfullyopen));

                                } else {
                                    Log.v("In less than 100", "progress less than 100");
                                    curTainOpen.setVisibility(View.INVISIBLE);
                                    curTainClosed.setVisibility(View.INVISIBLE);
                                    appliance_image.setImageDrawable(rowView.getResources().getDrawable(R.drawable.curtainpartiallyopen));

                                }
                            }
                        }
                    });


                    break;

                // The dimmer allows 8 levels, 0 to 7, but still reads thumbs from
                // random_speed_imgs, and its image is the same whether it is on or off.
                case 13: // Dimmer

                    curTainOpen.setVisibility(View.INVISIBLE);
                    curTainClosed.setVisibility(View.INVISIBLE);

                    if (Integer.parseInt(bordList.getSpeed()) != 0) {
                        room_switch.setVisibility(View.GONE);
                        seekbar.setVisibility(View.VISIBLE);
                        // The maximum must be set before setProgress, or a recycled seekbar with a
                        // lower maximum would clamp the level.
                        seekbar.setMax(7);
                        seekbar.setProgress(Integer.parseInt(bordList.getSpeed()));
                        seekbar.setThumb(vi.getResources().getDrawable(imgs.getResourceId(Integer.parseInt(bordList.getSpeed()), -1)));
                        appliance_image.setImageDrawable(vi.getResources().getDrawable(R.drawable.dimmer));
                        metering.setVisibility(View.GONE);

                    }
                    else {
                        room_switch.setVisibility(View.GONE);
                        metering.setVisibility(View.GONE);
                        seekbar.setVisibility(View.VISIBLE);
                        seekbar.setMax(7);
                        seekbar.setProgress(Integer.parseInt(bordList.getSpeed()));
                        seekbar.setThumb(vi.getResources().getDrawable(imgs.getResourceId(Integer.parseInt(bordList.getSpeed()), -1)));
                        appliance_image.setImageDrawable(vi.getResources().getDrawable(R.drawable.dimmer));
                    }
                    if (lock_status != null && lock_status.equals("true")) {
                        childlock_image.setVisibility(View.VISIBLE);
                    }

                    ac_remote_button.setVisibility(View.INVISIBLE);

                    seekbar.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            isClick = true;
                            return false;
                        }
                    });

                    seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        int progress = 0;

                        // Left empty, so for the dimmer the thumb changes only when the drag is
                        // released.
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (isClick) {
                                isClick = false;
                                progress = seekBar.getProgress();
                                bordList.setSpeed(progress + "");
                                // The thumb is updated here on release, because onProgressChanged
                                // above does nothing for the dimmer.
                                seekbar.setThumb(rowView.getResources().getDrawable(imgs.getResourceId(progress, -1)));
                                requestForOperateDevice(bordList.getSwitchId(), "on", bordList.getRoomId(), bordList.getBoardId(), progress);
                                if (progress == 0) {
                                    appliance_image.setImageDrawable(rowView.getResources().getDrawable(R.drawable.dimmer));
                                } else {
                                    appliance_image.setImageDrawable(rowView.getResources().getDrawable(R.drawable.dimmer));
                                }

                            }
                        }
                    });

                    break;


                // Any id not listed above is shown as a display-only electrical sensor.
                default:
                    curTainOpen.setVisibility(View.INVISIBLE);
                    curTainClosed.setVisibility(View.INVISIBLE);
                    Log.v("in case default", "in default case");
                    // Default electrical sensor
                    appliance_image.setImageDrawable(vi.getResources().getDrawable(R.drawable.electrical_sensor));
                    room_switch.setVisibility(View.GONE);
                    ac_remote_button.setVisibility(View.INVISIBLE);
                    seekbar.setVisibility(View.GONE);
                    metering.setVisibility(View.GONE);

                    break;

            }

        } catch (Exception e) {

            // Errors are printed to standard output rather than the Android log and are otherwise
            // ignored.
            System.out.println("error==" + e);
        }


        // As with the seekbars, returning false keeps normal switch handling; the flag marks the
        // next checked change as coming from the user.
        room_switch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isSwitchClick = true;
                return false;
            }
        });

        // This listener is attached after setChecked has already run for this bind, with no
        // listener; the flag keeps a change made in code from sending anything.
        room_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                // Checked changes made in code arrive with the flag false and are ignored. A user
                // toggle clears the flag, so it forwards exactly one event.
                if (isSwitchClick) {
                    isSwitchClick = false;

                    // The switch is disabled for 3000 ms so the user cannot toggle it again while
                    // the first command is in flight. The no-argument Handler posts to the looper
                    // of the thread running this bind.
                    buttonView.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buttonView.setEnabled(true);
                        }
                    }, 3000);

                    // The fragment gets the group and child positions, the appliance id and "1"
                    // for on or "0" for off; sending the device request is left to it.
                    if (isChecked) {
                        ((EventCallback) fragment).onEvent(groupPosition, childPosition, bordList.getApplianceId(), "1");

                    } else {
                        ((EventCallback) fragment).onEvent(groupPosition, childPosition, bordList.getApplianceId(), "0");
                    }

                }
            }
        });


        // Attached on every row, although the button is visible only for ids 4, 11 and 12; clicks
        // go to the fragment with the row positions and appliance id.
        ac_remote_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AcButtonEventCallback) fragment).onEvent(groupPosition, childPosition, bordList.getApplianceId());
            }
        });


        // The name is set last, so it appears even when the switch above threw partway through.
        try {
            String app_name = bordList.getApplianceName();
            txtListChild.setText(app_name);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return vi;


    }


    /**
     * Method to get children count
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // A header with no map entry throws NullPointerException here, the same as in getChild.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
    }


    /**
     * Method to get group item object
     */
    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }


    /**
     * Method to get groups count
     */
    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }


    /**
     * Method to get group id
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    /**
     * Implementation of method to get group item view
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // Group rows use a holder stored as the view tag, so a recycled header skips findViewById.
        ParentItemHolder holder = null;
        View vi = convertView;
        String headerTitle = (String) getGroup(groupPosition);

        if (vi == null) {
            holder = new ParentItemHolder();
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = infalInflater.inflate(R.layout.list_group, null);
            holder.lblListHeader = (TextView) vi.findViewById(R.id.listTitle);

            vi.setTag(holder);

        } else {
            holder = (ParentItemHolder) vi.getTag();
        }
        // groups are always shown expanded
        ExpandableListView mExpandableListView = (ExpandableListView) parent;
        mExpandableListView.expandGroup(groupPosition);


        // The bold style is applied on every bind because a recycled header view keeps whatever
        // typeface it had.
        holder.lblListHeader.setTypeface(null, Typeface.BOLD);
        holder.lblListHeader.setText(headerTitle);

        return vi;
    }


    /**
     * Implementation of method to report stable ids
     */
    @Override
    public boolean hasStableIds() {
        // False matches ids that are only positions; the list cannot keep rows matched to the same
        // item across data changes.
        return false;
    }


    /**
     * Method to check child selectable or not
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected, whatever its appliance type.
        return true;
    }


    /**
     * Method to call web services for perform some click operation
     */
    public void requestForOperateDevice(String switch_id, String status, String room_id, String board_id, int speed) {
        // call web service

        JSONObject jsonObject = new JSONObject();
        // The request carries the device and board ids, a fixed UserId of "1", the command
        // "CINDFP" and the session GUID held statically by ParseAndSaveJsonData.
        try {
            jsonObject.put("DeviceId", switch_id);
            jsonObject.put("UserId", "1");
            jsonObject.put("Command", "CINDFP");
            jsonObject.put("BoardId", board_id);
            jsonObject.put("Guid", ParseAndSaveJsonData.GUID);

            String payload;
            // A speed of -1 selects the status payload. Every caller in this class passes a
            // seekbar progress of 0 or more, so these requests always use the speed form.
            if (speed == -1) {
                // The payload is built as text and stored as a string value. For example, speed 3
                // gives Payload "{\"speed\":3}", a string inside the outer object, not a nested
                // object.
                payload = "{\"Status\": \"" + status + "\"}";
            } else {
                payload = "{\"speed\":" + speed + "}";
            }

            jsonObject.put("Payload", payload);
        } catch (JSONException e) {
            // After a JSONException the object keeps the fields added before the failure and is
            // still sent below.
            e.printStackTrace();
        }
        Log.e("call web service with seed", " speed==" + speed);

        // The request runs as an async task named "OperateDevice"; this method does not check the
        // result, so the row shows the new level whether or not the call succeeds.
        new CallWebServiceAsyncTask(_context, "OperateDevice", jsonObject).execute();
    }


    /**
     * Inner class to implement parent items in list
     */
    class ParentItemHolder {

        /**
         * Cached header title view for one group row, kept in that row's tag.
         */
        TextView lblListHeader;

    }


}
