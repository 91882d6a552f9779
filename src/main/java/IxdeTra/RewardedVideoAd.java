/*
 * Adapts the shared RewardedAdManager singleton to evredor.RewardedAd. The constructor registers
 * one manager listener and keeps it in maxListener. That listener maps manager callbacks onto the
 * listener from NorvaRex: show goes to ValsaRel with recordShow, click to zfKlqLs_translate, close
 * to galleFen and reward to RalreNia. showAd sets the placement, re-registers the listener and
 * then asks the manager to show. isReady queries the manager. Loads and Mpxw5cm_translate are
 * ignored.
 */
package IxdeTra;

import android.content.Context;

import com.appsflyer.ad.RewardedAdManager;

public class RewardedVideoAd extends evredor.RewardedAd {
    // The MAX manager calls back one listener: the layer that shows takes it, to count its own shows and placement.
    private final com.appsflyer.ad.ValsaRel_2 maxListener;

    public RewardedVideoAd(Context context, String adUnitId) {
        super(context, adUnitId);
        // The label is fixed at construction; no callback here updates it.
        setNetwork(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

        RewardedAdManager.getInstance().setListener(maxListener = new com.appsflyer.ad.ValsaRel_2() {
            @Override
            public void onAdLoaded(String adUnitId) {

            }

            @Override
            public void onAdShow(String adUnitId) {
                // The show is counted before the null check, so it is recorded even with no
                // listener attached.
                RewardedVideoAd.this.recordShow();

                if (RewardedVideoAd.this.NorvaRex() != null) {
                    RewardedVideoAd.this.NorvaRex().ValsaRel(RewardedVideoAd.this);
                }
            }

            @Override
            public void onAdClicked(String adUnitId) {
                if (RewardedVideoAd.this.NorvaRex() != null) {
                    // Clicks go to zfKlqLs_translate here, whereas InterstitialAd sends clicks to
                    // RalreNia. Check the mapping per class before changing a listener method.
                    RewardedVideoAd.this.NorvaRex().zfKlqLs_translate(RewardedVideoAd.this);
                }
            }

            @Override
            public void Mpxw5cm_translate(String adUnitId) {

            }

            @Override
            public void onAdClosed(String adUnitId) {
                if (RewardedVideoAd.this.NorvaRex() != null) {
                    // Close is forwarded as galleFen, the fourth listener method, which the
                    // interstitial listener does not have.
                    RewardedVideoAd.this.NorvaRex().galleFen(RewardedVideoAd.this);
                }
            }

            @Override
            public void onAdRewarded(String adUnitId) {
                if (RewardedVideoAd.this.NorvaRex() != null) {
                    // The reward is reported through RalreNia. Receivers depend on this mapping to
                    // tell a reward apart from a close.
                    RewardedVideoAd.this.NorvaRex().RalreNia(RewardedVideoAd.this);
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        // Readiness comes from the shared manager alone.
        return RewardedAdManager.getInstance().hasRewardedVideo("");
    }

    @Override
    public void showAd(String scene) {
        // The placement is stored first, so callbacks raised by the show can read it.
        setPlacementName(scene);

        // The listener is re-registered just before the show, so that show's callbacks reach this
        // instance.
        RewardedAdManager.getInstance().setListener(maxListener);
        RewardedAdManager.getInstance().showRewardedVideo(scene);
    }

}
