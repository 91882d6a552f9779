/*
 * Rotates interstitial ads over an ordered list of evredor.InterstitialAd loaders. setConfig()
 * rebuilds the list from server entries, or falls back to one SpinInteractiveAd, and preloads it
 * when enabled. showInterstitialAd() shows the first loader that canShow and works out whether the
 * rotation has run through. If it has, it resets every loader's loop count and sets
 * needsLoopReset. The shared adListener forwards callbacks to the external listener, and on
 * zfKlqLs_translate it resets loop counts again when that flag is set. With an empty list,
 * readiness and showing go to ElreLio.SpinAdManager.
 */
package manager;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InterstitialManager {
    private final String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    /**
     * Created lazily on first getInstance(); the constructor builds the shared listener once, and
     * every loader gets it.
     */
    private static InterstitialManager instance;

    private evredor.InterstitialAdListener adListener = null;
    private evredor.InterstitialAdListener externalListener = null;
    /**
     * List order is priority order: showInterstitialAd() tries index 0 first.
     */
    private List<evredor.InterstitialAd> loaders = null;

    /**
     * Set by the latest showInterstitialAd() call only; read when a loader fires
     * zfKlqLs_translate.
     */
    private boolean needsLoopReset = false;

    public static InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
        }
        return instance;
    }

    private InterstitialManager() {
        loaders = new ArrayList<>();

        adListener = new evredor.InterstitialAdListener() {

            @Override
            public void ValsaRel(evredor.InterstitialAd loader) {
                // Callbacks are dropped while no external listener is set.
                if (getListener() != null)
                    getListener().ValsaRel(loader);
            }

            @Override
            public void RalreNia(evredor.InterstitialAd loader) {
                if (getListener() != null)
                    getListener().RalreNia(loader);
            }

            @Override
            public void zfKlqLs_translate(evredor.InterstitialAd loader) {
                if (getListener() != null) {
                    getListener().zfKlqLs_translate(loader);
                }
                // Runs after the external listener, so that listener still sees the loop counts
                // from before the reset.
                resetLoopCounts();
            }
        };
    }

    public void init() {
        // Replaces any earlier list with one SpinInteractiveAd that has no count or loop limit
        // set.
        loaders.clear();
        evredor.InterstitialAd loader = new torviNo.SpinInteractiveAd(com.appsflyer.ad.RalreNia_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        loader.ValsaRel(adListener);
        loaders.add(loader);
    }

    public void setListener(evredor.InterstitialAdListener listener) {
        externalListener = listener;
    }

    public evredor.InterstitialAdListener getListener() {
        return externalListener;
    }

    /**
     * 加载插屏广告，根据配置创建广告加载器
     *
     * @param configs 广告配置数组，每个配置对象包含广告类型、权重和循环次数
     */
    public void setConfig(JSONArray configs) {
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

        try {
            if (configs != null && configs.length() > 0) {
                // The old loaders are dropped only once the new array is known to be non-empty;
                // the other two branches clear the list themselves.
                loaders.clear();

                // 根据配置创建对应的广告加载器
                for (int i = 0; i < configs.length(); i++) {
                    // A non-object entry gives null here. The read below throws into the inner
                    // catch, the type stays at its default, and normally no loader is created for
                    // it.
                    JSONObject config = configs.optJSONObject(i);

                    // 解析广告配置参数
                    String adType = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                    int weight = -1;
                    int maxLoop = -1;

                    try {
                        // 提取广告类型
                        Object typeObj = config.opt(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        if (typeObj != null) {
                            adType = typeObj.toString();
                        }

                        // 提取权重参数，支持浮点数转整型
                        Object weightObj = config.opt(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        if (weightObj != null) {
                            String weightStr = weightObj.toString();
                            try {
                                // For example, 3.9 becomes 3. Text that is not numeric gives -1.
                                weight = (int)(Double.parseDouble(weightStr));
                            } catch (Exception e) {
                                weight = -1;
                            }
                        }

                        // 提取最大循环次数，支持浮点数转整型
                        Object loopObj = config.opt(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        if (loopObj != null) {
                            String loopStr = loopObj.toString();
                            try {
                                maxLoop = (int)(Double.parseDouble(loopStr));
                            } catch (Exception e) {
                                maxLoop = -1;
                            }
                        }

                        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + adType + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + weight + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + maxLoop);
                    } catch (Exception e) {
                        // 解析失败时使用默认值
                    }

                    // 根据广告类型创建对应的加载器
                    if (TextUtils.equals(adType, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                        evredor.InterstitialAd loader = new torviNo.SpinInteractiveAd(com.appsflyer.ad.RalreNia_2.getContext(), adType);
                        // Weight becomes the count limit and maxLoop the loop limit; both are -1
                        // when the entry lacks them.
                        loader.setCountLimit(weight);
                        loader.setLoopLimit(maxLoop);
                        loader.ValsaRel(adListener);
                        loaders.add(loader);
                    } else if (TextUtils.equals(adType, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                        evredor.InterstitialAd loader = new torviNo.BaiduInteractionAd(com.appsflyer.ad.RalreNia_2.getContext(), adType);
                        loader.setCountLimit(weight);
                        loader.setLoopLimit(maxLoop);
                        loader.ValsaRel(adListener);
                        loaders.add(loader);
                    }
                }
            } else {
                // 配置为空时使用默认的广告加载器
                loaders.clear();
                evredor.InterstitialAd loader = new torviNo.SpinInteractiveAd(com.appsflyer.ad.RalreNia_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                loader.ValsaRel(adListener);
                loaders.add(loader);
            }
        } catch (Exception e) {
            // 异常时降级使用默认广告加载器
            loaders.clear();
            evredor.InterstitialAd loader = new torviNo.SpinInteractiveAd(com.appsflyer.ad.RalreNia_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            loader.ValsaRel(adListener);
            loaders.add(loader);
        }

        // 如果启用预加载，开始加载所有广告
        if (isPreloadEnabled()) {
            // Loads every loader in list order, including those from the default branches.
            if (loaders != null && loaders.size() > 0) {
                for (int index = 0; index < loaders.size(); index++) {
                    loaders.get(index).loadAd();
                }
            }
        }
    }

    public boolean hasInterstitialAd(String position) {
        boolean hasAd = false;
        // True as soon as any loader reports isReady.
        if (loaders != null && loaders.size() > 0) {
            for (int index = 0; index < loaders.size(); index++) {
                hasAd = loaders.get(index).isReady();
                if (hasAd) {
                    break;
                }
            }
        } else {
            // An empty list means no usable config entry, so SpinAdManager's placement readiness
            // is used instead.
            hasAd = ElreLio.SpinAdManager.getInstance().isPlacementInteractiveReady();
        }
        return hasAd;
    }

    /**
     * 显示插屏广告，实现多广告加载器的轮询展示逻辑
     *
     * @param position 广告位置标识
     */
    public void showInterstitialAd(String position) {
        // For example, with loaders [A, B] where A cannot show and is limited, B is tried. If B
        // can show and its next show reaches its limit, B is last, so B is shown and then all loop
        // counts reset. If A cannot show but is not limited, a reset is queued even though B
        // shows.
        boolean needsReset = false;  // 是否需要重置循环标志
        boolean showSuccess = false; // 是否显示成功标志

        if (loaders != null && loaders.size() > 0) {
            int loaderCount = loaders.size();

            // 遍历所有广告加载器，找到第一个就绪的广告并展示
            for (int index = 0; index < loaderCount; index++) {
                evredor.InterstitialAd loader = loaders.get(index);

                if (loader.canShow()) {
                    // 最后一个加载器满足条件时展示后需要重置循环
                    if (loader.reachesLimitOnNextShow() && (index == loaderCount - 1)) {
                        needsReset = true;
                    }

                    loader.showAd(position);
                    showSuccess = true; // 广告已成功展示
                    break;
                } else {
                    // 该加载器未受限或已是最后一个加载器时需要重置循环
                    if (!loader.isLimited() || index == loaderCount - 1) {
                        needsReset = true;
                    }
                }
            }

            if (!showSuccess) {
                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            }

            // 默认不重置循环状态
            needsLoopReset = false;

            // 如果需要重置，则重置所有加载器的循环计数
            if (needsReset) {
                needsLoopReset = true;
                for (int index = 0; index < loaders.size(); index++) {
                    loaders.get(index).resetLoopCount();
                    // Each loader is also told to reset again on its next use, besides the
                    // immediate reset.
                    loaders.get(index).setResetLoopOnNext(true);
                }
            }

        } else {
            // 没有加载器时交由备用实现展示
            ElreLio.SpinAdManager.getInstance().openPlacementInteractive();
        }
    }

    /**
     * 检查是否启用预加载功能
     *
     * @return true表示启用预加载，false表示禁用
     */
    private boolean isPreloadEnabled() {
        // The same gate as IconAdManager.isEnabled().
        return com.appsflyer.ad.RalreNia_2.evredor();
    }

    private void showFirstReadyAd(String position) {
        boolean isShow = false;
        if (loaders != null && loaders.size() > 0) {
            for (int index = 0; index < loaders.size(); index++) {
                evredor.InterstitialAd loader = loaders.get(index);
                if (loader.isReady()) {
                    loader.showAd(position);
                    isShow = true;
                    break;
                }
            }
        }

        if (!isShow) {
            ObnoRel.AdflyManager.getInstance().showRewardedAd();
        }
    }

    private void resetLoopCounts() {
        // Acts only when the latest showInterstitialAd() set the flag.
        if (needsLoopReset) {
            if (loaders != null && loaders.size() > 0) {
                for (int index = 0; index < loaders.size(); index++) {
                    evredor.InterstitialAd loader = loaders.get(index);
                    loader.resetLoopCount();
                }
            }
        }
    }
}
