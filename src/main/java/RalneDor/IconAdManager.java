/*
 * Keeps one shared, eagerly created manager that turns a JSON array of icon ad placements into
 * per-placement lists of ad adapters, then drives their loading, showing and hiding. loadConfig
 * parses placements and their networks into mPlacements. It then builds one adapter per recognised
 * network and stores the adapters in mAdsByPlacement under the placement id, loading them at once
 * when shouldPreload allows. Showing runs a waterfall over a placement's adapters in configured
 * order, gated by a stored last-play time and a total show cap. Result callbacks registered on two
 * of the adapter kinds re-enter that waterfall when a show fails. loadConfig must run before the
 * preload, show and hide calls can act, since they look placements up in the state it fills.
 */
package RalneDor;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 圖標廣告管理器
 * 負責管理多個圖標廣告網絡的加載和顯示策略
 */
public class IconAdManager {
    
    /**
     * Instance tag used by the manager's own log calls; the result callbacks log under their own
     * tag instead.
     */
    private final String TAG = TextUtil.Text.get(new byte[]{}, "");
    /**
     * Created when the class loads, so getInstance never returns null and the constructor runs
     * exactly once.
     */
    private static final IconAdManager INSTANCE = new IconAdManager();
    
    /**
     * Holds only the most recently built adapter of its kind; each later network of the same kind
     * overwrites it, while the per-placement lists keep every instance.
     */
    private BrariTo.AbstractFrequencyLimiter mAdA = null;
    private BrariTo.AbstractFrequencyLimiter mAdC = null;
    private BrariTo.AbstractFrequencyLimiter mAdB = null;
    /**
     * Parsed placements in config order, cleared and refilled on each non-empty loadConfig.
     */
    private List<Placements.Placement> mPlacements = null;
    
    /**
     * Maps a placement id to its adapters in network order, which is the waterfall order in
     * showIcon; a later placement with the same id replaces the earlier list.
     */
    private Map<String, List<BrariTo.AbstractFrequencyLimiter>> mAdsByPlacement = null;
    
    // 監聽器緩存
    private Map<String, ObnoRel.ResultCallback> mListenersA = null;
    /**
     * Both listener caches are keyed by the adapter's placement id, so each id gets at most one
     * callback until clearListeners runs.
     */
    private Map<String, FenveTia.FloatIconCallback> mListenersB = null;

    /**
     * 獲取單例實例
     */
    public static IconAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * 私有構造函數
     */
    private IconAdManager() {
        // Both collections are created here, so later size checks on them cannot hit null.
        mPlacements = new ArrayList<>();
        mAdsByPlacement = new HashMap<>();
    }

    /**
     * 載入廣告配置
     */
    public void loadConfig(JSONArray jsonArrayPlacements) {
        Log.v(TAG, TextUtil.Text.get(new byte[]{}, ""));

        // Null or empty input returns before anything is cleared, so the previous placements and
        // adapters stay in effect.
        if (jsonArrayPlacements == null || jsonArrayPlacements.length() <= 0) return;

        // 解析廣告位配置
        mPlacements.clear();
        for (int i = 0; i < jsonArrayPlacements.length(); i++) {
            // optJSONObject gives null for a non-object element; the opt call below then throws
            // NullPointerException, which the outer catch handles by dropping only this placement.
            JSONObject jsonp = jsonArrayPlacements.optJSONObject(i);
            Placements.Placement placement = new Placements.Placement();
            try {
                // A non-string id value makes this cast throw ClassCastException, which also drops
                // the placement.
                String placementId = (String)jsonp.opt(TextUtil.Text.get(new byte[]{}, ""));
                // -1 marks a missing or unparsable value; for the show count, showIcon treats -1
                // as no cap.
                int showCount = -1;
                int priority = -1;
                // 數值無法解析時保持 -1
                Object priorityValue = jsonp.opt(TextUtil.Text.get(new byte[]{}, ""));
                if (priorityValue != null) {
                    try {
                        // Parsing through toString and double accepts both numbers and numeric
                        // strings and truncates the result: 3.9 gives 3, while "abc" lands in the
                        // catch and keeps -1.
                        priority = (int)Double.parseDouble(priorityValue.toString());
                    } catch (Exception e) {
                        priority = -1;
                    }
                }
                Object showCountValue = jsonp.opt(TextUtil.Text.get(new byte[]{}, ""));
                if (showCountValue != null) {
                    try {
                        showCount = (int)Double.parseDouble(showCountValue.toString());
                    } catch (Exception e) {
                        showCount = -1;
                    }
                }

                List<Placements.Placement.Network> networks = new ArrayList<>();
                JSONArray jsonNets = jsonp.optJSONArray(TextUtil.Text.get(new byte[]{}, ""));
                // 沒有網絡配置的廣告位不加入
                if (jsonNets == null || jsonNets.length() <= 0) continue;
                // Each network has its own try, so one malformed network entry is skipped while
                // its siblings and the placement are kept.
                for (int j = 0; j < jsonNets.length(); j++) {
                    Placements.Placement.Network network = new Placements.Placement.Network();
                    try {
                        JSONObject jsonNet = jsonNets.optJSONObject(j);
                        String appKey = (String)jsonNet.opt(TextUtil.Text.get(new byte[]{}, ""));
                        String networkName = (String)jsonNet.opt(TextUtil.Text.get(new byte[]{}, ""));
                        int timeout = -1;
                        int weight = -1;
                        // Same parsing rule as priority, so 5000.0 becomes 5000 and a missing key
                        // stays -1.
                        Object timeoutValue = jsonNet.opt(TextUtil.Text.get(new byte[]{85,5,92,13,29,62,92,5,77}, ""));
                        if (timeoutValue != null) {
                            try {
                                timeout = (int)Double.parseDouble(timeoutValue.toString());
                            } catch (Exception e) {
                                timeout = -1;
                            }
                        }
                        Object weightValue = jsonNet.opt(TextUtil.Text.get(new byte[]{95,11,91,19,110,87,92,17,90,23}, ""));
                        if (weightValue != null) {
                            try {
                                weight = (int)Double.parseDouble(weightValue.toString());
                            } catch (Exception e) {
                                weight = -1;
                            }
                        }

                        network.setPriority(timeout);
                        network.setId(networkName);
                        network.setKey(appKey);
                        network.setWeight(weight);
                        networks.add(network);
                        Log.v(TAG, TextUtil.Text.get(new byte[]{}, "") + appKey + TextUtil.Text.get(new byte[]{}, "") + timeout + TextUtil.Text.get(new byte[]{20,94,80,8,24}, "") + weight);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // These setters run only after the network loop, so a placement is added only when
                // it had a non-empty networks array, though its list can still be empty if every
                // entry failed.
                placement.setPriority(priority);
                placement.setId(placementId);
                placement.setNetworks(networks);
                placement.setMaxCount(showCount);
                mPlacements.add(placement);
            } catch (Exception e) {
                // Any failure here drops just this placement and parsing moves on to the next one.
                e.printStackTrace();
            }
        }

        // 創建廣告適配器實例
        mAdsByPlacement.clear();
        // Clearing the caches lets adapters built below get fresh callbacks; otherwise
        // registerListener's containsKey check would skip ids registered by an earlier config.
        clearListeners();
        
        for (Placements.Placement placement : mPlacements) {
            List<Placements.Placement.Network> networks = placement.getNetworks();
            List<BrariTo.AbstractFrequencyLimiter> ads = new ArrayList<>();

            // Placements without networks get no map entry, so the show and hide paths find
            // nothing for them.
            if (networks != null && networks.size() > 0) {
                for (Placements.Placement.Network network : networks) {
                    String networkName = network.getNetworkName();
                    // Each network name is compared against three fixed names; a name matching
                    // none produces no adapter, so a stored list can be empty.
                    if (TextUtils.equals(TextUtil.Text.get(new byte[]{}, ""), networkName)) {
                        // Native adapters get no result callback, and isAdReady treats them as
                        // always ready.
                        mAdA = new garraRa.NativeAdAdapter(com.appsflyer.ad.RalreNia_2.getContext(), networkName, network.getId());
                        mAdA.setId(placement.getId());
                        mAdA.setTimeout(network.getTimeout());
                        mAdA.setAppKey(network.getAppKey());
                        ads.add(mAdA);
                    } else if (TextUtils.equals(TextUtil.Text.get(new byte[]{}, ""), networkName)) {
                        mAdB = new garraRa.AdPlacementAdapter(com.appsflyer.ad.RalreNia_2.getContext(), networkName, network.getId());
                        mAdB.setId(placement.getId());
                        mAdB.setTimeout(network.getTimeout());
                        mAdB.setAppKey(network.getAppKey());
                        ads.add(mAdB);
                        // If an adapter with the same placement id was already registered, this
                        // one is left without a callback.
                        registerListener(mAdB);
                    } else if (TextUtils.equals(TextUtil.Text.get(new byte[]{}, ""), networkName)) {
                        mAdC = new garraRa.BannerAdAdapter(com.appsflyer.ad.RalreNia_2.getContext(), networkName, network.getId());
                        mAdC.setId(placement.getId());
                        mAdC.setTimeout(network.getTimeout());
                        mAdC.setAppKey(network.getAppKey());
                        ads.add(mAdC);
                        registerListener(mAdC);
                    }
                }
                
                // 緩存廣告
                mAdsByPlacement.put(placement.getId(), ads);
            }
        }

        // 首次加載
        if(shouldPreload()){
            // Adapters are created either way, but this initial load pass runs only when
            // shouldPreload is true.
            Iterator<Map.Entry<String, List<BrariTo.AbstractFrequencyLimiter>>> iter = mAdsByPlacement.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, List<BrariTo.AbstractFrequencyLimiter>> entry = iter.next();
                List<BrariTo.AbstractFrequencyLimiter> ads = entry.getValue();
                if(ads != null && ads.size() > 0){
                    for (BrariTo.AbstractFrequencyLimiter ad : ads) {
                        ad.loadAd();
                    }
                }
            }
        }
    }

    /**
     * 預加載圖標廣告
     */
    public void mediationLoadIconAd(String placementId) {
        // Rejects an empty id and one fixed sentinel id, logging and doing nothing else.
        if (TextUtils.isEmpty(placementId) || TextUtils.equals(placementId, TextUtil.Text.get(new byte[]{}, ""))) {
            Log.v(TAG, TextUtil.Text.get(new byte[]{}, ""));
            return;
        }
        if (mPlacements != null && mPlacements.size() > 0) {
            boolean exist = false;
            for (Placements.Placement ad : mPlacements) {
                String uid = ad.getId();
                // Existence is checked case-insensitively, but the next test needs an exact match
                // to act: a request for "Icon1" against configured "icon1" counts as found, logs
                // nothing and loads nothing.
                if (!placementId.equalsIgnoreCase(uid)) continue;
                exist = true;
                if (TextUtils.equals(placementId, uid)) {
                    List<BrariTo.AbstractFrequencyLimiter> ads = mAdsByPlacement.get(uid);
                    if (ads != null && ads.size() > 0) {
                        for (BrariTo.AbstractFrequencyLimiter base : ads) {
                            // Only native adapters are preloaded here; the other two kinds rely on
                            // the load in loadConfig.
                            if (base instanceof garraRa.NativeAdAdapter) {
                                ((garraRa.NativeAdAdapter) base).preload();
                            }   
                        }
                    }
                }
            }

            // Logs only when no placement matched; with no placements loaded at all, even this log
            // is skipped.
            if (!exist) {
                Log.v(TAG, TextUtil.Text.get(new byte[]{}, ""));
            }
        }
    }

    /**
     * 顯示圖標廣告
     */
    public void mediationShowIconAd(String placementId, int x, int y, int width, int height) {
        // Resets the statuses of the callback-driven adapters before the waterfall; the failure
        // callbacks call showIcon directly and skip this reset.
        prepareAds(placementId);
        showIcon(placementId, x, y, width, height);
    }

    /**
     * 準備廣告（重置狀態）
     */
    private void prepareAds(String placementId) {
        if(mAdsByPlacement != null && mAdsByPlacement.size() > 0){
            // Looks the list up by the id exactly as given, unlike the case-insensitive match in
            // showIcon.
            List<BrariTo.AbstractFrequencyLimiter> ads = mAdsByPlacement.get(placementId);
            if(ads != null && ads.size() > 0){
                for(int i = 0; i < ads.size(); i++){
                    BrariTo.AbstractFrequencyLimiter base = ads.get(i);
                    // Native adapters are left untouched; only the two callback-driven kinds get
                    // setStatus(true, false).
                    if (base instanceof garraRa.AdPlacementAdapter) {
                        ((garraRa.AdPlacementAdapter) base).setStatus(true, false);
                    } else if (base instanceof garraRa.BannerAdAdapter) {
                        ((garraRa.BannerAdAdapter) base).setStatus(true, false);
                    }
                }
            }
        }
    }

    private void showIcon(String placementId, int x, int y, int width, int height) {
        if (TextUtils.isEmpty(placementId) || TextUtils.equals(placementId, TextUtil.Text.get(new byte[]{}, ""))) {
            Log.v(TAG, TextUtil.Text.get(new byte[]{}, ""));
            return;
        }
        if (mPlacements != null && mPlacements.size() > 0) {
            boolean exist = false;
            for (Placements.Placement placement : mPlacements) {
                String uid = placement.getId();
                // Every placement whose id matches ignoring case is processed, unless a break
                // below ends the loop.
                if (!placementId.equalsIgnoreCase(uid)) continue;

                int maxShows = placement.getMaxCount();
                int intervalSeconds = placement.getIntervalSeconds();
                String intervalKey = TextUtil.Text.get(new byte[]{}, "") + uid;
                // The last play time is read from stored values under a key built from the
                // placement id; the default 0 makes the elapsed time huge, so a never-played
                // placement passes the interval check.
                long lastPlayTime = cysaFen.zfKlqLs_translate_2.getByKey(com.appsflyer.ad.RalreNia_2.getContext(), intervalKey, 0L);
                // Compares elapsed whole seconds with the interval: with an interval of 30 and a
                // last play 12,500 ms ago, 12 < 30, so nothing is shown and the loop stops.
                if (((System.currentTimeMillis() - lastPlayTime) / 1000) < intervalSeconds) {
                    Log.v(TAG, TextUtil.Text.get(new byte[]{}, "") + uid);
                    exist = true;
                    break;
                }
                // With no adapters configured at all, it stops quietly and still counts as found.
                if (mAdsByPlacement == null || mAdsByPlacement.size() == 0) {
                    exist = true;
                    break;
                }
                List<BrariTo.AbstractFrequencyLimiter> ads = mAdsByPlacement.get(uid);
                if (ads != null && ads.size() > 0) {
                    // The cap counts shows across all of the placement's adapters: with a max of 5
                    // and counts of 2 and 3, the total 5 is not below 5, so nothing shows and the
                    // cap is logged.
                    int totalShows = 0;
                    for (BrariTo.AbstractFrequencyLimiter ad : ads) {
                        totalShows += ad.getShowCount();
                    }
                    if (totalShows < maxShows || maxShows == -1) {
                        int size = ads.size();
                        boolean condition = false;
                        // Walks the adapters in config order; the first one that is both ready and
                        // loaded is shown, and the loop ends there.
                        for (int i = 0; i < size; i++) {
                            BrariTo.AbstractFrequencyLimiter base = ads.get(i);
                            boolean result = isAdReady(base);
                            if (result) {
                                if (base.isLoaded()) {
                                    // Flags a reset when the last adapter in the list will reach
                                    // its limit with this show.
                                    if (base.reachesLimitOnNextShow() && i == (size - 1)) {
                                        condition = true;
                                    }
                                    base.show(x, y, width, height);
                                    break;
                                }
                                // A ready but unloaded adapter that is limited is passed over
                                // unless it is the last one.
                                if (base.isLimited() && i != (size - 1)) continue;
                                // The loop continues after this, so a later loaded adapter can
                                // still be shown in the same call.
                                condition = true;
                            }
                        }

                        // 輪完一圈後重置所有廣告狀態
                        if (condition) {
                            // Restarts the counters of every adapter in the list, not just the one
                            // shown: with two adapters whose last one reaches its limit on this
                            // show, both counters restart.
                            for (int i = 0; i < ads.size(); i++) {
                                ads.get(i).resetLoopCount();
                                ads.get(i).setResetOnNextShow(true);
                            }
                        }
                    } else {
                        Log.v(TAG, TextUtil.Text.get(new byte[]{}, "") + uid);
                    }
                }

                // Set for each matched placement that got past the interval check, even when its
                // list was missing or the cap was reached.
                exist = true;
            }

            if (!exist) {
                Log.v(TAG, TextUtil.Text.get(new byte[]{}, ""));
            }
        } else {
            // Logged when no placements are loaded.
            Log.v(TAG, TextUtil.Text.get(new byte[]{}, ""));
        }
    }

    private boolean shouldPreload() {
        // Reads the decision from a static check on each loadConfig, so it can differ between
        // config loads.
        return com.appsflyer.ad.RalreNia_2.evredor();
    }

    /**
     * 檢查廣告是否準備就緒
     */
    private boolean isAdReady(BrariTo.AbstractFrequencyLimiter base) {
        // Only the two callback-driven kinds report a load-success state; every other adapter
        // returns true, so its own isLoaded decides in the waterfall.
        if (base instanceof garraRa.AdPlacementAdapter) {
            return ((garraRa.AdPlacementAdapter) base).isLoadSuccess();
        }
        if (base instanceof garraRa.BannerAdAdapter) {
            return ((garraRa.BannerAdAdapter) base).isLoadSuccess();
        }
        return true;
    }

    private void clearListeners() {
        // The caches are created lazily in registerListener, so either may still be null here.
        if (mListenersA != null) mListenersA.clear();
        if (mListenersB != null) mListenersB.clear();
    }

    /**
     * 註冊廣告監聽器
     */
    private void registerListener(BrariTo.AbstractFrequencyLimiter base) {
        if (base instanceof garraRa.AdPlacementAdapter) {
            if (mListenersA == null) mListenersA = new HashMap<>();
            garraRa.AdPlacementAdapter adapter = (garraRa.AdPlacementAdapter) base;
            // Keyed by the adapter's own placement id, which the manager does not otherwise use as
            // its map key.
            String uid = adapter.getPlacementId();
            if (!mListenersA.containsKey(uid)) {
                ObnoRel.ResultCallback listener = new ObnoRel.ResultCallback() {
                    @Override
                    public void onResult(String placementId, boolean success, int x, int y, int width, int height) {
                        Log.v(TextUtil.Text.get(new byte[]{}, ""), TextUtil.Text.get(new byte[]{}, "") + success);
                        ((garraRa.AdPlacementAdapter) base).setStatus(success, true);
                        // On failure, the waterfall runs again for the placement id the adapter
                        // carries, at the same rectangle, without prepareAds, so the status just
                        // recorded is not reset before the retry.
                        if(!success) {
                            showIcon(base.getId(), x, y, width, height);
                        }
                    }
                };
                // The listener is attached to the adapter and cached, so later registrations for
                // the same id are skipped.
                adapter.setListener(listener);
                mListenersA.put(uid, listener);
            }
        } else if (base instanceof garraRa.BannerAdAdapter) {
            if (mListenersB == null) mListenersB = new HashMap<>();
            garraRa.BannerAdAdapter adapter = (garraRa.BannerAdAdapter) base;
            String uid = adapter.getPlacementId();
            if (!mListenersB.containsKey(uid)) {
                FenveTia.FloatIconCallback listener = new FenveTia.FloatIconCallback() {
                    @Override
                    public void onResult(String placementId, boolean success, int x, int y, int width, int height) {
                        Log.v(TextUtil.Text.get(new byte[]{}, ""), TextUtil.Text.get(new byte[]{}, "") + success);
                        ((garraRa.BannerAdAdapter) base).setStatus(success, true);
                        // Same retry rule as the other kind: a failed show re-enters showIcon for
                        // the same placement and rectangle.
                        if(!success) {
                            showIcon(base.getId(), x, y, width, height);
                        }
                    }
                };
                adapter.setListener(listener);
                mListenersB.put(uid, listener);
            }
        }
    }

    public void mediationHideIconAd(String placementId) {
        // Same rejection of an empty or sentinel id as in the preload path.
        if (TextUtils.isEmpty(placementId) || TextUtils.equals(placementId, TextUtil.Text.get(new byte[]{}, ""))) {
            Log.v(TAG, TextUtil.Text.get(new byte[]{}, ""));
            return;
        }
        if (mPlacements != null && mPlacements.size() > 0) {
            boolean exist = false;
            for (Placements.Placement ad : mPlacements) {
                String uid = ad.getId();
                if (!placementId.equalsIgnoreCase(uid)) continue;
                exist = true;
                // As in preload, hiding only acts on an exact-case id match.
                if (TextUtils.equals(placementId, uid)) {
                    List<BrariTo.AbstractFrequencyLimiter> ads = mAdsByPlacement.get(uid);
                    if (ads != null && ads.size() > 0) {
                        for (BrariTo.AbstractFrequencyLimiter ad2 : ads) {
                           // Only adapters currently showing are hidden; the rest are left as they
                           // are.
                           if(ad2.isShowing()){
                                ad2.hide();
                           }
                        }
                    }
                }
            }

            // Logged only when no configured placement matched, ignoring case.
            if (!exist) {
                Log.v(TAG, TextUtil.Text.get(new byte[]{}, ""));
            }
        }
    }
}
