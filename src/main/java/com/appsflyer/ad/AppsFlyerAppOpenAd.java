/*
 * Shows an AppLovin MAX app-open ad whenever the whole process comes to the foreground, and loads
 * one when none is ready. init registers the single shared instance with ProcessLifecycleOwner, so
 * each ON_START runs onStart and then showAdIfAvailable. showAdIfAvailable either shows a ready ad
 * or calls fetchAd. The listener built in fetchAd keeps the static isShowingAd flag in step with
 * display and hide, and reloads after a hide or a failed display. Nothing loads until init has
 * run, a unit id is set and the AppLovin SDK reports it is initialized.
 */
package com.appsflyer.ad;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

public class AppsFlyerAppOpenAd implements LifecycleObserver {

    /**
     * Assigned in the static block, so getInstance never returns null.
     */
    private static AppsFlyerAppOpenAd INSTANCE;
    private MaxAppOpenAd appOpenAd;
    private static String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    private Application myApplication;
    /**
     * True from onAdDisplayed until onAdHidden, which blocks a second show while one ad is on
     * screen.
     */
    private static boolean isShowingAd = false;
    /**
     * While this is empty, fetchAd returns early, so no ad loads until setUnitId or updateUnitId
     * supplies an id.
     */
    private String mUnitId = "";

    public static AppsFlyerAppOpenAd getInstance() {
        return INSTANCE;
    }

    private AppsFlyerAppOpenAd() {
    }

    /**
     * If the process is already started, addObserver replays ON_START at once, before
     * myApplication is assigned, so that first showAdIfAvailable call returns early.
     */
    public AppsFlyerAppOpenAd init(Application myApplication) {
        ProcessLifecycleOwner.get()
                .getLifecycle()
                .addObserver(this);
        this.myApplication = myApplication;

        return this;
    }

    /**
     * Unlike updateUnitId, this keeps any existing appOpenAd, which stays bound to the id it was
     * built with.
     */
    public AppsFlyerAppOpenAd setUnitId(String unitId) {
        this.mUnitId = unitId;
        return this;
    }

    /**
     * Empty or unchanged ids are ignored; a new id replaces the stored one and drops the current
     * ad.
     */
    public AppsFlyerAppOpenAd updateUnitId(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            return this;
        }
        if (TextUtils.equals(unitId, mUnitId)) {
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            return this;
        }
        this.mUnitId = unitId;
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        // fetchAd builds a MaxAppOpenAd only when this is null, so without the reset it would keep
        // loading the old unit.
        appOpenAd = null;

        return this;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        showAdIfAvailable();
    }

    public void showAdIfAvailable() {
        if (myApplication == null) {
            return;
        }
        if (!AppLovinSdk.getInstance(myApplication).isInitialized()) {
            return;
        }

        // Example: if an ad is on screen, isShowingAd is true and fetchAd runs instead; it returns
        // at once if the ad is still ready.
        if (!isShowingAd && isAdAvailable()) {
            appOpenAd.showAd();
        } else {
            fetchAd();
        }
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && appOpenAd.isReady();
    }

    private void fetchAd() {
        if (myApplication == null) {
            return;
        }
        if (TextUtils.isEmpty(mUnitId)) {
            return;
        }
        // A unit id equal to the value from this RalreNia call is skipped, just like an empty one.
        if (TextUtils.equals(mUnitId, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            return;
        }

        // Avoids reloading an ad that is already ready to show.
        if (isAdAvailable()) {
            return;
        }

        if (!AppLovinSdk.getInstance(myApplication).isInitialized()) {
            return;
        }

        //AppLovin is initialized, now load

        if (appOpenAd == null) {
            // The listener is attached once per instance and serves every later loadAd on it.
            appOpenAd = new MaxAppOpenAd(mUnitId, myApplication);
            appOpenAd.setListener(new MaxAdListener() {

                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    isShowingAd = true;
                    RalreNia.galleFen_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ad);
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Reloading right after a hide means an ad can be ready by the next ON_START.
                    isShowingAd = false;
                    fetchAd();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    RalreNia.galleFen_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ad);
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // A load failure only logs; the next attempt comes from a later
                    // showAdIfAvailable call.
                    Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + error.getCode() + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + error.getCode() + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + error.getMessage());
                    // A failed display triggers a fresh load, as a hide does.
                    fetchAd();
                }
            });
        }
        // Runs for both a freshly built ad and an existing one that is not ready.
        appOpenAd.loadAd();
    }

    static {
        INSTANCE = new AppsFlyerAppOpenAd();
    }
}
