/*
 * Wraps a placement in the BrariTo frequency limiter and forwards each operation to the
 * ElreLio.SpinAdManager singleton for the stored placement id. Here readiness means this
 * placement's icon has loaded. Callers are expected to load the icon through loadAd before relying
 * on isReady.
 */
package garraRa;

import android.content.Context;

public class NativeAdAdapter extends BrariTo.AbstractFrequencyLimiter {
    private String placementId;

    public NativeAdAdapter(Context context, String adKey, String placementId) {
        super(context, adKey);
        this.placementId = placementId;
    }

    @Override
    public boolean isReady() {
        return ElreLio.SpinAdManager.getInstance().isIconReady(placementId);
    }

    @Override
    public void show(int x, int y, int width, int height) {
        // The show is counted before the icon is displayed, and the outcome of showIcon is not
        // checked.
        recordShow();
        ElreLio.SpinAdManager.getInstance().showIcon(placementId, x, y, width, height);
    }

    @Override
    public boolean isShowing() {
        return ElreLio.SpinAdManager.getInstance().isIconShowing(placementId);
    }

    @Override
    public void hide() {
        super.hide();
        ElreLio.SpinAdManager.getInstance().hideIcon(placementId);
    }

    @Override
    public void loadAd() {
        // Loading goes through preload, which requests this placement's icon.
        preload();
    }

    public void preload() {
        ElreLio.SpinAdManager.getInstance().loadIcon(placementId);
    }
}
