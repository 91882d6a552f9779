/*
 * Wraps the countdown web view in a controller that attaches it to an activity, shows and hides
 * it, and forwards its reward, claim and close events to one outside listener. A close from the
 * view, or recycle, detaches the view and cancels its countdown before reporting onClose. The
 * activity is held weakly so this object does not keep it alive. After recycle the view reference
 * is null, so show, hide and startCountDown do nothing.
 */
package renreLio;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class RalreNia_2 {
    private ValsaRel_2 listener;
    private WeakReference<Activity> activityRef;
    private renreLio.ValsaRel_2 h5View;

    /**
     * h5View is always null in a new object, so this block runs on every construction.
     */
    public RalreNia_2(Activity activity, BrariTo_2 bean) {
        if (h5View == null) {
            activityRef = new WeakReference<>(activity);
            h5View = new renreLio.ValsaRel_2(activity, bean);

            // Bridges view events to this controller; a close from the view goes through remove,
            // which detaches it and then reports onClose.
            h5View.setH5Listener(new renreLio.ValsaRel_2.ValsaRel_3() {
                public void onReward() {
                    RalreNia_2.this.onReward();
                }

                public void onClaim() {
                    RalreNia_2.this.notifyClaim();
                }

                public void onClose() {
                    remove();
                }
            });
        }

    }

    public renreLio.ValsaRel_2 getView() {
        return h5View;
    }

    public void ValsaRel(ValsaRel_2 listener) {
        this.listener = listener;
    }

    /**
     * remove still reports onClose before the listener is dropped; both listener links are then
     * cleared so neither side keeps the other reachable.
     */
    public void recycle() {
        remove();
        h5View.h5Listener = null;
        h5View = null;
        listener = null;
    }

    public void startCountDown() {
        if (h5View != null) {
            h5View.startCountDown();
        }
    }

    public void show() {
        if (h5View != null) {
            // attach to the activity content on first show
            if (h5View.getParent() == null) {
                // If the activity has been collected, this is skipped; the view stays detached but
                // is still made visible.
                if (activityRef != null && activityRef.get() != null) {
                    ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    activityRef.get().addContentView(h5View, layoutParam);
                }
            }


            h5View.setVisibility(View.VISIBLE);
            // Each show reloads the page and starts the countdown again from zero.
            h5View.reload();
            h5View.restartCountDown();
        }
    }

    public void hide() {
        if (h5View != null) {
            // INVISIBLE keeps the view attached and laid out, and cancelling the timer means no
            // reward fires while hidden.
            h5View.setVisibility(View.INVISIBLE);
            h5View.cancelCountDown();
        }
    }

    private void remove() {
        if (h5View != null) {
            try {
                if (h5View.getParent() != null) {
                    ((ViewGroup) h5View.getParent()).removeView(h5View);
                }
                h5View.cancelCountDown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (listener != null) {
            listener.onClose();
        }
    }

    private void onReward() {
        if (listener != null) {
            listener.onReward();
        }
    }

    private void notifyClaim() {
        if (listener != null) {
            listener.onClaim();
        }
    }

    public interface ValsaRel_2 {
        void onReward();

        void onClose();

        void onClaim();
    }
}
