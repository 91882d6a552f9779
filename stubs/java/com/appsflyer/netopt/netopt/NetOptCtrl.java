package com.appsflyer.netopt.netopt;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.netopt.netopt.listener.NetOptListener;

/**
 * Stand-in for the NetOpt (network optimisation) SDK's controller, which no registry serves (called members
 * only); it optimises no traffic. It keeps the on/off state: net optimisation is on while a config is set
 * (setNetOptConfig with a non-empty config; an empty one clears it) and the game's switch (netOptCtrl, 0 off,
 * any other value on; on at start) is on. Each change of that state goes to the NetOptListener. It counts as
 * successfully used once it has been on while an activity of the app was started.
 */
public final class NetOptCtrl {
    private static final String TAG = "NetOptCtrl";
    private static final NetOptCtrl INSTANCE = new NetOptCtrl();

    private String config = "";
    private String uid = "";
    private boolean switchOn = true;
    private boolean enabled;
    private Activity activity;
    private boolean successUsed;
    private NetOptListener listener;

    private NetOptCtrl() {
    }

    public static NetOptCtrl getInstance() {
        return INSTANCE;
    }

    public synchronized void setNetOptListener(NetOptListener listener) {
        this.listener = listener;
    }

    public void setNetOptConfig(String config, String uid) {
        synchronized (this) {
            this.config = config == null ? "" : config;
            this.uid = uid;
        }
        Log.d(TAG, "config for uid " + uid + ": " + this.config);
        update();
    }

    public void netOptCtrl(int switchValue) {
        synchronized (this) {
            switchOn = switchValue != 0;
        }
        update();
    }

    public synchronized boolean isSuccessUsed() {
        return successUsed;
    }

    public void onActivityStarted(Activity activity) {
        synchronized (this) {
            this.activity = activity;
        }
        update();
    }

    public void onActivityResumed(Activity activity) {
        onActivityStarted(activity);
    }

    public synchronized void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "activity result " + requestCode + "/" + resultCode + " in " + activity.getClass().getSimpleName());
    }

    private void update() {
        NetOptListener target;
        boolean now;
        synchronized (this) {
            now = switchOn && !TextUtils.isEmpty(config);
            if (now && activity != null) {
                successUsed = true;
            }
            if (now == enabled) {
                return;
            }
            enabled = now;
            target = listener;
        }
        Log.d(TAG, "net optimisation " + (now ? "on" : "off") + " for uid " + uid);
        if (target != null) {
            target.onEnable(now);
        }
    }
}
