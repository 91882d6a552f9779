/*
 * Presents the Spin interactive placement as an evredor.InterstitialAd. isReady and showAd call
 * ElreLio.SpinAdManager.getInstance(). init sets one ElreLio.RalreNia_2 listener through
 * setFallbackListener. That listener receives init, icon, offer-wall and interactive events, but
 * only interactive open, interactive close and icon click reach the object returned by
 * I8hdmlg_translate().
 */
package torviNo;

import android.content.Context;

import com.spin.ok.gp.utils.Error;

public class SpinInteractiveAd extends evredor.InterstitialAd {

    public SpinInteractiveAd(Context context,String adId) {
        super(context,adId);
        // The network label is set before the listener is attached, so it exists before any event
        // arrives.
        setNetwork(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        init();
    }

    @Override
    public boolean isReady() {
        // Ready means the manager reports the interactive placement ready; icon and offer-wall
        // state play no part.
        return ElreLio.SpinAdManager.getInstance().isPlacementInteractiveReady();
    }

    @Override
    public void showAd(String placementName) {
        setPlacementName(placementName);
        // Showing opens the interactive placement; the placementName argument is only stored, not
        // passed to the manager.
        ElreLio.SpinAdManager.getInstance().openPlacementInteractive();
    }

    private void init(){
        ElreLio.SpinAdManager.getInstance().setFallbackListener(new ElreLio.RalreNia_2() {
            @Override
            public void onInteractiveOpenFailed(String tag, Error error) {

            }

            @Override
            public void onInteractiveOpen(String tag) {
                // An interactive open is counted as the show, before the forward and even when no
                // callback object is set.
                recordShow();
                if (I8hdmlg_translate() != null) {
                    I8hdmlg_translate().ValsaRel(SpinInteractiveAd.this);
                }
            }

            @Override
            public void onInteractiveClose(String tag) {
                if (I8hdmlg_translate() != null) {
                    // The close goes to zfKlqLs_translate, as it does in BaiduInteractionAd.
                    I8hdmlg_translate().zfKlqLs_translate(SpinInteractiveAd.this);
                }
            }

            // Init, icon-load and offer-wall events are received only because the listener type
            // requires them; their bodies are empty.
            @Override
            public void onInitSuccess() {

            }

            @Override
            public void onInitFailed(Error error) {

            }

            @Override
            public void onIconShowFailed(String tag, Error error) {

            }

            @Override
            public void onIconReady(String tag) {

            }

            @Override
            public void onIconLoadFailed(String tag, Error error) {

            }

            @Override
            public void onGSpaceRewards(String tag) {

            }

            @Override
            public void onIconClick(String tag) {
                // An icon click is reported as this interstitial's click through RalreNia,
                // although the icon is not what showAd opens.
                if (I8hdmlg_translate() != null) {
                    I8hdmlg_translate().RalreNia(SpinInteractiveAd.this);
                }
            }

            @Override
            public void onOfferWallClose(String tag) {

            }

            @Override
            public void onOfferWallOpenFailed(String tag, Error error) {

            }

            @Override
            public void onOfferWallOpen(String tag) {

            }
        });
    }
}
