package com.spin.ok.gp;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.spin.ok.gp.model.GSpaceReward;
import com.spin.ok.gp.utils.Error;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import stub.ads.AdScreen;

/**
 * Stand-in for the OkSpin SDK (an ad service not rebuilt here). Calls back on the main looper. initSDK fails with
 * an empty app id; icons load per placement once initialised and show as a plain solid-colour view whose click
 * opens the interactive page; the interactive page and GSpace open as plain screens on the resumed activity and
 * call back open/close. Each click inside GSpace completes a task there, which earns an order (reward id = the
 * placement, a new order id, the time); queryGSpaceRewards answers the orders not yet paid out, and
 * notifyGSPubTaskPayout pays out known orders and refuses unknown ones.
 */
public class OkSpin {
    private static final int COLOR = 0xFF6A1B9A;

    private static boolean init;
    private static SpinListener listener;
    private static String userId;
    private static final Set<String> readyIcons = new HashSet<>();
    private static final List<GSpaceReward.GSpaceOrder> unpaidOrders = new ArrayList<>();

    public interface SpinListener {
        void onInitSuccess();

        void onInitFailed(Error error);

        void onIconReady(String placement);

        void onIconLoadFailed(String placement, Error error);

        void onIconShowFailed(String placement, Error error);

        void onIconClick(String placement);

        void onUserInteraction(String placement, String data);

        void onInteractiveOpen(String placement);

        void onInteractiveOpenFailed(String placement, Error error);

        void onInteractiveClose(String placement);

        void onGSpaceOpen(String placement);

        void onGSpaceOpenFailed(String placement, Error error);

        void onGSpaceClose(String placement);

        void onOfferWallOpen(String placement);

        void onOfferWallOpenFailed(String placement, Error error);

        void onOfferWallClose(String placement);
    }

    public interface QueryGSpaceRewardsCallback {
        void onGetGSRewards(GSpaceReward reward);

        void onGetGSRewardsError(Error error);
    }

    public interface GSPubTaskPayoutCallback {
        void onGSPubTaskPayoutSuccess();

        void onGSPubTaskPayoutError(Error error);
    }

    private static void tell(Consumer<SpinListener> callback) {
        if (listener != null) {
            callback.accept(listener);
        }
    }

    public static boolean isInit() {
        return init;
    }

    public static void initSDK(String appId) {
        AdScreen.app();
        AdScreen.post(() -> {
            if (TextUtils.isEmpty(appId)) {
                tell(l -> l.onInitFailed(new Error("app id is empty")));
                return;
            }
            init = true;
            tell(SpinListener::onInitSuccess);
        });
    }

    public static void setListener(SpinListener spinListener) {
        listener = spinListener;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void loadIcon(String placement) {
        AdScreen.post(() -> {
            if (!init || TextUtils.isEmpty(placement)) {
                tell(l -> l.onIconLoadFailed(placement, new Error(init ? "placement is empty" : "SDK not initialized")));
                return;
            }
            readyIcons.add(placement);
            tell(l -> l.onIconReady(placement));
        });
    }

    public static boolean isIconReady(String placement) {
        return readyIcons.contains(placement);
    }

    public static View showIcon(String placement) {
        Context context = AdScreen.activity() != null ? AdScreen.activity() : AdScreen.app();
        if (!isIconReady(placement) || context == null) {
            AdScreen.post(() -> tell(l -> l.onIconShowFailed(placement, new Error("icon not ready"))));
            return null;
        }
        TextView icon = AdScreen.view(context, "OkSpin\n" + placement, COLOR);
        icon.setOnClickListener(v -> {
            tell(l -> l.onIconClick(placement));
            openInteractive(placement);
        });
        return icon;
    }

    public static boolean isInteractiveReady(String placement) {
        return init && !TextUtils.isEmpty(placement);
    }

    public static void openInteractive(String placement) {
        AdScreen.post(() -> {
            Dialog page = isInteractiveReady(placement) ? AdScreen.open(AdScreen.activity(), "OkSpin interactive\n" + placement,
                    COLOR, () -> { }, () -> tell(l -> l.onInteractiveClose(placement))) : null;
            if (page == null) {
                tell(l -> l.onInteractiveOpenFailed(placement, new Error("interactive not ready or no activity")));
            } else {
                tell(l -> l.onInteractiveOpen(placement));
            }
        });
    }

    public static void openGSpace(String placement) {
        AdScreen.post(() -> {
            Dialog page = isInteractiveReady(placement) ? AdScreen.open(AdScreen.activity(), "OkSpin GSpace\n" + placement,
                    COLOR, () -> unpaidOrders.add(new GSpaceReward.GSpaceOrder(placement, UUID.randomUUID().toString(),
                            System.currentTimeMillis())), () -> tell(l -> l.onGSpaceClose(placement))) : null;
            if (page == null) {
                tell(l -> l.onGSpaceOpenFailed(placement, new Error("GSpace not ready or no activity")));
            } else {
                tell(l -> l.onGSpaceOpen(placement));
            }
        });
    }

    public static void queryGSpaceRewards(QueryGSpaceRewardsCallback callback) {
        AdScreen.post(() -> {
            if (!init) {
                callback.onGetGSRewardsError(new Error("SDK not initialized"));
            } else {
                callback.onGetGSRewards(new GSpaceReward(new ArrayList<>(unpaidOrders)));
            }
        });
    }

    public static void notifyGSPubTaskPayout(List<GSpaceReward.GSpaceOrder> orders, GSPubTaskPayoutCallback callback) {
        AdScreen.post(() -> {
            List<GSpaceReward.GSpaceOrder> paid = new ArrayList<>();
            for (GSpaceReward.GSpaceOrder order : orders) {
                GSpaceReward.GSpaceOrder known = null;
                for (GSpaceReward.GSpaceOrder unpaid : unpaidOrders) {
                    if (TextUtils.equals(unpaid.getOrderId(), order.getOrderId())) {
                        known = unpaid;
                    }
                }
                if (known == null) {
                    callback.onGSPubTaskPayoutError(new Error("unknown or paid order " + order.getOrderId()));
                    return;
                }
                paid.add(known);
            }
            unpaidOrders.removeAll(paid);
            callback.onGSPubTaskPayoutSuccess();
        });
    }
}
