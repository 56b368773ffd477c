/*
 * Shows a saved theme or scene read-only: its name, start and end dates and times, and one row per
 * appliance with its start and end state or speed. onCreate reads the IsScene flag and the
 * serialized "themeroomlist" from the launching intent. It hides the time block for scenes, fills
 * the dates from the first list entry, then calls createView. createView reads the same list again
 * and builds one disabled row per entry, choosing spinners or switches from the entry's appliance
 * id. The home image returns to MainActivity with the "theme" extra set.
 */
package com.soldanex.subtlelabs.talkinghomes.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.entities.ThemeRoomList;

import java.util.ArrayList;

/**
 * This is viewing theme details code
 */
public class ViewThemeActivity extends Activity {
    /**
     * Header text. createView sets it to each entry's theme name in turn, so the name of the last
     * entry is the one left showing.
     */
    private TextView tv_content;
    private Context context;

    /**
     * Boxed flag set in onCreate from the IsScene extra. createView unboxes it, so it must be
     * assigned before createView runs.
     */
    private Boolean isScene;

    /**
     * Container to which createView appends one TableRow per list entry.
     */
    private TableLayout tableLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewthemelayout);
        context = this;
        tableLayout = (TableLayout) findViewById(R.id.expandableListView);
        ImageView imageViewHome = (ImageView) findViewById(R.id.imageview_home);
        imageViewHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("theme", true);
                // CLEAR_TOP brings an existing MainActivity in this task to the front and finishes
                // the activities above it, this one included, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });


        tv_content = (TextView) findViewById(R.id.tv_content);
        LinearLayout theme_time_layout=(LinearLayout)findViewById(R.id.theme_time_layout);

        //Checking whether the room is theme(false) or scene(true)
        isScene=getIntent().getBooleanExtra("IsScene",false);
        // Scenes hide the date and time block with GONE, so it takes no space; themes show it.
        if(isScene){
            theme_time_layout.setVisibility(View.GONE);
        }
        else {
            theme_time_layout.setVisibility(View.VISIBLE);
        }
        TextView start_date_tv = (TextView) findViewById(R.id.start_date_tv);
        TextView end_date_tv = (TextView) findViewById(R.id.end_date_tv);
        TextView start_time_tv = (TextView) findViewById(R.id.start_time_tv);
        TextView end_time_tv = (TextView) findViewById(R.id.end_time_tv);
        // The list must be present in the extras. An empty list skips the date and time fields,
        // but createView still runs and simply adds no rows.
        ArrayList<ThemeRoomList> themeRoomListArrayList = (ArrayList<ThemeRoomList>) getIntent().getExtras().getSerializable("themeroomlist");
        if(themeRoomListArrayList.size()!=0) {
            ThemeRoomList themeRoomList = themeRoomListArrayList.get(0);
            String start=themeRoomList.getStart_Date();
            String end=themeRoomList.getEnd_Date();

            // If either date is null, all four date and time fields keep the text from the layout.
            if (start != null && end != null) {

                // Each value is split on single spaces: part 0 is shown as the date, and the part
                // or parts after it form the time.
                String[] start_date=start.split(" ");
                String[] end_date=end.split(" ");

               start_date_tv.setText(start_date[0]);
                end_date_tv.setText(end_date[0]);

                // The two-part branch runs only when neither value has exactly three parts. If
                // either one has three, each time is joined from its own parts 1 and 2, where it
                // has a part 2.
                if((start_date.length!=3)&&(end_date.length!=3)){

                    start_time_tv.setText(start_date[1]);
                    end_time_tv.setText(end_date[1]);
                }
                else {
                    // The third part, when present, is appended directly after the second with no
                    // space between them.
                    start_time_tv.setText(start_date[1] + (start_date.length == 3 ? start_date[2] : ""));
                    end_time_tv.setText(end_date[1] + (end_date.length == 3 ? end_date[2] : ""));

                }
            }
        }
        // Runs after isScene is set, because the row builder reads it for every entry.
        createView();

    }


    /**
     *
     * @Create_View_For_Selected_Room_In_Theme
     *
     */
    public void createView() {
        LayoutInflater layoutInflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ArrayList<ThemeRoomList> themeRoomListArrayList = (ArrayList<ThemeRoomList>) getIntent().getExtras().getSerializable("themeroomlist");
        // One row per entry, in list order. The appliance id is parsed again for each check below,
        // so a non-numeric id throws NumberFormatException.
        for (int i = 0; i < themeRoomListArrayList.size(); i++) {
            final ThemeRoomList themeRoomList = themeRoomListArrayList.get(i);
            tv_content.setText(themeRoomList.getThemeName());
            TableRow tableRow=new TableRow(this);
            // Inflated without a parent, then wrapped in its own TableRow before being added to
            // the table.
            View convertView =layoutInflater.inflate(R.layout.theme_selected_room_row_layout,null,false);

            TextView txtListChild = (TextView) convertView.findViewById(R.id.check_name_data);
            TextView end_switch_text = (TextView) convertView.findViewById(R.id.endswitchText);
            final Switch switch_start = (Switch) convertView.findViewById(R.id.switch_start);
            final Switch switch_end = (Switch) convertView.findViewById(R.id.switch_end);
            final CheckBox checkbox_room=(CheckBox)convertView.findViewById(R.id.checkbox_room);

            //Remove check box to make invisible the check box for room selection
            checkbox_room.setVisibility(View.INVISIBLE);
            final Spinner startValueSpinner = (Spinner) convertView.findViewById(R.id.startSpin);
            final Spinner endValueSpinner = (Spinner) convertView.findViewById(R.id.endSpin);


            //Fan selection Spinner
            if (Integer.parseInt(themeRoomList.getApplianceId()) == 2) {
                switch_start.setVisibility(View.INVISIBLE);
                switch_end.setVisibility(View.INVISIBLE);

                startValueSpinner.setVisibility(View.VISIBLE);
                endValueSpinner.setVisibility(View.VISIBLE);
                startValueSpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.speed_drop_dpwn)));
                endValueSpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.speed_drop_dpwn)));
                int sValue = 0;
                int eValue = 0;
                String[] fan = getResources().getStringArray(R.array.speed_drop_dpwn);
                // Linear search for the stored speed text, where the matching index becomes the
                // spinner selection. With no match the selection stays at index 0, and if the text
                // appears twice the later index wins. A start speed equal to the third entry, for
                // example, gives sValue 2.
                for (int j = 0; j < fan.length; j++) {
                    if (fan[j].equals(themeRoomList.getStartSpeed())) {
                        sValue = j;
                    }
                    if (fan[j].equals(themeRoomList.getEndSpeed())) {
                        eValue = j;
                    }
                }
                startValueSpinner.setSelection(sValue);
                endValueSpinner.setSelection(eValue);

                // Scenes have no end value, so the end spinner and its label are hidden while the
                // start spinner stays.
                if(isScene)
                {
                    endValueSpinner.setVisibility(View.INVISIBLE);
                    end_switch_text.setVisibility(View.INVISIBLE);
                }

                //Disable Spinners
                startValueSpinner.setEnabled(false);
                endValueSpinner.setEnabled(false);

            }

            //Dimmer selection spinner
            if (Integer.parseInt(themeRoomList.getApplianceId()) == 13) {
                switch_start.setVisibility(View.INVISIBLE);
                switch_end.setVisibility(View.INVISIBLE);
                startValueSpinner.setVisibility(View.VISIBLE);
                endValueSpinner.setVisibility(View.VISIBLE);
                startValueSpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dimmer_speed_drop_dpwn)));
                endValueSpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dimmer_speed_drop_dpwn)));

                // Same index lookup as for id 2, but against the dimmer value list.
                String[] dimmer = getResources().getStringArray(R.array.dimmer_speed_drop_dpwn);
                int valueSpeed = 0;
                int endValue = 0;
                for (int k = 0; k < dimmer.length; k++) {
                    if (dimmer[k].equals(themeRoomList.getStartSpeed())) {
                        valueSpeed = k;
                    }
                    if (dimmer[k].equals(themeRoomList.getEndSpeed())) {
                        endValue = k;
                    }
                }
                startValueSpinner.setSelection(valueSpeed);
                endValueSpinner.setSelection(endValue);

                if(isScene)
                {
                    endValueSpinner.setVisibility(View.INVISIBLE);
                    end_switch_text.setVisibility(View.INVISIBLE);
                }
                //Disable Spinner
                startValueSpinner.setEnabled(false);
                endValueSpinner.setEnabled(false);

            }


            //Exhaust selection Spinner
            if (Integer.parseInt(themeRoomList.getApplianceId()) == 17) {
                switch_start.setVisibility(View.INVISIBLE);
                switch_end.setVisibility(View.INVISIBLE);

                startValueSpinner.setVisibility(View.VISIBLE);
                endValueSpinner.setVisibility(View.VISIBLE);
                // Id 17 uses the same value list and lookup as id 2.
                startValueSpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.speed_drop_dpwn)));
                endValueSpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.speed_drop_dpwn)));
                int sValue = 0;
                int eValue = 0;
                String[] fan = getResources().getStringArray(R.array.speed_drop_dpwn);
                for (int j = 0; j < fan.length; j++) {
                    if (fan[j].equals(themeRoomList.getStartSpeed())) {
                        sValue = j;
                    }
                    if (fan[j].equals(themeRoomList.getEndSpeed())) {
                        eValue = j;
                    }
                }
                startValueSpinner.setSelection(sValue);
                endValueSpinner.setSelection(eValue);

                if(isScene)
                {
                    endValueSpinner.setVisibility(View.INVISIBLE);
                    end_switch_text.setVisibility(View.INVISIBLE);
                }
                //Disable Spinners
                startValueSpinner.setEnabled(false);
                endValueSpinner.setEnabled(false);

            }


            //curtain value switches
            if (Integer.parseInt(themeRoomList.getApplianceId()) == 98) {

                switch_start.setVisibility(View.VISIBLE);
                switch_end.setVisibility(View.VISIBLE);
                // The switches show the stored start and end states; the shared code below sets
                // them again.
                switch_start.setChecked(themeRoomList.getStartState());
                switch_end.setChecked(themeRoomList.getEndState());

                if(isScene)
                {
                    switch_end.setVisibility(View.INVISIBLE);
                    switch_end.setVisibility(View.INVISIBLE);
                }
                //Disable Switch and Spinner
                switch_start.setEnabled(false);
                endValueSpinner.setEnabled(false);

            }

            //AC value spinner
            if (Integer.parseInt(themeRoomList.getApplianceId()) == 4) {
                switch_start.setVisibility(View.INVISIBLE);
                switch_end.setVisibility(View.INVISIBLE);
                startValueSpinner.setVisibility(View.VISIBLE);
                endValueSpinner.setVisibility(View.VISIBLE);
                // Id 4 uses its own value list with the same index lookup.
                startValueSpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.ac_speed_drop_dpwn)));
                endValueSpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.ac_speed_drop_dpwn)));

                String[] ac = getResources().getStringArray(R.array.ac_speed_drop_dpwn);
                int valueSpeed = 0;
                int endValue = 0;
                for (int k = 0; k < ac.length; k++) {
                    if (ac[k].equals(themeRoomList.getStartSpeed())) {
                        valueSpeed = k;
                    }
                    if (ac[k].equals(themeRoomList.getEndSpeed())) {
                        endValue = k;
                    }
                }
                startValueSpinner.setSelection(valueSpeed);
                endValueSpinner.setSelection(endValue);
                if(isScene)
                {
                    endValueSpinner.setVisibility(View.INVISIBLE);
                    end_switch_text.setVisibility(View.INVISIBLE);
                }
                //Disable Spinner
                startValueSpinner.setEnabled(false);
                endValueSpinner.setEnabled(false);

            }

            //Check room is theme or scene 
            if(isScene)
            {
                switch_end.setVisibility(View.INVISIBLE);
                end_switch_text.setVisibility(View.INVISIBLE);
            }

            txtListChild.setText(themeRoomList.getApplianceName());
            // Set before the listeners are attached, so this initial state is not written back
            // through them.
            switch_start.setChecked(themeRoomList.getStartState());

            //Disable Switch
            switch_start.setEnabled(false);
            switch_end.setEnabled(false);

            //Check start point as a scene or theme
            if(getIntent().getExtras().getBoolean("IsSceneCheck")){
                switch_end.setEnabled(false);
            }
            else {
                switch_end.setChecked(themeRoomList.getEndState());
            }

            switch_end.setChecked(themeRoomList.getEndState());

            //Set Listeners
            switch_start.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    themeRoomList.setStartState(isChecked);
                }
            });
            switch_end.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                    themeRoomList.setEndState(isChecked);

                }
            });
            tableRow.addView(convertView);
            tableLayout.addView(tableRow);

        }



    }

}
