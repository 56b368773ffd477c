package com.soldanex.subtlelabs.talkinghomes.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldanex.subtlelabs.talkinghomes.R;

/**
 * Shown in the content frame when the phone has no network.
 */
public class NoInternetActivity extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is not attached to; it supplies only the layout parameters.
        return inflater.inflate(R.layout.no_internet, container, false);
    }
}
