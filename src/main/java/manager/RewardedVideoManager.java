/*
 * Builds and drives an ordered list of rewarded ad objects from a configuration, then reports
 * whether one is ready and shows the first that may play. Each setConfig variant clears the list
 * and creates one ad per entry whose provider value matches a known branch. Each ad gets its count
 * and loop limits plus the shared internalListener. A single torviNo.AdflyRewardAd is used when
 * the input is empty or parsing throws. The singleton keeps the list, the outer listener and
 * loopResetPending between calls. When the list is empty, readiness checks and showing go to
 * ObnoRel.AdflyManager instead.
 */
package manager;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import evredor.RewardedAdListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardedVideoManager {

    /**
     * Log tag used by every Log.v call in this class.
     */
    private final String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    /**
     * Created on the first getInstance call and returned on every later one.
     */
    private static RewardedVideoManager instance;

    /**
     * List order is priority: showRewardedVideo and hasRewardedVideo scan from index 0, so the
     * first configured entry is tried first. init and both setConfig methods replace the contents
     * wholesale.
     */
    private List<evredor.RewardedAd> rewards = null;

    private RewardedAdListener internalListener = null;  //listener指向实例
    private RewardedAdListener listener = null;  //这个是listener接口
    /**
     * Set only by showRewardedVideo when it decides loop counts must be reset. While it is true,
     * each galleFen callback resets every ad's loop count again. The next showRewardedVideo call
     * that finds a non-empty list clears it.
     */
    private boolean loopResetPending = false;

    public static RewardedVideoManager getInstance() {
        if (instance == null) {
            instance = new RewardedVideoManager();
        }
        return instance;
    }

    private RewardedVideoManager() {
        rewards = new ArrayList<>();
        // Each ad receives this one forwarder rather than the outer listener, so setListener may
        // be called before or after configuration. getListener is read on every callback, and a
        // null listener simply drops the event.
        internalListener = new RewardedAdListener() {
            @Override
            public void ValsaRel(evredor.RewardedAd reward) {
                if (getListener() != null)
                    getListener().ValsaRel(reward);
            }

            @Override
            public void RalreNia(evredor.RewardedAd reward) {
                if (getListener() != null)
                    getListener().RalreNia(reward);
            }

            @Override
            public void zfKlqLs_translate(evredor.RewardedAd reward) {
                if (getListener() != null)
                    getListener().zfKlqLs_translate(reward);
            }

            // Besides forwarding, this callback is where an armed loop reset is reapplied to all
            // ads.
            @Override
            public void galleFen(evredor.RewardedAd reward) {
                if (getListener() != null)
                    getListener().galleFen(reward);
                resetLoopCounts();
            }
        };
    }

    /**
     * Resets the list to the single default ad. Unlike setConfig it never checks shouldPreload, so
     * nothing is loaded here.
     */
    public void init() {
        rewards.clear();

        // add default reward
        torviNo.AdflyRewardAd REWARD_DEFAULT = new torviNo.AdflyRewardAd(com.appsflyer.ad.RalreNia_2.getContext(),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        REWARD_DEFAULT.ValsaRel(internalListener);
        rewards.add(REWARD_DEFAULT);
    }

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public RewardedAdListener getListener() {
        return listener;
    }

    /**
     * Preloading depends only on RalreNia_2.evredor(). Both setConfig methods consult it after the
     * list is rebuilt.
     */
    private boolean shouldPreload () {
        if (com.appsflyer.ad.RalreNia_2.evredor()) {
            return true;
        }
        return false;

    }

    /**
     * Each map yields one ad when its provider value matches one of the two branches below.
     * Unmatched entries are skipped, so a non-empty input can still leave the list empty, and then
     * the ObnoRel.AdflyManager fallbacks apply.
     */
    public void setConfig(List<Map<String, Object>> mapList)  {
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

        try {
            // A null or empty list is not an error: it resets to the single default ad, as init
            // does.
            if (mapList != null && mapList.size() > 0) {
                this.rewards.clear();

                // Declared outside the loop but assigned on every path for each item, so one
                // entry's loop count never carries over to the next.
                int _loop_count = -1;

                for (int i = 0; i < mapList.size(); i++) {
                    Map<String, Object> item = mapList.get(i);

                    String str_weight;
                    int weight = -1;
                    Object object;
                    String provider = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                    try {
                        // A non-String provider value throws ClassCastException. The outer catch
                        // turns that into limits of -1, and provider keeps its initial value.
                        provider = (String) item.get(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

                        String key_loop = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

                        // The value is read via toString and Double.parseDouble, then truncated.
                        // For example, 3 or "3.0" gives 3, "2.9" gives 2, and text such as "abc"
                        // gives -1. A missing key leaves -1.
                        Object obj = item.get(key_loop);
                        if (obj != null) {
                            str_weight = obj.toString();
                            try {
                                weight = (int) Double.parseDouble(str_weight);
                            } catch (Exception ex) {
                                weight = -1;
                            }
                        }

                        try {

                            String key_count = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                            object = item.get(key_count);
                            if (object == null) {
                                _loop_count = -1;
                            } else {
                                String str_count = object.toString();
                                try {
                                    // Same parse as the weight: "5.0" becomes 5, while a missing
                                    // key or unparsable text becomes -1.
                                    _loop_count = (int) Double.parseDouble(str_count);
                                } catch (Exception ex) {
                                    _loop_count = -1;
                                }
                            }

                            try {
                                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + provider
                                        + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + weight
                                        + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + _loop_count);
                            } catch (Exception ex) {
                                // logging failures are ignored
                            }
                        } catch (Exception ex) {
                            _loop_count = -1;
                        }
                    } catch (Exception ex) {
                        weight = -1;
                        _loop_count = -1;
                    }

                    // weight feeds setCountLimit and _loop_count feeds setLoopLimit. Both ad types
                    // get the same internalListener, so their events reach the outer listener.
                    if (TextUtils.equals(provider, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                        evredor.RewardedAd rewardVideo1 = new torviNo.AdflyRewardAd(com.appsflyer.ad.RalreNia_2.getContext(), provider);
                        rewardVideo1.setCountLimit(weight);
                        rewardVideo1.setLoopLimit(_loop_count);
                        rewardVideo1.ValsaRel(internalListener);

                        this.rewards.add(rewardVideo1);
                    } else if (TextUtils.equals(provider, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                        evredor.RewardedAd rewardVideo2 = new torviNo.BaiduRewardAd(com.appsflyer.ad.RalreNia_2.getContext(), provider);
                        rewardVideo2.setCountLimit(weight);
                        rewardVideo2.setLoopLimit(_loop_count);
                        rewardVideo2.ValsaRel(internalListener);
                        this.rewards.add(rewardVideo2);
                    }
                }

            } else {
                this.rewards.clear();

                //add default
                torviNo.AdflyRewardAd REWARD_DEFAULT = new torviNo.AdflyRewardAd(com.appsflyer.ad.RalreNia_2.getContext(),
                        ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                REWARD_DEFAULT.ValsaRel(internalListener);
                rewards.add(REWARD_DEFAULT);
            }
        } catch (Exception ex) {
            // Any exception escaping the per-item handling, such as one from an ad constructor,
            // discards the partly built list and leaves only the default ad.
            this.rewards.clear();
            //add default
            torviNo.AdflyRewardAd REWARD_DEFAULT = new torviNo.AdflyRewardAd(com.appsflyer.ad.RalreNia_2.getContext(),
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            REWARD_DEFAULT.ValsaRel(internalListener);
            rewards.add(REWARD_DEFAULT);
        }

        // Runs for whatever list resulted, including the default ad, and calls loadAd on every
        // entry in list order.
        if (shouldPreload()) {
            if (this.rewards != null && this.rewards.size() > 0) {
                for (int i = 0; i < this.rewards.size(); i++) {
                    this.rewards.get(i).loadAd();
                }
            }
        }

    }


    /**
     * Same flow as the map version, but reads JSONObject entries and has a third branch that
     * creates torviNo.RadRewardAd.
     */
    public void setConfig(JSONArray rewardJsonArray)  {
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

        try {
            if (rewardJsonArray != null && rewardJsonArray.length() > 0) {
                this.rewards.clear();

                int rewardCount = rewardJsonArray.length();

                for (int i = 0; i < rewardCount; i++) {
                    // optJSONObject returns null for an element that is not an object. The opt
                    // calls below then throw NullPointerException, which the outer catch turns
                    // into limits of -1 with provider left at its initial value.
                    JSONObject rewardJson = rewardJsonArray.optJSONObject(i);

                    //reward type key
                    String rewardType = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                    //weight key
                    String rewardWeightKey = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                    //loop count key
                    String rewardLoopCountKey = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

                    String provider = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                    int weight = -1;
                    int loopCount = -1;
                    try {
                        String str_weight;
                        Object object;
                        // Unlike the map version, any provider value is accepted through toString,
                        // so a numeric provider is compared as text.
                        Object provider_obj = rewardJson.opt(rewardType);
                        if (provider_obj != null) {
                            provider = provider_obj.toString();
                        }

                        Object obj = rewardJson.opt(rewardWeightKey);
                        if (obj == null) {
                            weight = -1;
                        } else {
                            str_weight = obj.toString();
                            try {
                                // Truncating parse: 4 or "4.7" gives 4, while a non-numeric string
                                // gives -1.
                                weight = (int) Double.parseDouble(str_weight);
                            } catch (Exception ex) {
                                weight = -1;
                            }
                        }

                        try {

                            object = rewardJson.opt(rewardLoopCountKey);
                            if (object == null) {
                                loopCount = -1;
                            } else {
                                String str_count = object.toString();
                                try {
                                    loopCount = (int) Double.parseDouble(str_count);
                                } catch (Exception ex) {
                                    loopCount = -1;
                                }
                            }

                            try {
                                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + provider
                                        + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + weight
                                        + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + loopCount);
                            } catch (Exception ex) {
                                // logging failures are ignored
                            }
                        } catch (Exception ex) {
                            loopCount = -1;
                        }
                    } catch (Exception ex) {
                        weight = -1;
                        loopCount = -1;
                    }


                    // The first matching branch wins, and an entry matching none adds nothing.
                    if (TextUtils.equals(provider, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                        evredor.RewardedAd rewardVideo = new torviNo.AdflyRewardAd(com.appsflyer.ad.RalreNia_2.getContext(), provider);
                        rewardVideo.setCountLimit(weight);
                        rewardVideo.setLoopLimit(loopCount);

                        rewardVideo.ValsaRel(internalListener);
                        this.rewards.add(rewardVideo);

                    } else if (TextUtils.equals(provider, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                        evredor.RewardedAd rewardVideo = new torviNo.BaiduRewardAd(com.appsflyer.ad.RalreNia_2.getContext(), provider);
                        rewardVideo.setCountLimit(weight);
                        rewardVideo.setLoopLimit(loopCount);

                        rewardVideo.ValsaRel(internalListener);
                        this.rewards.add(rewardVideo);

                    } else if (TextUtils.equals(provider, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                        evredor.RewardedAd rewardVideo = new torviNo.RadRewardAd(com.appsflyer.ad.RalreNia_2.getContext(), provider);
                        rewardVideo.setCountLimit(weight);
                        rewardVideo.setLoopLimit(loopCount);

                        rewardVideo.ValsaRel(internalListener);
                        this.rewards.add(rewardVideo);

                    }
                }


            } else {
                this.rewards.clear();

                //add default
                torviNo.AdflyRewardAd REWARD_DEFAULT = new torviNo.AdflyRewardAd(com.appsflyer.ad.RalreNia_2.getContext(),
                        ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                REWARD_DEFAULT.ValsaRel(internalListener);
                rewards.add(REWARD_DEFAULT);
            }
        } catch (Exception ex) {
            // Any exception escaping the loop replaces everything built so far with the single
            // default ad.
            this.rewards.clear();

            //add default
            torviNo.AdflyRewardAd REWARD_DEFAULT = new torviNo.AdflyRewardAd(com.appsflyer.ad.RalreNia_2.getContext(),
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            REWARD_DEFAULT.ValsaRel(internalListener);
            rewards.add(REWARD_DEFAULT);
        }

        if(shouldPreload()) {
            if (this.rewards != null && this.rewards.size() > 0) {
                for (int i = 0; i < this.rewards.size(); i++) {
                    this.rewards.get(i).loadAd();
                }
            }
        }
    }

    /**
     * Returns true as soon as any ad reports isReady, and false if none does. With an empty list,
     * the answer comes from ObnoRel.AdflyManager.checkAndLoad instead.
     */
    public boolean hasRewardedVideo(String showPlace){
        if (this.rewards != null && this.rewards.size() > 0){
            boolean result = false;
            for (int i = 0; i < this.rewards.size(); i++) {
                result = this.rewards.get(i).isReady();
                if (result == true) {
                    return result;
                }
            }
            return result;
        } else {
            boolean google = ObnoRel.AdflyManager.getInstance().checkAndLoad();
            return google;
        }
    }

    /**
     * Shows the first ad whose isReady is true at showPlace. If none is ready, or the list is
     * empty, ObnoRel.AdflyManager.showRewardedAd is used instead. Unlike showRewardedVideo, it
     * ignores canShow and the limits.
     */
    private void playReady(String showPlace)
    {
        boolean playSuccess = false;
        if (this.rewards != null && this.rewards.size() > 0){
            for (int i = 0; i < this.rewards.size(); i++) {
                evredor.RewardedAd video = this.rewards.get(i);
                if(video.isReady() == true) {
                    playSuccess = true;
                    video.showAd(showPlace);
                    break;
                }
            }
        }
        if (playSuccess == false) {
            ObnoRel.AdflyManager.getInstance().showRewardedAd();
        }
    }

    /**
     * Reapplies resetLoopCount to every ad, but only while showRewardedVideo has armed
     * loopResetPending. Otherwise the galleFen callback leaves counts untouched.
     */
    private void resetLoopCounts() {

        if (loopResetPending == false) {
            return;
        }

        if (this.rewards != null && this.rewards.size() > 0){
            for (int i = 0; i < this.rewards.size(); i++) {
                evredor.RewardedAd video = this.rewards.get(i);
                video.resetLoopCount();
            }
        }
    }

    /**
     * Scans ads in list order and shows the first whose canShow is true, while deciding whether
     * every loop count must be reset. Example with ads A, B, C: A cannot show and isLimited, so it
     * is skipped without a reset. B cannot show and is not limited, so reset is set. C can show
     * and is played. Afterwards all three get resetLoopCount and setResetLoopOnNext(true).
     */
    public void showRewardedVideo(String showPlace) {
        if (this.rewards != null && this.rewards.size() > 0)  {

            boolean play_ready = false;
            int _max_count = this.rewards.size();
            boolean reset = false;
            for (int i = 0; i < _max_count; i++) {
                evredor.RewardedAd video = this.rewards.get(i);
                boolean ready = video.canShow();
                if (ready == false) {

                    // A blocked ad that is limited sets reset only when it is the last entry. A
                    // blocked ad that is not limited sets it at any position. Either way the scan
                    // moves on to the next ad.
                    if (video.isLimited() && i != (_max_count-1)) {
                        continue;
                    }
                    else {
                        reset = true;
                    }
                    continue;
                }

                // Only the last ad can set reset by reaching its limit with this show; an earlier
                // ad in that state is shown without one.
                if (video.reachesLimitOnNextShow() && i == (_max_count-1)) {
                    reset = true;
                }

                video.showAd(showPlace);
                play_ready = true;
                break;
            }

            // Nothing could play. No fallback is attempted here, unlike the empty-list branch.
            if (play_ready == false) {
                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            }


            // loop counts are reset again when the current video closes
            loopResetPending = false;
            // The flag was just cleared and is armed again only when this call asked for a reset.
            // A pending reset therefore lasts until the next show attempt with a non-empty list.
            if (reset) {
                loopResetPending = true;
                for (int i = 0; i < this.rewards.size(); i++) {
                    this.rewards.get(i).resetLoopCount();
                    this.rewards.get(i).setResetLoopOnNext(true);
                }
            }

        }
        else {


            // With no configured ads, showing is handed entirely to ObnoRel.AdflyManager.
            ObnoRel.AdflyManager.getInstance().showRewardedAd();
        }
    }

}
