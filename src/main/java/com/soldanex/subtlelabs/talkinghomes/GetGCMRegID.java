package com.soldanex.subtlelabs.talkinghomes;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Registers the phone with the push service in the background; RegisterIMEI sends the id as
 * GCMID.
 */
public class GetGCMRegID extends AsyncTask<Void, Void, String> {
    /**
     * On an IOException this keeps its earlier value, which is null if registration never
     * succeeded.
     */
    public static String regid;
    private Context context;

    public GetGCMRegID(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            regid = GoogleCloudMessaging.getInstance(context).register(context.getString(R.string.gcm_sender_id));
        } catch (IOException e) {
            Log.e("GetGCMRegID", e.toString());
        }
        // A failed call therefore returns the earlier id or null.
        return regid;
    }
}
