/*
 * Shows saved themes and sends web service requests when a row's buttons are pressed. getView
 * binds each ThemeList row and wires its delete, view and apply buttons to removeTheme, viewTheme
 * and applyTheme. Each of these builds a JSON body with the theme name and the shared GUID from
 * ParseAndSaveJsonData, then runs CallWebServiceAsyncTask. Delete asks for confirmation and also
 * drops the entry from the backing list; view waits for the task's callback before opening
 * ViewThemeActivity; apply is only made visible in scene mode.
 */
package com.soldanex.subtlelabs.talkinghomes.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.activity.ViewThemeActivity;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.CallWebServiceAsyncTask;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.ParseAndSaveJsonData;
import com.soldanex.subtlelabs.talkinghomes.entities.ThemeList;
import com.soldanex.subtlelabs.talkinghomes.entities.ThemeRoomList;
import com.soldanex.subtlelabs.talkinghomes.interfaces.ViewThemeInterFace;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to show all Theme List.
 */

public class ThemeListViewAdapter extends BaseAdapter implements ViewThemeInterFace {
    /**
     * Static, so all instances share one inflater, and each constructor call replaces it.
     */
    private static LayoutInflater inflater = null;
    private Context context;
    private ArrayList<ThemeList> themeLists;
    /**
     * Stays false with the two-argument constructor. It controls the apply button and is passed on
     * to ViewThemeActivity.
     */
    private Boolean isScene = false;

    public ThemeListViewAdapter(Context context, ArrayList<ThemeList> themeLists) {
        this.context = context;
        this.themeLists = themeLists;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public ThemeListViewAdapter(Context context, ArrayList<ThemeList> themeLists, Boolean isScene) {
        this.context = context;
        this.themeLists = themeLists;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isScene = isScene;

    }

    @Override
    public int getCount() {
        return themeLists.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the ThemeList, so callers that need the theme
        // must index themeLists.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ThemeList themeList = themeLists.get(i);
        View vi = view;
        // Reuses the recycled row when there is one, but no holder is kept, so the child views are
        // looked up on every bind.
        if (view == null)
            vi = inflater.inflate(R.layout.notification_row_view, null);
        TextView theme_name = (TextView) vi.findViewById(R.id.textview_notification);
        ImageView remove_theme = (ImageView) vi.findViewById(R.id.remove_theme);
        ImageView view_theme = (ImageView) vi.findViewById(R.id.view_theme);
        ImageView apply_theme = (ImageView) vi.findViewById(R.id.apply_theme);
        theme_name.setText(themeList.getName());
        LinearLayout row_ll = (LinearLayout) vi.findViewById(R.id.row_ll);
        // The apply button is only ever set to visible here; otherwise its visibility is whatever
        // the view already has.
        if (isScene) {
            apply_theme.setVisibility(View.VISIBLE);
        }
        row_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // These listeners capture position i and themeList from this bind, and they are replaced
        // whenever a recycled row is bound again.
        remove_theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                builder1.setMessage("Are you sure, you want to delete this theme?");
                builder1.setCancelable(true);
                builder1.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The delete request starts before the local removal, so the row
                                // disappears at once without waiting for the server.
                                // notifyDataSetChanged then rebinds the rows, giving the other
                                // rows' listeners their new positions.
                                removeTheme(themeList);
                                themeLists.remove(i);
                                notifyDataSetChanged();
                                dialog.cancel();
                            }
                        });
                builder1.setNegativeButton(
                        "No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert11 = builder1.create();
                alert11.show();
            }
        });
        view_theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The theme is read from themeLists at click time, using the position captured at
                // bind time.
                viewTheme(themeLists.get(i));
            }
        });
        apply_theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyTheme(themeLists.get(i));

            }
        });

        return vi;
    }

    public void removeTheme(ThemeList themeList) {
        // If put throws, the exception is only printed, and the request still goes out with
        // whichever fields were set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Name", themeList.getName());
            jsonObject.put("Guid", ParseAndSaveJsonData.GUID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No callback is passed, so the result of the delete is not reported back to this adapter.
        new CallWebServiceAsyncTask(context, "Deletedatschedular", jsonObject).execute();
    }

    public void viewTheme(ThemeList themeList) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Name", themeList.getName());
            jsonObject.put("Guid", ParseAndSaveJsonData.GUID);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog stays up until the callback below runs, which is the only place it is
        // dismissed.
        final ProgressDialog progressDialog = ProgressDialog.show(context, "", "Please wait..");
        new CallWebServiceAsyncTask(context, "GetMappedSchedule", jsonObject, new ViewThemeInterFace() {
            @Override
            public void onViewTheme(ArrayList<ThemeRoomList> themeRoomListArrayList) {
                Intent intent = new Intent(context, ViewThemeActivity.class);
                // These extra keys must match the names ViewThemeActivity reads the room list and
                // scene flag under.
                intent.putExtra("themeroomlist", themeRoomListArrayList);
                intent.putExtra("IsScene", isScene);
                context.startActivity(intent);
                progressDialog.dismiss();

            }
        }).execute();
    }

    public void applyTheme(ThemeList themeList) {
        JSONObject jsonObject = new JSONObject();
        try {

            // Only the name, GUID and SchedularId come from the theme. UserId is fixed at 1, the
            // dates and slots are empty strings, and IsScene is the string "true" rather than a
            // boolean.
            jsonObject.put("Name", themeList.getName());
            jsonObject.put("Guid", ParseAndSaveJsonData.GUID);
            jsonObject.put("SchedularId", themeList.getSchedularId());
            jsonObject.put("UserId", 1);
            jsonObject.put("StartDate", "");
            jsonObject.put("EndDate", "");
            jsonObject.put("StartSlot", "");
            jsonObject.put("EndSlot", "");
            jsonObject.put("IsScene", "true");


        } catch (JSONException e) {
            e.printStackTrace();
        }
        new CallWebServiceAsyncTask(context, "ApplyScene", jsonObject).execute();
    }

    @Override
    public void onViewTheme(ArrayList<ThemeRoomList> themeRoomListArrayList) {

    }
}
