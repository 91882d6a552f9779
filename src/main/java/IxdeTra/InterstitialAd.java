/*
 * Adapts the shared InterstitialAdManager singleton to evredor.InterstitialAd. The constructor
 * builds one manager listener and keeps it in maxListener. That listener counts shows with
 * recordShow and passes show, click and close on to the listener returned by I8hdmlg_translate.
 * showAd records the scene as the placement, re-registers that same listener and only then asks
 * the manager to show. isReady asks the manager whether it holds an ad.
 */
package IxdeTra;

import android.content.Context;

import com.appsflyer.ad.InterstitialAdManager;

public class InterstitialAd extends evredor.InterstitialAd {
    // The MAX manager calls back one listener: the layer that shows takes it, to count its own shows and placement.
    private final com.appsflyer.ad.ValsaRel_2 maxListener;

    public InterstitialAd(Context context, String adUnitId) {
        super(context, adUnitId);
        // The network label is set once here, and no callback below changes it.
        setNetwork(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

        InterstitialAdManager.getInstance().setListener(maxListener = new com.appsflyer.ad.ValsaRel_2() {
            // Loads, Mpxw5cm_translate and rewards are deliberately left empty, so they reach
            // nobody for an interstitial.
            @Override
            public void onAdLoaded(String adUnitId) {

            }

            @Override
            public void onAdShow(String adUnitId) {
                // The show is counted before the null check, so it is recorded even when no
                // listener is attached.
                InterstitialAd.this.recordShow();

                // A null listener means the event is dropped; nothing is queued for a listener
                // attached later.
                if (InterstitialAd.this.I8hdmlg_translate() != null) {
                    InterstitialAd.this.I8hdmlg_translate().ValsaRel(InterstitialAd.this);
                }
            }

            @Override
            public void onAdClicked(String adUnitId) {
                if (InterstitialAd.this.I8hdmlg_translate() != null) {
                    InterstitialAd.this.I8hdmlg_translate().RalreNia(InterstitialAd.this);
                }
            }

            @Override
            public void Mpxw5cm_translate(String adUnitId) {

            }

            @Override
            public void onAdClosed(String adUnitId) {
                if (InterstitialAd.this.I8hdmlg_translate() != null) {
                    InterstitialAd.this.I8hdmlg_translate().zfKlqLs_translate(InterstitialAd.this);
                }
            }

            @Override
            public void onAdRewarded(String adUnitId) {

            }
        });
    }

    @Override
    public boolean isReady() {
        // Readiness comes only from the shared manager and is not tracked in this object.
        return InterstitialAdManager.getInstance().hasInterstitialAd("");
    }

    @Override
    public void showAd(String scene) {
        // The placement is stored before the show starts, so callbacks fired during the show can
        // read it.
        setPlacementName(scene);

        // The listener is re-registered immediately before showing, so the show's callbacks are
        // aimed at this instance's counters and placement.
        InterstitialAdManager.getInstance().setListener(maxListener);
        InterstitialAdManager.getInstance().showInterstitialAd(scene);
    }

}
