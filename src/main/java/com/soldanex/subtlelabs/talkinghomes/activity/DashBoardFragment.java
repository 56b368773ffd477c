/*
 * Builds the home dashboard screen. It inflates the layout, wires the header icons, a settings
 * drop-down menu and a home selector, and shows how many appliances of each type are active. Its
 * data comes from static state in MainActivity (dashboardArrayList, userImage),
 * ParseAndSaveJsonData (multiGUIDList, multiGUIDHash, GUID, DOMCOM), GcmIntentService and
 * CallWebServiceAsyncTask rather than fields of its own. onCreateView must bind the count labels
 * and icons before it calls updateDashboardText, which writes to them. Icon clicks either start
 * activities or clear the back stack and swap this fragment's parent container for a list
 * fragment.
 */
package com.soldanex.subtlelabs.talkinghomes.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.soldanex.subtlelabs.talkinghomes.GcmIntentService;
import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.CallWebServiceAsyncTask;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.ParseAndSaveJsonData;
import com.soldanex.subtlelabs.talkinghomes.entities.BordList;

import java.util.ArrayList;

public class DashBoardFragment extends Fragment {

    /**
     * Static, so every instance shares it; each onCreateView call sets it to R.id.content_frame.
     */
    public static int container_id;
    private TextView light_num_tv;
    private TextView fan_num_tv;
    private TextView switch_num_tv;
    private TextView ac_num_tv;
    private ImageView light_img;
    private ImageView fan_img;
    private ImageView switch_img;
    private ImageView ac_img;
    private ImageView prf_img_view;
    /**
     * Replaced in onCreateView with the attached activity; the listeners cast it to MainActivity,
     * so the host activity must be a MainActivity.
     */
    private Context context = getActivity();
    private RelativeLayout refresh;
    /**
     * Home selector; its entries are the display names from ParseAndSaveJsonData.multiGUIDList.
     */
    private Spinner guid_list;
    /**
     * Settings menu: the settings icon shows it, while the menu actions and a tap on the main
     * layout hide it again.
     */
    private LinearLayout dropDownview;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.dashboard_layout, container, false);

        container_id = R.id.content_frame;

        Button button_theme = (Button) view.findViewById(R.id.button_theme);
        dropDownview = (LinearLayout) view.findViewById(R.id.dropdownView);
        RelativeLayout mainLayout = (RelativeLayout) view.findViewById(R.id.maindashboard);
        prf_img_view = (ImageView) view.findViewById(R.id.user_profile_pic);
        ImageView image_notification = (ImageView) view.findViewById(R.id.image_notification);
        ImageView image_message = (ImageView) view.findViewById(R.id.image_message);

        TextView notification_no = (TextView) view.findViewById(R.id.notification_no);
        final ImageView imageButton = (ImageView) view.findViewById(R.id.imageview_drawer);
        // The badge holds the critical message count at the time the view is created; nothing in
        // this class refreshes it later.
        notification_no.setText("" + GcmIntentService.critical_msgList.size());


        TextView top_text = (TextView) view.findViewById(R.id.top_content);


        refresh = (RelativeLayout) view.findViewById(R.id.refresh_rl);

        RelativeLayout theme = (RelativeLayout) view.findViewById(R.id.theme_rl);
        RelativeLayout scene = (RelativeLayout) view.findViewById(R.id.scene_rl);
        RelativeLayout about = (RelativeLayout) view.findViewById(R.id.about_rl);
        guid_list = (Spinner) view.findViewById(R.id.list_guid);

        // With at least one known home, the spinner replaces the static top text and starts on the
        // entry that matches the current DOMCOM name.
        if (ParseAndSaveJsonData.multiGUIDList.size() > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                    android.R.layout.simple_spinner_item, ParseAndSaveJsonData.multiGUIDList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            guid_list.setAdapter(adapter);
            guid_list.setSelection(ParseAndSaveJsonData.multiGUIDList.indexOf(ParseAndSaveJsonData.DOMCOM));

            top_text.setVisibility(View.GONE);
            guid_list.setVisibility(View.VISIBLE);
        } else {

            top_text.setVisibility(View.VISIBLE);
            guid_list.setVisibility(View.GONE);
        }


        // The listener is attached even when the spinner is hidden. If the spinner reports the
        // preselected entry, the GUID check below stops a needless reload.
        guid_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView,
                                       View selectedItemView, int position, long id) {

                String select_Domcom = guid_list.getSelectedItem().toString();
                // multiGUIDHash maps a display name to its GUID; the selected name must be a key
                // there, otherwise select_GUID is null and the comparison below throws.
                String select_GUID = ParseAndSaveJsonData.multiGUIDHash.get(select_Domcom);

                // Reload everything only when a different GUID was picked
                if (!select_GUID.equalsIgnoreCase(ParseAndSaveJsonData.GUID)) {

                    // The shared GUID and DOMCOM are updated before callAllAPI(true), so the
                    // reload targets the newly chosen home.
                    ParseAndSaveJsonData.GUID = select_GUID;
                    ParseAndSaveJsonData.DOMCOM = select_Domcom;
                    ((MainActivity) context).callAllAPI(true);


                }

            }

            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });


        theme.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only once dashboard data has loaded. The IsScene extra tells
                // ThemeListFragment to list themes (false) rather than scenes.
                if (MainActivity.dashboardArrayList.size() > 0) {
                    dropDownview.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent(getActivity(), ThemeListFragment.class);
                    intent.putExtra("IsScene", false);
                    startActivity(intent);
                }
            }
        });

        refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is closed before MainActivity.RefreshApp runs, so it isn't left open
                // over the reloaded screen.
                dropDownview.setVisibility(View.INVISIBLE);
                ((MainActivity) context).RefreshApp();


            }
        });

        scene.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same path as the theme row, but IsScene true makes the list show scenes.
                if (MainActivity.dashboardArrayList.size() > 0) {
                    dropDownview.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent(getActivity(), ThemeListFragment.class);
                    intent.putExtra("IsScene", true);
                    startActivity(intent);
                }

            }
        });
        about.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dropDownview.setVisibility(View.INVISIBLE);
                // About dialog, sized from the screen pixels: on a 1080x1920 display the window is
                // 4*1080/5 = 864 by 2*1920/5 = 768 pixels.
                final Dialog builder = new Dialog(context);
                builder.setContentView(R.layout.aboutdialog);

                DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
                int width = metrics.widthPixels;
                int height = metrics.heightPixels;
                Window window = builder.getWindow();
                window.setLayout((4 * width) / 5, (2 * height) / 5);

                Button ok_btn = (Button) builder.findViewById(R.id.button_ok);
                TextView version = (TextView) builder.findViewById(R.id.version);
                PackageInfo pInfo = null;

                try {
                    // Flags 0 ask for basic package info only; versionName supplies the version
                    // text.
                    pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String versionName = pInfo.versionName;
                version.setText("Version " + versionName + " Copyright \u00a9 2016");
                ok_btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cancel() dismisses the dialog.
                        builder.cancel();
                    }
                });
                builder.show();
            }
        });


        // Uses the profile bitmap MainActivity already holds; UpdateProfileImage applies a bitmap
        // that arrives later.
        if (MainActivity.userImage != null) {
            prf_img_view.setImageBitmap(MainActivity.userImage);
        }

        button_theme.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the theme list without the loaded-data check used by the theme row.
                Intent intent = new Intent(getActivity(), ThemeListFragment.class);
                intent.putExtra("IsScene", false);
                startActivity(intent);
            }
        });

        imageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates the drawer toggle to MainActivity's static onClick.
                MainActivity.onClick();
            }
        });
        ImageView imageView_setting = (ImageView) view.findViewById(R.id.imageView_setting);

        imageView_setting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // bringToFront makes the menu draw above its sibling views.
                dropDownview.setVisibility(View.VISIBLE);
                dropDownview.bringToFront();
            }
        });

        Button cloudRefresh = (Button) view.findViewById(R.id.refreshCloud);
        // When CallWebServiceAsyncTask.isGobal is true the cloud refresh button is hidden; an
        // INVISIBLE view still takes up its space but receives no clicks.
        if (CallWebServiceAsyncTask.isGobal) {
            cloudRefresh.setVisibility(View.INVISIBLE);
        }

        cloudRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) context).refreshCloud();


            }
        });

        // A tap anywhere on the main layout closes the settings menu if it is open.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dropDownview.getVisibility() == View.VISIBLE) {
                    dropDownview.setVisibility(View.INVISIBLE);
                }
            }
        });


        light_num_tv = (TextView) view.findViewById(R.id.light_num);
        fan_num_tv = (TextView) view.findViewById(R.id.fan_num);
        switch_num_tv = (TextView) view.findViewById(R.id.switch_num);
        ac_num_tv = (TextView) view.findViewById(R.id.ac_num);
        light_img = (ImageView) view.findViewById(R.id.light_icon);
        fan_img = (ImageView) view.findViewById(R.id.fan_icon);
        switch_img = (ImageView) view.findViewById(R.id.plug_icon);
        ac_img = (ImageView) view.findViewById(R.id.minisplit_icon);
        ImageView child_lock_img = (ImageView) view.findViewById(R.id.imageview_child_lock);

        // Called only after the labels and icons above are bound, because it writes to those
        // fields.
        updateDashboardText(view);


        child_lock_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the whole back stack, then replaces the container that holds this
                // fragment with the child lock list. applience_id 1 is passed, and the new
                // transaction is pushed so Back returns to the dashboard.
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                ChildLockListFargment rFragment = new ChildLockListFargment();
                Bundle data = new Bundle();
                data.putInt("applience_id", 1);
                rFragment.setArguments(data);
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // The container ID is read from this fragment's parent view, so the fragment that
                // is shown gets swapped, whatever ID its container has.
                ft.replace(((ViewGroup) getView().getParent()).getId(), rFragment);
                ft.addToBackStack(null);
                ft.commit();
            }
        });

        image_notification.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(getActivity(), NotificationActivity.class);
                // The call extra picks what NotificationActivity opens: 0 from the notification
                // icon, 1 from the message icon below.
                i.putExtra("call", 0);
                startActivity(i);


            }
        });

        image_message.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), NotificationActivity.class);
                i.putExtra("call", 1);
                startActivity(i);
            }
        });

        return view;
    }

    /**
     * Counts the appliances that are switched on per type, shows the counts and
     * updates each type's icon; types with at least one active appliance become clickable.
     *
     * @param view the dashboard view used to load the drawables
     */
    public void updateDashboardText(View view) {
        // An empty list leaves the labels and icons exactly as the layout defines them.
        ArrayList<BordList> dashboardlist = MainActivity.dashboardArrayList;
        if (dashboardlist.size() > 0) {
            int light_num = 0;
            int fan_num = 0;
            int switch_num = 0;
            int ac_num = 0;

            for (int i = 0; i < dashboardlist.size(); i++) {
                BordList bordList = dashboardlist.get(i);
                // The appliance ID string must be numeric, or parseInt throws
                // NumberFormatException. IDs 1, 2, 3 and 98 match the light, fan, plug and
                // minisplit icons; any other ID is ignored.
                int app_id = Integer.parseInt(bordList.getApplianceId());
                String load_status = bordList.getLoadStatus();
                switch (app_id) {
                    case 1:
                        // A null load status counts as off; "on" is matched without regard to
                        // case.
                        if (load_status != null && load_status.equalsIgnoreCase("on"))
                            light_num += 1;
                        break;
                    case 2:
                        // Fans are counted by speed rather than load status: "0" counts as off and
                        // a value such as "3" counts as on. The speed must be numeric.
                        if (Integer.parseInt(bordList.getSpeed()) != 0)
                            fan_num += 1;
                        break;
                    case 3:
                        if (load_status != null && load_status.equalsIgnoreCase("on"))
                            switch_num += 1;
                        break;
                    case 98:
                        if (load_status != null && load_status.equalsIgnoreCase("on"))
                            ac_num += 1;
                        break;
                    default:
                        break;
                }

            }
            // Example: two lights "on", one fan at speed "2" and nothing else active gives the
            // labels "2", "1", "0" and "0".
            light_num_tv.setText("" + light_num);
            fan_num_tv.setText("" + fan_num);
            switch_num_tv.setText("" + switch_num);
            ac_num_tv.setText("" + ac_num);

            // An icon gets the shared click listener only when its count is non-zero, and it shows
            // the open drawable for a count above zero and the closed one for zero.
            if (light_num != 0) {

                light_img.setOnClickListener(onClickListener);
                light_img.setImageDrawable(view.getResources().getDrawable(R.drawable.light_open));
            } else
                light_img.setImageDrawable(view.getResources().getDrawable(R.drawable.light_close));

            if (fan_num != 0) {

                fan_img.setOnClickListener(onClickListener);
                fan_img.setImageDrawable(view.getResources().getDrawable(R.drawable.fan_open));
            } else fan_img.setImageDrawable(view.getResources().getDrawable(R.drawable.fan_close));

            if (switch_num != 0) {

                switch_img.setOnClickListener(onClickListener);
                switch_img.setImageDrawable(view.getResources().getDrawable(R.drawable.plug_open));
            } else
                switch_img.setImageDrawable(view.getResources().getDrawable(R.drawable.plug_close));

            if (ac_num != 0) {
                ac_img.setImageDrawable(view.getResources().getDrawable(R.drawable.minisplit_open));
                ac_img.setOnClickListener(onClickListener);
            } else
                ac_img.setImageDrawable(view.getResources().getDrawable(R.drawable.minisplit_close));
        }


    }

    // Opens the appliance list for the type whose icon was clicked
    private OnClickListener onClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {

            // Clears the back stack before swapping in the appliance list, as the child lock
            // handler does.
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            DashboardAppliancesListFragment rFragment = new DashboardAppliancesListFragment();
            Bundle data = new Bundle();
            // Converts the clicked icon back to the appliance ID used in updateDashboardText. A
            // view with no match leaves applience_id unset in the arguments.
            switch (v.getId()) {
                case R.id.light_icon:
                    data.putInt("applience_id", 1);
                    break;
                case R.id.fan_icon:
                    data.putInt("applience_id", 2);
                    break;
                case R.id.plug_icon:
                    data.putInt("applience_id", 3);
                    break;
                case R.id.minisplit_icon:
                    data.putInt("applience_id", 98);
                    break;
                default:
                    break;
            }
            rFragment.setArguments(data);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Replaces this fragment's parent container and pushes the transaction, so Back
            // returns to the dashboard.
            ft.replace(((ViewGroup) getView().getParent()).getId(), rFragment);
            ft.addToBackStack(null);
            ft.commit();
        }
    };

    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
    private void setBackgroundV16Plus(View view, Bitmap bitmap) {
        view.setBackground(new BitmapDrawable(getActivity().getResources(), bitmap));
    }

    @SuppressWarnings("deprecation")
    private void setBackgroundV16Minus(View view, Bitmap bitmap) {
        view.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }

    /**
     * Public so the host can push a profile bitmap that finishes loading after the view exists; a
     * null image keeps the current one.
     */
    public void UpdateProfileImage() {
        if (MainActivity.userImage != null) {
            prf_img_view.setImageBitmap(MainActivity.userImage);
        }
    }
}
