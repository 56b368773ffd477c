package com.soldanex.subtlelabs.talkinghomes.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * One row of text for each push message.
 */
public class NotificationAdapter extends ArrayAdapter<String> {

    public NotificationAdapter(Context context, ArrayList<String> messages) {
        // ArrayAdapter shows the given list itself, so later additions appear after
        // notifyDataSetChanged.
        super(context, android.R.layout.simple_list_item_1, messages);
    }
}
