/*
 * Lists the saved themes or scenes, chosen by the IsScene extra, and opens ThemeInputFragment to
 * add one. Each onResume asks the server for the list through CallWebServiceAsyncTask and at once
 * binds an adapter over the static themeLists as it stands. showThemeListDialog replaces
 * themeLists with a given list, clears ThemeSelectedRoomList.hasmap_Room, and rebinds the list or
 * shows a toast when it is empty.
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
import com.soldanex.subtlelabs.talkinghomes.adapter.ThemeListViewAdapter;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.CallWebServiceAsyncTask;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.ParseAndSaveJsonData;
import com.soldanex.subtlelabs.talkinghomes.entities.ThemeList;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeListFragment extends Activity {

    private Context context;
    private ListView themeListobj;
    private TextView tv_content;
    private Button add_btn;
    private Boolean isScene;
    private ThemeListViewAdapter themeListAdapter;
    /**
     * Public static and shared with other classes; onCreate empties it so a new screen does not
     * start with an earlier list.
     */
    public static ArrayList<ThemeList> themeLists = new ArrayList<ThemeList>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_list_layout);
        context = this;
        themeLists.clear();
        add_btn = (Button) findViewById(R.id.next_btn);
        themeListobj = (ListView) findViewById(R.id.themeList);
        tv_content = (TextView) findViewById(R.id.tv_content);
        ImageView imageview_home = (ImageView) findViewById(R.id.imageview_home);
        imageview_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Home here only finishes this screen, returning to the one that started it.
               finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume; the launching intent must carry extras, or getExtras() returns
        // null and this line throws.
        isScene = getIntent().getExtras().getBoolean("IsScene");
        // Only starts the request; the adapter below is built before any response arrives.
        getThemeList(isScene);
        if (isScene) {
            tv_content.setText("Scene List");
            add_btn.setText("New Scene");
        }else{
            tv_content.setText("Theme List");
            add_btn.setText("New Theme");
        }

        themeListAdapter = new ThemeListViewAdapter(this, themeLists, isScene);
        themeListobj.setAdapter(themeListAdapter);
        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ThemeInputFragment.class);
                // Passes the same mode on; coming back here resumes this activity and fetches the
                // list again.
                intent.putExtra("IsScene", isScene);
                startActivity(intent);
            }
        });


    }


    public void getThemeList(Boolean isscene){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Guid", ParseAndSaveJsonData.GUID);
            // Sent as a JSON boolean, while ThemeInputFragment sends IsScene as the text "true" or
            // "false".
            jsonObject.put("IsScene", isscene);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new CallWebServiceAsyncTask(context, "BindDropDownschedular", jsonObject).execute();
    }

    public void showThemeListDialog(ArrayList<ThemeList> themeArrayLists) {
        themeLists.clear();
        // The shared room map is cleared together with the list whenever a new list is shown.
        ThemeSelectedRoomList.hasmap_Room.clear();
        themeLists.addAll(themeArrayLists);
        if (isScene) {
            showListData("There are no scenes in the list", themeLists);
        } else {
            showListData("There are no themes in the list", themeLists);
        }
    }
    public void showListData(String msg, ArrayList<ThemeList> list) {
        // An empty list only shows msg; the adapter set earlier stays on the list view.
        if (list.size() > 0) {
            themeListAdapter = new ThemeListViewAdapter(this, list, isScene);
            themeListobj.setAdapter(themeListAdapter);
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        }
    }
}
