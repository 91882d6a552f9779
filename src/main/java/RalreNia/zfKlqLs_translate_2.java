/*
 * Wraps the MAX rewarded ad of one ad unit behind a static factory, a few pass-through calls and a
 * listener that can be replaced. The constructor installs one inner listener on the SDK ad. Each
 * callback is forwarded to whichever listener is set at that moment. Displayed, clicked, hidden,
 * rewarded and revenue events are also passed to galleFen_2.ValsaRel, tagged VIDEO. Calls to
 * isReady, loadAd and showAd go straight to the SDK object, so readiness and loading follow the
 * SDK's own rules.
 */
package RalreNia;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

// The MAX rewarded ad of one unit: forwards its callbacks and reports display, reward, click, hide and revenue.
public class zfKlqLs_translate_2
{
    /**
     * Obtained once from MaxRewardedAd.getInstance and never replaced, so every call and callback
     * concerns this one unit.
     */
    private final MaxRewardedAd rewardedAd;
    /**
     * May stay null. Each forwarding callback checks it first, so events that arrive before
     * setListener reach only the reporting calls.
     */
    private MaxRewardedAdListener listener;

    /**
     * The constructor is private, so this factory is the only way to build an instance.
     */
    public static zfKlqLs_translate_2 ValsaRel(String adUnitId, Activity activity)
    {
        return new zfKlqLs_translate_2(adUnitId, activity);
    }

    public boolean isReady()
    {
        return rewardedAd.isReady();
    }

    public void loadAd()
    {
        rewardedAd.loadAd();
    }

    /**
     * The placement is handed on unchanged. The result of the show arrives later through
     * onAdDisplayed or onAdDisplayFailed.
     */
    public void showAd(String placement)
    {
        rewardedAd.showAd(placement);
    }

    /**
     * Replaces the target of the forwarded callbacks. Passing null stops the forwarding but not
     * the reporting calls.
     */
    public void setListener(MaxRewardedAdListener listener)
    {
        this.listener=listener;
    }

    private zfKlqLs_translate_2(String adUnitId, Activity activity)
    {
        rewardedAd=MaxRewardedAd.getInstance(adUnitId, activity);
        // Installed once here. Callbacks read the outer field each time, so a later setListener
        // takes effect without touching the SDK object.
        rewardedAd.setListener(new MaxRewardedAdListener()
        {
            @Override
            public void onAdLoaded(final MaxAd ad)
            {
                if(listener!=null)
                {
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error)
            {
                if(listener!=null)
                {
                    listener.onAdLoadFailed(adUnitId, error);
                }
            }

            @Override
            public void onAdDisplayed(final MaxAd ad)
            {
                if(listener!=null)
                {
                    listener.onAdDisplayed(ad);
                }
                // Reported after forwarding, so the app's listener sees the display before the
                // report is made.
                galleFen_2.ValsaRel(AdTypes.IMPRESSION, AdTypes.VIDEO, ad);
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
            {
                if(listener!=null)
                {
                    listener.onAdDisplayFailed(ad, error);
                }
            }

            @Override
            public void onAdClicked(final MaxAd ad)
            {
                if(listener!=null)
                {
                    listener.onAdClicked(ad);
                }
                galleFen_2.ValsaRel(AdTypes.CLICK, AdTypes.VIDEO, ad);
            }

            @Override
            public void onAdHidden(final MaxAd ad)
            {
                if(listener!=null)
                {
                    listener.onAdHidden(ad);
                }
                galleFen_2.ValsaRel(AdTypes.CLOSE, AdTypes.VIDEO, ad);
            }

            // Video start and completion are only forwarded, never reported. Of the video progress
            // events, only the reward is reported.
            @Override
            public void onRewardedVideoStarted(final MaxAd ad)
            {
                if(listener!=null)
                {
                    listener.onRewardedVideoStarted(ad);
                }
            }

            @Override
            public void onRewardedVideoCompleted(final MaxAd ad)
            {
                if(listener!=null)
                {
                    listener.onRewardedVideoCompleted(ad);
                }
            }

            @Override
            public void onUserRewarded(final MaxAd ad, final MaxReward reward)
            {
                if(listener!=null)
                {
                    listener.onUserRewarded(ad, reward);
                }
                galleFen_2.ValsaRel(AdTypes.REWARDED, AdTypes.VIDEO, ad);
            }
        });
        // Revenue has its own SDK listener and is never forwarded to the app's listener, only
        // reported.
        rewardedAd.setRevenueListener(new MaxAdRevenueListener()
        {
            @Override
            public void onAdRevenuePaid(final MaxAd ad)
            {
                galleFen_2.ValsaRel(AdTypes.REVENUE, AdTypes.VIDEO, ad);
            }
        });
    }
}
