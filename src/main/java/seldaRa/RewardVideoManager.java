/*
 * Wraps the RXSDK reward-video API as a process-wide singleton. init stores the context and ad
 * unit and starts the SDK; on success loadAd is posted to the main thread. loadAd requests one ad
 * at a time, guarded by the loading and showing flags and an 8000 ms timer that clears loading.
 * The loaded ad's event listener relays each event to the registered RewardVideoListener and to
 * torviNo_2.logAd, and closing an ad starts the next load. Callers register a listener, then use
 * checkAndLoad to test readiness and showAd to display.
 */
package seldaRa;

import RalnoDex.torviNo_2;
import ValsaRel.ValsaRel_2;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alrebex.RXError;
import com.alrebex.RXSDK;
import com.alrebex.out.RXAdInfo;
import com.alrebex.out.RXSdkAd;
import com.alrebex.out.reward.RXRewardVideoAd;
import com.alrebex.out.reward.RXRewardVideoEventListener;

public class RewardVideoManager {
    /**
     * Log tag for the manager's own messages, built by ValsaRel_2.RalreNia.
     */
    private static String TAG = ValsaRel_2.RalreNia(new byte[]{}, "");
    /**
     * Created lazily by getInstance; the private constructor keeps this the only way to obtain the
     * manager.
     */
    private static RewardVideoManager instance = null;

    /**
     * Set only by the SDK init callback; loadAd does nothing until it is true.
     */
    private boolean sdkInited = false;
    /**
     * Taken from the app's debuggable flag in init; it gates only debugLog output.
     */
    private boolean debug = false;
    private String adUnitId = null;
    /**
     * True from the start of a load request until success, failure, the 8000 ms timeout, or an ad
     * show or close; while true, further loadAd calls return at once.
     */
    private boolean loading = false;
    /**
     * True between onAdShow and onAdClose or onAdShowFail, so no new load starts while an ad is on
     * screen.
     */
    private boolean showing = false;

    private RewardVideoListener listener;
    private Context mContext;
    /**
     * The most recently loaded ad, replaced on each successful load and used by isAdReady and
     * showAd.
     */
    private RXRewardVideoAd rewardVideoAd;
    /**
     * Bound to the main looper, so the posted initial load and the load timeout both run on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private RewardVideoManager() {
    }

    public static RewardVideoManager getInstance() {
        if (instance == null) {
            instance = new RewardVideoManager();
        }
        return instance;
    }

    private void debugLog(String tag, String text) {
        if (debug) {
            Log.v(tag, text);
        }
    }

    /**
     * Reads FLAG_DEBUGGABLE from the manifest flags, so debug builds get verbose event logging.
     */
    private boolean isDebuggable(Context context) {
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static boolean isNetworkAvailable(Context context) {
        try {
            // The service name comes from ValsaRel_2.RalreNia and the result is cast to
            // ConnectivityManager; a null service counts as no network.
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(ValsaRel_2.RalreNia(new byte[]{}, ""));
            if (connectivityManager == null) {
                return false;
            }

            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo == null) {
                return false;
            }

            if (!activeNetInfo.isAvailable()) {
                return false;
            }
            // From Lollipop on, a network counts only if it is CONNECTED and not a VPN, so a VPN
            // alone does not pass the check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Network[] networks = connectivityManager.getAllNetworks();
                for (Network network : networks) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    if (networkInfo != null
                            && networkInfo.getType() != ConnectivityManager.TYPE_VPN
                            && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                        return true;
                    }
                }
            } else {
                // Older releases accept any network that reports isConnected, with no VPN
                // filtering.
                NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
                if (networkInfos == null) {
                    return false;
                }
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.isConnected()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns early, leaving the SDK uninitialised, when appId is empty or equals the string from
     * ValsaRel_2.RalreNia; the context and debug flag are still set.
     */
    public void init(Application application, String appId, String adUnitId) {

        this.mContext = application;
        debug = isDebuggable(application);
        if (TextUtils.isEmpty(appId) || TextUtils.equals(appId,
                ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            Log.v(TAG,
                    ValsaRel_2.RalreNia(new byte[]{}, ""));
            return;
        }
        setAdUnitId(adUnitId);
        RXSDK.INSTANCE.init(appId, new RXSDK.RXSDKInitListener() {

            @Override
            public void onSDKInitSuccess() {
                Log.v(ValsaRel_2.RalreNia(new byte[]{}, ""),
                        ValsaRel_2.RalreNia(new byte[]{}, ""));
                // The first load is posted to the main handler instead of being run inside the SDK
                // callback.
                sdkInited = true;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });
            }

            @Override
            public void onSDKInitFailure(@NonNull RXError error) {
                Log.v(ValsaRel_2.RalreNia(new byte[]{}, ""),
                        ValsaRel_2.RalreNia(new byte[]{}, "") + error.getMsg());
                // A failed init leaves sdkInited false, and no retry is made here, so every later
                // loadAd returns without loading.
                sdkInited = false;
            }
        });
    }

    private void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Clears loading and removes the pending timeout, so the 8000 ms timer cannot fire after the
     * load has already ended.
     */
    private void cancelTimeout() {
        try {
            loading = false;
            mHandler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ready means an ad has been loaded and the SDK still reports it showable; a consumed or
     * expired ad makes this false.
     */
    private boolean isAdReady() {
        return rewardVideoAd != null && rewardVideoAd.isReady();
    }

    /**
     * The guards run in order: SDK initialised, ad unit set, no load in progress, network
     * available, no ad showing. Any one failing makes the call a silent no-op with no listener
     * callback.
     */
    private void loadAd() {
        if (!sdkInited) {
            return;
        }
        if (TextUtils.isEmpty(adUnitId) ||
                TextUtils.equals(adUnitId, ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            // 广告位为空
            return;
        }
        if (loading) {
            // 正在加载中
            return;
        }
        if (!isNetworkAvailable(mContext)) {
            return;
        }
        if (showing) {
            // 正在展示中
            return;
        }
        // Set before the request so a second call made during the asynchronous load is rejected.
        loading = true;
        RXSDK.INSTANCE.createRXSdkAd().loadRewardVideo(adUnitId, new RXSdkAd.RXRewardVideoAdListener() {
            @Override
            public void success(@NonNull RXAdInfo adInfo, @NonNull RXRewardVideoAd rewardVideoAd) {
                Log.v(ValsaRel_2.RalreNia(new byte[]{}, ""),
                        ValsaRel_2.RalreNia(new byte[]{}, ""));
                cancelTimeout();
                // The event listener is attached to each newly loaded ad; events from an earlier
                // ad object keep using the listener set when that ad loaded.
                RewardVideoManager.this.rewardVideoAd = rewardVideoAd;
                RewardVideoManager.this.rewardVideoAd.setRewardVideoEventListener(new RXRewardVideoEventListener() {
                    @Override
                    public void onAdShow(@NonNull RXAdInfo adInfo) {
                        debugLog(ValsaRel_2.RalreNia(new byte[]{}, ""),
                                ValsaRel_2.RalreNia(new byte[]{}, ""));
                        // Showing an ad also clears loading, although the load timeout was already
                        // removed on success.
                        showing = true;
                        loading = false;
                        logAd(ValsaRel_2.RalreNia(new byte[]{}, ""),
                                ValsaRel_2.RalreNia(new byte[]{}, ""),
                                adInfo.getUnitId(),
                                ValsaRel_2.RalreNia(new byte[]{}, ""),
                                ValsaRel_2.RalreNia(new byte[]{}, ""),
                                0,
                                "",
                                "",
                                ValsaRel_2.RalreNia(new byte[]{}, ""),
                                adInfo.getUnitId());
                        if (listener != null) {
                            listener.onAdShow(adInfo);
                        }
                    }

                    @Override
                    public void onAdClick(@NonNull RXAdInfo adInfo) {
                        debugLog(ValsaRel_2.RalreNia(new byte[]{}, ""),
                                ValsaRel_2.RalreNia(new byte[]{}, ""));
                        logAd(ValsaRel_2.RalreNia(new byte[]{}, ""),
                                ValsaRel_2.RalreNia(new byte[]{},
                                        ""),
                                adInfo.getUnitId(),
                                ValsaRel_2.RalreNia(new byte[]{}, ""),
                                ValsaRel_2.RalreNia(new byte[]{}, ""),
                                0,
                                "",
                                "",
                                ValsaRel_2.RalreNia(new byte[]{}, ""),
                                adInfo.getUnitId());
                        if (listener != null) {
                            listener.onAdClick(adInfo);
                        }
                    }

                    @Override
                    public void onAdClose(@NonNull RXAdInfo adInfo) {
                        debugLog(ValsaRel_2.RalreNia(new byte[]{}, ""),
                                ValsaRel_2.RalreNia(new byte[]{}, ""));
                        // showing is cleared before the reload below, since loadAd refuses to
                        // start while an ad is showing.
                        showing = false;
                        logAd(ValsaRel_2.RalreNia(new byte[]{}, ""),
                                ValsaRel_2.RalreNia(new byte[]{}, ""),
                                adInfo.getUnitId(),
                                ValsaRel_2.RalreNia(new byte[]{}, ""),
                                ValsaRel_2.RalreNia(new byte[]{}, ""),
                                0,
                                "",
                                "",
                                ValsaRel_2.RalreNia(new byte[]{}, ""),
                                adInfo.getUnitId());
                        if (listener != null) {
                            listener.onAdClose(adInfo);
                        }

                        // loading is reset explicitly so the reload after a close cannot be
                        // blocked by a stale flag.
                        loading = false;
                        loadAd();
                    }

                    @Override
                    public void onRewarded(@NonNull RXAdInfo adInfo) {
                        debugLog(ValsaRel_2.RalreNia(new byte[]{}, ""),
                                ValsaRel_2.RalreNia(new byte[]{}, ""));
                        logAd(ValsaRel_2.RalreNia(new byte[]{}, ""),
                                ValsaRel_2.RalreNia(new byte[]{},
                                        ""),
                                adInfo.getUnitId(),
                                ValsaRel_2.RalreNia(new byte[]{}, ""),
                                ValsaRel_2.RalreNia(new byte[]{}, ""),
                                0,
                                "",
                                "",
                                ValsaRel_2.RalreNia(new byte[]{}, ""),
                                adInfo.getUnitId());
                        if (listener != null) {
                            listener.onRewarded(adInfo);
                        }
                    }

                    @Override
                    public void onAdShowFail(@NonNull RXAdInfo adInfo, @NonNull RXError error) {
                        debugLog(ValsaRel_2.RalreNia(new byte[]{}, ""),
                                ValsaRel_2.RalreNia(new byte[]{}, "") + error.getMsg());
                        // Clears loading and showing so that a later checkAndLoad can request a
                        // fresh ad.
                        cancelTimeout();
                        showing = false;
                        if (listener != null) {
                            listener.onAdShowFail(adInfo, error);
                        }
                    }
                });
                if (listener != null) {
                    listener.success(adInfo, rewardVideoAd);
                }
            }

            @Override
            public void failure(@NonNull RXAdInfo adInfo, @NonNull RXError error) {
                Log.v(ValsaRel_2.RalreNia(new byte[]{}, ""),
                        ValsaRel_2.RalreNia(new byte[]{},
                                "") + error.getMsg());
                // Load failure only ends the loading state and informs the listener; no retry is
                // scheduled here.
                cancelTimeout();
                if (listener != null) {
                    listener.failure(adInfo, error);
                }
            }
        });
        // The request is asynchronous, so this timer starts right after it is issued. If neither
        // success nor failure arrives within 8000 ms, the runnable clears loading and a later call
        // may start another request.
        mHandler.postDelayed(runnable, 8000);
        debugLog(TAG,
                ValsaRel_2.RalreNia(new byte[]{}, ""));
    }

    /**
     * Timeout action: it only clears the loading flag and does not cancel the SDK request or
     * notify the listener.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loading = false;
        }
    };

    /**
     * Only one listener is kept; each call replaces the previous one, and null stops all
     * notifications.
     */
    public void setListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true only when an ad can be shown now; otherwise it starts a load, subject to
     * loadAd's guards, and returns false, so the caller should check again later.
     */
    public boolean checkAndLoad() {
        if (isAdReady()) {
            return true;
        }
        loadAd();
        return false;
    }

    /**
     * Does nothing if no ready ad exists, and the caller gets no callback in that case, so
     * checkAndLoad should be checked first.
     */
    public void showAd() {
        if (isAdReady()) {
            rewardVideoAd.show();
        }
    }
    /**
     * Passes all ten values unchanged to torviNo_2.logAd; the event handlers pass price 0 and
     * empty title and description.
     */
    private void logAd(String eventName, String logType, String placementsID, String adPlatform, String adType,
                       double price, String adTitle, String adDescription, String command, String interludeID) {
        torviNo_2.logAd(eventName, logType, placementsID, adPlatform, adType,
                price, adTitle, adDescription, command, interludeID);
    }

}
