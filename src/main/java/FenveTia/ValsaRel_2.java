/*
 * Singleton around the BDManager ad SDK that drives interstitial, rewarded and float icon ads.
 * initSdk starts the SDK and binds a user id, retrying on the main looper while the id is still
 * empty. Ads load only once the SDK reports success, a host Activity is set through init,
 * placement ids are set and the network is up. Whichever of init or the SDK success callback
 * happens last starts the loads. The loading, loaded and showing flags are shared between the load
 * methods, the SDK callbacks and the show methods. Close callbacks reset the flags and reload, and
 * each ad event is forwarded to torviNo_2.logAd.
 */
package FenveTia;

import RalnoDex.UserInfo;
import RalnoDex.torviNo_2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dhcw.sdk.BDAdvanceFloatIconAd;
import com.dhcw.sdk.BDAdvanceInteractionAd;
import com.dhcw.sdk.BDAdvanceInteractionListener;
import com.dhcw.sdk.BDAdvanceRewardAd;
import com.dhcw.sdk.BDAdvanceRewardListener;
import com.dhcw.sdk.BDInitListener;
import com.dhcw.sdk.manager.BDAdvanceConfig;
import com.dhcw.sdk.manager.BDManager;

import java.util.HashMap;
import java.util.Map;

public class ValsaRel_2 {


    /**
     * Assigned in the static block at the bottom of the class.
     */
    private static String TAG = "";

    private Activity mActivity;
    private Context context;
    /**
     * Static and bound to the main looper, so every user id retry runs on the main thread.
     */
    private static final Handler handler;
    /**
     * Shared by every retry chain and only set to 0 in the static block, so once it reaches 8,
     * later initSdk calls get no retries for the rest of the process.
     */
    private static int retryCount;

    /**
     * Set true only by the init success callback and false by its error callback; the load,
     * show-float and hide-float paths all return early while it is false.
     */
    private boolean sdkInitialized = false; //标记sdk 是否完成初始化
    /**
     * 激励视频广告
     */
    private BDAdvanceRewardAd rewardAd;
    /**
     * Set in onAdLoad and cleared on show, close and failure; showRewardAd reads it to decide
     * whether anything can be shown.
     */
    private boolean rewardLoaded = false;
    /**
     * Guards against overlapping loads. onAdLoad does not clear it, so while a loaded reward waits
     * to be shown, further loadRewardAd calls return early until show, close, completion or
     * failure clears it.
     */
    private boolean rewardLoading = false;
    /**
     * True from onAdShow until onAdClose; blocks a new load while the ad is on screen.
     */
    private boolean rewardShowing = false;
    /**
     * 插屏广告
     */
    private BDAdvanceInteractionAd interactionAd;
    /**
     * Set when the interstitial reports success; cleared on show, close and failure.
     */
    private boolean interactionLoaded = false;
    private boolean interactionLoading = false;
    private boolean interactionShowing = false;
    /**
     * 浮标 广告
     */
    private FrameLayout floatContainer = null;
    /**
     * Single child of floatContainer that every float icon placement shares; its size and margins
     * are rewritten on each showFloatIcon call.
     */
    private FrameLayout floatLayout = null;
    private String interactionPlacementId = "";
    private String rewardPlacementId = "";
    private BDAdvanceInteractionListener interactionListener;
    private BDAdvanceRewardListener rewardListener;
    private FloatIconCallback floatIconListener;
    /**
     * Float icon ads keyed by placement id, created lazily and discarded together with the
     * overlay, so cached ads always belong to the current floatLayout.
     */
    private Map<String, BDAdvanceFloatIconAd> floatIconAds;
    private String appId = "";

    /**
     * Private so that getInstance is the only way to get the object.
     */
    private ValsaRel_2() {
    }

    private static ValsaRel_2 instance;

    /**
     * Creates the instance on first call and returns the same object afterwards.
     */
    public static ValsaRel_2 getInstance() {
        if (instance == null) {
            instance = new ValsaRel_2();
        }

        return instance;
    }

    public void initSdk(Application application, String appId) {
        // An empty app id, or one equal to the reserved value, leaves the SDK uninitialized and is
        // only logged.
        if (TextUtils.isEmpty(appId) || TextUtils.equals(appId, ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, ""));
            return;
        }
        // Skips only when both the SDK and this flag agree. After an init error the flag is false,
        // so calling again retries initialization.
        if (BDManager.getStance().issInit() && sdkInitialized) {
            return;
        }

        // Keeps the application context rather than the Application itself; it is what
        // initBdManager and bindUserData receive.
        this.context = application.getApplicationContext();
        this.appId = appId;
        String userId = UserInfo.getUid();
        BDAdvanceConfig.getInstance().setDebug(false);
        // Starts SDK init before the user binding; success later triggers both ad loads through
        // the callback.
        initBdManager();

        if (TextUtils.isEmpty(userId)) {
            // With no uid yet, binding is deferred to retryUidRunnable, first checked 2000 ms from
            // now.
            handler.postDelayed(retryUidRunnable, 2000);
        } else {
            BDManager.getStance().bindUserData(context, appId, ValsaRel_2.RalreNia(new byte[]{}, "") + userId);
        }
    }

    /**
     * Polls UserInfo.getUid every 2000 ms. retryCount is incremented before the check, so the run
     * that reaches 8 stops: at most seven lookups, the last about 14 s after initSdk. Once a uid
     * appears it binds with the same prefix as initSdk and stops posting.
     */
    private final Runnable retryUidRunnable = new Runnable() {
        @Override
        public void run() {
            retryCount++;
            if (retryCount >= 8) return;
            String userId = UserInfo.getUid();
            if (!TextUtils.isEmpty(userId)) {
                Log.v(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""));
                BDManager.getStance().bindUserData(ValsaRel_2.this.context, ValsaRel_2.this.appId, ValsaRel_2.RalreNia(new byte[]{}, "") + userId);
            } else {
                handler.postDelayed(this, 2000);
            }
        }
    };

    private void initBdManager() {
        // The listener is the only place sdkInitialized changes, so every ad path depends on this
        // asynchronous result.
        BDManager.getStance().init(this.context, this.appId, new BDInitListener() {
            @Override
            public void onSuccess() {
                Log.v(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""));
                sdkInitialized = true;
                // These loads still return early if init(Activity) has not set an Activity yet;
                // init then starts them.
                loadInteractionAd();
                loadRewardAd();
            }

            @Override
            public void onError(int i, String s) {
                Log.v(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""));
                sdkInitialized = false;
            }
        });
    }

    /**
     * 加载插屏广告
     */
    private void loadInteractionAd() {
        // Guards run in order: SDK ready, usable placement id, no load in flight, Activity
        // present, network up, not currently showing. Any failed guard leaves interactionLoading
        // false so a later call can retry.
        if (!this.sdkInitialized) return;
        if (TextUtils.isEmpty(interactionPlacementId)
                || TextUtils.equals(interactionPlacementId, ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, "") + interactionPlacementId);
            return;
        }

        if (interactionLoading) {
            return;
        }
        if (mActivity == null) {
            Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, ""));
            return;
        }

        if (!isNetworkAvailable(mActivity)) {
            Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, ""));
            return;
        }
        if (interactionShowing) {
            return;
        }
        // Set before the ad object is built so that an init call during the load sees it and does
        // not start a second one.
        interactionLoading = true;
        interactionAd = new BDAdvanceInteractionAd(mActivity, interactionPlacementId);
        interactionAd.setBdAdvanceInteractionListener(new BDAdvanceInteractionListener() {
            @Override
            public void onAdClose() {
                if (interactionListener != null) {
                    interactionListener.onAdClose();
                }
                interactionLoading = false;
                interactionShowing = false;
                interactionLoaded = false;
                loadInteractionAd();
                logAd(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""), interactionPlacementId, ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""), 0, "", "", ValsaRel_2.RalreNia(new byte[]{}, ""), interactionPlacementId);
            }

            @Override
            public void onDeeplinkCallback(boolean b) {

            }

            @Override
            public void onAdSuccess() {
                // Marks the ad as ready; showInteractionAd now calls showAd.
                interactionLoading = false;
                interactionLoaded = true;
                if (interactionListener != null) {
                    interactionListener.onAdSuccess();
                }
            }

            @Override
            public void onAdShow() {
                // The ad is consumed once shown, so loaded goes false and showing blocks new loads
                // until close.
                interactionShowing = true;
                interactionLoaded = false;
                if (interactionListener != null) {
                    interactionListener.onAdShow();
                }
                logAd(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""), interactionPlacementId, ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""), 0, "", "", ValsaRel_2.RalreNia(new byte[]{}, ""), interactionPlacementId);
            }

            @Override
            public void onAdFailed(int i, String s) {
                // Clears both flags but neither notifies interactionListener nor reloads; the next
                // attempt comes from init(Activity) or a close.
                interactionLoaded = false;
                interactionLoading = false;
                Log.v(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, "") + i + ValsaRel_2.RalreNia(new byte[]{}, "") + s);
            }

            @Override
            public void onAdClicked() {
                if (interactionListener != null) {
                    interactionListener.onAdClicked();
                }
                logAd(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""), interactionPlacementId, ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""), 0, "", "", ValsaRel_2.RalreNia(new byte[]{}, ""), interactionPlacementId);
            }
        });
        // Loading is asynchronous; the result arrives through the listener above.
        interactionAd.loadAD();
    }

    /**
     * 加载激励广告
     */
    private void loadRewardAd() {
        // Same guard order as loadInteractionAd, except that an empty or reserved placement id
        // returns without logging.
        if (!this.sdkInitialized) return;
        if (TextUtils.isEmpty(rewardPlacementId)
                || TextUtils.equals(rewardPlacementId, ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            return;
        }

        if (rewardLoading) {
            return;
        }
        if (mActivity == null) {
            return;
        }

        if (!isNetworkAvailable(mActivity)) {
            Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, ""));
            return;
        }
        if (rewardShowing) {
            return;
        }

        rewardLoading = true;
        rewardAd = new BDAdvanceRewardAd(mActivity, rewardPlacementId);
        rewardAd.setBdAdvanceRewardListener(new BDAdvanceRewardListener() {
            @Override
            public void onAdLoad() {
                // Only the loaded flag changes here; rewardLoading stays true until show,
                // completion, close or failure.
                rewardLoaded = true;
            }

            @Override
            public void onDeeplinkCallback(boolean b) {

            }

            @Override
            public void onPlayCompleted() {
                // Clears rewardLoading once playback finishes, before the close callback arrives.
                rewardLoading = false;
                if (rewardListener != null) {
                    rewardListener.onPlayCompleted();
                }
            }

            @Override
            public void onAdClose() {
                // Resets all flags before the reload so that loadRewardAd passes its loading and
                // showing guards.
                rewardShowing = false;
                rewardLoading = false;
                rewardLoaded = false;
                if (rewardListener != null) {
                    rewardListener.onAdClose();
                }
                loadRewardAd();
                logAd(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""), rewardPlacementId, ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""), 0, "", "", ValsaRel_2.RalreNia(new byte[]{}, ""), rewardPlacementId);

            }

            @Override
            public void onReward() {
                if (rewardListener != null) {
                    rewardListener.onReward();
                }
                logAd(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""), rewardPlacementId, ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""), 0, "", "", ValsaRel_2.RalreNia(new byte[]{}, ""), rewardPlacementId);
            }

            @Override
            public void onAdShow() {
                Log.v(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""));
                // The ad is consumed when shown: loaded and loading are cleared and showing blocks
                // reloads until close.
                rewardShowing = true;
                rewardLoading = false;
                rewardLoaded = false;
                if (rewardListener != null) {
                    rewardListener.onAdShow();
                }
                logAd(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""), rewardPlacementId, ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""), 0, "", "", ValsaRel_2.RalreNia(new byte[]{}, ""), rewardPlacementId);
            }

            @Override
            public void onAdFailed(int i, String s) {
                // Unlike the interstitial failure, this forwards the error code and message to
                // rewardListener; it does not reload.
                rewardLoaded = false;
                rewardLoading = false;
                if (rewardListener != null) {
                    rewardListener.onAdFailed(i, s);
                }
                Log.v(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, "") + i + ValsaRel_2.RalreNia(new byte[]{}, "") + s);
            }

            @Override
            public void onAdClicked() {
                if (rewardListener != null) {
                    rewardListener.onAdClicked();
                }
                logAd(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""), rewardPlacementId, ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""), 0, "", "", ValsaRel_2.RalreNia(new byte[]{}, ""), rewardPlacementId);
            }
        });
        rewardAd.loadAD();

    }



    /**
     * Converts dp to pixels, rounding to the nearest pixel. At density 2.75, 45 dp becomes 45 ×
     * 2.75 + 0.5 = 124.25, truncated to 124.
     */
    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @TargetApi(21)
    private static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(ValsaRel_2.RalreNia(new byte[]{}, ""));
            if (connMgr == null) return false;
            NetworkInfo info = connMgr.getActiveNetworkInfo();
            if (info == null) return false;
            if (!info.isAvailable()) {
                return false;
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Network[] networks = connMgr.getAllNetworks();
                    for (Network network :
                            networks) {
                        NetworkInfo inf = connMgr.getNetworkInfo(network);
                        if (inf != null) {
                            if (inf.getType() != 17 && inf.getState().equals(NetworkInfo.State.CONNECTED)) {
                                return true;
                            }
                        }
                    }
                } else {
                    NetworkInfo[] infos = connMgr.getAllNetworkInfo();
                    if (infos == null) return false;
                    for (NetworkInfo inf : infos) {
                        if (inf.isConnected()) {
                            return true;
                        }
                    }
                }

                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Records the host Activity and retries any load not already in flight. When a different
     * Activity arrives (null included), the old overlay is detached from its parent and the
     * overlay, layout and icon cache are dropped, so float icons are rebuilt on the new Activity's
     * content view.
     */
    public void init(Activity act) {
        if (act != null) {
            Log.d(TAG, ValsaRel_2.RalreNia(new byte[]{}, "") + act.getClass().getSimpleName());
        }
        if (floatContainer != null && act != mActivity) {
            if (floatContainer.getParent() != null) {
                ((ViewGroup) floatContainer.getParent()).removeView(floatContainer);
            }
            floatContainer = null;
            floatLayout = null;
            floatIconAds = null;
        }
        // A null Activity is stored as given; later loads and showFloatIcon then return early
        // until a non-null one is set.
        this.mActivity = act;

        if (!interactionLoading) {
            loadInteractionAd();
        }
        if (!rewardLoading) {
            loadRewardAd();
        }

    }

    /**
     * Empty or reserved ids are ignored and keep the previous id. Setting an id does not start a
     * load; the next init call, SDK success or close does. Returns this for chaining.
     */
    public ValsaRel_2 setInteractionPlacementId(String interactionPlacementId) {
        if (TextUtils.isEmpty(interactionPlacementId)
                || TextUtils.equals(ValsaRel_2.RalreNia(new byte[]{}, ""), interactionPlacementId)) {
            return this;
        }
        this.interactionPlacementId = interactionPlacementId;
        return this;
    }

    /**
     * Same rule as the interstitial setter: invalid ids keep the previous value and nothing is
     * loaded here.
     */
    public ValsaRel_2 setRewardPlacementId(String rewardPlacementId) {
        if (TextUtils.isEmpty(rewardPlacementId)
                || TextUtils.equals(ValsaRel_2.RalreNia(new byte[]{}, ""), rewardPlacementId)) {
            return this;
        }
        this.rewardPlacementId = rewardPlacementId;
        return this;
    }

    /**
     * Outside listener that receives forwarded close, success, show and click events; failures are
     * not forwarded to it.
     */
    public void setBdAdvanceInteractionListener(BDAdvanceInteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * Outside listener that receives forwarded reward events, including failures with their code
     * and message.
     */
    public void setBdAdvanceRewardListener(BDAdvanceRewardListener listener) {
        this.rewardListener = listener;
    }

    /**
     * Does nothing unless an interstitial has finished loading; any exception from the SDK is
     * caught and printed.
     */
    public void showInteractionAd() {
        try {
            Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{82, 88, 67, 89, 86, 80, 69, 25, 16, 17, 70, 89, 94, 78, 121, 95, 65, 84, 67, 74, 68, 88, 65, 88, 80, 85, 113, 85, 21, 17, 80, 93, 98, 84, 84, 85, 72, 3}, "") + isInteractionLoaded() + ValsaRel_2.RalreNia(new byte[]{}, "") + (interactionAd == null));
            if (isInteractionLoaded() && interactionAd != null) {
                interactionAd.showAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows only a loaded reward; unlike showInteractionAd, exceptions from showAd propagate to
     * the caller.
     */
    public void showRewardAd() {
        Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, "") + isRewardLoaded() + ValsaRel_2.RalreNia(new byte[]{}, "") + (rewardAd == null));
        if (isRewardLoaded()) {
            if (rewardAd != null) {
                rewardAd.showAd();
            }
        }
    }

    public boolean isRewardLoaded() {
        return rewardLoaded;
    }

    public boolean isInteractionLoaded() {
        return interactionLoaded;
    }

    public boolean isSdkInitialized() {
        return this.sdkInitialized;
    }

    /**
     * 显示浮标广告
     *
     * @param placementId 广告位id
     */
    public void showFloatIcon(String placementId, int widthDp, int heightDp, int leftDp, int topDp) {
        if (mActivity == null) return;
        Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, "") + placementId + " " + widthDp + " " + heightDp + " " + leftDp + " " + topDp);
        try {
            if (!this.sdkInitialized) {
                return;
            }
            placeFloatIcon(placementId, widthDp, heightDp, leftDp, topDp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void hideFloatIcon(String placementId) {
        Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, "") + placementId);
        try {
            if (!this.sdkInitialized) {
                return;
            }
            // Hides the whole shared overlay whatever placementId is given, so every float icon
            // disappears. Views and cached ads stay, and the next show makes the overlay visible
            // again.
            if (floatContainer != null) {
                floatContainer.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFloatIconShowing(String placementId) {
        boolean isShowing = false;
        try {
            // Reflects only the overlay's visibility; placementId plays no part in the answer
            // beyond the log.
            if (floatContainer != null && floatContainer.getVisibility() == View.VISIBLE) {
                isShowing = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, "") + isShowing + ValsaRel_2.RalreNia(new byte[]{}, "") + placementId);
        return isShowing;
    }

    /**
     * The overlay is added to the Activity content once and then reused. floatLayout is created at
     * the requested size and margins the first time and resized in place afterwards. The overlay
     * is made visible before the icon is loaded into floatLayout.
     */
    private void placeFloatIcon(String placementId, int widthDp, int heightDp, int leftDp, int topDp) {
        //初始化floatIcon
        if (floatContainer == null) {
            floatContainer = new FrameLayout(mActivity);
            floatContainer.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mActivity.addContentView(floatContainer, layoutParams);

        }
        //初始FloatIconLayout
        if (floatLayout == null) {
            // Each dp value goes through dip2px; for example, a 60 dp width at density 3 gives a
            // 180 px width.
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(dip2px(mActivity, widthDp), dip2px(mActivity, heightDp));
            frameLayoutParams.topMargin = dip2px(mActivity, topDp);
            frameLayoutParams.leftMargin = dip2px(mActivity, leftDp);
            floatLayout = new FrameLayout(mActivity);
            floatContainer.addView(floatLayout, frameLayoutParams);
        } else {
            // Reuses the existing params object so the new size and offsets replace the old ones
            // for all placements sharing floatLayout.
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) floatLayout.getLayoutParams();
            frameLayoutParams.width = dip2px(mActivity, widthDp);
            frameLayoutParams.height = dip2px(mActivity, heightDp);
            frameLayoutParams.topMargin = dip2px(mActivity, topDp);
            frameLayoutParams.leftMargin = dip2px(mActivity, leftDp);
            floatLayout.setLayoutParams(frameLayoutParams);
        }
        if (floatContainer.getVisibility() != View.VISIBLE) {
            floatContainer.setVisibility(View.VISIBLE);
        }

        loadFloatIcon(placementId, floatLayout, widthDp, heightDp, leftDp, topDp);

    }

    private void loadFloatIcon(String placementId, FrameLayout floatLayout, int widthDp, int heightDp, int leftDp, int topDp) {

        if (floatIconAds == null) {
            floatIconAds = new HashMap<>();
        }
        // A cached ad is simply reloaded. Its listener keeps the widthDp, heightDp, leftDp and
        // topDp captured when it was created, so onResult reports those first values, not this
        // call's.
        if (floatIconAds.containsKey(placementId)) {
            BDAdvanceFloatIconAd bdAdvanceFloatIconAd = floatIconAds.get(placementId);
            if (bdAdvanceFloatIconAd != null) {
                bdAdvanceFloatIconAd.loadAd();
            }
        } else {
            BDAdvanceFloatIconAd bdAdvanceFloatIconAd = new BDAdvanceFloatIconAd(mActivity, floatLayout, placementId);
            // The listener is built with the placement id so that each float icon event is logged
            // under its own placement.
            bdAdvanceFloatIconAd.setBdAdvanceFloatIconListener(new PlacementFloatIconListener(placementId) {
                @Override
                public void onActivityClosed() {

                    logAd(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""), getPlacementId(), ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""), 0, "", "", ValsaRel_2.RalreNia(new byte[]{}, ""), placementId);
                }

                @Override
                public void onAdShow() {
                    Log.d(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""));
                    logAd(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""), getPlacementId(), ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""), 0, "", "", ValsaRel_2.RalreNia(new byte[]{}, ""), placementId);
                    if (floatIconListener != null) {
                        // Reports success together with the dp geometry this listener captured.
                        floatIconListener.onResult(placementId, true, widthDp, heightDp, leftDp, topDp);
                    }
                }

                @Override
                public void onAdFailed(int i, String s) {
                    Log.d(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, "") + i + ValsaRel_2.RalreNia(new byte[]{}, "") + s);
                    if (floatIconListener != null) {
                        // Reports failure with the same captured geometry; nothing is retried
                        // here.
                        floatIconListener.onResult(placementId, false, widthDp, heightDp, leftDp, topDp);
                    }
                }

                @Override
                public void onAdClicked() {
                    logAd(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""), getPlacementId(), ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""), 0, "", "", ValsaRel_2.RalreNia(new byte[]{}, ""), placementId);
                }

                @Override
                public void onDeeplinkCallback(boolean b) {

                }
            });
            bdAdvanceFloatIconAd.loadAd();
            // Cached after loadAd so that later calls for the same id reload this object instead
            // of creating another.
            floatIconAds.put(placementId, bdAdvanceFloatIconAd);
        }
    }

    /**
     * Receives float icon success or failure with the placement id and captured geometry; without
     * it, results are only logged.
     */
    public void setFloatIconListener(FloatIconCallback floatIconListener) {
        this.floatIconListener = floatIconListener;
    }

    static {
        // Runs once at class load; the handler is created here so that retries are posted to the
        // main looper.
        TAG = ValsaRel_2.RalreNia(new byte[]{}, "");
        handler = new Handler(Looper.getMainLooper());
        retryCount = 0;
    }

    /**
     * Forwards to ValsaRel.ValsaRel_2.RalreNia; every string passed to Log, logAd and the SDK
     * calls above comes from it.
     */
    private static String RalreNia(byte[] bytes, String key) {
        return ValsaRel.ValsaRel_2.RalreNia(bytes, key);
    }

    /**
     * Passes all ten fields to torviNo_2.logAd. Callers here pass price 0 and empty response and
     * create ids.
     */
    private void logAd(String adId, String adType, String placementId, String problem, String url, double price, String responseId, String createId, String channelZoneId, String zoneId) {
        torviNo_2.logAd(adId, adType, placementId, problem, url, price, responseId, createId, channelZoneId, zoneId);
    }
}
