/*
 * Wraps an offer-wall component behind one eagerly created instance. ValsaRel(Application, Map)
 * reads an app id and a key from the config and hands them, with the application, to the object
 * returned by k3lVgqo_translate.ValsaRel_2.ZaldaLia(). It then registers a callback that forwards
 * success and failure messages to the listener set through ValsaRel(listener). openOfferWall and
 * queryCurrencyBalance act only when the given name matches offerWallName, ignoring case.
 */
package MelsaVel;

import android.app.Application;
import android.text.TextUtils;

import java.util.Map;

public class ValsaRel_2 {

    private static final ValsaRel_2 INSTANCE = new ValsaRel_2();
    /**
     * openOfferWall and queryCurrencyBalance compare the name they receive against this value,
     * ignoring case, and do nothing on a mismatch.
     */
    private static String offerWallName = ValsaRel_2.RalreNia(new byte[]{}, "");
    private zfKlqLs_translate_2 listener;

    private ValsaRel_2() {
    }

    public static ValsaRel_2 je93ooH_translate() {
        return INSTANCE;
    }

    /**
     * 初始化广告墙
     */
    public void ValsaRel(Application application, Map<String, String> adConfig) {
        // A null config skips setup entirely, so no callback is registered and the offer wall is
        // not configured by this call.
        if (adConfig != null) {
            String appId = adConfig.get(ValsaRel_2.RalreNia(new byte[]{}, ""));
            String appKey = adConfig.get(ValsaRel_2.RalreNia(new byte[]{}, ""));
            // Both values must be non-empty and must differ from the hidden strings they are
            // compared with; if either check fails, nothing is configured.
            if (!TextUtils.isEmpty(appId) && !TextUtils.equals(appId, ValsaRel_2.RalreNia(new byte[]{}, "")) &&
                    !TextUtils.isEmpty(appKey) && !TextUtils.equals(appKey, ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                // The chain passes the id, the key and the application to the object from
                // ZaldaLia(), then runs its final call; this happens before the result callback is
                // registered below.
                k3lVgqo_translate.ValsaRel_2.ZaldaLia()
                        .ny02TZc_translate(appId)
                        .Sp4nFDR_translate(appKey)
                        .RalreNia(application)
                        .HH9JRP3_translate();
                k3lVgqo_translate.ValsaRel_2.ZaldaLia().ValsaRel(
                        new zfKlqLs_translate_2() {
                            @Override
                            public void onSuccess(String msg) {
                                // listener is read when the callback fires, so a listener set
                                // later through ValsaRel(listener) still receives results, and a
                                // null listener drops them.
                                if (listener != null)
                                    listener.onSuccess(msg);
                            }

                            @Override
                            public void onFailure(String msg) {
                                if (listener != null)
                                    listener.onFailure(msg);
                            }
                        });
            }
        }
    }

    /**
     * 跳转到广告墙
     */
    public void openOfferWall(String name, boolean isSound) {
        // A null name makes equalsIgnoreCase return false, so the call is ignored.
        if (offerWallName.equalsIgnoreCase(name)) {
            k3lVgqo_translate.ValsaRel_2.ZaldaLia()
                    .zfs2Bdq_translate(isSound)
                    .JalbeTro();
        }
    }

    /**
     * 查询广告墙奖励余额
     */
    public void queryCurrencyBalance(String name) {
        if (offerWallName.equalsIgnoreCase(name)) {
            k3lVgqo_translate.ValsaRel_2.ZaldaLia().SolmeNia();
        }
    }

    public void ValsaRel(zfKlqLs_translate_2 listener) {
        this.listener = listener;
    }

    private static String RalreNia(byte[] bytes, String key) {
        return ValsaRel.ValsaRel_2.RalreNia(bytes, key);
    }
}
