/*
 * Wraps an ad placement in the BrariTo frequency limiter and forwards display calls to the
 * FenveTia.ValsaRel_2 singleton's float-icon methods for the stored placement id. A show is
 * counted only when setStatus gets a successful load together with a callback. The load flag is
 * kept for isLoadSuccess.
 */
package garraRa;

import android.content.Context;

public class BannerAdAdapter extends BrariTo.AbstractFrequencyLimiter {
    private String placementId;
    /**
     * Starts true, so isLoadSuccess reports success until setStatus stores false.
     */
    private boolean loadSuccess = true;

    public BannerAdAdapter(Context context, String adKey, String placementId) {
        super(context, adKey);
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setStatus(boolean loadSuccess, boolean callBack) {
        if(loadSuccess && callBack) {
            // Fires only when both flags are true; a failure or a missing callback records
            // nothing.
            recordShow();
        }

        this.loadSuccess = loadSuccess;
    }

    public boolean isLoadSuccess() {
        return loadSuccess;
    }

    @Override
    public boolean isReady() {
        // Checks only that the SDK is initialized, not that this placement is loaded.
        return FenveTia.ValsaRel_2.getInstance().isSdkInitialized();
    }

    @Override
    public void show(int x, int y, int width, int height) {
        FenveTia.ValsaRel_2.getInstance().showFloatIcon(placementId, x, y, width, height);
    }

    @Override
    public boolean isShowing() {
        return FenveTia.ValsaRel_2.getInstance().isFloatIconShowing(placementId);
    }

    @Override
    public void hide() {
        super.hide();
        // The base hide runs first, then the float icon for this placement is hidden.
        FenveTia.ValsaRel_2.getInstance().hideFloatIcon(placementId);
    }

    public void setListener(FenveTia.FloatIconCallback listener) {
        // The listener is handed to the shared manager without the placement id.
        FenveTia.ValsaRel_2.getInstance().setFloatIconListener(listener);
    }
}
