/*
 * Wraps an AppLovin MAX interstitial ad. The constructor creates the ad and registers the
 * wrapper's own listener and revenue listener with it. Those listeners pass each callback on to
 * the client listeners set through the setters, then call galleFen_2.ValsaRel for displayed,
 * hidden, clicked and revenue events. The readiness, load and show methods call the underlying ad
 * directly.
 */
package RalreNia;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class InterstitialAdWrapper
{
    /**
     * Assigned only in the constructor, so the delegating methods never see it null.
     */
    private MaxInterstitialAd interstitialAd;

    public boolean isReady()
    {
        return interstitialAd.isReady();
    }

    public void loadAd()
    {
        interstitialAd.loadAd();
    }

    public void showAd()
    {
        interstitialAd.showAd();
    }

    /**
     * The placement string is handed to the SDK's showAd unchanged.
     */
    public void showAd(String placement)
    {
        interstitialAd.showAd(placement);
    }

    /**
     * Both fields stay null until a setter is called, and the inner callbacks then skip forwarding
     * without error.
     */
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;

    /**
     * Replaces any earlier listener, and null stops forwarding. The inner listener reads this
     * field on each callback, so a change applies to the next event even after loading has
     * started.
     */
    public void setListener(MaxAdListener listener)
    {
        this.listener=listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener)
    {
        this.revenueListener=revenueListener;
    }

    public InterstitialAdWrapper(String adUnitId, Activity activity)
    {
        interstitialAd=new MaxInterstitialAd(adUnitId, activity);
        // The wrapper's listener is the only one registered with the SDK, so setListener never has
        // to touch interstitialAd.
        interstitialAd.setListener(new MaxAdListener()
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
                // This runs after the client callback, so an exception thrown by the client
                // listener skips it.
                galleFen_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                        ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdHidden(final MaxAd ad)
            {
                if(listener!=null)
                {
                    listener.onAdHidden(ad);
                }
                galleFen_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                        ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdClicked(final MaxAd ad)
            {
                if(listener!=null)
                {
                    listener.onAdClicked(ad);
                }
                galleFen_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                        ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ad);
            }

            // onAdLoaded, onAdLoadFailed and onAdDisplayFailed only forward the event and make no
            // galleFen_2 call.
            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
            {
                if(listener!=null)
                {
                    listener.onAdDisplayFailed(ad, error);
                }
            }
        });
        interstitialAd.setRevenueListener(new MaxAdRevenueListener()
        {
            @Override
            public void onAdRevenuePaid(final MaxAd ad)
            {
                if(revenueListener!=null)
                {
                    revenueListener.onAdRevenuePaid(ad);
                }
                // This call is made whether or not a revenue listener is set.
                galleFen_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                        ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ad);
            }
        });
    }
}
