package initializer;

import bridge.GameEventBridge;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.appsflyer.ISLDrGs_translate_2;
import com.appsflyer.ad.zfKlqLs_translate_2;
import com.appsflyer.ad.zfs2Bdq_translate_2;
import com.appsflyer.netopt.netopt.listener.NetOptListener;
import com.appsflyer.torviNo_2;

public class AppInitializer {

    private static final AppInitializer INSTANCE = new AppInitializer();

    public static final AppInitializer getInstance() {
        return INSTANCE;
    }

    private AppInitializer(){

    }

    public void init(Application application){
        if(torviNo_2.BrariTo()){
            network.NetOptManager.getInstance().setNetOptListener(new NetOptListener() {
                @Override
                public void onEnable(boolean enable) {
                    String msg = null;
                    if (enable) {
                        msg = strings.StringDecoder.decode(new byte[]{}, "");
                    } else {
                        msg = strings.StringDecoder.decode(new byte[]{}, "");
                    }
                    GameEventBridge.getInstance().onNetOptStateChanged(msg);
                }
            });

        }
    }

    public void setup(Activity activity, ViewGroup viewGroup){
        zfKlqLs_translate_2.VelnoFen().ValsaRel(activity,viewGroup);
        ISLDrGs_translate_2.ValsaRel(new zfs2Bdq_translate_2() {
            @Override
            public void IxdeTra(String msg) {
                GameEventBridge.getInstance().onChannelAdMessage(msg);
                firstrelay.FirstAdRelay.getInstance().relay(msg);
                secondrelay.SecondAdRelay.getInstance().relay(msg);
            }
        });

        try {
            /**
             * 监听激励广告
             */
            zfKlqLs_translate_2.VelnoFen().zfKlqLs_translate(new adlistener.AdListener() {
                @Override
                public void onAdShow(String msg) {
                    adshow.AdShowTracker.getInstance().onAdShown();
                    GameEventBridge.getInstance().onRewardedVideoAdShow(msg);
                }

                @Override
                public void onAdClicked(String msg) {
                    GameEventBridge.getInstance().onRewardedVideoAdClicked(msg);
                }

                @Override
                public void onAdRewarded(String msg) {
                    GameEventBridge.getInstance().onRewardedVideoAdRewarded(msg);
                }

                @Override
                public void onAdClosed(String msg) {
                    GameEventBridge.getInstance().onRewardedVideoAdClosed(msg);
                }

                @Override
                public void onAdLoaded(String msg) {

                }

                @Override
                public void onAdFailed(String msg) {

                }

            });

            /**
             * 监听插播广告
             */
            zfKlqLs_translate_2.VelnoFen().RalreNia(new adlistener.AdListener() {
                @Override
                public void onAdShow(String msg) {
                    GameEventBridge.getInstance().onInterstitialAdShow(msg);
                }

                @Override
                public void onAdClicked(String msg) {
                    GameEventBridge.getInstance().onInterstitialAdClicked(msg);
                }

                @Override
                public void onAdRewarded(String msg) {
                }

                @Override
                public void onAdClosed(String msg) {
                    GameEventBridge.getInstance().onInterstitialAdClosed(msg);
                }

                @Override
                public void onAdLoaded(String msg) {

                }

                @Override
                public void onAdFailed(String msg) {
                }

            });

            zfKlqLs_translate_2.VelnoFen().ValsaRel(new adlistener.AdListener() {
                @Override
                public void onAdShow(String msg) {
                    GameEventBridge.getInstance().onBannerAdShow(msg);
                }

                @Override
                public void onAdClicked(String msg) {
                    GameEventBridge.getInstance().onBannerAdClicked(msg);
                }

                @Override
                public void onAdRewarded(String msg) {
                }

                @Override
                public void onAdClosed(String msg) {
                    GameEventBridge.getInstance().onBannerAdClosed(msg);
                }

                @Override
                public void onAdLoaded(String msg) {

                }

                @Override
                public void onAdFailed(String msg) {
                }

            });
        }catch (Exception e){
            e.printStackTrace();
        }
        zfKlqLs_translate_2.VelnoFen().ValsaRel(new adstate.AdStateListener() {


            @Override
            public void onShow(String msg) {
                GameEventBridge.getInstance().onAdStateChanged(msg);
            }

            @Override
            public void onClick(String msg) {
                GameEventBridge.getInstance().onAdStateChanged(msg);
            }

            @Override
            public void onClose(String msg) {
                GameEventBridge.getInstance().onAdStateChanged(msg);
            }

            @Override
            public void onError(String msg) {
                GameEventBridge.getInstance().onAdStateChanged(msg);
            }
        });

        zfKlqLs_translate_2.VelnoFen().ValsaRel(new sdkmessage.SdkMessageListener() {
            @Override
            public void onMessage(String msg) {
                GameEventBridge.getInstance().onSdkMessage(msg);
            }
        });

        zfKlqLs_translate_2.VelnoFen().ValsaRel(new result.ResultListener() {
            @Override
            public void onFailure(String s) {
                GameEventBridge.getInstance().onResultFailure(s);
            }

            @Override
            public void onSuccess(String s) {
                GameEventBridge.getInstance().onResultSuccess(s);
            }
        });
    }


}
