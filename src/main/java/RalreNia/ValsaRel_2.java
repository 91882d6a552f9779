/*
 * Wraps one banner view from the ad mediation library. The constructor builds the MaxAdView for an
 * ad unit and installs its own ad and revenue listeners. These forward each event to the caller's
 * listeners when they are set, and display, click and revenue events are also reported through
 * galleFen_2.ValsaRel. Callers attach the view to a FrameLayout, call loadAd, and call recycle to
 * stop refreshing and detach it. Auto-refresh follows attachment: each completed load stops
 * refreshing when the view has no parent, and restarts it when the view is attached and refreshing
 * was stopped.
 */
package RalreNia;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public class ValsaRel_2 {
    /**
     * The constructor assigns this field; loadAd, the refresh methods and recycle still check it
     * for null before use.
     */
    private MaxAdView adView = null;

    public void clean()
    {

    }

    /**
     * Caller listeners are plain fields read at event time, so they can be set or replaced at any
     * point after construction; while a field is null, the caller gets no events of that kind.
     */
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public void setListener(MaxAdViewAdListener listener)
    {
        this.listener=listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener)
    {
        this.revenueListener=revenueListener;
    }
    public ValsaRel_2(String adUnitId, Activity activity) {
        adView = new MaxAdView(adUnitId, activity);
        // This forwarder stays registered with the view for its whole life, so setListener only
        // swaps the field it reads and never re-registers anything with the library.
        adView.setListener(new MaxAdViewAdListener()
        {
            @Override
            public void onAdExpanded(final MaxAd ad)
            {
                if(listener!=null)
                {
                    listener.onAdExpanded(ad);
                }
            }

            @Override
            public void onAdCollapsed(final MaxAd ad)
            {
                if(listener!=null)
                {
                    listener.onAdCollapsed(ad);
                }
            }

            @Override
            public void onAdLoaded(final MaxAd ad)
            {
                // Only keep refreshing while the banner is attached to a parent view
                if(!isVisible())
                {
                    stopAutoRefresh();
                }else if(!autoRefreshEnabled)
                {
                    startAutoRefresh();
                }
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
                // The report runs after the caller's listener, so an exception thrown by that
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

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
            {
                if(listener!=null)
                {
                    listener.onAdDisplayFailed(ad, error);
                }
            }
        });
        // Revenue events go to revenueListener rather than listener, and are then reported the
        // same way as display and click events.
        adView.setRevenueListener(new MaxAdRevenueListener()
        {
            @Override
            public void onAdRevenuePaid(final MaxAd ad)
            {
                if(revenueListener!=null)
                {
                    revenueListener.onAdRevenuePaid(ad);
                }
                galleFen_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                        ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ad);
            }
        });
    }

    public void attachTo(final FrameLayout layout, final int width, final int height)
    {
        // Adds the view at the given size or LayoutParams constant; the platform throws if the
        // view already has a parent, so call recycle before attaching it elsewhere.
        layout.addView(adView, new FrameLayout.LayoutParams(width, height));
    }

    /**
     * Only attachment decides the result, not whether the view is on screen: any parent counts,
     * and an exception while reading the parent counts as not attached.
     */
    private boolean isVisible()
    {
        if(adView != null)
        {
            try
            {
                if(adView.getParent() != null)
                {
                    return true;
                }
            }catch(Exception e)
            {
            }
        }
        return false;
    }

    public void loadAd()
    {
        if(adView!=null) {
            adView.loadAd();
        }
    }

    /**
     * Mirrors the last refresh call made through this class and starts true; onAdLoaded reads it
     * so it does not restart refresh that is already on.
     */
    private boolean autoRefreshEnabled=true;

    public void stopAutoRefresh()
    {
        if(adView != null)
        {
            adView.stopAutoRefresh();
            autoRefreshEnabled=false;
        }
    }

    public void startAutoRefresh()
    {
        if(adView != null)
        {
            adView.startAutoRefresh();
            autoRefreshEnabled=true;
        }
    }

    public ViewParent getParent(){
        // Unlike isVisible, this does not catch exceptions, and it returns null while the view is
        // detached.
        return adView.getParent();
    }
    public View getView(){
        return adView;
    }

    public void recycle() {
        // Refresh stops before the view is detached, so a detached view does not keep refreshing.
        // adView keeps its reference, and reattaching followed by a load restarts refresh through
        // onAdLoaded.
        stopAutoRefresh();
        if(adView != null)
        {
            try
            {
                if(adView.getParent() != null)
                {
                    ((ViewGroup)adView.getParent()).removeView(adView);
                }
            }catch(Exception e)
            {
            }
        }
    }
}
