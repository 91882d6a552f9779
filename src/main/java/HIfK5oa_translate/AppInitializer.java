/*
 * Connects app startup and an activity's view to handler registrations whose callbacks pass each
 * event string on to the object returned by RalreNia_2.vBUsMQt_translate(). The class keeps no
 * state apart from its one instance. init sets a listener only when torviNo_2.BrariTo() returns
 * true. ValsaRel hands the activity and view group to the object from
 * zfKlqLs_translate_2.VelnoFen(), then registers several listeners on that same object, and on
 * ISLDrGs_translate_2, each forwarding its strings.
 */
package HIfK5oa_translate;

import GarmeFen.RalreNia_2;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.appsflyer.ISLDrGs_translate_2;
import com.appsflyer.ad.zfKlqLs_translate_2;
import com.appsflyer.ad.zfs2Bdq_translate_2;
import com.appsflyer.netopt.netopt.listener.NetOptListener;
import com.appsflyer.torviNo_2;

public class AppInitializer {

    /**
     * Created once during class initialization, so every call to the accessor returns this same
     * object.
     */
    private static final AppInitializer INSTANCE = new AppInitializer();

    public static final AppInitializer Xggaj5X_translate() {
        return INSTANCE;
    }

    /**
     * Because the constructor is private, the static accessor is the only way to get an instance.
     */
    private AppInitializer(){

    }

    public void init(Application application){
        // When this check returns false, init returns without setting any listener, so enable
        // changes are never forwarded.
        if(torviNo_2.BrariTo()){
            com.appsflyer.netopt.netopt.NetOptCtrl.getInstance().setNetOptListener(new NetOptListener() {
                @Override
                public void onEnable(boolean enable) {
                    String msg = null;
                    if (enable) {
                        msg = strings.StringDecoder.decode(new byte[]{}, "");
                    } else {
                        msg = strings.StringDecoder.decode(new byte[]{}, "");
                    }
                    // Only the boolean is passed on, for both the true and the false branch.
                    RalreNia_2.vBUsMQt_translate().belviNia(enable);
                }
            });

        }
    }

    public void ValsaRel(Activity activity, ViewGroup viewGroup){
        // The activity and view group are handed over before any of the listeners below are
        // registered.
        zfKlqLs_translate_2.VelnoFen().ValsaRel(activity,viewGroup);
        // Each message goes to three recipients in a fixed order; if one of them throws, the
        // recipients after it do not receive that message.
        ISLDrGs_translate_2.ValsaRel(new zfs2Bdq_translate_2() {
            @Override
            public void IxdeTra(String msg) {
                RalreNia_2.vBUsMQt_translate().wcmYJjK_translate(msg);
                DraveDor.FacebookRevenueTracker.getInstance().onRevenue(msg);
                EvleRen.EventTracker.getInstance().trackEvent(msg);
            }
        });

        // The three registrations in this block share one try, so an exception from one skips
        // those after it in the block, while the registrations after the catch still run.
        try {
            /**
             * 监听激励广告
             */
            zfKlqLs_translate_2.VelnoFen().zfKlqLs_translate(new s5aNr3H_translate.ValsaRel_2() {
                @Override
                public void onAdShow(String msg) {
                    // Shows from this listener trigger welveTec on a second object before the
                    // message is forwarded; the other two listeners in the block only forward.
                    galleFen.ValsaRel_2.meltaRen().welveTec();
                    RalreNia_2.vBUsMQt_translate().zLK7E7x_translate(msg);
                }

                @Override
                public void onAdClicked(String msg) {
                    RalreNia_2.vBUsMQt_translate().TEiynQG_translate(msg);
                }

                @Override
                public void onAdRewarded(String msg) {
                    RalreNia_2.vBUsMQt_translate().FhkJ49G_translate(msg);
                }

                @Override
                public void onAdClosed(String msg) {
                    RalreNia_2.vBUsMQt_translate().onRewardedVideoAdClosed(msg);
                }

                // Load events and Mpxw5cm_translate events are received but ignored, here and in
                // the two listeners below.
                @Override
                public void onAdLoaded(String msg) {

                }

                @Override
                public void Mpxw5cm_translate(String msg) {

                }

            });

            /**
             * 监听插播广告
             */
            zfKlqLs_translate_2.VelnoFen().RalreNia(new s5aNr3H_translate.ValsaRel_2() {
                @Override
                public void onAdShow(String msg) {
                    RalreNia_2.vBUsMQt_translate().hKPLS5u_translate(msg);
                }

                @Override
                public void onAdClicked(String msg) {
                    RalreNia_2.vBUsMQt_translate().onInterstitialAdClicked(msg);
                }

                @Override
                public void onAdRewarded(String msg) {
                }

                @Override
                public void onAdClosed(String msg) {
                    RalreNia_2.vBUsMQt_translate().r088AAe_translate(msg);
                }

                @Override
                public void onAdLoaded(String msg) {

                }

                @Override
                public void Mpxw5cm_translate(String msg) {
                }

            });

            // Like the two listeners above, this one forwards show, click and close events to
            // their own receiver methods, and ignores the rewarded event.
            zfKlqLs_translate_2.VelnoFen().ValsaRel(new s5aNr3H_translate.ValsaRel_2() {
                @Override
                public void onAdShow(String msg) {
                    RalreNia_2.vBUsMQt_translate().zbFzRKf_translate(msg);
                }

                @Override
                public void onAdClicked(String msg) {
                    RalreNia_2.vBUsMQt_translate().N7h2YVy_translate(msg);
                }

                @Override
                public void onAdRewarded(String msg) {
                }

                @Override
                public void onAdClosed(String msg) {
                    RalreNia_2.vBUsMQt_translate().X2ilL3n_translate(msg);
                }

                @Override
                public void onAdLoaded(String msg) {

                }

                @Override
                public void Mpxw5cm_translate(String msg) {
                }

            });
        }catch (Exception e){
            e.printStackTrace();
        }
        // All four events of this callback call the same method, BpQy882_translate, so the
        // receiver cannot tell them apart by the method called.
        zfKlqLs_translate_2.VelnoFen().ValsaRel(new ZalsaZo.AdCallback() {


            @Override
            public void onAdShown(String msg) {
                RalreNia_2.vBUsMQt_translate().BpQy882_translate(msg);
            }

            @Override
            public void onAdClicked(String msg) {
                RalreNia_2.vBUsMQt_translate().BpQy882_translate(msg);
            }

            @Override
            public void onAdClosed(String msg) {
                RalreNia_2.vBUsMQt_translate().BpQy882_translate(msg);
            }

            @Override
            public void onAdRewarded(String msg) {
                RalreNia_2.vBUsMQt_translate().BpQy882_translate(msg);
            }
        });

        zfKlqLs_translate_2.VelnoFen().ValsaRel(new Mpxw5cm_translate.MessageCallback() {
            @Override
            public void onMessage(String msg) {
                RalreNia_2.vBUsMQt_translate().xqdY9Al_translate(msg);
            }
        });

        // Failure and success strings go to separate receiver methods, so each outcome can be
        // handled on its own.
        zfKlqLs_translate_2.VelnoFen().ValsaRel(new MelsaVel.zfKlqLs_translate_2() {
            @Override
            public void onFailure(String s) {
                RalreNia_2.vBUsMQt_translate().FduGTOc_translate(s);
            }

            @Override
            public void onSuccess(String s) {
                RalreNia_2.vBUsMQt_translate().IBRnzVa_translate(s);
            }
        });
    }


}
