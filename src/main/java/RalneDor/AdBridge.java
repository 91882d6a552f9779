package RalneDor;

import android.text.TextUtils;
import android.util.Log;

import ElreLio.SpinOk;
import ElreLio.SpinOkListener;
import ISLDrGs_translate.AppHolder;
import ValsaRel.StringDecoder;
import Mpxw5cm_translate.InteractionListener;
import FenveTia.CashCatIconAdManager;
import ObnoRel.IconAdManager;
import garraRa.IconAdProviderA;
import garraRa.IconAdProviderB;

import com.spin.ok.gp.utils.Error;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdBridge {

    private static final AdBridge INSTANCE = new AdBridge();

    private final String TAG = StringDecoder.decode(new byte[]{}, "");

    private IconAdProviderA providerA = null;
    private IconAdProviderB providerB = null;
    private InteractionListener listener = null;

    public static AdBridge getInstance() {
        return INSTANCE;
    }

    private boolean isEnabled() {
        return AppHolder.isEnabled();
    }

    public void init() {
        SpinOk.getInstance().setListener(new SpinOkListener() {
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
                    providerA.onInteractiveOpen();
                }
            }

            @Override
            public void onInteractiveClose(String s) {

            }

            @Override
            public void onInteractiveClick(String s) {
                if (listener != null) {
                    listener.onInteractiveClick(s);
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

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    public void consumeOrder(String orderId) {
        SpinOk.getInstance().consumeGSpaceOrder(orderId);
    }

    public void parseConfig(JSONArray configArray) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (configArray != null && configArray.length() > 0) {
            for (int i = 0; i < configArray.length(); i++) {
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

                if (TextUtils.equals(name, StringDecoder.decode(new byte[]{}, ""))) {
                    providerA = new IconAdProviderA(AppHolder.getContext(), name);
                    providerA.setPriority(priority);
                    providerA.setLimit(limit);
                } else if (TextUtils.equals(name, StringDecoder.decode(new byte[]{}, ""))) {
                    providerB = new IconAdProviderB(AppHolder.getContext(), name);
                    providerB.setPriority(priority);
                    providerB.setLimit(limit);
                }
            }
        }
        if (isEnabled()) {
            if (providerA != null) {
                providerA.load();
            }
            if (providerB != null) {
                providerB.load();
            }
        }
    }

    public void updateMediationConfig(JSONArray configArray) {
        MediationManager.getInstance().updateConfig(configArray);
    }

    public void adFlyShowIconAd(String page, int x, int y, int width, int height, boolean isSmall) {
        IconAdManager.getInstance().showIconAd(page, x, y, width, height, isSmall);
    }

    public void adFlyHideIconAd(String page) {
        IconAdManager.getInstance().hideIconAd(page);
    }

    public void okSpinLoadIconAd(String page) {
        SpinOk.getInstance().loadIconAd(page);
    }

    public boolean okSpinIsIconReady(String page) {
        return SpinOk.getInstance().isIconReady(page);
    }

    public void okSpinShowIconAd(String page, int x, int y, int width, int height) {
        if (providerA != null && !providerA.isReady()) {
            return;
        }
        SpinOk.getInstance().showIconAd(page, x, y, width, height);
    }

    public void okSpinHideIconAd(String page) {
        SpinOk.getInstance().hideIconAd(page);
    }

    public boolean okSpinIsInteractiveReady(String page) {
        return SpinOk.getInstance().isInteractiveReady(page);
    }

    public void okSpinOpenInteractive(String page) {
        if (providerA != null && !providerA.isReady()) {
            return;
        }
        SpinOk.getInstance().openInteractive(page);
    }

    public void cashCatShowIconAd(String page, int x, int y, int width, int height) {
        CashCatIconAdManager.getInstance().showIconAd(page, x, y, width, height);
    }

    public void cashCatHideIconAd(String page) {
        CashCatIconAdManager.getInstance().hideIconAd(page);
    }

    public void mediationLoadIconAd(String page) {
        MediationManager.getInstance().loadIconAd(page);
    }

    public void mediationShowIconAd(String page, int x, int y, int width, int height) {
        MediationManager.getInstance().showIconAd(page, x, y, width, height);
    }

    public void mediationHideIconAd(String page) {
        MediationManager.getInstance().hideIconAd(page);
    }

    public void flatAdsShowIconAd(String page, int x, int y, int width, int height) {
    }

    public void flatAdsHideIconAd(String page) {
    }
}
