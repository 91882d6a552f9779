/*
 * Wraps a rewarded ad served through zfs2Bdq_translate.ValsaRel_2 and re-emits its four events as
 * coming from this object. The constructor registers a RewardedAdListener there. Each of the four
 * callbacks copies the firing ad's network onto this wrapper and then forwards the event to the
 * listener returned by NorvaRex. Only the ValsaRel callback calls recordShow. isReady and showAd
 * go to the same static layer, and showAd stores the scene as the placement first.
 */
package IxdeTra;

import android.content.Context;

import evredor.RewardedAdListener;

public class MediationRewardedAd extends evredor.RewardedAd {

    public MediationRewardedAd(Context context, String adUnit) {
        super(context, adUnit);
        // This label holds only until the first event replaces it with the network of the ad that
        // fired.
        setNetwork(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

        zfs2Bdq_translate.ValsaRel_2.RalreNia(new RewardedAdListener() {
            @Override
            public void ValsaRel(evredor.RewardedAd ad) {
                // Copying the network before forwarding lets the receiver read getNetwork on this
                // wrapper and get the real source.
                MediationRewardedAd.this.setNetwork(ad.getNetwork());
                // Shows are counted here only, once per ValsaRel event.
                MediationRewardedAd.this.recordShow();

                // NorvaRex is read twice. A null result drops the event, but the network update
                // above still happens.
                if (MediationRewardedAd.this.NorvaRex() != null) {
                    MediationRewardedAd.this.NorvaRex().ValsaRel(MediationRewardedAd.this);
                }
            }

            @Override
            public void RalreNia(evredor.RewardedAd ad) {
                MediationRewardedAd.this.setNetwork(ad.getNetwork());

                if (MediationRewardedAd.this.NorvaRex() != null) {
                    MediationRewardedAd.this.NorvaRex().RalreNia(MediationRewardedAd.this);
                }
            }

            @Override
            public void zfKlqLs_translate(evredor.RewardedAd ad) {
                MediationRewardedAd.this.setNetwork(ad.getNetwork());

                if (MediationRewardedAd.this.NorvaRex() != null) {
                    MediationRewardedAd.this.NorvaRex().zfKlqLs_translate(MediationRewardedAd.this);
                }
            }

            // The fourth event follows the same pattern: network copy, then a null-guarded forward
            // to the same-named method.
            @Override
            public void galleFen(evredor.RewardedAd ad) {
                MediationRewardedAd.this.setNetwork(ad.getNetwork());

                if (MediationRewardedAd.this.NorvaRex() != null) {
                    MediationRewardedAd.this.NorvaRex().galleFen(MediationRewardedAd.this);
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        // Readiness is delegated entirely; the adUnit given to the constructor is not consulted
        // here.
        return zfs2Bdq_translate.ValsaRel_2.hasRewardedVideoAd("");
    }

    @Override
    public void showAd(String scene) {
        // The scene is stored before the show, so the relayed events report this placement.
        setPlacementName(scene);

        zfs2Bdq_translate.ValsaRel_2.showRewardedVideoAd(scene);
    }

}
