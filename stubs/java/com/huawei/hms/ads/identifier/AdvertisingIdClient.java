package com.huawei.hms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Huawei ads identifier SDK's AdvertisingIdClient (called members only); there are no
 * Huawei Mobile Services here. The device's advertising id (OAID) is a random UUID made on the first call
 * and kept in the app's private preferences, so it stays the same for the install.
 */
public class AdvertisingIdClient {
    private static final String PREFS = "hms_ads_identifier";

    public static Info getAdvertisingIdInfo(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        synchronized (AdvertisingIdClient.class) {
            String id = prefs.getString("oaid", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("oaid", id).commit();
            }
            return new Info(id);
        }
    }

    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
