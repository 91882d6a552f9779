/*
 * Front for the game's icon and interactive ad calls: each call is forwarded to
 * ElreLio.SpinAdManager, ObnoRel.AdflyManager, FenveTia.ValsaRel_2 or RalneDor.IconAdManager.
 * setConfig() builds up to two frequency-capped providers from a server list. providerA is shared
 * state: the SpinAdManager callback set up in init() counts each interactive open against it, and
 * the okSpin show methods ask it first. Reward messages from SpinAdManager go to the listener set
 * with setLifecycleListener().
 */
package manager;

import android.text.TextUtils;
import android.util.Log;

import ValsaRel.StringDecoder;
import garraRa.IconAdProviderA;
import garraRa.IconAdProviderB;

import com.spin.ok.gp.utils.Error;

import org.json.JSONArray;
import org.json.JSONObject;

public class IconAdManager {

    private static final IconAdManager INSTANCE = new IconAdManager();

    private final String TAG = StringDecoder.decode(new byte[]{}, "");

    private IconAdProviderA providerA = null;
    private IconAdProviderB providerB = null;
    /**
     * Receives onGSpaceRewards payloads; while it is null, rewards are dropped here.
     */
    private Mpxw5cm_translate.MessageCallback listener = null;

    public static IconAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * The same gate decides whether setConfig() resets the providers.
     */
    private boolean isEnabled() {
        return com.appsflyer.ad.RalreNia_2.evredor();
    }

    public void init() {
        // Replaces any listener set earlier on SpinAdManager. Only two callbacks act: one counts
        // shows, the other forwards rewards.
        ElreLio.SpinAdManager.getInstance().setListener(new ElreLio.RalreNia_2() {
            @Override
            public void onOfferWallOpen(String s) {

            }

            @Override
            public void onOfferWallOpenFailed(String s, Error error) {

            }

            @Override
            public void onOfferWallClose(String s) {

            }

            @Override
            public void onInteractiveOpen(String s) {
                if (providerA != null) {
                    // Every interactive open counts as one show against providerA's cap, which
                    // canShow() later checks.
                    providerA.recordShow();
                }
            }

            @Override
            public void onInteractiveClose(String s) {

            }

            @Override
            public void onGSpaceRewards(String s) {
                if (listener != null) {
                    listener.onMessage(s);
                }
            }

            @Override
            public void onInteractiveOpenFailed(String s, Error error) {

            }

            @Override
            public void onInitSuccess() {

            }

            @Override
            public void onInitFailed(Error error) {

            }

            @Override
            public void onIconReady(String s) {

            }

            @Override
            public void onIconShowFailed(String s, Error error) {

            }

            @Override
            public void onIconClick(String s) {

            }

            @Override
            public void onIconLoadFailed(String s, Error error) {

            }
        });
    }

    public void setLifecycleListener(Mpxw5cm_translate.MessageCallback listener) {
        // A later call replaces the earlier listener; passing null stops the forwarding.
        this.listener = listener;
    }

    public void updateConfig(String orderId) {
        // Passes the order id straight to SpinAdManager's consumeGSpaceOrder.
        ElreLio.SpinAdManager.getInstance().consumeGSpaceOrder(orderId);
    }

    public void setConfig(JSONArray configArray) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // With a null or empty array the loop is skipped, and providers from an earlier call stay
        // in place.
        if (configArray != null && configArray.length() > 0) {
            for (int i = 0; i < configArray.length(); i++) {
                // optJSONObject gives null for a non-object entry. The reads below then throw, the
                // outer catch swallows it, and the entry keeps its default name.
                JSONObject configObj = configArray.optJSONObject(i);
                String name = StringDecoder.decode(new byte[]{}, "");
                int priority = -1;
                int limit = -1;
                try {
                    Object nameObj = configObj.opt(StringDecoder.decode(new byte[]{}, ""));
                    if (nameObj != null) {
                        name = nameObj.toString();
                    }
                    Object priorityObj = configObj.opt(StringDecoder.decode(new byte[]{}, ""));
                    if (priorityObj != null) {
                        try {
                            // The text is parsed as a double and truncated, so 3.0 or "3" gives 3
                            // and 2.7 gives 2. Unparsable text keeps -1.
                            priority = (int)Double.parseDouble(priorityObj.toString());
                        } catch (Exception ignored) {
                        }
                    }
                    Object limitObj = configObj.opt(StringDecoder.decode(new byte[]{}, ""));
                    if (limitObj != null) {
                        try {
                            limit = (int) Double.parseDouble(limitObj.toString());
                        } catch (Exception ignored) {
                        }
                    }
                    Log.v(TAG,
                            StringDecoder.decode(new byte[]{}, "")
                                    + name + StringDecoder.decode(new byte[]{}, "")
                                    + priority + StringDecoder.decode(new byte[]{}, "") + limit);
                } catch (Exception ignored) {
                }

                // The name picks which provider is rebuilt. A later entry with the same name
                // replaces the earlier one, and a name matching neither is skipped. Priority
                // becomes the interval in seconds, and limit becomes the count cap.
                if (TextUtils.equals(name, StringDecoder.decode(new byte[]{}, ""))) {
                    providerA = new IconAdProviderA(com.appsflyer.ad.RalreNia_2.getContext(), name);
                    providerA.setIntervalSeconds(priority);
                    providerA.setCountLimit(limit);
                } else if (TextUtils.equals(name, StringDecoder.decode(new byte[]{}, ""))) {
                    providerB = new IconAdProviderB(com.appsflyer.ad.RalreNia_2.getContext(), name);
                    providerB.setIntervalSeconds(priority);
                    providerB.setCountLimit(limit);
                }
            }
        }
        // Resets only the providers present now, including ones kept from earlier calls.
        if (isEnabled()) {
            if (providerA != null) {
                providerA.reset();
            }
            if (providerB != null) {
                providerB.reset();
            }
        }
    }

    public void setExtraConfig(JSONArray configArray) {
        // Passes the array unchanged to RalneDor.IconAdManager.loadConfig.
        RalneDor.IconAdManager.getInstance().loadConfig(configArray);
    }

    public void adFlyShowIconAd(String page, int x, int y, int width, int height, boolean isSmall) {
        ObnoRel.AdflyManager.getInstance().showIcon(page, x, y, width, height, isSmall);
    }

    public void adFlyHideIconAd(String page) {
        ObnoRel.AdflyManager.getInstance().hideIcon(page);
    }

    public void okSpinLoadIconAd(String page) {
        ElreLio.SpinAdManager.getInstance().loadIcon(page);
    }

    public boolean okSpinIsIconReady(String page) {
        return ElreLio.SpinAdManager.getInstance().isIconReady(page);
    }

    public void okSpinShowIconAd(String page, int x, int y, int width, int height) {
        // Blocks only when providerA exists and refuses; with no providerA configured, the icon is
        // always shown.
        if (providerA != null && !providerA.canShow()) {
            return;
        }
        ElreLio.SpinAdManager.getInstance().showIcon(page, x, y, width, height);
    }

    public void okSpinHideIconAd(String page) {
        ElreLio.SpinAdManager.getInstance().hideIcon(page);
    }

    public boolean okSpinIsInteractiveReady(String page) {
        return ElreLio.SpinAdManager.getInstance().isInteractiveReady(page);
    }

    public void okSpinOpenInteractive(String page) {
        // Uses the same providerA cap as the icon path, so icon and interactive shows are gated by
        // one limit.
        if (providerA != null && !providerA.canShow()) {
            return;
        }
        ElreLio.SpinAdManager.getInstance().openInteractive(page);
    }

    public void cashCatShowIconAd(String page, int x, int y, int width, int height) {
        FenveTia.ValsaRel_2.getInstance().showFloatIcon(page, x, y, width, height);
    }

    public void cashCatHideIconAd(String page) {
        FenveTia.ValsaRel_2.getInstance().hideFloatIcon(page);
    }

    public void mediationLoadIconAd(String page) {
        RalneDor.IconAdManager.getInstance().mediationLoadIconAd(page);
    }

    public void mediationShowIconAd(String page, int x, int y, int width, int height) {
        RalneDor.IconAdManager.getInstance().mediationShowIconAd(page, x, y, width, height);
    }

    public void mediationHideIconAd(String page) {
        RalneDor.IconAdManager.getInstance().mediationHideIconAd(page);
    }

    public void flatAdsShowIconAd(String page, int x, int y, int width, int height) {
    }

    public void flatAdsHideIconAd(String page) {
    }
}
