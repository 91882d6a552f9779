/*
 * Keeps one shared, ordered list of rewarded ad adapters and one of interstitial ad adapters, and
 * picks which of them plays on each request. Configuration arrives as a list of maps or a JSON
 * array. Each entry becomes an adapter with a count limit and a loop limit, wired to a shared
 * forwarding callback, and the list is optionally preloaded. Show calls walk the list in order as
 * a waterfall, then fall back to any ready adapter, then to the com.appsflyer.ad manager
 * singletons. While a list is empty, show and readiness calls go straight to those managers. When
 * a pass counts as complete, every adapter's loop count is reset, both at show time and when the
 * forwarding callback sees the closing event.
 */
package galleFen;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ad.RewardedAdManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import evredor.InterstitialAd;
import evredor.RewardedAdListener;
import evredor.RewardedAd;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Used only through getInstance; the private constructor keeps callers from building a second
 * instance with its own lists.
 */
public class AdManager {
    /**
     * Log tag for every Log.v call below, built by the same decoding helper used for all keys and
     * type names in this class.
     */
    private final String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static AdManager instance;
    /**
     * Ordered rewarded layers; index 0 is tried first. Rebuilt wholesale by init and by both
     * rewarded configuration methods, never edited in place.
     */
    private List<RewardedAd> rewardedAds = null;
    /**
     * Caller's rewarded listener; may stay null, and every forwarding method checks for null
     * before calling it.
     */
    private RewardedAdListener rewardedListener;
    /**
     * Set by showRewardedVideo to whether its last pass completed a round; read by
     * resetRewardedLoopCounts when the closing callback fires.
     */
    private boolean rewardedShown = false;
    /**
     * Ordered interstitial layers, handled like rewardedAds but rebuilt by init and
     * RalreNia(JSONArray).
     */
    private List<InterstitialAd> interstitialAds = null;
    /**
     * Caller's interstitial listener, replaceable at any time through the ValsaRel overload that
     * takes this type.
     */
    private evredor.InterstitialAdListener interstitialListener;
    /**
     * Interstitial counterpart of rewardedShown, written by showInterstitialAd and read by
     * resetInterstitialLoopCounts.
     */
    private boolean interstitialShown = false;

    /**
     * Builds empty lists and the two forwarding callbacks, but no adapters, so until init or a
     * configuration call runs, every show and readiness check delegates to the external managers.
     */
    private AdManager() {
        rewardedAds = new ArrayList<>();
        // 统一回调
        rewardedCallback = new RewardedAdListener() {
            // Each forwarding method looks up the listener at call time, so a listener set after
            // adapters are built still receives their events.
            @Override
            public void ValsaRel(RewardedAd baseAdapter) {
                if (getRewardedListener() != null) {
                    getRewardedListener().ValsaRel(baseAdapter);
                }
            }

            @Override
            public void RalreNia(RewardedAd baseAdapter) {
                if (getRewardedListener() != null) {
                    getRewardedListener().RalreNia(baseAdapter);
                }
            }

            @Override
            public void zfKlqLs_translate(RewardedAd baseAdapter) {
                if (getRewardedListener() != null) {
                    getRewardedListener().zfKlqLs_translate(baseAdapter);
                }
            }

            // Besides forwarding, this event closes a rewarded round, so loop counts are reset
            // here too.
            @Override
            public void galleFen(RewardedAd baseAdapter) {
                if (getRewardedListener() != null) {
                    getRewardedListener().galleFen(baseAdapter);
                }

                // Clears loop counts only when the last showRewardedVideo pass marked itself
                // complete; otherwise the counts carry over to the next request.
                resetRewardedLoopCounts();
            }
        };

        interstitialAds = new ArrayList<>();

        // Only adapters built by this class get this callback, so the external manager fallback
        // never triggers the reset below.
        interstitialCallback = new evredor.InterstitialAdListener() {

            @Override
            public void ValsaRel(InterstitialAd baseAdapter) {
                if (getInterstitialListener() != null) {
                    getInterstitialListener().ValsaRel(baseAdapter);
                }
            }

            @Override
            public void RalreNia(InterstitialAd baseAdapter) {
                if (getInterstitialListener() != null) {
                    getInterstitialListener().RalreNia(baseAdapter);
                }
            }

            // For interstitials, this event forwards and then triggers the loop-count reset.
            @Override
            public void zfKlqLs_translate(InterstitialAd baseAdapter) {
                if (getInterstitialListener() != null) {
                    getInterstitialListener().zfKlqLs_translate(baseAdapter);
                }

                // Same rule as the rewarded side: nothing is reset unless interstitialShown is
                // still true from the last show call.
                resetInterstitialLoopCounts();
            }
        };

    }

    /**
     * The first call creates the instance; later calls return that same object.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Installs exactly one default adapter per list, with no count or loop limits set, and does
     * not preload it.
     */
    public void init(){
        // Clearing first means calling init twice leaves one adapter per list, not two.
        rewardedAds.clear();
        // The adapter gets the shared callback before it joins the list, so its events always
        // reach resetRewardedLoopCounts.
        IxdeTra.RewardedVideoAd mergeAdapter = new IxdeTra.RewardedVideoAd(com.appsflyer.ad.RalreNia_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        mergeAdapter.ValsaRel(rewardedCallback);
        rewardedAds.add(mergeAdapter);

        interstitialAds.clear();
        IxdeTra.InterstitialAd interstitialAdapter = new IxdeTra.InterstitialAd(com.appsflyer.ad.RalreNia_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        interstitialAdapter.ValsaRel(interstitialCallback);
        interstitialAds.add(interstitialAdapter);

    }


    //====================rewarded setting====================

    private RewardedAdListener rewardedCallback; // 统一回调

    /**
     * Overload that sets the rewarded listener; the JSONArray and InterstitialAdListener overloads
     * do different jobs.
     */
    public void ValsaRel(RewardedAdListener callback) {
        rewardedListener = callback;
    }

    public RewardedAdListener getRewardedListener() {
        return rewardedListener;
    }

    /**
     * Rebuilds the rewarded waterfall from maps, keeping their order. A null or empty list, or an
     * exception while building, leaves a single default adapter instead.
     */
    public void setRewardedAdsFromMaps(List<Map<String, Object>> adInfos) {
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

        try {
            // An empty list is treated like null, so the existing layers are always replaced,
            // never kept.
            if (adInfos != null && adInfos.size() > 0) {
                rewardedAds.clear();
                for (int i = 0; i < adInfos.size(); i++) {
                    Map<String, Object> info = adInfos.get(i);
                    String type = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                    // -1 is what the adapters receive when the field is absent or unparsable.
                    int weight = -1;
                    int loopCount = -1;
                    // Any failure while reading one entry, such as a non-String type value causing
                    // a ClassCastException, is logged and skipped. The entry still yields an
                    // adapter with whatever values were read before the failure.
                    try {
                        // A missing key gives a null type. TextUtils.equals compares null without
                        // throwing, so such an entry falls through to the default branch.
                        type = (String) info.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        Object weightObj = info.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        if (weightObj != null) {
                            String weightStr = weightObj.toString();
                            // 解析失败时保持-1
                            try {
                                // Going through Double lets both 3 and "3.0" parse. The cast
                                // truncates, so "2.9" gives 2, and values beyond int range clamp,
                                // so "1e12" gives Integer.MAX_VALUE.
                                weight = (int) Double.parseDouble(weightStr);
                            } catch (Exception ignored) {
                            }
                        }
                        // Loop count is read the same way as weight, with -1 when missing or
                        // unparsable.
                        Object cntObj = info.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                            if (cntObj != null) {
                                String cntStr = cntObj.toString();
                                try {
                                    loopCount = (int) Double.parseDouble(cntStr);
                                } catch (Exception ignored) {
                                }
                            }

                        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + type
                                + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + weight
                                + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + loopCount);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The two branches differ only in adapter class: a RewardedVideoAd or a
                    // MediationRewardedAd. Any unmatched type still becomes a RewardedVideoAd, so
                    // every entry adds one layer.
                    if (TextUtils.equals(type, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                        RewardedAd adapter = new IxdeTra.RewardedVideoAd(com.appsflyer.ad.RalreNia_2.getContext(),type);
                        // The parsed weight is passed on as the adapter's count limit.
                        adapter.setCountLimit(weight);
                        adapter.setLoopLimit(loopCount);
                        adapter.ValsaRel(rewardedCallback);
                        rewardedAds.add(adapter);
                    } else if (TextUtils.equals(type, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                        // Same setup as the first branch, but with the mediation adapter class.
                        RewardedAd adapter = new IxdeTra.MediationRewardedAd(com.appsflyer.ad.RalreNia_2.getContext(), type);
                        adapter.setCountLimit(weight);
                        adapter.setLoopLimit(loopCount);
                        adapter.ValsaRel(rewardedCallback);
                        rewardedAds.add(adapter);
                    } else {
                        // 其他类型走默认适配器
                        RewardedAd adapter = new IxdeTra.RewardedVideoAd(com.appsflyer.ad.RalreNia_2.getContext(), type);
                        // The unmatched type string is still passed to the adapter as given.
                        adapter.setCountLimit(weight);
                        adapter.setLoopLimit(loopCount);
                        adapter.ValsaRel(rewardedCallback);
                        rewardedAds.add(adapter);
                    }
                }
            } else {
                // 兜底走默认适配器
                rewardedAds.clear();
                // The fallback adapter gets no limits, matching what init builds.
                IxdeTra.RewardedVideoAd adapter = new IxdeTra.RewardedVideoAd(com.appsflyer.ad.RalreNia_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                adapter.ValsaRel(rewardedCallback);
                rewardedAds.add(adapter);
            }
        } catch (Exception e) {
            // Also reached if an exception escapes the per-entry handling, for example from an
            // adapter constructor. Any layers added so far are discarded.
            rewardedAds.clear();
            IxdeTra.RewardedVideoAd adapter = new IxdeTra.RewardedVideoAd(com.appsflyer.ad.RalreNia_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            adapter.ValsaRel(rewardedCallback);
            rewardedAds.add(adapter);
        }

        // Preloading runs once, after the list is final, so an exception mid-build never leaves
        // half-loaded layers behind.
        if (isPreloadEnabled()) {
            if (rewardedAds != null && rewardedAds.size() > 0) {
                for (int i = 0; i < rewardedAds.size(); i++) {
                    rewardedAds.get(i).loadAd();
                }
            }
        }
    }

    /**
     * Same parsing, branching and fallback as setRewardedAdsFromMaps, but it reads entries with
     * JSONObject.opt.
     */
    public void ValsaRel(JSONArray adInfos) {
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

        try {
            if (adInfos != null && adInfos.length() > 0) {
                rewardedAds.clear();
                for (int i = 0; i < adInfos.length(); i++) {
                    // optJSONObject returns null for a non-object element. The info.opt call below
                    // then throws inside the inner try, and the element still becomes a
                    // default-type adapter with -1 limits.
                    JSONObject info = adInfos.optJSONObject(i);
                    String type = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                    int weight = -1;
                    int loopCount = -1;
                    try {
                        // A JSON number or boolean under this key fails the String cast, which
                        // leaves type at its initial value.
                        type = (String) info.opt(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        Object weightObj = info.opt(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        if (weightObj != null) {
                            String weightStr = weightObj.toString();
                            // 解析失败时保持-1
                            try {
                                // Same conversion as the map version: a JSON number 2.9 gives
                                // "2.9", which truncates to 2.
                                weight = (int) Double.parseDouble(weightStr);
                            } catch (Exception ignored) {
                            }
                        }
                        Object cntObj = info.opt(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                            if (cntObj != null) {
                                String cntStr = cntObj.toString();
                                try {
                                    loopCount = (int) Double.parseDouble(cntStr);
                                } catch (Exception ignored) {
                                }
                            }

                        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + type
                                + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + weight
                                + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + loopCount);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Branch choice matches the map version, so both inputs produce the same
                    // layers.
                    if (TextUtils.equals(type, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                        RewardedAd adapter = new IxdeTra.RewardedVideoAd(com.appsflyer.ad.RalreNia_2.getContext(),type);
                        adapter.setCountLimit(weight);
                        adapter.setLoopLimit(loopCount);
                        adapter.ValsaRel(rewardedCallback);
                        rewardedAds.add(adapter);
                    } else if (TextUtils.equals(type, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                        RewardedAd adapter = new IxdeTra.MediationRewardedAd(com.appsflyer.ad.RalreNia_2.getContext(), type);
                        adapter.setCountLimit(weight);
                        adapter.setLoopLimit(loopCount);
                        adapter.ValsaRel(rewardedCallback);
                        rewardedAds.add(adapter);
                    } else {
                        // 其他类型走默认适配器
                        RewardedAd adapter = new IxdeTra.RewardedVideoAd(com.appsflyer.ad.RalreNia_2.getContext(), type);
                        adapter.setCountLimit(weight);
                        adapter.setLoopLimit(loopCount);
                        adapter.ValsaRel(rewardedCallback);
                        rewardedAds.add(adapter);
                    }
                }
            } else {
                // 兜底走默认适配器
                rewardedAds.clear();
                IxdeTra.RewardedVideoAd adapter = new IxdeTra.RewardedVideoAd(com.appsflyer.ad.RalreNia_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                adapter.ValsaRel(rewardedCallback);
                rewardedAds.add(adapter);
            }
        } catch (Exception e) {
            // On any escaped exception, the partial list is dropped and one default adapter is
            // used.
            rewardedAds.clear();
            IxdeTra.RewardedVideoAd adapter = new IxdeTra.RewardedVideoAd(com.appsflyer.ad.RalreNia_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            adapter.ValsaRel(rewardedCallback);
            rewardedAds.add(adapter);
        }

        // Runs whichever branch built the list, so a fallback adapter is loaded too when
        // preloading is on.
        if (isPreloadEnabled()) {
            if (rewardedAds != null && rewardedAds.size() > 0) {
                for (int i = 0; i < rewardedAds.size(); i++) {
                    rewardedAds.get(i).loadAd();
                }
            }
        }
    }

    /**
     * Interstitial counterpart of the JSONArray rewarded setup: it rebuilds interstitialAds in
     * order and wires each layer to interstitialCallback.
     */
    public void RalreNia(JSONArray adInfos) {
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

        try {
            if (adInfos != null && adInfos.length() > 0) {
                interstitialAds.clear();
                for (int i = 0; i < adInfos.length(); i++) {
                    // A null element throws in the inner try, as in the rewarded version, and
                    // still yields a default adapter.
                    JSONObject info = adInfos.optJSONObject(i);
                    String type = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                    int weight = -1;
                    int loopCount = -1;
                    try {
                        type = (String) info.opt(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        Object weightObj = info.opt(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        if (weightObj != null) {
                            String weightStr = weightObj.toString();
                            // 解析失败时保持-1
                            try {
                                // The cast truncates and clamps, so "4.5" gives 4 and an
                                // out-of-range value gives Integer.MAX_VALUE.
                                weight = (int) Double.parseDouble(weightStr);
                            } catch (Exception ignored) {
                            }
                        }
                        Object cntObj = info.opt(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        if (cntObj != null) {
                            String cntStr = cntObj.toString();
                            try {
                                loopCount = (int) Double.parseDouble(cntStr);
                            } catch (Exception ignored) {
                            }
                        }

                        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + type
                                + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + weight
                                + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + loopCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Matching type strings pick InterstitialAd or MediationInterstitialAd, and
                    // other types fall to InterstitialAd, so each element adds exactly one layer.
                    if (TextUtils.equals(type, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                        InterstitialAd adapter = new IxdeTra.InterstitialAd(com.appsflyer.ad.RalreNia_2.getContext(),type);
                        adapter.setCountLimit(weight);
                        adapter.setLoopLimit(loopCount);
                        adapter.ValsaRel(interstitialCallback);
                        interstitialAds.add(adapter);

                    } else if (TextUtils.equals(type, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                        InterstitialAd adapter = new IxdeTra.MediationInterstitialAd(com.appsflyer.ad.RalreNia_2.getContext(), type);
                        adapter.setCountLimit(weight);
                        adapter.setLoopLimit(loopCount);
                        adapter.ValsaRel(interstitialCallback);
                        interstitialAds.add(adapter);
                    } else {
                        // 其他类型走默认适配器
                        InterstitialAd adapter = new IxdeTra.InterstitialAd(com.appsflyer.ad.RalreNia_2.getContext(), type);
                        adapter.setCountLimit(weight);
                        adapter.setLoopLimit(loopCount);
                        adapter.ValsaRel(interstitialCallback);
                        interstitialAds.add(adapter);
                    }
                }
            } else {
                // 兜底走默认适配器
                interstitialAds.clear();
                // Used when the array is null or empty; limits are left at the adapter's own
                // defaults.
                IxdeTra.InterstitialAd adapter = new IxdeTra.InterstitialAd(com.appsflyer.ad.RalreNia_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                adapter.ValsaRel(interstitialCallback);
                interstitialAds.add(adapter);
            }
        } catch (Exception e) {
            // 兜底走默认适配器
            interstitialAds.clear();
            IxdeTra.InterstitialAd adapter = new IxdeTra.InterstitialAd(com.appsflyer.ad.RalreNia_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            adapter.ValsaRel(interstitialCallback);
            interstitialAds.add(adapter);
        }

        // Preloads every layer when the flag from RalreNia_2.evredor is set.
        if (isPreloadEnabled()) {
            if (interstitialAds != null && interstitialAds.size() > 0) {
                for (int i = 0; i < interstitialAds.size(); i++) {
                    interstitialAds.get(i).loadAd();
                }
            }
        }
    }

    /**
     * Once any layer is ready, hasVideo stays true for the rest of the loop, so the result is true
     * if at least one adapter is ready. For example, layers [ready, not ready] give true.
     */
    public boolean hasRewardedVideo(String placementId){
        boolean hasVideo = false;
        if (rewardedAds != null && rewardedAds.size() > 0) {
            for (int i = 0; i < rewardedAds.size(); i++) {
                RewardedAd adapter = rewardedAds.get(i);
                if (adapter.isReady() || hasVideo) {
                    hasVideo = true;
                } else {
                    hasVideo = false;
                }
            }
        } else {
            // 没有配置广告时走默认渠道
            hasVideo = RewardedAdManager.getInstance().hasRewardedVideo(placementId);
        }
        // placementId is used only when the list is empty and the external manager decides.
        return hasVideo;
    }

    /**
     * Read each time a list is rebuilt, so it can change between configuration calls.
     */
    private boolean isPreloadEnabled() {
        return com.appsflyer.ad.RalreNia_2.evredor();
    }

    /**
     * Ignores count and loop limits and shows the first ready layer. Only when none is ready does
     * it hand off to the external rewarded manager, which then shows the video for placementId.
     */
    private void showRewardedFallback(String placementId) {
        boolean hasShow = false;
        if (rewardedAds != null && rewardedAds.size() > 0) {
            for (int i = 0; i < rewardedAds.size(); i++) {
                RewardedAd adapter = rewardedAds.get(i);
                // Unlike the waterfall, limits are not checked here, so a capped layer can still
                // play as a fallback.
                if (!adapter.isReady()) {
                    continue;
                }

                adapter.showAd(placementId);
                hasShow = true;
                break;
            }
        }

        if (!hasShow) {
            RewardedAdManager.getInstance().showRewardedVideo(placementId);
        }
    }

    /**
     * Waterfall show. With one layer, readiness alone decides. With several, canShow picks the
     * first eligible layer. isComplete then decides whether this request ends a round and resets
     * loop counts.
     */
    public void showRewardedVideo(String placementId) {
        boolean hasShow = false;
        boolean isComplete = false;
        int rewardedAdsSize = 0;
        // A null or empty list skips all round bookkeeping and delegates at the end.
        if (rewardedAds != null && rewardedAds.size() > 0) {
            rewardedAdsSize = rewardedAds.size();
            if (rewardedAdsSize == 1) {
                // 只有一层，就不看循环次数了
                RewardedAd adapter = rewardedAds.get(0);
                // If the single layer is not ready, nothing shows here, and showRewardedFallback
                // then tries the same layer again before delegating.
                if (adapter.isReady()) {
                    adapter.showAd(placementId);
                    hasShow = true;
                }

                isComplete = true; // 只有一层时总算完成一轮
            } else {
                // 2层及以上逻辑
                for (int i = 0; i < rewardedAdsSize; i++) {
                    // Layers are scanned in list order, so earlier entries in the configuration
                    // take priority.
                    RewardedAd adapter = rewardedAds.get(i);

                    if (adapter.canShow()) {
                        // Reaching the limit counts as completing a round only on the last layer.
                        // An earlier layer hitting its cap just moves the next request on to later
                        // layers.
                        if (adapter.reachesLimitOnNextShow() && i == rewardedAdsSize - 1) {
                            isComplete = true;
                        }

                        // The break means at most one layer plays per call.
                        adapter.showAd(placementId);
                        hasShow = true;
                        // 跳出循环
                        break;
                    } else {
                        // 未受限或已是最后一层时算完成一轮
                        if (!adapter.isLimited() || i == rewardedAdsSize - 1) {
                            // A layer that cannot show and is not limited also marks the round
                            // complete. For example, with layers [not ready and not limited, B
                            // showable], B plays and all loop counts are reset.
                            isComplete = true;
                        }
                    }
                }
            }

            if (!hasShow) {
                // Reached when every layer declined canShow; the fallback may still play a capped
                // but ready layer.
                showRewardedFallback(placementId);
            }

            // The flag is rewritten on every call, so only the most recent show decides whether
            // the closing callback resets counts.
            this.rewardedShown = false;
            if (isComplete) {
                rewardedShown = true;
                // 完成一轮，重置各层次数
                if (rewardedAds != null && rewardedAds.size() > 0) {
                    // Counts are reset right away when complete; resetRewardedLoopCounts may reset
                    // them again when the closing event arrives.
                    for (int i = 0; i < rewardedAds.size(); i++) {
                        RewardedAd adapter = rewardedAds.get(i);
                        adapter.resetLoopCount();
                    }
                }
            }
        } else {
            // With no configured layers, the external rewarded manager handles the request
            // directly.
            RewardedAdManager.getInstance().showRewardedVideo(placementId);
        }
    }

    //====================interstitial setting====================

    private evredor.InterstitialAdListener interstitialCallback; // 统一回调

    /**
     * Overload that sets the interstitial listener; the interstitial adapters reach it through
     * interstitialCallback.
     */
    public void ValsaRel(evredor.InterstitialAdListener callback) {
        this.interstitialListener = callback;
    }

    public evredor.InterstitialAdListener getInterstitialListener() {
        return interstitialListener;
    }

    /**
     * Interstitial waterfall; same rules as showRewardedVideo, with the interstitial layers,
     * fallback and flag.
     */
    public void showInterstitialAd(String placementId) {

        boolean hasShow = false;
        boolean isComplete = false;
        int interstitialAdsSize = 0;
        if (interstitialAds != null && interstitialAds.size() > 0) {
            interstitialAdsSize = interstitialAds.size();
            // One layer always completes a round, so its loop count is reset on every call.
            if (interstitialAdsSize == 1) {
                // 只有一层，就不看循环次数了
                InterstitialAd adapter = interstitialAds.get(0);
                // If the layer is not ready, showInterstitialFallback checks it again and then
                // delegates.
                if (adapter.isReady()) {
                    adapter.showAd(placementId);
                    hasShow = true;
                }
                isComplete = true;  // 只有一层时总算完成一轮
            } else {
                // 2层及以上逻辑
                for (int i = 0; i < interstitialAdsSize; i++) {
                    InterstitialAd adapter = interstitialAds.get(i);

                    // The first layer whose canShow is true plays. Layers after it are not
                    // checked, so they cannot change isComplete.
                    if (adapter.canShow()) {
                        // For example, with two layers where the first cannot show and is limited,
                        // the second plays. The round completes only if this show takes the second
                        // layer to its limit.
                        if (adapter.reachesLimitOnNextShow() && i == interstitialAdsSize - 1) {
                            isComplete = true;
                        }

                        adapter.showAd(placementId);
                        hasShow = true;
                        // 跳出循环
                        break;
                    } else {
                        // 未受限或已是最后一层时算完成一轮
                        if (!adapter.isLimited() || i == interstitialAdsSize - 1) {
                            // A skipped layer that is not limited, or a skipped last layer, closes
                            // the round.
                            isComplete = true;
                        }
                    }
                }
            }
            // No layer passed canShow, so readiness alone decides now.
            if (!hasShow) {
                showInterstitialFallback(placementId);
            }

            // Cleared before the check so a pass that is not complete also blocks the reset in the
            // callback.
            this.interstitialShown = false;
            if (isComplete) {
                interstitialShown = true;
                // 完成一轮，重置各层次数
                if (interstitialAds != null && interstitialAds.size() > 0) {
                    // Each layer restarts its loop count, so the next request begins again at
                    // index 0.
                    for (int i = 0; i < interstitialAds.size(); i++) {
                        InterstitialAd adapter = interstitialAds.get(i);
                        adapter.resetLoopCount();
                    }
                }
            }
        } else {
            // External interstitial manager used when no layers are configured.
            com.appsflyer.ad.InterstitialAdManager.getInstance().showInterstitialAd(placementId);
        }
    }

    /**
     * True if any configured layer is ready, since the flag never drops back once set. Limits are
     * not checked, so a capped but ready layer still counts.
     */
    public boolean hasInterstitialAd(String placementId) {

        boolean hasInterstitial = false;

        if (interstitialAds != null && interstitialAds.size() > 0) {
            for (int i = 0; i < interstitialAds.size(); i++) {
                InterstitialAd adapter = interstitialAds.get(i);
                if (adapter.isReady() || hasInterstitial) {
                    hasInterstitial = true;
                } else {
                    hasInterstitial = false;
                }

            }
        } else {
            // Only an empty list consults the external manager; a configured list whose layers are
            // all unready returns false.
            hasInterstitial = com.appsflyer.ad.InterstitialAdManager.getInstance().hasInterstitialAd(placementId);
        }

        return hasInterstitial;
    }

    /**
     * Shows the first ready layer regardless of limits. Otherwise the external interstitial
     * manager handles the request.
     */
    private void showInterstitialFallback(String placementId) {

        boolean hasShow = false;
        if (interstitialAds != null && interstitialAds.size() > 0) {
            for (int i = 0; i < interstitialAds.size(); i++) {
                InterstitialAd adapter = interstitialAds.get(i);
                // The break keeps this to one show per call.
                if (adapter.isReady()) {
                    adapter.showAd(placementId);
                    hasShow = true;
                    break;
                }
            }
        }

        // Reached when the list is empty or no layer is ready.
        if (!hasShow) {
            com.appsflyer.ad.InterstitialAdManager.getInstance().showInterstitialAd(placementId);
        }
    }

    /**
     * Called only from the rewarded forwarding callback, after the caller's listener has been
     * notified.
     */
    private void resetRewardedLoopCounts(){
        if(this.rewardedShown){
            if (rewardedAds != null && rewardedAds.size() > 0) {
                for (int i = 0; i < rewardedAds.size(); i++) {
                    RewardedAd adapter = rewardedAds.get(i);
                    adapter.resetLoopCount();
                }
            }
        }
    }
    /**
     * Called only from the interstitial forwarding callback; does nothing unless the last show
     * pass completed a round.
     */
    private void resetInterstitialLoopCounts(){
        if(this.interstitialShown){
            if (interstitialAds != null && interstitialAds.size() > 0) {
                for (int i = 0; i < interstitialAds.size(); i++) {
                    InterstitialAd adapter = interstitialAds.get(i);
                    adapter.resetLoopCount();
                }
            }
        }
    }
}
