/*
 * Builds an expandable list of rooms. Each group header is a title string, and its children are
 * the ThemeRoomList entries stored in a map under that title. getChild and getChildrenCount
 * resolve a position in two steps: they take the header at groupPosition, then use it as the map
 * key, so the header list and the map must stay in step. getChildView chooses a row's controls
 * from the parsed appliance id: on/off switches for some ids, and read-only spinners filled from
 * string-array resources for others. The isScene flag, fixed at construction, hides the end-state
 * controls in every row, and every group is expanded as soon as its header is drawn.
 */
package com.soldanex.subtlelabs.talkinghomes.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.entities.ThemeRoomList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class is used to show room list.
 */

public class ThemeExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate layouts, read string arrays and build spinner adapters; it is held for the
     * adapter's whole lifetime.
     */
    private Context _context;
    /**
     * Sets the group order, and each entry is also the key used to look up that group's rows in
     * _listDataChild.
     */
    private List<String> _listDataHeader; // header titles
    /**
     * Every title in _listDataHeader needs an entry here, because getChild and getChildrenCount
     * call methods on the looked-up list without checking for null.
     */
    private HashMap<String, ArrayList<ThemeRoomList>> _listDataChild;
    /**
     * When true, rows show only the start state. It is unboxed in getChildView, so a null value
     * would throw there.
     */
    private Boolean isScene;

    public ThemeExpandableListAdapter(Context context, List<String> listDataHeader,
                                      HashMap<String, ArrayList<ThemeRoomList>> listChildData, Boolean isScene) {
        _context = context;
        _listDataHeader = listDataHeader;
        _listDataChild = listChildData;
        this.isScene = isScene;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // For example, with headers [A, B], groupPosition 1 reads the list stored under B, and
        // childPosititon then indexes into that list.
        ArrayList<ThemeRoomList> listChild = this._listDataChild.get(this._listDataHeader.get(groupPosition));
        return listChild.get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their group, so the same id appears in different groups;
        // this fits hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final ThemeRoomList themeRoomList = (ThemeRoomList) getChild(groupPosition, childPosition);
        DrawerItemHolder drawerHolder;

        // A new row is inflated and its child views are found once, then the holder is stored in
        // the view's tag. Recycled rows read the holder back instead of calling findViewById
        // again.
        if (convertView == null) {
            drawerHolder = new DrawerItemHolder();
            LayoutInflater inflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated with a null parent, so the layout root's own layout params are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.theme_selected_room_row_layout, null);

            drawerHolder.txtListChild = (TextView) convertView
                    .findViewById(R.id.check_name_data);
            drawerHolder.switch_start = (Switch) convertView.findViewById(R.id.switch_start);
            drawerHolder.switch_end = (Switch) convertView.findViewById(R.id.switch_end);
            drawerHolder.checkbox_room = (CheckBox) convertView.findViewById(R.id.checkbox_room);
            drawerHolder.endSwitchText = (TextView)convertView.findViewById(R.id.endswitchText);
            drawerHolder.startValueSpin =(Spinner)convertView.findViewById(R.id.startSpin);
            drawerHolder.endValueSpin=(Spinner)convertView.findViewById(R.id.endSpin);
            convertView.setTag(drawerHolder);
        } else {
            drawerHolder = (DrawerItemHolder) convertView.getTag();
        }

        // The checkbox is hidden in every row whatever the appliance type, and INVISIBLE keeps its
        // space in the layout.
        drawerHolder.checkbox_room.setVisibility(View.INVISIBLE);
        drawerHolder.txtListChild.setText(themeRoomList.getApplianceName());

        // The id string is parsed again for each branch below, and a non-numeric id makes
        // Integer.parseInt throw NumberFormatException. The branches are separate ifs, but an id
        // can equal only one value, so at most one runs. Ids that match none keep whatever control
        // visibility the view already had.
        if (Integer.parseInt(themeRoomList.getApplianceId()) == 1) {
            // In switch rows the switches are shown and the spinners are GONE, so they take no
            // space; the checked states come from the entry's start and end flags.
            drawerHolder.switch_start.setVisibility(View.VISIBLE);
            drawerHolder.switch_end.setVisibility(View.VISIBLE);
            drawerHolder.startValueSpin.setVisibility(View.GONE);
            drawerHolder.endValueSpin.setVisibility(View.GONE);
            drawerHolder.switch_start.setChecked(themeRoomList.getStartState());
            drawerHolder.switch_end.setChecked(themeRoomList.getEndState());
            // In scene mode the end switch is also disabled here, and the isScene block near the
            // end hides it as well.
            if (isScene)
                drawerHolder.switch_end.setEnabled(false);
        }

        /** Fan Size ****/
        if (Integer.parseInt(themeRoomList.getApplianceId()) == 2) {
            drawerHolder.switch_start.setVisibility(View.INVISIBLE);
            drawerHolder.switch_end.setVisibility(View.INVISIBLE);
            drawerHolder.startValueSpin.setVisibility(View.VISIBLE);
            drawerHolder.endValueSpin.setVisibility(View.VISIBLE);
            // Each spinner gets its own adapter over the same string array, and both adapters are
            // rebuilt on every bind.
            drawerHolder.startValueSpin.setAdapter(new ArrayAdapter(_context, android.R.layout.simple_spinner_dropdown_item, _context.getResources().getStringArray(R.array.speed_drop_dpwn)));
            drawerHolder.endValueSpin.setAdapter(new ArrayAdapter(_context, android.R.layout.simple_spinner_dropdown_item, _context.getResources().getStringArray(R.array.speed_drop_dpwn)));
            String[] fan = _context.getResources().getStringArray(R.array.speed_drop_dpwn);
            int sValue = 0,eValue =0 ;
            // Turns the stored speed strings into spinner indexes by exact equals matching. For
            // example, if getStartSpeed equals fan[2], sValue becomes 2. With no match the index
            // stays 0, so the first entry shows; if a string appears twice, the later index wins.
            for (int i = 0; i < fan.length; i++) {
                if (fan[i].equals(themeRoomList.getStartSpeed()))
                    sValue = i;
                if (fan[i].equals(themeRoomList.getEndSpeed()))
                    eValue = i;
            }
            drawerHolder.startValueSpin.setSelection(sValue);
            drawerHolder.endValueSpin.setSelection(eValue);
            // The spinners only display the saved values, and disabling them stops changes from
            // this row.
            drawerHolder.startValueSpin.setEnabled(false);
            drawerHolder.endValueSpin.setEnabled(false);

        }if (Integer.parseInt(themeRoomList.getApplianceId()) == 17) {
            drawerHolder.switch_start.setVisibility(View.INVISIBLE);
            drawerHolder.switch_end.setVisibility(View.INVISIBLE);
            drawerHolder.startValueSpin.setVisibility(View.VISIBLE);
            drawerHolder.endValueSpin.setVisibility(View.VISIBLE);
            drawerHolder.startValueSpin.setAdapter(new ArrayAdapter(_context, android.R.layout.simple_spinner_dropdown_item, _context.getResources().getStringArray(R.array.speed_drop_dpwn)));
            drawerHolder.endValueSpin.setAdapter(new ArrayAdapter(_context, android.R.layout.simple_spinner_dropdown_item, _context.getResources().getStringArray(R.array.speed_drop_dpwn)));
            String[] fan = _context.getResources().getStringArray(R.array.speed_drop_dpwn);
            int sValue = 0,eValue =0 ;
            for (int i = 0; i < fan.length; i++) {
                if (fan[i].equals(themeRoomList.getStartSpeed()))
                    sValue = i;
                if (fan[i].equals(themeRoomList.getEndSpeed()))
                    eValue = i;
            }
            drawerHolder.startValueSpin.setSelection(sValue);
            drawerHolder.endValueSpin.setSelection(eValue);
            drawerHolder.startValueSpin.setEnabled(false);
            drawerHolder.endValueSpin.setEnabled(false);

        }

        // Handled the same way as the first switch branch.
        if (Integer.parseInt(themeRoomList.getApplianceId()) == 98) {
            drawerHolder.switch_start.setVisibility(View.VISIBLE);
            drawerHolder.switch_end.setVisibility(View.VISIBLE);
            drawerHolder.startValueSpin.setVisibility(View.GONE);
            drawerHolder.endValueSpin.setVisibility(View.GONE);
            drawerHolder.switch_start.setChecked(themeRoomList.getStartState());
            drawerHolder.switch_end.setChecked(themeRoomList.getEndState());
            if (isScene)
                drawerHolder.switch_end.setEnabled(false);
        }
        /**** Dimmer ***/

        if (Integer.parseInt(themeRoomList.getApplianceId()) == 13) {
            drawerHolder.switch_start.setVisibility(View.INVISIBLE);
            drawerHolder.switch_end.setVisibility(View.INVISIBLE);
            drawerHolder.startValueSpin.setVisibility(View.VISIBLE);
            drawerHolder.endValueSpin.setVisibility(View.VISIBLE);
            // Dimmer rows use their own array but the same lookup, so an unmatched speed again
            // falls back to index 0.
            drawerHolder.startValueSpin.setAdapter(new ArrayAdapter(_context, android.R.layout.simple_spinner_dropdown_item, _context.getResources().getStringArray(R.array.dimmer_speed_drop_dpwn)));
            drawerHolder.endValueSpin.setAdapter(new ArrayAdapter(_context, android.R.layout.simple_spinner_dropdown_item, _context.getResources().getStringArray(R.array.dimmer_speed_drop_dpwn)));
            String[] dimmer = _context.getResources().getStringArray(R.array.dimmer_speed_drop_dpwn);
            int valueSpeed = 0,endValue=0;
            for (int i = 0; i < dimmer.length; i++) {
                if (dimmer[i].equals(themeRoomList.getStartSpeed()))
                    valueSpeed = i;
                if (dimmer[i].equals(themeRoomList.getEndSpeed()))
                    endValue = i;
            }
            drawerHolder.startValueSpin.setSelection(valueSpeed);
            drawerHolder.endValueSpin.setSelection(endValue);
            drawerHolder.startValueSpin.setEnabled(false);
            drawerHolder.endValueSpin.setEnabled(false);
        }

        /**** AC Remote ***/

        if (Integer.parseInt(themeRoomList.getApplianceId()) == 4) {
            drawerHolder.switch_start.setVisibility(View.INVISIBLE);
            drawerHolder.switch_end.setVisibility(View.INVISIBLE);
            drawerHolder.startValueSpin.setVisibility(View.VISIBLE);
            drawerHolder.endValueSpin.setVisibility(View.VISIBLE);
            // AC rows use the AC array with the same index lookup and the same default of 0.
            drawerHolder.startValueSpin.setAdapter(new ArrayAdapter(_context, android.R.layout.simple_spinner_dropdown_item, _context.getResources().getStringArray(R.array.ac_speed_drop_dpwn)));
            drawerHolder.endValueSpin.setAdapter(new ArrayAdapter(_context, android.R.layout.simple_spinner_dropdown_item, _context.getResources().getStringArray(R.array.ac_speed_drop_dpwn)));
            String[] acRemote = _context.getResources().getStringArray(R.array.ac_speed_drop_dpwn);
            int stValue = 0,enValue=0;
            for (int i = 0; i < acRemote.length; i++) {
                if (acRemote[i].equals(themeRoomList.getStartSpeed()))
                    stValue = i;
                if (acRemote[i].equals(themeRoomList.getEndSpeed()))
                    enValue = i;
            }
            drawerHolder.startValueSpin.setSelection(stValue);
            drawerHolder.endValueSpin.setSelection(enValue);
            drawerHolder.startValueSpin.setEnabled(false);
            drawerHolder.endValueSpin.setEnabled(false);
        }

        // This runs after every type branch, so in scene mode the end switch, its label and the
        // end spinner are hidden for any appliance id. INVISIBLE keeps the row layout the same
        // width.
        if(isScene){
            drawerHolder.switch_end.setVisibility(View.INVISIBLE);
            drawerHolder.endSwitchText.setVisibility(View.INVISIBLE);
            drawerHolder.endValueSpin.setVisibility(View.INVISIBLE);
        }

        // The switches are display-only. Their checked state is set again from the entry for every
        // row, including spinner rows where the switches are invisible.
        drawerHolder.switch_start.setClickable(false);
        drawerHolder.switch_end.setClickable(false);
        drawerHolder.switch_start.setChecked(themeRoomList.getStartState());
        drawerHolder.switch_end.setChecked(themeRoomList.getEndState());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        View vi = convertView;
        String headerTitle = (String) getGroup(groupPosition);
        ParentItemHolder parentHolder;
        if (vi == null) {
            parentHolder = new ParentItemHolder();
            LayoutInflater inflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.list_group, null);
            parentHolder.lblListHeader = (TextView) vi.findViewById(R.id.listTitle);
            vi.setTag(parentHolder);
        } else {
            parentHolder = (ParentItemHolder) vi.getTag();
        }

        ExpandableListView mExpandableListView = (ExpandableListView) parent;
        // Calling expandGroup while the header is bound keeps each group open whenever it is
        // drawn. The parent is cast to ExpandableListView without a check, so the adapter must be
        // attached to one.
        mExpandableListView.expandGroup(groupPosition);
        parentHolder.lblListHeader.setTypeface(null, Typeface.BOLD);
        parentHolder.lblListHeader.setText(headerTitle);

        return vi;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable so the list can deliver child click events, even though
        // the row's own controls are not interactive.
        return true;
    }

    class ParentItemHolder {
        TextView lblListHeader;
    }

    /**
     * Caches one child row's views. There is one instance per inflated row, and it is stored in
     * that row's tag.
     */
    class DrawerItemHolder {
        TextView txtListChild;
        Switch switch_start, switch_end;
        CheckBox checkbox_room;
        TextView endSwitchText;
        Spinner startValueSpin , endValueSpin;

    }

}
