package com.soldanex.subtlelabs.talkinghomes.util;

import android.content.Context;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

public class Util {

    /**
     * The phone's device id, which the hub knows the phone by.
     */
    public static String getIMEI(Context context) {
        // getDeviceId needs READ_PHONE_STATE granted before this runs.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }

    /**
     * A stored flag from the default preferences; false when it was never stored.
     */
    public static boolean getBoolPreferences(Context context, String key) {
        // The false default means a flag never stored reads the same as one stored as false.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }
}
