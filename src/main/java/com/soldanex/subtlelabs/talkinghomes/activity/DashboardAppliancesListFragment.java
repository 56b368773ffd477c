/*
 * Shows the boards for the appliance type given by the applience_id argument as an expandable
 * list, titled with the first group key. The fragment is the adapter's EventCallback: when a row's
 * switch changes, onEvent updates the model row, sends the command through the adapter and
 * redraws. bindHeader is also used by ChildLockListFargment.
 */
package com.soldanex.subtlelabs.talkinghomes.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.adapter.ExpandableListAdapter;
import com.soldanex.subtlelabs.talkinghomes.adapter.ExpandableListDataPump;
import com.soldanex.subtlelabs.talkinghomes.entities.BordList;
import com.soldanex.subtlelabs.talkinghomes.interfaces.EventCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The appliances of one type that are on, opened from that type's dashboard icon.
 */
public class DashboardAppliancesListFragment extends Fragment implements EventCallback {
    public ExpandableListAdapter expandableListAdapter;
    private HashMap<String, ArrayList<BordList>> expandableListDetail;
    private List<String> expandableListTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.list_layout, container, false);
        // getInt returns 0 if applience_id is missing from the arguments.
        expandableListDetail = ExpandableListDataPump.getDashboardData(getArguments().getInt("applience_id"));
        expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
        // An empty result leaves the header title blank instead of failing on get(0).
        bindHeader(this, v, expandableListTitle.isEmpty() ? "" : expandableListTitle.get(0));
        // The adapter gets this same title list and map, so the positions it reports to onEvent
        // index into them directly.
        expandableListAdapter = new ExpandableListAdapter(getActivity(), expandableListTitle, expandableListDetail, this, true);
        ((ExpandableListView) v.findViewById(R.id.expandableListView)).setAdapter(expandableListAdapter);
        return v;
    }

    /**
     * The list_layout header of a list opened from the dashboard: its title, the drawer button, and
     * home, which returns to the dashboard.
     */
    static void bindHeader(final Fragment fragment, View v, String title) {
        ((TextView) v.findViewById(R.id.tv_content)).setText(title);
        // The settings icon is hidden on lists opened from the dashboard.
        v.findViewById(R.id.imageView_setting).setVisibility(View.GONE);
        v.findViewById(R.id.imageview_drawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.onClick();
            }
        });
        v.findViewById(R.id.imageview_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // popBackStack is asynchronous and does nothing when the back stack is empty.
                fragment.getFragmentManager().popBackStack();
            }
        });
    }

    /**
     * The row's status follows the switch at once and the switch's command goes to the hub.
     */
    @Override
    public void onEvent(int parent_position, int position, String type, String status) {
        // parent_position picks the group title and position picks the row within that group's
        // list.
        BordList bordList = expandableListDetail.get(expandableListTitle.get(parent_position)).get(position);
        // Only "1" becomes "on"; any other value, e.g. "0", becomes "off".
        bordList.setLoadStatus(status.equals("1") ? "on" : "off");
        expandableListAdapter.requestForOperateDevice(bordList.getSwitchId(), bordList.getLoadStatus(),
                bordList.getRoomId(), bordList.getBoardId(), -1);
        // Needed so the row redraws with the status just set on the model.
        expandableListAdapter.notifyDataSetChanged();
    }
}
