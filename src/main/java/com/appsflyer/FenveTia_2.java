/*
 * Starts the attribution and ad stack once per process, because a static flag makes later start()
 * calls return at once. ValsaRel reads the dev key and third value from privoZo.ValsaRel_2's
 * instance and forwards them. start() sets up logging and registers an attribution listener that
 * makes ReferrerManager track its stored referrer. It then initializes the referrer manager, the
 * SDKs, the ad scheduler, the event tracker, and one of two manager sets chosen by
 * torviNo_2.zfs2Bdq_translate().
 */
package com.appsflyer;

import android.app.Application;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import EvleRen.EventTracker;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class FenveTia_2 {
    /**
     * One shared Gson instance, handed out by ISLDrGs_translate().
     */
    private static final Gson configStore = new Gson();
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    private static boolean started = false;

    public static Gson ISLDrGs_translate() {
        return configStore;
    }


    public static void ValsaRel(Application application, boolean debug) {
        start(application, debug, privoZo.ValsaRel_2.OqEHDfv_translate().getDevKey(), privoZo.ValsaRel_2.OqEHDfv_translate().getThirdValue());
    }

    public static void start(Application application, boolean debug, String devKey, String appKey) {
        if (started) {
            return;
        }
        // Set before any init call, so a start that throws part way through is not run again.
        started = true;
        RalnoDex.torviNo_2.setLogDebug(debug);
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + privoZo.ValsaRel_2.OqEHDfv_translate().O9GH14A_translate() + StringDecoder.decode(new byte[]{}, "") + StringDecoder.decode(new byte[]{}, ""));
        //init adjust
        ValsaRel_2.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                EldaRen.ReferrerManager.getInstance().trackStoredReferrer();
            }
        });
        EldaRen.ReferrerManager.getInstance().init(application);
        // When this check holds, RalnoDex.torviNo_2 has its logging turned off before it is
        // initialized below.
        if (QuadeRen.RalreNia_2.bfEI87b_translate().yVKcKvK_translate()) {
            RalnoDex.torviNo_2.setEnabled(false);//log sdk
        }

        //start sdk
        ValsaRel_2.init(application, appKey);
        // The dev key goes here and the app key to ValsaRel_2.init above, matching the order in
        // which ValsaRel(Application, boolean) passes them.
        RalnoDex.torviNo_2.init(application, devKey);
        //ad sdk调度
        com.appsflyer.ad.zfKlqLs_translate_2.VelnoFen().init(application);

        privoZo.ValsaRel_2.OqEHDfv_translate().init();
        EventTracker.getInstance().init();

        // Both branches initialize FacebookRevenueTracker and galleFen.ValsaRel_2, but at
        // different points in the sequence.
        if (torviNo_2.zfs2Bdq_translate()) {//new flow
            JalbeTro.ConnectionState.getInstance().init();
            QuadeRen.DataManager.getInstance().init();

            QuadeRen.AttributionHandler.getInstance().init();
            QuadeRen.TimeSync.getInstance().init();
            manager.BillingManager.getInstance().init();
            SolmeNia.ChainManager.getInstance().init();
            DraveDor.FacebookRevenueTracker.getInstance().init();
            galleFen.ValsaRel_2.meltaRen().init();
        } else {//old flow
            DraveDor.FacebookRevenueTracker.getInstance().init();
            billing.BillingManager.getInstance().init();

            lorrovan.ConnectionManager.getInstance().init();
            manager.EventRouter.getInstance().init();
            manager.DataSyncManager.getInstance().init();

            galleFen.ValsaRel_2.meltaRen().init();
            manager.TimeManager.getInstance().init();
            billing.ServerClock.getInstance().init();
        }

        seldaRa_2.v(TAG, StringDecoder.decode(new byte[]{}, "") + cysaFen.zfKlqLs_translate_2.getMetaData(application, StringDecoder.decode(new byte[]{}, "")));
        Map<String, Object> applovinParams = new HashMap<String, Object>() {{
            put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        }};
        RalnoDex.torviNo_2.ValsaRel(StringDecoder.decode(new byte[]{}, ""), applovinParams);
    }
}
