/*
 * Wraps the ad SDK in a process-wide singleton that places interactive icon ads over the current
 * activity and keeps one rewarded video ad loaded. init(Application, ...) runs first: it stores
 * the context, starts the SDK, and when initialization finishes posts the first rewarded load to
 * the main looper. init(Activity) then supplies the host activity, which showIcon needs before it
 * can build any view; switching to another activity detaches and drops the old views. Icon load
 * results go to positionListener and rewarded events go to rewardedListener. The flags
 * rewardedLoading and rewardedShowing stop loads from overlapping, an 8-second handler timeout
 * clears the loading flag, and each close starts another load attempt.
 */
package ObnoRel;

import RalnoDex.torviNo_2;

import android.annotation.TargetApi;
import android.app.Activity;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adfly.sdk.core.AdError;
import com.adfly.sdk.core.AdFlySdk;
import com.adfly.sdk.core.AdflyAd;
import com.adfly.sdk.core.SdkConfiguration;
import com.adfly.sdk.core.SdkInitializationListener;
import com.adfly.sdk.interactive.InteractiveAdListener;
import com.adfly.sdk.interactive.InteractiveAdView;
import com.adfly.sdk.rewardedvideo.RewardedVideoAd;
import com.adfly.sdk.rewardedvideo.RewardedVideoListener;

import java.util.HashMap;
import java.util.Map;

public class AdflyManager {
    /**
     * Log tag, built once at class load by the same helper that builds every message string in
     * this class.
     */
    private static String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "");

    /**
     * Created on the first getInstance call and then kept for the life of the process, so all
     * state below is shared by every caller.
     */
    private static AdflyManager instance = null;
    /**
     * Set to true only inside the SDK initialization callback; showIcon, hideIcon and
     * loadRewardedAd return without effect until then.
     */
    private boolean sdkInitialized = false;
    /**
     * Taken from the app's debuggable flag in init; it gates only logDebug, while the Log.v calls
     * elsewhere always log.
     */
    private boolean debugEnabled = false;

    /**
     * The Application passed to init; setUseAdViewMap and loadRewardedAd read it for display
     * density and network state, so init must have stored it first.
     */
    private Context mContext;
    /**
     * In single-view mode this is the only icon view, a child of adContainer; it is reset to null
     * together with the container when the activity changes.
     */
    private InteractiveAdView interactiveAdView = null;
    /**
     * In map mode each placement id gets its own view, created on its first showAdInMap call.
     */
    private Map<String, InteractiveAdView> adViews = null;

    /**
     * Selects per-placement views (true) or one shared view inside one container (false); init
     * sets it to false.
     */
    private boolean useAdViewMap = false;
    /**
     * Full-screen transparent layer added over the activity content; icon views inside it are
     * placed by absolute X/Y pixel offsets.
     */
    private FrameLayout adContainer = null;
    /**
     * Starts at 15 and is replaced in setUseAdViewMap by 10 dp converted to pixels for the current
     * screen.
     */
    private int margin = 15;
    /**
     * Host activity from init(Activity); every view created here uses it, and showIcon returns
     * early while it is null.
     */
    private Activity mActivity = null;

    /**
     * Read each time an icon load finishes, so a listener set after a view was created still
     * receives that view's results.
     */
    private ResultCallback positionListener = null;
    private RewardedAdListener rewardedListener;
    private RewardedVideoAd rewardedVideoAd;
    private String rewardedPlacementId = null;
    /**
     * True from loadAd until a load result, a show event, the timeout or a close clears it; while
     * true, further load requests return early.
     */
    private boolean rewardedLoading = false;
    /**
     * True from the moment the ad is shown until a show error or close; it blocks reloading while
     * a rewarded ad is on screen.
     */
    private boolean rewardedShowing = false;
    /**
     * Bound to the main looper so the posted first load and the timeout both run on the UI thread;
     * removeCallbacks needs this same handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    // Clears the loading flag when a rewarded load takes too long.
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Only the flag is reset, which lets the next checkAndLoad or close start another
            // load.
            rewardedLoading = false;
        }
    };

    /**
     * Private so instances come only from getInstance.
     */
    private AdflyManager() {
    }

    public static AdflyManager getInstance() {
        if (instance == null) {
            instance = new AdflyManager();
        }
        return instance;
    }

    /**
     * Verbose logging that appears only in debuggable builds.
     */
    private void logDebug(String tag, String msg) {
        if (debugEnabled) {
            Log.v(tag, msg);
        }
    }

    /**
     * Multiplies by display density and adds 0.5 before the int cast, which rounds to the nearest
     * pixel; for example 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
     */
    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the application's flags; any nonzero result means the build
     * is debuggable.
     */
    private boolean isDebuggable(Context context){
        ApplicationInfo appinfo = context.getApplicationInfo();
        return 0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }

    /**
     * The annotation only affects lint; the SDK_INT check below still chooses the branch at run
     * time. Any exception is printed and treated as no network.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static boolean isNetworkAvailable(Context context) {

        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
            // With no connectivity service there is nothing to query, so the device counts as
            // offline.
            if (connectivity == null) {
                return false;
            } else {
                // An active network must exist and report itself available before the individual
                // networks are checked.
                NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
                if(networkInfo ==null){
                    return false;
                }else if(!networkInfo.isAvailable()){
                    return false;
                }else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // On API 21 and later, any single network that is not a VPN and is in the
                        // CONNECTED state is enough to return true, so a VPN alone does not count.
                        for (Network network : connectivity.getAllNetworks()) {
                            NetworkInfo networkInfo2 = connectivity.getNetworkInfo(network);
                            if (networkInfo2 != null && networkInfo2.getType() != ConnectivityManager.TYPE_VPN && networkInfo2.getState().equals(NetworkInfo.State.CONNECTED)) {
                                return true;
                            }
                        }
                    } else {
                        // On older releases any connected entry counts, and a null array means
                        // offline.
                        NetworkInfo[] info = connectivity.getAllNetworkInfo();
                        if (info == null) {
                            return false;
                        }
                        for (NetworkInfo networkInfo3 : info) {
                            if (networkInfo3.isConnected()) {
                                return true;
                            }
                        }
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Recomputes margin from mContext, so it must run after init has stored the context.
     */
    private void setUseAdViewMap(boolean value){
        useAdViewMap = value;
        margin = dip2px(mContext, 10);
    }

    /**
     * Shared-view path: on the first call it builds the container and the one view and always
     * loads; later calls reposition the view and load again only when isRefresh is false or the
     * container had been hidden, so after hideIcon even a refresh call reloads.
     */
    private void showSingleAd(String placementId, int width, int height, int left, int top, boolean isRefresh){
        boolean needLoad = !isRefresh;
        if (adContainer == null) {
            adContainer = new FrameLayout(mActivity);
            // Fully transparent background, so only the ad view itself shows over the activity.
            adContainer.setBackgroundColor(0x00000000);
            FrameLayout.LayoutParams containerLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // addContentView lays the container on top of the existing content instead of
            // replacing it.
            mActivity.addContentView(adContainer, containerLayout);

            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            interactiveAdView = new InteractiveAdView(mActivity);
            adContainer.addView(interactiveAdView, flp);
            interactiveAdView.setAdListener(new InteractiveAdListener() {
                @Override
                public void onAdLoaded(AdflyAd ad) {
                    if (positionListener != null) {
                        // Reports success with the placement and geometry, so the caller can react
                        // to where the icon was placed.
                        positionListener.onResult(placementId, true, width, height, left, top);
                    }
                }

                @Override
                public void onAdLoadFailure(AdflyAd ad, AdError error) {
                    // Failure is logged with the SDK's error code and message before the listener
                    // hears of it.
                    Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""),
                            ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + error.getErrorCode() + ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + error.getErrorMessage());
                    if (positionListener != null) {
                        positionListener.onResult(placementId, false, width, height, left, top);
                    }
                }

                @Override
                public void onAdImpression(AdflyAd ad) {
                }

                @Override
                public void onAdClicked(AdflyAd ad) {
                }

                @Override
                public void onAdClosed(AdflyAd ad) {
                }

                @Override
                public void onError(AdflyAd ad, AdError error) {
                }
            });
            // A newly created view has nothing in it yet, so it must load even on a refresh call.
            needLoad = true;
        }

        // hideIcon sets the container to GONE; showing it again forces a reload.
        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
            needLoad = true;
        }

        // Position is updated on every call, even when no reload happens, so a refresh call can
        // move the icon without fetching a new ad.
        interactiveAdView.setX(left);
        interactiveAdView.setY(top);
        if (needLoad) {
            // The false flag and size are passed straight through to the SDK view with this
            // placement id.
            interactiveAdView.showAd(width, height, false, placementId);
        }
    }

    /**
     * Per-placement path: one shared container holds a separate view for each placement id, and
     * hiding affects only that placement's view while the container stays visible.
     */
    private void showAdInMap(String placementId, int width, int height, int left, int top, boolean isRefresh) {
        if (adViews == null) {
            adViews = new HashMap<String, InteractiveAdView>();
        }

        // Built only once per activity; init(Activity) clears it when the activity changes.
        if (adContainer == null) {
            adContainer = new FrameLayout(mActivity);
            adContainer.setBackgroundColor(0x00000000);
            FrameLayout.LayoutParams containerLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mActivity.addContentView(adContainer, containerLayout);
        }

        InteractiveAdView adView = null;
        boolean needLoad = !isRefresh;

        if(adViews.containsKey(placementId)){
            adView = adViews.get(placementId);
        }

        // A placement seen for the first time gets a new view, which is added to the container and
        // recorded in the map before its listener is attached.
        if (adView == null) {
            adView = new InteractiveAdView(mActivity);
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adContainer.addView(adView, flp);
            adViews.put(placementId, adView);

            adView.setAdListener(new InteractiveAdListener() {
                @Override
                public void onAdLoaded(AdflyAd ad) {
                    if (positionListener != null) {
                        positionListener.onResult(placementId, true, width, height, left, top);
                    }
                }

                @Override
                public void onAdLoadFailure(AdflyAd ad, AdError error) {
                    Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""),
                            ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + error.getErrorCode() + ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + error.getErrorMessage());
                    if (positionListener != null) {
                        positionListener.onResult(placementId, false, width, height, left, top);
                    }
                }

                @Override
                public void onAdImpression(AdflyAd ad) {
                }

                @Override
                public void onAdClicked(AdflyAd ad) {
                }

                @Override
                public void onAdClosed(AdflyAd ad) {
                }

                @Override
                public void onError(AdflyAd ad, AdError error) {
                }
            });

            // A fresh view is empty, so it loads regardless of isRefresh.
            needLoad = true;
        }

        // In this mode hideIcon hides the single view, so visibility is checked on the view rather
        // than on the container.
        if (adView.getVisibility() != View.VISIBLE) {
            adView.setVisibility(View.VISIBLE);
            needLoad = true;
        }

        adView.setX(left);
        adView.setY(top);
        if(needLoad){
            adView.showAd(width, height, false, placementId);
        }
    }

    /**
     * mContext and debugEnabled are stored before the key check, so on an early return no
     * placement is recorded and the SDK is never started.
     */
    public void init(Application application, String appKey, String appSecret, String rewardedPlacementId){

        mContext = application;
        debugEnabled = isDebuggable(application);

        if(TextUtils.isEmpty(appKey) || TextUtils.equals(appKey, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""))){
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
            return;
        }

        // The placement must be stored before initialization completes, because the completion
        // callback immediately tries to load it.
        setRewardedPlacementId(rewardedPlacementId);
        setUseAdViewMap(false);

        AdFlySdk.initialize(application, new SdkConfiguration.Builder().appKey(appKey).appSecret(appSecret).build(), new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
                sdkInitialized = true;
                // Posting keeps the first load and its timeout on the main looper, whichever
                // thread the SDK calls back on.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadRewardedAd();
                    }
                });
            }
        });
    }

    /**
     * When a different activity arrives, the old container is removed from its parent and all view
     * references are cleared, so the next showIcon rebuilds everything in the new activity;
     * passing the same activity keeps the existing views.
     */
    public void init(Activity activity){
        if (adContainer != null && activity != mActivity) {
            if (adContainer.getParent() != null) {
                ((ViewGroup) adContainer.getParent()).removeView(adContainer);
            }
            adContainer = null;
            interactiveAdView = null;
            adViews = null;
        }
        mActivity = activity;
    }

    private Activity getActivity(){
        return mActivity;
    }

    /**
     * Requires a host activity and an initialized SDK; any exception raised while building or
     * loading views is printed and swallowed.
     */
    public void showIcon(String placementId, int width, int height, int left, int top, boolean isRefresh){
        if(getActivity() == null){
            return;
        }
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + placementId + " " + width + " " + height + " " + left + " "+top);
        try{
            if(!sdkInitialized){
                return;
            }

            if(useAdViewMap){
                showAdInMap(placementId, width, height, left, top, isRefresh);
            }else{
                showSingleAd(placementId, width, height, left, top, isRefresh);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Hides without destroying anything: the whole container in shared-view mode, or just this
     * placement's view in map mode.
     */
    public void hideIcon(String placementId){
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + placementId);
        try {
            if (!sdkInitialized) {
                return;
            }

            if (useAdViewMap) {
                if(adViews != null && adViews.containsKey(placementId)) {
                    InteractiveAdView adView = adViews.get(placementId);
                    adView.setVisibility(View.GONE);
                }
            } else {
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reports visibility only, not whether an ad actually loaded; it is false when no view or
     * container exists yet.
     */
    public boolean isIconShowing(String placementId) {
        boolean isShowing = false;
        try{
            boolean ret = sdkInitialized;
            if (useAdViewMap) {
                if (adViews != null && adViews.containsKey(placementId)) {
                    InteractiveAdView interactiveAdView = adViews.get(placementId);
                    if (interactiveAdView.getVisibility() == View.VISIBLE) {
                        isShowing = true;
                    }
                }
            }else{
                if(adContainer != null && adContainer.getVisibility() == View.VISIBLE){
                    isShowing = true;
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + isShowing + ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + placementId);
        return isShowing;
    }

    private void setRewardedPlacementId(String placementId){
        rewardedPlacementId = placementId;
    }

    /**
     * Removing the pending timeout matters: otherwise an old timeout could fire during a later
     * load and clear its loading flag early.
     */
    private void cancelLoadTimeout(){
        try{
            rewardedLoading = false;
            mHandler.removeCallbacks(runnable);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * False until the rewarded ad object exists; after that the SDK's own readiness decides.
     */
    private boolean isRewardedReady(){
        if(rewardedVideoAd != null){
            return rewardedVideoAd.isReady();
        }else{
            return false;
        }
    }

    /**
     * Checks run in this order: SDK initialized, placement set, no load in progress, network up,
     * no ad on screen. Any failed check makes the call return without loading.
     */
    private void loadRewardedAd(){
        if(!sdkInitialized){
            return;
        }

        if(TextUtils.isEmpty(rewardedPlacementId) || TextUtils.equals(rewardedPlacementId, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""))){
            return;
        }

        if(rewardedLoading){
            return;
        }

        if(!isNetworkAvailable(mContext)){
            return;
        }

        if(rewardedShowing){
            return;
        }

        // The ad object and its listener are created once, for the placement stored at that time,
        // and reused for all later loads.
        if(rewardedVideoAd == null){
            rewardedVideoAd = RewardedVideoAd.getInstance(rewardedPlacementId);
            rewardedVideoAd.setRewardedVideoListener(new RewardedVideoListener() {
                @Override
                public void onRewardedAdLoadSuccess(AdflyAd ad) {
                    Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
                    // A finished load stops the timeout and clears the loading flag before the
                    // app's listener is told.
                    cancelLoadTimeout();
                    if(rewardedListener != null){
                        rewardedListener.onRewardedAdLoadSuccess(ad);
                    }
                }

                @Override
                public void onRewardedAdLoadFailure(AdflyAd ad, AdError error) {
                    Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + error.toString());
                    cancelLoadTimeout();
                    if(rewardedListener != null){
                        rewardedListener.onRewardedAdLoadFailure(ad, error);
                    }
                }

                @Override
                public void onRewardedAdShowed(AdflyAd ad) {
                    logDebug(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
                    // The ad is now on screen, so loading is cleared and showing blocks new loads
                    // until close or a show error.
                    rewardedShowing = true;
                    rewardedLoading = false;
                    // The show event and the ad's unit id are passed to torviNo_2.logAd.
                    torviNo_2.logAd(ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), ad.getUnitId(), ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), 0.0, "", "", ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), ad.getUnitId());
                    if(rewardedListener != null){
                        rewardedListener.onRewardedAdShowed(ad);
                    }
                }

                @Override
                public void onRewardedAdShowError(AdflyAd ad, AdError error) {
                    logDebug(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, "") + error);
                    // A show error clears both flags, so the next checkAndLoad can load again.
                    cancelLoadTimeout();
                    rewardedShowing = false;
                    if(rewardedListener != null){
                        rewardedListener.onRewardedAdShowError(ad, error);
                    }
                }

                @Override
                public void onRewardedAdCompleted(AdflyAd ad){
                    logDebug(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
                    // The completion event is passed to torviNo_2.logAd before the app's listener
                    // is called.
                    torviNo_2.logAd(ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), ad.getUnitId(), ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), 0.0, "", "", ValsaRel.ValsaRel_2.RalreNia(new byte[] {},""), ad.getUnitId());
                    if(rewardedListener != null) {
                        rewardedListener.onRewardedAdCompleted(ad);
                    }
                }

                @Override
                public void onRewardedAdClosed(AdflyAd ad) {
                    logDebug(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
                    // Showing is cleared before reloading, otherwise the showing check in
                    // loadRewardedAd would stop the reload.
                    rewardedShowing = false;
                    torviNo_2.logAd(ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[] {},"") , ad.getUnitId(), ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[] {},""), 0.0, "", "", ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), ad.getUnitId());
                    if(rewardedListener != null){
                        rewardedListener.onRewardedAdClosed(ad);
                    }
                    rewardedLoading = false;
                    // Starts fetching the next ad right after a close, still subject to the same
                    // checks, so one is usually ready for the next show.
                    loadRewardedAd();
                }

                @Override
                public void onRewardedAdClick(AdflyAd ad) {
                    logDebug(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
                    torviNo_2.logAd(ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[] {},"") , ad.getUnitId(), ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[] {},""), 0.0, "", "", ValsaRel.ValsaRel_2.RalreNia(new byte[] {},""), ad.getUnitId());
                    if(rewardedListener != null){
                        rewardedListener.onRewardedAdClick(ad);
                    }
                }
            });
        }

        // Flags are set before loadAd so that a re-entrant call during loading sees
        // rewardedLoading and returns.
        rewardedShowing = false;
        rewardedLoading = true;
        rewardedVideoAd.loadAd();

        // If no load result arrives within 8000 ms, the timeout clears rewardedLoading so a later
        // call can try again.
        mHandler.postDelayed(runnable, 8000);
        logDebug(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[] {}, ""));
    }

    public void setRewardedAdListener(RewardedAdListener listener){
        rewardedListener = listener;
    }

    /**
     * Returns true only when an ad is ready; otherwise it starts a load, subject to the same
     * checks, and returns false, so callers poll it.
     */
    public boolean checkAndLoad(){
        if(isRewardedReady()){
            return true;
        }else{
            loadRewardedAd();
            return false;
        }
    }

    public boolean isSdkInitialized(){
        return sdkInitialized;
    }

    /**
     * Does nothing when no ad is ready; the caller hears nothing in that case, so check
     * checkAndLoad first.
     */
    public void showRewardedAd(){
        if(isRewardedReady()){
            rewardedVideoAd.show();
        }
    }

    /**
     * Stored as-is and read when each icon load finishes.
     */
    public void setPositionListener(ResultCallback positionListener) {
        this.positionListener = positionListener;
    }

}
