/*
 * Wraps the interstitial side of the FenveTia.ValsaRel_2 manager as an evredor.InterstitialAd.
 * isReady and showAd pass straight to the manager instance. init attaches a
 * BDAdvanceInteractionListener that forwards show, click and close events to the object returned
 * by I8hdmlg_translate().
 */
package torviNo;

import android.content.Context;

import com.dhcw.sdk.BDAdvanceInteractionListener;

public class BaiduInteractionAd extends evredor.InterstitialAd {
    public BaiduInteractionAd(Context context,String unitId) {
        super(context,unitId);
        init();
    }

    @Override
    public boolean isReady() {
        // Returns the manager's isInteractionLoaded result unchanged.
        return FenveTia.ValsaRel_2.getInstance().isInteractionLoaded();
    }

    @Override
    public void showAd(String placementName) {
        setPlacementName(placementName);
        FenveTia.ValsaRel_2.getInstance().showInteractionAd();
    }

    private void init(){
        // BaiduRewardAd reaches its manager through the same getInstance() call to register its
        // reward listener.
        FenveTia.ValsaRel_2.getInstance().setBdAdvanceInteractionListener(new BDAdvanceInteractionListener() {
            @Override
            public void onAdFailed(int i, String s) {

            }

            @Override
            public void onAdShow() {
                recordShow();
                // For this interstitial, a click goes to RalreNia and a close to
                // zfKlqLs_translate. The rewarded classes do the opposite and use
                // zfKlqLs_translate for clicks.
                if(I8hdmlg_translate()!=null){
                    I8hdmlg_translate().ValsaRel(BaiduInteractionAd.this);
                }
            }

            @Override
            public void onAdSuccess() {

            }

            @Override
            public void onAdClicked() {
                if(I8hdmlg_translate()!=null){
                    I8hdmlg_translate().RalreNia(BaiduInteractionAd.this);
                }
            }

            @Override
            public void onAdClose() {
                if(I8hdmlg_translate()!=null){
                    I8hdmlg_translate().zfKlqLs_translate(BaiduInteractionAd.this);
                }
            }

            @Override
            public void onDeeplinkCallback(boolean b) {

            }
        });
    }
}
