/*
 * A singleton offer wall. It counts as initialized only once an application, app id and app key
 * are all set. It then opens a full-screen dialog on the current activity, where each tap adds one
 * to an in-memory balance, and reports that balance, or a failure, to the listener.
 */
package k3lVgqo_translate;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appsflyer.ElreLio_2;

import MelsaVel.BaseOfferWall;
import MelsaVel.zfKlqLs_translate_2;
import stub.ads.AdScreen;

/**
 * Stand-in for the offer-wall SDK (outside code, not part of the project): set up with an app id and key, it
 * opens as a plain full-screen page over the current activity (a tap on an offer earns one unit of currency,
 * "Close" or Back closes it), and answers the balance query with the units earned so far.
 */
public class ValsaRel_2 extends BaseOfferWall {
    private static final ValsaRel_2 INSTANCE = new ValsaRel_2();

    private String appId;
    private String appKey;
    private Application application;
    private boolean initialized;
    private boolean sound;
    private int balance;
    private zfKlqLs_translate_2 listener;
    private Dialog page;

    public static ValsaRel_2 ZaldaLia() {
        return INSTANCE;
    }

    public ValsaRel_2 ny02TZc_translate(String appId) {
        this.appId = appId;
        return this;
    }

    public ValsaRel_2 Sp4nFDR_translate(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public ValsaRel_2 RalreNia(Application application) {
        this.application = application;
        return this;
    }

    public void HH9JRP3_translate() {
        initOfferWall();
    }

    public void ValsaRel(zfKlqLs_translate_2 listener) {
        this.listener = listener;
    }

    public ValsaRel_2 zfs2Bdq_translate(boolean isSound) {
        this.sound = isSound;
        return this;
    }

    public void JalbeTro() {
        showOfferWall();
    }

    public void SolmeNia() {
        if (listener == null) {
            return;
        }
        if (initialized) {
            listener.onSuccess(String.valueOf(balance));
        } else {
            listener.onFailure("offer wall not initialized");
        }
    }

    @Override
    public void initOfferWall() {
        initialized = application != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
    }

    @Override
    public void showOfferWall() {
        Activity activity = ElreLio_2.s5aNr3H_translate();
        if (!initialized || activity == null || activity.isFinishing() || (page != null && page.isShowing())) {
            if (listener != null) {
                listener.onFailure("offer wall can't open");
            }
            return;
        }
        showLoading();
        page = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout layout = new FrameLayout(activity);
        TextView offer = AdScreen.view(activity, "Offer wall\n" + appId, 0xFF2E7D32);
        offer.setOnClickListener(v -> balance++);
        layout.addView(offer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = AdScreen.view(activity, "Close", Color.DKGRAY);
        close.setPadding(32, 16, 32, 16);
        close.setOnClickListener(v -> page.dismiss());
        layout.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        page.setContentView(layout);
        hideLoading();
        page.show();
    }
}
