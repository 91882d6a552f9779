/*
 * Wraps the Baidu rewarded-video manager as an evredor.RewardedAd. Readiness and showing are
 * delegated to FenveTia.ValsaRel_2.getInstance(). init attaches a BDAdvanceRewardListener that
 * forwards the show, click, close and reward events to the object returned by NorvaRex().
 */
package torviNo;

import android.content.Context;

import com.dhcw.sdk.BDAdvanceRewardListener;

public class BaiduRewardAd extends evredor.RewardedAd {
    public BaiduRewardAd(Context context,String unitId) {
        super(context,unitId);
        // The label comes from the same ValsaRel.ValsaRel_2.RalreNia call that the other rewarded
        // classes use. It is set before the listener is attached.
        setNetwork(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        init();
    }

    @Override
    public boolean isReady() {
        // Reports the manager's isRewardLoaded result as is.
        return FenveTia.ValsaRel_2.getInstance().isRewardLoaded();
    }

    @Override
    public void showAd(String placementName) {
        // The placement is set before showRewardAd so that events fired by the show can see it.
        setPlacementName(placementName);
        FenveTia.ValsaRel_2.getInstance().showRewardAd();
    }

    private void init(){
        FenveTia.ValsaRel_2.getInstance().setBdAdvanceRewardListener(new BDAdvanceRewardListener() {
            // Load, failure and play-completion events do nothing. The reward is reported only
            // from onReward, not when playback ends.
            @Override
            public void onAdLoad() {
            }

            @Override
            public void onAdFailed(int i, String s) {

            }

            @Override
            public void onAdShow() {
                // recordShow runs before the forward, and it runs even when NorvaRex() returns
                // null.
                recordShow();
                if (NorvaRex() != null) {
                    NorvaRex().ValsaRel(BaiduRewardAd.this);
                }
            }

            @Override
            public void onAdClicked() {
                if (NorvaRex() != null) {
                    NorvaRex().zfKlqLs_translate(BaiduRewardAd.this);
                }
            }

            @Override
            public void onAdClose() {
                if (NorvaRex() != null) {
                    NorvaRex().galleFen(BaiduRewardAd.this);
                }
            }

            @Override
            public void onPlayCompleted() {

            }

            @Override
            public void onReward() {
                // The reward goes to RalreNia, the same call the other rewarded classes use for
                // their reward or completion event.
                if (NorvaRex() != null) {
                    NorvaRex().RalreNia(BaiduRewardAd.this);
                }
            }

            @Override
            public void onDeeplinkCallback(boolean b) {

            }
        });
    }
}
