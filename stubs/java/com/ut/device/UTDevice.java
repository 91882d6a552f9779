package com.ut.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * Stand-in for the UTDID SDK's UTDevice (called members only): the device id is 24 characters of
 * Base64 made from random bytes on the first call and kept in the app's private preferences, so it stays
 * the same for the install.
 */
public class UTDevice {
    private static final String PREFS = "utdid";

    public static String getUtdid(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        synchronized (UTDevice.class) {
            String id = prefs.getString("utdid", null);
            if (id == null) {
                byte[] bytes = new byte[18];
                new SecureRandom().nextBytes(bytes);
                id = Base64.encodeToString(bytes, Base64.NO_WRAP);
                prefs.edit().putString("utdid", id).commit();
            }
            return id;
        }
    }
}
