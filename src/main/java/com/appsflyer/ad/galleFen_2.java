/*
 * Manages one AppLovin MAX banner through a single shared instance. Callers set a unit id and a
 * listener, then bind an activity and a container, and binding starts a load. The banner object
 * sits in a static field, so it outlives rebinding. It is recycled only when a different activity
 * is bound, when a show follows a failed load, or when the unit id changes. MAX callbacks are
 * forwarded to the registered listener, and showBannerAd attaches the loaded view at the bottom of
 * the screen and starts auto refresh.
 */
package com.appsflyer.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class galleFen_2 {
    /**
     * Created in the static block; with the constructor private, every caller shares this one
     * object.
     */
    private static final galleFen_2 INSTANCE;
    private static String TAG;

    static {
        String str = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        TAG = str;
        TAG = str;
        INSTANCE = new galleFen_2();
    }

    private Activity activity = null;
    private ViewGroup container = null;
    private ValsaRel_2 listener = null;
    private String unitId = "";
    private int width;
    private int height;
    private boolean loadFailed = false;
    /**
     * Static, unlike the other fields, so it survives rebinding; loadAd creates one only while
     * this is null.
     */
    private static RalreNia.ValsaRel_2 bannerAd;

    private galleFen_2() {

    }

    public static galleFen_2 MyVf0Ub_translate() {
        return INSTANCE;
    }

    public void ValsaRel(Activity activity, ViewGroup container) {
        // A banner built for an earlier activity is recycled first, so loadAd below builds a new
        // one for this activity.
        if (bannerAd != null && this.activity != activity) {
            bannerAd.recycle();
            bannerAd = null;
        }
        this.activity = activity;
        this.container = container;
        loadAd();
        // Computed after loadAd but read only when the view is attached in showBannerAd; for
        // example, 1080 px wide gives a height of (int)(1080 / 6.4) = 168.
        width = activity.getResources().getDisplayMetrics().widthPixels;
        // Banner keeps a 6.4:1 width-to-height ratio
        height = (int) (width / 6.4F);
    }

    /**
     * Nothing is loaded when the unit id is empty, when it equals a decoded reserved value, or
     * when the activity is missing or finishing; each case only logs.
     */
    private void loadAd() {
        if (TextUtils.isEmpty(unitId)) {
            Log.e(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            return;
        }

        if (TextUtils.equals(unitId, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            Log.e(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            return;
        }

        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            return;
        }

        // Cleared before the early return, so a banner that already exists counts as usable again.
        loadFailed = false;
        // An existing banner is kept, so repeated binds do not stack loads.
        if (bannerAd != null) {
            return;
        }
        bannerAd = new RalreNia.ValsaRel_2(unitId, activity);
        bannerAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd maxAd) {

            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {

            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdLoaded("");
                }

            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdShow("");
                }

            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdClosed("");
                }

            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdClicked("");
                }

            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                // Makes the next showBannerAd discard this banner and reload instead of attaching
                // it.
                loadFailed = true;
                Log.e(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                        ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
                                + maxError.getAdLoadFailureInfo());
                if (listener != null) {
                    listener.Mpxw5cm_translate("");
                }

            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

            }
        });
        bannerAd.loadAd();
    }


    /**
     * Only the activity is checked; a null container is allowed and sends the banner to the
     * activity content view.
     */
    private boolean isAvailable() {
        return activity != null;
    }

    /**
     * position is not read; the banner is always placed at the bottom.
     */
    public void showBannerAd(int position) {
        if (loadFailed) {
            arLhIem_translate();
            return;
        }

        if (bannerAd == null || !isAvailable()) {
            return;
        }
        // A view that already has a parent is on screen, and Android's addView throws
        // IllegalStateException for a view that already has a parent.
        if (bannerAd.getView().getParent() != null) {
            return;
        }

        if (null != container) {
            if (container instanceof FrameLayout) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM);
                container.addView(bannerAd.getView(), layoutParams);
            } else if (container instanceof RelativeLayout) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                container.addView(bannerAd.getView(), layoutParams);
            } else {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                layoutParams.bottomMargin = 0;
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                activity.addContentView(bannerAd.getView(), layoutParams);
            }
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            layoutParams.bottomMargin = 0;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            activity.addContentView(bannerAd.getView(), layoutParams);
        }
        // Auto refresh starts only after the view has been attached.
        bannerAd.startAutoRefresh();
    }

    /**
     * Drops the current banner and, if an activity is bound, loads a new one with the current unit
     * id; showBannerAd must be called again to attach it.
     */
    public void arLhIem_translate() {

        if (bannerAd != null) {
            bannerAd.recycle();
            bannerAd = null;
        }
        if (!isAvailable()) {
            return;
        }
        loadAd();
    }

    public galleFen_2 ValsaRel(ValsaRel_2 listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stores the id without reloading, unlike ISLDrGs_translate.
     */
    public galleFen_2 seldaRa(String unitID) {
        this.unitId = unitID;
        return this;
    }


    /**
     * Ignores empty or unchanged ids; otherwise it stores the id and posts the reload to
     * ElreLio_2's handler instead of running it inline.
     */
    public galleFen_2 ISLDrGs_translate(String unitId) {

        if (TextUtils.isEmpty(unitId)) {
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            return this;
        }

        if (TextUtils.equals(unitId, this.unitId)) {
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            return this;

        }

        this.unitId = unitId;
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        com.appsflyer.ElreLio_2.getHandler().post(new Runnable() {
            @Override
            public void run() {
                arLhIem_translate();
            }
        });
        return this;
    }
}
