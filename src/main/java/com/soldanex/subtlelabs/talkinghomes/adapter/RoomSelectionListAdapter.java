/*
 * Shows one checkbox row per room and records which rooms the user has ticked. Each row's tick
 * state lives in itemChecked, indexed by position. The ids of ticked rooms go into two static
 * lists that other code can read, and building a new adapter empties both.
 */
package com.soldanex.subtlelabs.talkinghomes.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.entities.RoomList;

import java.util.ArrayList;

public class RoomSelectionListAdapter extends BaseAdapter {

    /**
     * One flag per row, sized from the room list given to the constructor. getView restores each
     * checkbox from it because a recycled row keeps the previous row's checked state.
     */
    boolean[] itemChecked;
    private Context context;
    private ArrayList<RoomList> roomArrayList;
    /**
     * These lists are static, so the selection outlives this adapter. The constructor swaps in new
     * empty lists, so code still holding the old references keeps the old selection.
     */
    public static ArrayList<String> roomListIds = new ArrayList<>();
    public static ArrayList<String> roomListIds_backup = new ArrayList<>();

    public RoomSelectionListAdapter(Context context, ArrayList<RoomList> roomArrayList) {
        this.context = context;
        this.roomArrayList = roomArrayList;
        roomListIds= new ArrayList<>();
        roomListIds_backup= new ArrayList<>();
        itemChecked = new boolean[roomArrayList.size()];
    }

    @Override
    public int getCount() {
        return roomArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the RoomList; callers that need the room must index
        // their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final RoomList roomList = roomArrayList.get(position);
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView;
        if (convertView == null) {
             rowView = inflater.inflate(R.layout.selected_room_list_layout, null);
        } else {
            rowView = convertView;
        }
        TextView tvTitle= (TextView) rowView.findViewById(R.id.room_row1);
        tvTitle.setText(roomList.getName());
        CheckBox cb = (CheckBox) rowView.findViewById(R.id.check_row1);
        cb.setChecked(false);
        if (itemChecked[position]) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        // A new listener is set on every bind so that a recycled row acts on its current position
        // and room, not the one it was first built for.
        cb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((CheckBox)v).isChecked()) {
                    String checkRoomId = roomList.getId();
                    // Ids go into both lists in the same order, so index i names the same room in
                    // each; the paired removes below rely on that.
                    roomListIds.add(checkRoomId);
                    roomListIds_backup.add(checkRoomId);
                    v.setSelected(true);
                    itemChecked[position] = true;
                } else {
                    for (int i = 0; i <roomListIds.size() ; i++) {
                        if (roomListIds.get(i)==roomList.getId()){
                        roomListIds.remove(i);
                            roomListIds_backup.remove(i);
                        }
                    }
                    v.setSelected(false);
                    itemChecked[position] = false;
                }
            }
        });
        Log.d("ValueOFIds,",""+roomListIds);
        return rowView;
    }

}
