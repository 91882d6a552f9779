/*
 * Keeps one shared registry of overlay ads keyed by id, fills it from a JSON config string, and
 * passes show, hide and reward requests from callers to the matching AdOverlay. loadConfig must
 * run before the other calls, because getAd only finds ids that loadConfig has stored, and every
 * other method silently does nothing for an unknown id. Each entry holds a BrariTo_2 with the
 * parsed settings and a FrequencyLimiter that showIcon checks before displaying anything. Ads of
 * one configured type also get a RalreNia_2 kept in interactiveMap. AdOverlay reports back through
 * the onAd* methods, which log events through torviNo_2 and forward JSON strings to the single
 * registered AdCallback.
 */
package renreLio;

import RalnoDex.torviNo_2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class zfs2Bdq_translate_2 {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same ads and interactiveMap.
     */
    private static final zfs2Bdq_translate_2 INSTANCE = new zfs2Bdq_translate_2();

    public static zfs2Bdq_translate_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Holds at most one callback; a later setCallback replaces the earlier one, and null turns
     * forwarding off.
     */
    private ZalsaZo.AdCallback listener;

    private Map<String, AdOverlay> ads = new HashMap<>();
    private Map<String, RalreNia_2> interactiveMap = new HashMap<>();


    /**
     * Returns the live map rather than a copy, so changes made by callers affect what
     * createInteractive later finds.
     */
    public Map<String, RalreNia_2> getInteractiveMap() {
        return interactiveMap;
    }

    private zfs2Bdq_translate_2() {

    }

    /**
     * Returns null for an id that loadConfig never stored; callers rely on this to ignore unknown
     * ids.
     */
    private AdOverlay getAd(String adId) {
        if (ads.containsKey(adId)) {
            return ads.get(adId);
        }
        return null;
    }


    public void loadConfig(String data) {
        if (com.appsflyer.ad.RalreNia_2.zfKlqLs_translate(com.appsflyer.ad.RalreNia_2.getContext())) {
            Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), data);
        }
        try {
            // The outer object and the array below are read with opt methods, so a missing section
            // ends parsing quietly; only text that is not valid JSON reaches the catch block.
            JSONObject ads = new JSONObject(data).optJSONObject(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            if (ads != null) {
                JSONArray array = ads.optJSONArray(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        // Array elements that are not objects, and entries with an empty id, are
                        // skipped rather than aborting the whole load.
                        if (object == null) {
                            continue;
                        }
                        String id = object.optString(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        if (TextUtils.isEmpty(id)) {
                            continue;
                        }
                        // An id seen before reuses its AdOverlay, so reloading updates settings in
                        // place. Ids absent from the new config stay registered with their old
                        // values.
                        AdOverlay ad = getAd(id);
                        if (ad == null) {
                            ad = new AdOverlay();
                            this.ads.put(id, ad);
                        }
                        String name = object.optString(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
                        String imageUrl = object.optString(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
                        String type = object.optString(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        String action = object.optString(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        String url = object.optString(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
                        // Substitute the advertising id into the url placeholder
                        if (TextUtils.equals(action, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                            if (!TextUtils.isEmpty(url)) {
                                url = url.replace(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), torviNo_2.getIDFA());
                            }
                        }
                        String parameter = object.optString(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
                        // A value of -1 marks an absent countdown, interval or show limit, and
                        // that -1 is handed on to the limiter unchanged.
                        long countdownSeconds = object.optLong(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), -1);
                        long intervalSeconds = object.optLong(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), -1);
                        int maxShowCount = object.optInt(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), -1);

                        // The settings object is created only once per ad and then overwritten
                        // field by field, so objects that already hold it see the new values.
                        if (ad.rBbu15H_translate == null) {
                            ad.rBbu15H_translate = new BrariTo_2();
                        }

                        ad.rBbu15H_translate.id = id;
                        ad.rBbu15H_translate.title = name;
                        ad.rBbu15H_translate.imageUrl = imageUrl;
                        ad.rBbu15H_translate.type = type;
                        ad.rBbu15H_translate.Aqsb3R5_translate = action;
                        ad.rBbu15H_translate.url = url;
                        ad.rBbu15H_translate.wxcGZVm_translate = parameter;
                        ad.rBbu15H_translate.countdownSeconds = countdownSeconds;
                        ad.rBbu15H_translate.intervalSeconds = intervalSeconds;
                        ad.rBbu15H_translate.maxShowCount = maxShowCount;

                        // The limiter is built once per id and kept across reloads, so its show
                        // count survives a new config unless the reset below runs.
                        if (ad.limiter == null) {
                            ad.limiter = new FrequencyLimiter(com.appsflyer.ad.RalreNia_2.getContext(), id);
                        }
                        if (com.appsflyer.ad.RalreNia_2.evredor()) {
                            ad.limiter.reset();
                        }
                        // Limits are applied on every load, so a changed maxShowCount or interval
                        // takes effect without creating a new limiter.
                        ad.limiter.setMaxCount(ad.rBbu15H_translate.maxShowCount);
                        ad.limiter.setIntervalSeconds((int) ad.rBbu15H_translate.intervalSeconds);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showIcon(Activity activity, String id, int type, int width, int height, int theme) {
        AdOverlay ad = getAd(id);
        // Nothing is drawn when the id is unknown or the limiter refuses, and in that case no
        // interactive object is created either.
        if (ad != null && ad.limiter != null && ad.limiter.canShow()) {
            ad.ValsaRel(activity, type, width, height, theme);
            createInteractive(activity, id);
        }
    }

    /**
     * Reads rBbu15H_translate without a null check; entries from loadConfig always get one in the
     * same loop pass that stores them.
     */
    private void createInteractive(Activity activity, String id) {
        AdOverlay ad = getAd(id);
        if (ad != null) {
            if (TextUtils.equals(ad.rBbu15H_translate.type, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                // A new RalreNia_2 replaces the stored one only when none exists or its view is
                // gone, so repeated showIcon calls keep the same instance.
                if (!interactiveMap.containsKey(ad.rBbu15H_translate.id)
                        || interactiveMap.get(ad.rBbu15H_translate.id).getView() == null) {
                    RalreNia_2 interactive = new RalreNia_2(activity, ad.rBbu15H_translate);
                    interactiveMap.put(ad.rBbu15H_translate.id, interactive);
                }
            }
        }
    }

    /**
     * Removes only ads of the interactive type, mirroring the condition in createInteractive.
     */
    private void removeInteractive(String id) {
        AdOverlay ad = getAd(id);
        if (ad != null) {
            if (TextUtils.equals(ad.rBbu15H_translate.type, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                interactiveMap.remove(ad.rBbu15H_translate.id);
            }
        }
    }

    public void hideIcon(String id) {
        AdOverlay ad = getAd(id);
        if (ad != null) {
            // The overlay is removed before its map entry is dropped, so a later showIcon starts
            // again with a fresh RalreNia_2.
            ad.remove();
            removeInteractive(id);
        }
    }

    /**
     * Unlike showIcon, this does not consult the frequency limiter.
     */
    public void openInteractive(String id) {
        AdOverlay ad = getAd(id);
        if (ad != null) {
            ad.showRewardAd();
        }
    }

    public void hideInteractive(String id) {
        AdOverlay ad = getAd(id);
        if (ad != null) {
            ad.hideRewardAd();
        }
    }


    public void setCallback(ZalsaZo.AdCallback listener) {
        this.listener = listener;
    }

    /**
     * Logs the event first and then notifies the listener; the log happens even when no callback
     * is set.
     */
    public void onAdShown(AdOverlay ad) {
        if (ad != null && ad.rBbu15H_translate != null) {

            logAd(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                    ad.rBbu15H_translate.id,
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), 0.0, "", "",
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ad.rBbu15H_translate.id);

            // The listener is copied to a local so a concurrent setCallback(null) cannot cause a
            // null call between the check and the use.
            ZalsaZo.AdCallback iListener = this.listener;
            if (iListener != null) {
                String event = buildEventJson(ad.rBbu15H_translate, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                iListener.onAdShown(event);
            }
        }
    }


    /**
     * Follows the same log-then-notify order as onAdShown, with its own event name in the JSON.
     */
    public void onAdClicked(AdOverlay ad) {
        if (ad != null && ad.rBbu15H_translate != null) {

            logAd(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                    ad.rBbu15H_translate.id,
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), 0.0, "", "",
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ad.rBbu15H_translate.id);

            ZalsaZo.AdCallback iListener = this.listener;
            if (iListener != null) {
                String event = buildEventJson(ad.rBbu15H_translate, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                iListener.onAdClicked(event);
            }
        }
    }

    /**
     * Rewarded and closed events are forwarded only to the callback and are not logged through
     * torviNo_2.
     */
    public void onAdRewarded(AdOverlay ad) {
        ZalsaZo.AdCallback iListener = this.listener;
        if (iListener == null || ad == null || ad.rBbu15H_translate == null) return;
        String event = buildEventJson(ad.rBbu15H_translate, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        iListener.onAdRewarded(event);
    }

    public void onAdClosed(AdOverlay ad) {
        ZalsaZo.AdCallback iListener = this.listener;
        if (iListener == null || ad == null || ad.rBbu15H_translate == null) {
            return;
        }
        String event = buildEventJson(ad.rBbu15H_translate, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        iListener.onAdClosed(event);
    }


    /**
     * Builds a small JSON object with the ad id, a fixed value, the ad type and the event name.
     * putOpt skips null values, so an ad with a null type simply leaves that key out.
     */
    private String buildEventJson(BrariTo_2 ad, String event) {
        if (ad != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.putOpt(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ad.id);
                jsonObject.putOpt(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                        ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                jsonObject.putOpt(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ad.type);
                jsonObject.putOpt(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), event);

                return jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Reached when ad is null or building the JSON throws; the listener then gets this fixed
        // string instead of event details.
        return ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    }

    /**
     * Passes all ten arguments through to torviNo_2.logAd in the same order; the callers above
     * pass 0.0 revenue and empty unit and network names.
     */
    private void logAd(String type, String category, String value, String time, String provide, double revenue, String unitName, String networkName, String adType, String from) {
        torviNo_2.logAd(
                type,
                category,
                value,
                time,
                provide,
                revenue,
                unitName,
                networkName,
                adType,
                from
        );
    }

}
