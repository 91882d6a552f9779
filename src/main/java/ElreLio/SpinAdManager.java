/*
 * Wraps the OkSpin SDK in one process-wide singleton. init(Application, ...) starts the SDK and
 * installs a single listener that sends each SDK callback to either the main listener or the
 * fallback listener, depending on whether the placement was registered through placement() or
 * addPlacements(). init(Activity) supplies the host activity, and showIcon lazily adds a
 * full-screen transparent FrameLayout to it, holding icon views cached per placement in iconViews.
 * loadIcon and showIcon do nothing until onInitSuccess has fired, so the expected order is
 * application init, activity init, then load and show. When a G-space screen closes, reward orders
 * are queried, cached in gSpaceOrders and forwarded as JSON, and consumeGSpaceOrder later reports
 * a payout for one cached order.
 */
package ElreLio;

import RalnoDex.torviNo_2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.spin.ok.gp.OkSpin;
import com.spin.ok.gp.model.GSpaceReward;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpinAdManager {
    /**
     * Tag for the Log.v calls, which run regardless of debuggable; only the log() helper is gated.
     */
    private static String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    
    /**
     * Created lazily by getInstance(), so all state below lives per process rather than per
     * activity.
     */
    private static SpinAdManager instance = null;
    /**
     * Set from the application's FLAG_DEBUGGABLE bit in init(Application, ...) and read only by
     * log().
     */
    private boolean debuggable = false;
    /**
     * Becomes true only inside the SDK's onInitSuccess callback; loadIcon and showIcon return
     * early while it is false.
     */
    private boolean sdkInitialized = false;
    /**
     * Receives init results, G-space reward JSON, onGSpaceOpen, and the callbacks for placements
     * not in placementIds.
     */
    private RalreNia_2 listener = null;
    
    /**
     * Host activity from init(Activity); showIcon attaches its overlay here and returns early
     * while this is null.
     */
    private Activity mActivity = null;
    /**
     * Overlay created by the first showIcon for the current activity and dropped when
     * init(Activity) receives a different activity.
     */
    private FrameLayout container = null;
    
    /**
     * Registered placements whose callbacks go to fallbackListener; entries are only ever added,
     * never removed.
     */
    private Set<String> placementIds = new HashSet<>();
    private Map<String, RalreNia_2> placementListeners = new HashMap<>();
    /**
     * Most recent placement accepted by placement(), used by isPlacementInteractiveReady and
     * openPlacementInteractive; stays empty until then.
     */
    private String placementId = "";
    private RalreNia_2 fallbackListener = null;
    
    /**
     * Latches once a non-empty uid has been passed to OkSpin.setUserId, so ensureUserId stops
     * retrying.
     */
    private boolean userIdSet = false;
    
    /**
     * Orders from the latest reward query in onGSpaceClose, replaced on each query, including by
     * null, and searched by consumeGSpaceOrder.
     */
    private List<GSpaceReward.GSpaceOrder> gSpaceOrders = null;

    /**
     * One icon view per placement, reused so repeated showIcon calls only move it; hideIcon
     * removes the entry so the next show asks the SDK for a new view.
     */
    private Map<String, View> iconViews = new HashMap<>();
    
    private SpinAdManager() {
    }
    
    /**
     * Returns the same instance on every call after the first.
     */
    public static SpinAdManager getInstance() {
        if (instance == null) {
            instance = new SpinAdManager();
        }
        return instance;
    }

    private void log(String tag, String msg) {
        if (debuggable) {
            Log.v(tag, msg);
        }
    }

    /**
     * Converts dp to pixels, adding 0.5 before the int cast to round to nearest: 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    
    /**
     * Only the FLAG_DEBUGGABLE bit of the application flags decides the result.
     */
    private boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
    
    /**
     * True only when an active network exists, reports itself available, and some network is
     * actually connected; any exception yields false.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static boolean isNetworkAvailable(Context context) {
        try {
            // The looked-up system service is cast to ConnectivityManager; a null manager gives
            // false because nothing can be checked.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            if (cm == null) {
                return false;
            }

            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return false;
            }

            if (!activeNetworkInfo.isAvailable()) {
                return false;
            }

            // Branch is chosen by the runtime SDK level; getAllNetworks needs LOLLIPOP, the level
            // named in the TargetApi annotation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Any connected network other than a VPN counts
                for (Network net : cm.getAllNetworks()) {
                    final NetworkInfo netInfo = cm.getNetworkInfo(net);
                    if (null != netInfo) {
                        // Example: with wifi and a VPN both CONNECTED, the loop returns true at
                        // the wifi entry in either order; if only the VPN is connected, the loop
                        // ends and the method falls through to false.
                        if (netInfo.getType() != ConnectivityManager.TYPE_VPN && netInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                            return true;
                        }
                    }
                }
            } else {
                // On older devices the array form is used, and any connected entry, VPN included,
                // gives true.
                NetworkInfo[] info = cm.getAllNetworkInfo();
                if (info == null) {
                    return false;
                }
                for (NetworkInfo net : info) {
                    if (net.isConnected()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Reached when the LOLLIPOP loop finds no qualifying network.
        return false;
    }
        
    private Activity getActivity() {
        return mActivity;
    }
    
    /**
     * Passes the uid to OkSpin as soon as torviNo_2.getUid() returns a non-empty value; load, show
     * and readiness calls invoke this so a uid that becomes available later is still applied.
     */
    private void ensureUserId() {
        if (userIdSet) {
            return;
        }
        String uid = torviNo_2.getUid();
        if (!TextUtils.isEmpty(uid)) {
            OkSpin.setUserId(uid);
            userIdSet = true;
        }
    }
    
    /**
     * Checks the app id, records debuggability, starts the SDK if it is not running, installs the
     * callback router and then tries to set the user id. An empty id, or one equal to the decoded
     * comparison string, returns before any of this happens.
     */
    public void init(Application application, String spinAppId) {
        if (TextUtils.isEmpty(spinAppId) || TextUtils.equals(spinAppId, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            return;
        }
        
        debuggable = isDebuggable(application);
        
        // The router is installed only in the call that starts the SDK; a later init with the SDK
        // already running installs nothing new.
        if (!OkSpin.isInit()) {
            OkSpin.initSDK(spinAppId);
            
            OkSpin.setListener(new OkSpin.SpinListener() {
                
                @Override
                public void onInitSuccess() {
                    Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                    // Unlocks loadIcon and showIcon.
                    sdkInitialized = true;
                    
                    if (listener != null) {
                        listener.onInitSuccess();
                    }
                }
                
                @Override
                public void onInitFailed(com.spin.ok.gp.utils.Error error) {
                    Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + error.getMsg());
                    if (listener != null) {
                        listener.onInitFailed(error);
                    }
                }
                
                @Override
                public void onIconReady(String placement) {
                    Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + placement);
                    
                    // The icon and interactive callbacks below all split this way; when the chosen
                    // listener is null the event is dropped, not redirected to the other one.
                    if (isOtherPlacement(placement)) {
                        if (listener != null) {
                            listener.onIconReady(placement);
                        }
                    } else {
                        if (fallbackListener != null) {
                            fallbackListener.onIconReady(placement);
                        }
                    }
                }
                
                @Override
                public void onIconLoadFailed(String placement, com.spin.ok.gp.utils.Error error) {
                    Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + error.getMsg() + placement);
                    
                    if (isOtherPlacement(placement)) {
                        if (listener != null) {
                            listener.onIconLoadFailed(placement, error);
                        }
                    } else {
                        if (fallbackListener != null) {
                            fallbackListener.onIconLoadFailed(placement, error);
                        }
                    }
                }
                
                @Override
                public void onIconShowFailed(String placement, com.spin.ok.gp.utils.Error error) {
                    Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + error.getMsg() + placement);
                    
                    if (isOtherPlacement(placement)) {
                        if (listener != null) {
                            listener.onIconShowFailed(placement, error);
                        }
                    } else {
                        if (fallbackListener != null) {
                            fallbackListener.onIconShowFailed(placement, error);
                        }
                    }
                }
                
                @Override
                public void onIconClick(String placement) {
                    Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                    
                    // source gets a default and is overwritten in both branches, so the value
                    // passed to logAd depends only on which side the placement belongs to.
                    String source = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                    
                    if (isOtherPlacement(placement)) {
                        source = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                        if (listener != null) {
                            listener.onIconClick(placement);
                        }
                    } else {
                        source = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                        if (fallbackListener != null) {
                            fallbackListener.onIconClick(placement);
                        }
                    }
                    
                    // Reports the click through logAd with price 0 and empty ad id and type; the
                    // placement is passed both as placement and as the last argument.
                    logAd(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), source, placement, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), 0, "", "", ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), placement);
                }
                
                @Override
                public void onUserInteraction(String placement, String pkg) {
                    
                }
                
                @Override
                public void onInteractiveOpen(String placement) {
                    log(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                    
                    String source = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                    
                    if (isOtherPlacement(placement)) {
                        source = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                        if (listener != null) {
                            listener.onInteractiveOpen(placement);
                        }
                    } else {
                        source = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                        if (fallbackListener != null) {
                            fallbackListener.onInteractiveOpen(placement);
                        }
                    }
                    
                    // Logged like a click, with the source chosen by the same split.
                    logAd(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), source, placement, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), 0, "", "", ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), placement);
                }
                
                @Override
                public void onInteractiveOpenFailed(String placement, com.spin.ok.gp.utils.Error error) {
                    log(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                    
                    if (isOtherPlacement(placement)) {
                        if (listener != null) {
                            listener.onInteractiveOpenFailed(placement, error);
                        }
                    } else {
                        if (fallbackListener != null) {
                            fallbackListener.onInteractiveOpenFailed(placement, error);
                        }
                    }
                }
                
                @Override
                public void onInteractiveClose(String placement) {
                    if (isOtherPlacement(placement)) {
                        if (listener != null) {
                            listener.onInteractiveClose(placement);
                        }
                    } else {
                        if (fallbackListener != null) {
                            fallbackListener.onInteractiveClose(placement);
                        }
                    }
                }
                
                @Override
                public void onGSpaceOpen(String placement) {
                    Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                    // Ignores the registration split: G-space opens always reach the main
                    // listener, reported as onInteractiveOpen.
                    if (listener != null) {
                        listener.onInteractiveOpen(placement);
                    }

                    logAd(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), placement, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), 0, "", "", ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), placement);
                }
                
                @Override
                public void onGSpaceOpenFailed(String placement, com.spin.ok.gp.utils.Error error) {
                    
                }
                
                @Override
                public void onGSpaceClose(String placement) {
                    Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                    
                    // Each G-space close starts an asynchronous reward query whose result arrives
                    // in the callback below.
                    OkSpin.queryGSpaceRewards(new OkSpin.QueryGSpaceRewardsCallback() {
                        @Override
                        public void onGetGSRewards(GSpaceReward gSpaceReward) {

                            try {
                                List<GSpaceReward.GSpaceOrder> orders = gSpaceReward.getOrders();
                                // Cache is replaced before the size check, so a null or empty
                                // result clears orders that consumeGSpaceOrder could otherwise
                                // still find.
                                gSpaceOrders = orders;
                                if (orders != null && orders.size() > 0) {

                                    // Each order becomes one JSON object holding its reward id and
                                    // order id; timestamps are only logged.
                                    JSONArray jsonArray = new JSONArray();
                                    for (int i = 0; i < orders.size(); i++) {

                                        JSONObject json = new JSONObject();

                                        GSpaceReward.GSpaceOrder item = orders.get(i);
                                        json.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), item.getRewardId());
                                        json.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), item.getOrderId());

                                        jsonArray.put(json);

                                        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + item.getRewardId() + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + item.getOrderId() + " " + item.getTimestamp());
                                    }
                                    // Listener is told only when at least one order exists; an
                                    // exception while building the JSON is swallowed, leaving
                                    // gSpaceOrders already updated.
                                    if (listener != null) {
                                        listener.onGSpaceRewards(jsonArray.toString());
                                    }
                                }

                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onGetGSRewardsError(com.spin.ok.gp.utils.Error error) {
                            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        }
                    });
                }
                
                @Override
                public void onOfferWallOpen(String s) {
                    
                }
                
                @Override
                public void onOfferWallOpenFailed(String placement, com.spin.ok.gp.utils.Error error) {
                    
                }
                
                @Override
                public void onOfferWallClose(String s) {
                    
                }
            });
        }
        
        ensureUserId();
    }
    
    /**
     * A different activity causes the overlay to be emptied, detached and dropped, so the next
     * showIcon builds a new one there; the same activity keeps it. iconViews keeps its entries,
     * and removeAllViews clears their parents, so showIcon re-adds them to the new overlay.
     */
    public void init(Activity activity) {
        if (container != null && activity != mActivity) {
            container.removeAllViews();
            if (container.getParent() != null) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
            container = null;
        }
        mActivity = activity;
    }
    
    /**
     * Marks a placement as current and registered, returning this for chaining; an empty value or
     * one equal to the decoded comparison string is ignored and the previous current placement
     * stays.
     */
    public SpinAdManager placement(String ato) {
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + ato);
        if (TextUtils.isEmpty(ato) || TextUtils.equals(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ato)) {
            return this;
        }
        placementId = ato;
        placementIds.add(ato);
        return this;
    }
    
    /**
     * Registers placements for fallback routing without changing the current placementId; null or
     * empty sets are ignored.
     */
    public void addPlacements(Set<String> placements) {
        if (placements == null || placements.isEmpty()) {
            return;
        }
        placementIds.addAll(placements);
    }
    
    private void putPlacementListener(String placementId, RalreNia_2 listener) {
        placementListeners.put(placementId, listener);
    }
    
    /**
     * Receives the callbacks for registered placements.
     */
    public void setFallbackListener(RalreNia_2 listener) {
        fallbackListener = listener;
    }
    
    public void setListener(RalreNia_2 listener) {
        this.listener = listener;
    }
    
    /**
     * Ignored until onInitSuccess; otherwise applies the user id if one is available and asks the
     * SDK to load the icon.
     */
    public void loadIcon(String ato) {

        if (!sdkInitialized) {
            return;
        }
        
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + ato);
        
        ensureUserId();
        
        OkSpin.loadIcon(ato);
    }
    
    /**
     * Unlike loadIcon, this queries the SDK even before onInitSuccess.
     */
    public boolean isIconReady(String ato) {
        
        boolean ready = OkSpin.isIconReady(ato);
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + ato + " " + ready);
        
        return ready;
    }
    
    /**
     * Places the icon for a placement at pixel position (x, y) inside the overlay. The first call
     * per activity creates the overlay, and the first call per placement fetches and caches the
     * view. Width and height apply only when the view is added; later calls with the view already
     * attached only update x and y.
     */
    public void showIcon(String ato, int width, int height, int x, int y) {
        if (!sdkInitialized) {
            return;
        }
        
        ensureUserId();
        
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + ato + " " + width + " " + height + " " + x + " " + y);
        try {
            
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            // The overlay fills the content area with a transparent background and is added
            // through addContentView on top of the activity's existing content.
            if (container == null) {
                container = new FrameLayout(getActivity());
                container.setBackgroundColor(Color.TRANSPARENT);
                FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                mActivity.addContentView(container, containerParams);
            }
            
            View iconView = iconViews.get(ato);
            if (iconView == null) {
                
                iconView = OkSpin.showIcon(ato);
                // A null view is not cached, so the next showIcon asks the SDK again.
                if (iconView != null) {
                    iconViews.put(ato, iconView);
                }
                
            }
            
            if (iconView != null) {
                // A view without a parent is either new or was detached when the activity changed.
                if (iconView.getParent() == null) {
                    
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                    iconView.setX(x);
                    iconView.setY(y);
                    
                    container.addView(iconView, params);
                } else {
                    iconView.setX(x);
                    iconView.setY(y);
                    
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Detaches the view and forgets it, so showing this placement again requests a fresh view; an
     * unknown placement changes nothing.
     */
    public void hideIcon(String ato) {
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + ato);
        
        try {
            
            View iconView = iconViews.remove(ato);
            if (iconView != null) {
                if (iconView.getParent() != null) {
                    ((ViewGroup) iconView.getParent()).removeView(iconView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Visibility is the only test: a cached VISIBLE view gives true whether or not it is attached
     * to the overlay.
     */
    public boolean isIconShowing(String ato) {
        boolean ret = false;
        try {
            
            View iconView = iconViews.get(ato);
            if (iconView != null && iconView.getVisibility() == View.VISIBLE) {
                ret = true;
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + ret + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + ato);
        return ret;
    }
    
    /**
     * Applies the user id first, so a uid that became available since the last call is set before
     * the readiness query.
     */
    public boolean isInteractiveReady(String ato) {
        
        ensureUserId();
        
        return OkSpin.isInteractiveReady(ato);
    }
    
    /**
     * Calls openInteractive and then openGSpace for the same placement; separate try blocks let
     * the second run even if the first throws.
     */
    public void openInteractive(String ato) {
        try {
            OkSpin.openInteractive(ato);
        } catch (Exception e){
            e.printStackTrace();
        }
        try {
            OkSpin.openGSpace(ato);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Checks the placement stored by the last accepted placement() call; any SDK exception yields
     * false.
     */
    public boolean isPlacementInteractiveReady() {
        boolean ready = false;
        try {
            
            ready = OkSpin.isInteractiveReady(placementId);
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + placementId + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + ready);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ready;
    }
    
    /**
     * Opens only the interactive screen for the current placement, without the openGSpace call
     * that openInteractive(String) also makes.
     */
    public void openPlacementInteractive() {
        try {
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + placementId + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

            OkSpin.openInteractive(placementId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Reports a payout for the first cached order whose id matches, sending a one-element list;
     * the outcome is only logged. Unknown ids or an empty cache do nothing, and the order stays in
     * gSpaceOrders afterwards.
     */
    public void consumeGSpaceOrder(String orderId) {
        try {
            if (gSpaceOrders != null && gSpaceOrders.size() > 0) {
                for (int i = 0; i < gSpaceOrders.size(); i++) {
                    if (TextUtils.equals(orderId, gSpaceOrders.get(i).getOrderId())) {
                        List<GSpaceReward.GSpaceOrder> list = new ArrayList<>();
                        list.add(gSpaceOrders.get(i));
                        OkSpin.notifyGSPubTaskPayout(list, new OkSpin.GSPubTaskPayoutCallback() {
                            @Override
                            public void onGSPubTaskPayoutSuccess() {
                                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                            }

                            @Override
                            public void onGSPubTaskPayoutError(com.spin.ok.gp.utils.Error error) {
                                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                            }
                        });
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Forwards all arguments unchanged to torviNo_2.logAd; every caller in this class passes price
     * 0.
     */
    private void logAd(String ato, String publisher, String placement, String adFormat, String adUnit, double price, String adId, String adType, String adPublisher, String filterId) {
        torviNo_2.logAd(ato, publisher, placement, adFormat, adUnit, price, adId, adType, adPublisher, filterId);
    }
    
    // Placements not registered via placement()/addPlacements() go to the main listener
    private boolean isOtherPlacement(String placement) {
        // Exact string lookup, so any spelling differing from a registered id counts as
        // unregistered.
        if (!placementIds.contains(placement)) {
            return true;
        }
        return false;
    }
}
