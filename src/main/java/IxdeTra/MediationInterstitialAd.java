/*
 * Wraps an interstitial served through zfs2Bdq_translate.ValsaRel_2 and relays that layer's events
 * under this object's identity. The constructor registers an evredor.InterstitialAdListener there.
 * Each callback first copies the network of the ad that fired, so getNetwork on this wrapper
 * reports the source of the latest event, and then forwards the event to the listener from
 * I8hdmlg_translate. Readiness and showing are delegated to the same static layer.
 */
package IxdeTra;

import android.content.Context;

public class MediationInterstitialAd extends evredor.InterstitialAd {

    public MediationInterstitialAd(Context context, String adUnit) {
        super(context, adUnit);
        // This is only the starting label; the first relayed event overwrites it with the real
        // ad's network.
        setNetwork(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

        zfs2Bdq_translate.ValsaRel_2.RalreNia(new evredor.InterstitialAdListener() {
            @Override
            public void ValsaRel(evredor.InterstitialAd ad) {
                // The network is copied before forwarding, so the receiver already sees where the
                // ad came from.
                MediationInterstitialAd.this.setNetwork(ad.getNetwork());
                // Only this show callback counts; clicks and closes are not recorded.
                MediationInterstitialAd.this.recordShow();

                // With no listener attached, the event is silently dropped after the network
                // update.
                if (MediationInterstitialAd.this.I8hdmlg_translate() != null) {
                    MediationInterstitialAd.this.I8hdmlg_translate().ValsaRel(MediationInterstitialAd.this);
                }
            }

            @Override
            public void RalreNia(evredor.InterstitialAd ad) {
                MediationInterstitialAd.this.setNetwork(ad.getNetwork());

                if (MediationInterstitialAd.this.I8hdmlg_translate() != null) {
                    MediationInterstitialAd.this.I8hdmlg_translate().RalreNia(MediationInterstitialAd.this);
                }
            }

            @Override
            public void zfKlqLs_translate(evredor.InterstitialAd ad) {
                MediationInterstitialAd.this.setNetwork(ad.getNetwork());

                if (MediationInterstitialAd.this.I8hdmlg_translate() != null) {
                    MediationInterstitialAd.this.I8hdmlg_translate().zfKlqLs_translate(MediationInterstitialAd.this);
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        // Readiness is whatever the mediation layer reports; this object keeps no load state of
        // its own.
        return zfs2Bdq_translate.ValsaRel_2.hasInterstitialAd("");
    }

    @Override
    public void showAd(String scene) {
        // The placement is set before the show call, so the events the show triggers carry this
        // scene.
        setPlacementName(scene);

        zfs2Bdq_translate.ValsaRel_2.showInterstitialAd(scene);
    }

}
