package com.dhcw.sdk.manager;

import android.content.Context;
import android.text.TextUtils;

import com.dhcw.sdk.BDInitListener;

import stub.ads.AdScreen;

/**
 * Stand-in for the BDAdvance SDK's manager (an ad service not rebuilt here): initialises for an app id on the
 * main looper (an empty app id fails with code 1), and keeps the user id bound to the app.
 */
public class BDManager {
    private static final BDManager INSTANCE = new BDManager();

    private boolean initialized;
    private String appId;
    private String userId;

    public static BDManager getStance() {
        return INSTANCE;
    }

    public boolean issInit() {
        return initialized;
    }

    public void init(Context context, String appId, BDInitListener listener) {
        AdScreen.track(context);
        AdScreen.post(() -> {
            if (TextUtils.isEmpty(appId)) {
                listener.onError(1, "app id is empty");
                return;
            }
            this.appId = appId;
            initialized = true;
            listener.onSuccess();
        });
    }

    public void bindUserData(Context context, String appId, String userId) {
        this.appId = appId;
        this.userId = userId;
    }
}
