/*
 * Wraps an ad placement in the BrariTo frequency limiter and forwards display calls to the shared
 * ObnoRel.AdflyManager singleton, keyed by the stored placement id. A show is counted only when
 * setStatus reports a successful load together with a callback. The load flag that setStatus
 * stores is read back through isLoadSuccess.
 */
package garraRa;

import android.content.Context;

public class AdPlacementAdapter extends BrariTo.AbstractFrequencyLimiter {
    private String placementId;
    /**
     * Starts true, so isLoadSuccess reports success until setStatus stores false.
     */
    private boolean loadSuccess = true;

    public AdPlacementAdapter(Context context, String adKey, String placementId) {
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
            // Fires only when both flags are true; a failed load or a missing callback leaves the
            // show count unchanged.
            recordShow();
        }

        this.loadSuccess = loadSuccess;
    }

    public boolean isLoadSuccess() {
        return loadSuccess;
    }

    @Override
    public boolean isReady() {
        // Readiness depends only on SDK initialization, not on this placement having content.
        return ObnoRel.AdflyManager.getInstance().isSdkInitialized();
    }

    @Override
    public void show(int x, int y, int width, int height) {
        ObnoRel.AdflyManager.getInstance().showIcon(placementId, x, y, width, height, false);
    }

    @Override
    public boolean isShowing() {
        return ObnoRel.AdflyManager.getInstance().isIconShowing(placementId);
    }

    @Override
    public void hide() {
        super.hide();
        // The base hide runs first, then the manager hides this placement's icon.
        ObnoRel.AdflyManager.getInstance().hideIcon(placementId);
    }

    public void setListener(ObnoRel.ResultCallback listener) {
        ObnoRel.AdflyManager.getInstance().setPositionListener(listener);
    }
}
