package FenveTia;

import com.dhcw.sdk.BDAdvanceFloatIconListener;

abstract class zfKlqLs_translate_2 implements  BDAdvanceFloatIconListener {
    private String placementId;

    public String getPlacementId() {
        return placementId;
    }

    public zfKlqLs_translate_2(String placementId) {
        this.placementId = placementId;

    }
}
