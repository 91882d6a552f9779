/*
 * Wraps the Adfly rewarded-ad manager as an evredor.RewardedAd. isReady and showAd go to the
 * object returned by ObnoRel.AdflyManager.getInstance(), and init attaches a listener to that same
 * object. The listener turns its playback events into calls on the object returned by
 * OiyYedw_translate(). Because the listener is attached at the end of the constructor, this
 * instance gets no events until construction is done.
 */
package torviNo;

import android.content.Context;

import com.adfly.sdk.core.AdError;
import com.adfly.sdk.core.AdflyAd;

public class AdflyRewardAd extends evredor.RewardedAd {
    public AdflyRewardAd(Context context,String unitId) {
        super(context,unitId);
        // The network label is the value ValsaRel.ValsaRel_2.RalreNia returns for these arguments.
        // It is set before init, so it is already in place when the first event arrives.
        setNetwork(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        init();
    }

    @Override
    public boolean isReady() {
        // Readiness is the boolean from checkAndLoad, passed back as is; nothing is cached in this
        // class.
        return ObnoRel.AdflyManager.getInstance().checkAndLoad();
    }

    @Override
    public void showAd(String placementName) {
        // The placement name is stored before the manager is asked to show, so callbacks fired
        // during the show can read it.
        setPlacementName(placementName);
        ObnoRel.AdflyManager.getInstance().showRewardedAd();
    }

    private void init(){
        ObnoRel.AdflyManager.getInstance().setRewardedAdListener(new ObnoRel.RewardedAdListener() {

            // The load and error events have empty bodies, so ready state is known only by calling
            // isReady.
            @Override
            public void onRewardedAdLoadSuccess(AdflyAd adflyAd) {

            }

            @Override
            public void onRewardedAdLoadFailure(AdflyAd adflyAd, AdError adError) {

            }

            @Override
            public void onRewardedAdShowError(AdflyAd adflyAd, AdError adError) {

            }

            @Override
            public void onRewardedAdShowed(AdflyAd adflyAd) {
                // The show is counted first, and it is counted even when OiyYedw_translate()
                // returns null.
                recordShow();
                if (OiyYedw_translate() != null) {
                    OiyYedw_translate().ValsaRel(AdflyRewardAd.this);
                }
            }

            @Override
            public void onRewardedAdCompleted(AdflyAd adflyAd) {
                // Completion goes to RalreNia. BaiduRewardAd and RadRewardAd also send their
                // reward event to RalreNia.
                if (OiyYedw_translate() != null) {
                    OiyYedw_translate().RalreNia(AdflyRewardAd.this);
                }
            }

            @Override
            public void onRewardedAdClosed(AdflyAd adflyAd) {
                if (OiyYedw_translate() != null) {
                    OiyYedw_translate().galleFen(AdflyRewardAd.this);
                }
            }

            @Override
            public void onRewardedAdClick(AdflyAd adflyAd) {
                if (OiyYedw_translate() != null) {
                    OiyYedw_translate().zfKlqLs_translate(AdflyRewardAd.this);
                }
            }
        });
    }
}
