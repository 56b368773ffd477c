/*
 * Builds the child-lock screen from ExpandableListDataPump.getChildlockList(). Group titles are
 * the map's keys in HashMap iteration order. The list's scroll state is shared through a static
 * field that the adapter reads.
 */
package com.soldanex.subtlelabs.talkinghomes.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.soldanex.subtlelabs.talkinghomes.R;
import com.soldanex.subtlelabs.talkinghomes.adapter.ChildLockExpandableListAdapter;
import com.soldanex.subtlelabs.talkinghomes.adapter.ExpandableListDataPump;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lights, plugs and air conditioners of the home with a child-lock switch each.
 */
public class ChildLockListFargment extends Fragment {
    /**
     * The list's last scroll state; the adapter sends a lock change only while it is idle.
     */
    public static int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.list_layout, container, false);
        // The header is shared with the dashboard lists, so home pops the back stack here too.
        DashboardAppliancesListFragment.bindHeader(this, v, "Child Lock");
        HashMap expandableListDetail = ExpandableListDataPump.getChildlockList();
        ExpandableListView expandableListView = (ExpandableListView) v.findViewById(R.id.expandableListView);
        // Titles and map come from the same HashMap, so group positions line up with the keys the
        // adapter looks up.
        expandableListView.setAdapter(new ChildLockExpandableListAdapter(getActivity(),
                new ArrayList<String>(expandableListDetail.keySet()), expandableListDetail));
        expandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                // Each scroll state change is recorded. The field is static, so it keeps its last
                // value after this fragment is gone and starts at idle.
                scrollState = state;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        return v;
    }
}
