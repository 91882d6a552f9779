/*
 * Places an ad entry as a movable AdItemView inside a transparent full-screen FrameLayout added to
 * an Activity's content, and reports its lifecycle to the zfs2Bdq_translate_2 singleton. ValsaRel
 * creates or reuses the container and view, moves the view to x and y, and reports a show only on
 * first attachment. onClick dispatches on the entry's type to open a URI, open one with a second
 * URI passed along, or show a reward ad fetched from the singleton's interactive map. remove
 * detaches everything and releases the reward ad, so the next ValsaRel rebuilds from scratch.
 * rBbu15H_translate must be set before the first ValsaRel, since AdItemView reads it only when
 * created.
 */
package renreLio;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdOverlay {
    /**
     * Ad entry shown and acted on; read when adView is built and on every click.
     */
    BrariTo_2 rBbu15H_translate;
    private Activity activity;
    AdItemView adView;
    FrameLayout container;
    /**
     * Optional; when set, each first attachment of adView counts as one show against it.
     */
    FrequencyLimiter limiter;
    /**
     * Reward ad looked up by entry id on the first matching click and kept until releaseRewardAd.
     */
    RalreNia_2 rewardAd;
    private final String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    /**
     * Can be called repeatedly with new coordinates: the first call builds and attaches, later
     * calls only move the view, and width and height take effect only when adView is created.
     */
    public void ValsaRel(Activity activity, int width, int height, int x, int y) {
        Log.v(TAG,
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
                        + width
                        + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
                        + height
                        + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
                        + x
                        + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
                        + y
        );
        // A different or finishing activity owns the old container, so everything is torn down
        // before rebinding to the new one.
        if(this.activity != null && (this.activity.isFinishing() || this.activity != activity)) {
            Log.v(TAG,
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
            );
            remove();
        }
        this.activity = activity;
        if(container == null) {
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            try {
                container = new FrameLayout(this.activity);
                container.setBackgroundColor(Color.TRANSPARENT);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                this.activity.addContentView(container, layoutParams);
            } catch (Exception e) {
                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                e.printStackTrace();
            }
        }
        // adView survives across calls, so a later call with another width or height keeps the
        // original size until remove clears it.
        if(adView == null) {
            adView = new AdItemView(activity, rBbu15H_translate, width, height);
        }
        // Already attached: only reposition, so onShown does not fire again for the same
        // attachment.
        if(adView.getParent() != null) {
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            adView.setX(x);
            adView.setY(y);
        } else {
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            try {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        width,
                        height
                );
                adView.setX(x);
                adView.setY(y);
                container.addView(adView, layoutParams);

                // Reached only when addView did not throw, so a failed attach is never counted as
                // a show.
                onShown();

            } catch (Exception e) {
                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                e.printStackTrace();
            }
        }
        // The listener is set on every call, replacing the previous one on the same view.
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdOverlay.this.onClick();
            }
        });
    }

    /**
     * Detaches adView, then container, from whatever parent holds each and nulls them so the next
     * ValsaRel recreates both, then releases the reward ad.
     */
    public void remove() {
        if(adView != null) {
            try {
                if(adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                adView = null;
            } catch (Exception e) {
                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                e.printStackTrace();
            }
        }
        if(container != null) {
            try {
                if(container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
                container = null;
            } catch (Exception e) {
                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                e.printStackTrace();
            }
        }
        releaseRewardAd();
    }

    public void releaseRewardAd() {
        if(rewardAd != null) {
            rewardAd.recycle();
            rewardAd = null;
        }
    }

    public void showRewardAd() {
        if(rewardAd != null) {
            rewardAd.show();
        }
    }

    public void hideRewardAd() {
        if(rewardAd != null) {
            rewardAd.hide();
        }
    }

    /*
    * only called when it be added to superview
    * */
    public void onShown() {
        if(limiter != null) {
            limiter.recordShow();
        }
        // Reports the show to the singleton even when no limiter is set.
        zfs2Bdq_translate_2.getInstance().onAdShown(this);
    }

    public void onClick() {
        if (rBbu15H_translate == null) {
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            return;
        }
        if (activity == null || activity.isFinishing()) {
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            return;
        }
        // Each branch compares the entry type with a fixed string; a type matching none still
        // reaches onAdClicked below.
        if (TextUtils.equals(rBbu15H_translate.type, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(rBbu15H_translate.url)) {
                cysaFen.zfKlqLs_translate_2.startUri(activity, rBbu15H_translate.url);
            }
        } else if (TextUtils.equals(rBbu15H_translate.type, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            if (!TextUtils.isEmpty(rBbu15H_translate.wxcGZVm_translate)) {
                // Passes wxcGZVm_translate first and url second; the call is skipped when
                // wxcGZVm_translate is empty, even if url is set.
                cysaFen.zfKlqLs_translate_2.openUriWithFallback(
                        activity,
                        rBbu15H_translate.wxcGZVm_translate,
                        rBbu15H_translate.url
                );
            }
        } else if (TextUtils.equals(rBbu15H_translate.type, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            // First click: fetch by id, register the listener, attach the reward view full-screen
            // and start its countdown; a missing map entry leaves rewardAd null, so the next click
            // looks it up again.
            if (rewardAd == null) {
                rewardAd = zfs2Bdq_translate_2.getInstance().getInteractiveMap()
                        .get(rBbu15H_translate.id);

                if (rewardAd != null) {
                    rewardAd.ValsaRel(rewardListener);

                    View rewardView = rewardAd.getView();
                    // A view that already has a parent is not added again, since adding it would
                    // throw IllegalStateException; in that case the countdown is not started
                    // either.
                    if (rewardView != null && rewardView.getParent() == null) {
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        );
                        activity.addContentView(rewardView, layoutParams);
                        rewardAd.startCountDown();
                    }
                }
            } else {
                // Later clicks reuse the same reward ad: show it again and re-register the
                // listener, which onClose clears.
                rewardAd.show();
                if(rewardAd.getView() != null) {
                    rewardAd.ValsaRel(rewardListener);

                }
            }
        }
        // Counted as a click once the guards above pass, whichever branch ran.
        zfs2Bdq_translate_2.getInstance().onAdClicked(this);
    }

    public void onAdRewarded() {
        zfs2Bdq_translate_2.getInstance().onAdRewarded(this);
    }

    public void onAdClosed() {
        zfs2Bdq_translate_2.getInstance().onAdClosed(this);
    }

    /**
     * onReward forwards to onAdRewarded, onClaim to onAdClosed, and onClose unregisters this
     * listener from rewardAd.
     */
    private final RalreNia_2.ValsaRel_2 rewardListener = new RalreNia_2.ValsaRel_2() {

        @Override
        public void onReward() {
            onAdRewarded();
        }

        @Override
        public void onClaim() {
            onAdClosed();
        }

        @Override
        public void onClose() {
            rewardAd.ValsaRel(null);
        }
    };
}
