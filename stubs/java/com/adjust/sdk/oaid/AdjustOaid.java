package com.adjust.sdk.oaid;

import android.content.Context;
import android.util.Log;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

/**
 * Stand-in for Adjust's OAID plugin (adjust-android-oaid, which Maven Central does not serve; called members
 * only): readOaid reads the device's OAID through the Huawei ads identifier and keeps it for the process.
 */
public class AdjustOaid {
    private static volatile String oaid;

    public static void readOaid(Context context) {
        try {
            oaid = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            Log.d("AdjustOaid", "OAID read: " + oaid);
        } catch (Exception e) {
            Log.w("AdjustOaid", "OAID not read: " + e);
        }
    }
}
