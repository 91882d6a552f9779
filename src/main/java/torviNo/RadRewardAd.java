/*
 * Wraps the seldaRa.RewardVideoManager rewarded video as an evredor.RewardedAd. isReady and showAd
 * call the manager instance. init sets a seldaRa.RewardVideoListener on that instance, which
 * forwards the show, click, close and reward events to the object returned by OiyYedw_translate().
 * Load success, load failure and show failure are received but ignored.
 */
package torviNo;

import android.content.Context;

import com.alrebex.RXError;
import com.alrebex.out.RXAdInfo;
import com.alrebex.out.reward.RXRewardVideoAd;

public class RadRewardAd extends evredor.RewardedAd {
    public RadRewardAd(Context context,String unitId) {
        super(context,unitId);
        setNetwork(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        init();
    }

    @Override
    public boolean isReady() {
        // Readiness is whatever checkAndLoad on the manager returns; this class keeps no flag of
        // its own.
        return seldaRa.RewardVideoManager.getInstance().checkAndLoad();
    }

    @Override
    public void showAd(String placementName) {
        // The placement name is recorded before the manager's showAd, so any callback it fires
        // already has it.
        setPlacementName(placementName);
        seldaRa.RewardVideoManager.getInstance().showAd();
    }

    private void init(){
        seldaRa.RewardVideoManager.getInstance().setListener(new seldaRa.RewardVideoListener() {
            // The loaded RXRewardVideoAd handed to success is not kept, so the manager alone holds
            // and shows the ad.
            @Override
            public void success(RXAdInfo rxAdInfo, RXRewardVideoAd rxRewardVideoAd) {

            }

            @Override
            public void failure(RXAdInfo rxAdInfo, RXError rxError) {

            }

            @Override
            public void onAdShow(RXAdInfo rxAdInfo) {
                // The show is counted before the forward, whether or not a callback object exists.
                recordShow();
                if (OiyYedw_translate() != null) {
                    OiyYedw_translate().ValsaRel(RadRewardAd.this);
                }
            }

            // A failed show reaches no callback, so code waiting for a close or reward after
            // showAd gets no signal in that case.
            @Override
            public void onAdShowFail(RXAdInfo rxAdInfo, RXError rxError) {

            }

            @Override
            public void onAdClick(RXAdInfo rxAdInfo) {
                if (OiyYedw_translate() != null) {
                    OiyYedw_translate().zfKlqLs_translate(RadRewardAd.this);
                }
            }

            @Override
            public void onAdClose(RXAdInfo rxAdInfo) {
                if (OiyYedw_translate() != null) {
                    OiyYedw_translate().galleFen(RadRewardAd.this);
                }
            }

            @Override
            public void onRewarded(RXAdInfo rxAdInfo) {
                // The rewarded event maps to RalreNia, the same as the reward event in the Baidu
                // and Adfly rewarded classes.
                if (OiyYedw_translate() != null) {
                    OiyYedw_translate().RalreNia(RadRewardAd.this);
                }
            }
        });
    }
}
