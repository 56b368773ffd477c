package com.soldanex.subtlelabs.talkinghomes;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Hands each push to GcmIntentService, keeping the device awake until the service is done.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The explicit component makes startWakefulService start GcmIntentService in this package.
        // The wake lock it takes is released by completeWakefulIntent in that service.
        intent.setComponent(new ComponentName(context.getPackageName(), GcmIntentService.class.getName()));
        startWakefulService(context, intent);
    }
}
