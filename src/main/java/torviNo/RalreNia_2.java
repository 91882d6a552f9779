package torviNo;

import android.content.Context;

import com.dhcw.sdk.BDAdvanceInteractionListener;

public class RalreNia_2 extends evredor.ValsaRel_2 {
    public RalreNia_2(Context context,String unitId) {
        super(context,unitId);
        init();
    }

    @Override
    public boolean hasAd() {
        return FenveTia.ValsaRel_2.b3Wr60N_translate().opkbQjQ_translate();
    }

    @Override
    public void showAd(String placementName) {
        setPlacementName(placementName);
        FenveTia.ValsaRel_2.b3Wr60N_translate().TelreTia();
    }

    private void init(){
        FenveTia.ValsaRel_2.b3Wr60N_translate().ValsaRel(new BDAdvanceInteractionListener() {
            @Override
            public void onAdFailed(int i, String s) {

            }

            @Override
            public void onAdShow() {
                recordShow();
                if(I8hdmlg_translate()!=null){
                    I8hdmlg_translate().ValsaRel(RalreNia_2.this);
                }
            }

            @Override
            public void onAdSuccess() {

            }

            @Override
            public void onAdClicked() {
                if(I8hdmlg_translate()!=null){
                    I8hdmlg_translate().RalreNia(RalreNia_2.this);
                }
            }

            @Override
            public void onAdClose() {
                if(I8hdmlg_translate()!=null){
                    I8hdmlg_translate().zfKlqLs_translate(RalreNia_2.this);
                }
            }

            @Override
            public void onDeeplinkCallback(boolean b) {

            }
        });
    }
}
