/*
 * Lists the rooms from ParseAndSaveJsonData.roomLists for selection, then visits the selected
 * rooms one per Next tap. The static list RoomSelectionListAdapter.roomListIds acts as a queue
 * shared with the adapter: each tap removes its first id and opens ThemeSelectedRoomList for that
 * room, forwarding IsSceneCheck. onResume gives the list a new adapter once the queue is empty and
 * clears the shared room map that ThemePreview later reads.
 */
package com.soldanex.subtlelabs.talkinghomes.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.adapter.RoomSelectionListAdapter;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.ParseAndSaveJsonData;
import com.soldanex.subtlelabs.talkinghomes.entities.RoomList;

import java.util.ArrayList;

public class ThemeRoomSelectionList extends Activity {
    private Button next_list;
    private Context context;
    private ListView lv;
    private RoomSelectionListAdapter adapter;
    private ArrayList<RoomList> roomLists;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.room_list_layout);
        context=this;
        next_list=(Button)findViewById(R.id.next_btn);
        lv = (ListView) findViewById(R.id.simple_list);
        roomLists = ParseAndSaveJsonData.roomLists;

        /*Setting up the title bar*/

        TextView tv_content = (TextView)findViewById(R.id.tv_content);
        tv_content.setText("Select Rooms");

        adapter = new RoomSelectionListAdapter(context, roomLists);
        lv.setAdapter(adapter);

        ImageView imageview_home=(ImageView)findViewById(R.id.imageview_home);

        /*  home imageview click event  */
        imageview_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("theme",true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        onClick();
    }
    public void onClick(){
        next_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local shadows the field and is the adapter's static list itself, so
                // remove(0) below consumes the shared queue: with ids ["3","7"], the first tap
                // opens room "3" and leaves ["7"], the second opens "7", and a third shows the
                // toast.
                ArrayList<String> roomLists = RoomSelectionListAdapter.roomListIds;
                if (roomLists.size() >0) {
                    Intent intent = new Intent(context, ThemeSelectedRoomList.class);
                    String room_id = roomLists.get(0);
                    intent.putExtra("room_id", room_id);
                    // The extras are read at click time, so this screen's own intent must carry
                    // them.
                    boolean isScene=getIntent().getExtras().getBoolean("IsSceneCheck");
                    intent.putExtra("IsSceneCheck", isScene);
                    roomLists.remove(0);
                    startActivity(intent);
                }
                else{
                    Toast.makeText(ThemeRoomSelectionList.this,"Please select room",Toast.LENGTH_LONG).show();

                }
            }
        });
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        this.finish();
    }
    @Override
    public void onResume(){
        super.onResume();
        // A new adapter over the same roomLists is built only after every selected id has been
        // consumed.
        if (RoomSelectionListAdapter.roomListIds.size() == 0) {
            adapter = new RoomSelectionListAdapter(context, roomLists);
            lv.setAdapter(adapter);
        }
        // Runs on every resume, including the return from ThemeSelectedRoomList, so any room
        // settings gathered before coming back here are dropped.
        ThemeSelectedRoomList.hasmap_Room.clear();

    }
}
