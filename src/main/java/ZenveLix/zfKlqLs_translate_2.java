/*
 * Routes every call to one of two backends. isNewSdkEnabled is read again on each call, and its
 * answer picks between the new managers (ZaldaLia, manager, the YEA3F55_translate bus,
 * DataManager) and the old ones (NorvaRex, billing, the event_translate bus, DataSyncManager).
 * Activity lifecycle callbacks fan out to event buses, analytics and billing. The getters return
 * remote config, session and net-opt values, and the report methods turn launch and timing events
 * into JSON sent through torviNo_2.ValsaRel. Callers reach the single instance through
 * RSmAjzj_translate.
 */
package ZenveLix;

import RalnoDex.torviNo_2;

import billing.BillingHelper;

import QuadeRen.DataManager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.ElreLio_2;
import com.appsflyer.ISLDrGs_translate_2;
import com.appsflyer.s5aNr3H_translate_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * SDK门面
 *
 */
public class zfKlqLs_translate_2 {
    /**
     * Created eagerly when the class loads; with the private constructor, this is the only
     * instance.
     */
    private static final zfKlqLs_translate_2 INSTANCE = new zfKlqLs_translate_2();

    public static zfKlqLs_translate_2 RSmAjzj_translate() {
        return INSTANCE;
    }

    // 单例
    private zfKlqLs_translate_2() {
    }

    private long startTime = System.currentTimeMillis();

    /**
     * Only reportCounted changes it, adding one per call, and nothing resets it.
     */
    private int counter = 0;

    /**
     * Asks ElreLio_2.IxdeTra afresh on every call; no value is cached here.
     */
    private boolean isFirstLaunch() {
        return ElreLio_2.IxdeTra();
    }


    /**
     * Builds one analytics event. The name is always put, the duration only when it lies strictly
     * between 0 and 120000 ms, and the first-open flag only when it is true. Errors from building
     * or sending the JSON are printed and never reach the caller.
     */
    private void sendEvent(String name, long holding_time, boolean first_open) {
        try {
            JSONObject json = new JSONObject();
            json.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), name);
            // 2 * 60 * 1000 = 120000 ms. For example, -1 from reportLaunch and 150000 are both
            // left out, while 90000 is sent.
            if (holding_time > 0 && holding_time < 2 * 60 * 1000) {
                json.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), holding_time);
            }

            if (first_open) {
                json.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), true);
            }

            // Sends the JSON through torviNo_2.ValsaRel under an event name from RalreNia; a
            // failure here is caught below, just like a JSON error.
            torviNo_2.ValsaRel(
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                    json
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only starts the ReferrerManager; backend setup happens separately, in initSdk.
     */
    public void init(Application application) {

        EldaRen.ReferrerManager.getInstance().init(application);
    }

    /**
     * The flag comes from com.appsflyer.torviNo_2.zfs2Bdq_translate on every call. If it flips,
     * later calls go to the other backend, while state already built stays in the first one.
     */
    public boolean isNewSdkEnabled() {
        return com.appsflyer.torviNo_2.zfs2Bdq_translate();
    }

    /**
     * 监听生命周期
     *
     * @param activity
     * @param savedInstanceState
     */
    public void onActivityCreated(@NonNull final Activity activity, @Nullable final Bundle savedInstanceState) {
        // The new backend calls manager.BillingManager.initialize and the old one calls
        // billing.BillingManager.register; either way, this activity is passed in.
        if (isNewSdkEnabled()) {
            manager.BillingManager.getInstance().initialize(activity);
        }else {
            billing.BillingManager.getInstance().register(activity);
        }
    }
    /**
     * 监听生命周期
     *
     * @param activity
     */
    public void onActivityResumed(@NonNull final Activity activity) {

        // The new path posts doDwkRJ_translate with null data on the new bus, then resumes the
        // analytics hooks, BillingHelper and the manager billing. The old path posts DISCONNECTED
        // on the old bus and skips BillingHelper.onResume.
        if (isNewSdkEnabled()) {
            YEA3F55_translate.EventBus.getInstance().post(YEA3F55_translate.EventType.doDwkRJ_translate, null);
            s5aNr3H_translate_2.onResume(activity);
            com.appsflyer.ValsaRel_2.onResume();
            BillingHelper.onResume(activity);
            ISLDrGs_translate_2.onResume(activity);
            manager.BillingManager.getInstance().onResume(activity); // billing
        }else {
            event_translate.EventBus.getInstance().post(event_translate.EventType.DISCONNECTED, null);
            s5aNr3H_translate_2.onResume(activity);
            com.appsflyer.ValsaRel_2.onResume();
            ISLDrGs_translate_2.onResume(activity);
            billing.BillingManager.getInstance().onResume(activity); // billing
        }
    }
    /**
     * 监听生命周期
     *
     * @param activity
     */
    public void onActivityPaused(@NonNull final Activity activity) {

        // Mirrors resume. The new path posts KtU2OSo_translate and the old path posts
        // RECONNECT_HINT; each then pauses its analytics hooks and its billing manager, and
        // BillingHelper gets no pause call.
        if (isNewSdkEnabled()) {
            YEA3F55_translate.EventBus.getInstance().post(YEA3F55_translate.EventType.KtU2OSo_translate, null);
            s5aNr3H_translate_2.onPause(activity);
            com.appsflyer.ValsaRel_2.onPause();
            ISLDrGs_translate_2.onPause(activity);
            manager.BillingManager.getInstance().onPause(activity);//billing
        }else {
            event_translate.EventBus.getInstance().post(event_translate.EventType.RECONNECT_HINT, null);
            s5aNr3H_translate_2.onPause(activity);
            com.appsflyer.ValsaRel_2.onPause();
            ISLDrGs_translate_2.onPause(activity);
            billing.BillingManager.getInstance().onPause(activity);//billing
        }

    }
    /**
     * 监听生命周期
     *
     * @param activity
     */
    public void onActivityDestroyed(@NonNull final Activity activity) {

        // Both paths call BillingHelper.refresh with the activity, so the flag has no effect here.
        if (isNewSdkEnabled()) {
            BillingHelper.refresh(activity);
        }else {
            BillingHelper.refresh(activity);
        }
    }

    /**
     * 初始化SDK
     *
     * @param application
     */
    public void initSdk(final Application application) {

        // The old backend's init takes a second argument from RalreNia; the new one takes only the
        // application.
        if (isNewSdkEnabled()) {
            torviNo_2.init(application);
        }else {
            torviNo_2.init(application, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        }
    }

    /**
     * 网络监听
     *
     */
    public void onNetworkChanged() {
        // Reads connectivity once, from DeviceUtils.isNetworkConnected on ElreLio_2.getContext,
        // and posts it boxed as a Boolean, which is the data YNcv7Zt_translate listeners expect.
        // The old bus gets the same value under NETWORK_CHANGED.
        if (isNewSdkEnabled()) {
            YEA3F55_translate.EventBus.getInstance().post(YEA3F55_translate.EventType.YNcv7Zt_translate, Boolean.valueOf(cysaFen.DeviceUtils.isNetworkConnected(ElreLio_2.getContext())));
        }else {
            event_translate.EventBus.getInstance().post(event_translate.EventType.NETWORK_CHANGED, Boolean.valueOf(cysaFen.DeviceUtils.isNetworkConnected(ElreLio_2.getContext())));
        }
    }

    /**
     * 主动刷新
     */
    public void refresh() {
        // The new backend applies its fallback net-opt settings; the old backend refreshes its
        // state.
        if (isNewSdkEnabled()) {
            ZaldaLia.NetOptConfigManager.getInstance().applyFallbackNetOpt();
        }else {
            NorvaRex.NetOptConfigManager.getInstance().refreshState();
        }
    }

    /**
     * sdk的已准备就绪
     *
     * @return
     */
    public boolean BrUEWSU_translate() {
        // Returns whether net-opt is enabled in the active backend's NetOptConfigManager.
        if (isNewSdkEnabled()) {
            return ZaldaLia.NetOptConfigManager.getInstance().isNetOptEnabled();
        }else {
            return NorvaRex.NetOptConfigManager.getInstance().isEnabled();
        }

    }

    /**
     * 获取当前sdk的版本
     */
    public String mBSnjCX_translate() {
        // Returns the net-opt manager's user id on the new backend, or its customer id on the old
        // one.
        if (isNewSdkEnabled()) {
            return ZaldaLia.NetOptConfigManager.getInstance().getUserId();
        }else {
            return NorvaRex.NetOptConfigManager.getInstance().getCustomerId();
        }
    }

    /**
     * Returns the net-opt percentage from the active backend.
     */
    public float getRate() {
        if (isNewSdkEnabled()) {
            return ZaldaLia.NetOptConfigManager.getInstance().getPercentage();
        }else {
            return NorvaRex.NetOptConfigManager.getInstance().getPercentage();
        }
    }

    /**
     * The new backend reads the score from AdConfigManager; the old one reads it from
     * ConfigManager.
     */
    public float getScore() {
        if (isNewSdkEnabled()) {
            return ZaldaLia.AdConfigManager.getInstance().getScore();
        }else {
            return NorvaRex.ConfigManager.getInstance().getScore();

        }
    }

    /**
     * 获取用户的id
     * @return
     */
    public String getUserId(){
        // Returns the uid from the new SessionManager or from the old TokenStore.
        if (isNewSdkEnabled()) {
            return ZaldaLia.SessionManager.getInstance().getUid();
        }else {
            return NorvaRex.TokenStore.getInstance().getUid();
        }

    }

    /**
     * 应用时间戳
     * @return
     */
    public long getTimestamp() {
        // The new backend reads QuadeRen.TimeSync; the old one reads billing.ServerClock.
        if (isNewSdkEnabled()) {
            return QuadeRen.TimeSync.getInstance().getTime();
        }else {
            return billing.ServerClock.getInstance().now();
        }
    }

    /**
     * ==========================================
     * 数据上报
     * ==========================================
     */
    public void requestByIds(List<Integer> list) {
        // Asks the active data backend for the given ids, through DataManager.requestByIds or
        // DataSyncManager.loadItems.
        if (isNewSdkEnabled()) {
            DataManager.getInstance().requestByIds(list);
        }else {
            manager.DataSyncManager.getInstance().loadItems(list);
        }
    }

    // 设置跟创建相关的字段
    public void pMaxCreate(int eventId, String depend, String requestId) {
        // Both branches build the same map; the backend choice is made again inside sendRequest.
        // The depend value is always put, and requestId only when it is non-empty, so a null or
        // empty requestId yields a one-entry map.
        if (isNewSdkEnabled()) {
            Map<String, String> data = new HashMap<>();
            data.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), depend);
            if (!TextUtils.isEmpty(requestId)) {
                data.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), requestId);
            }

            sendRequest(eventId, data);
        }else {
            Map<String, String> data = new HashMap<>();
            data.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), depend);
            if (!TextUtils.isEmpty(requestId)) {
                data.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), requestId);
            }

            sendRequest(eventId, data);
        }
    }

    /**
     * Maps go to DataManager.sendRequest or to DataSyncManager.fetchWithParams.
     */
    public void sendRequest(int eventId, Map<String, String> data) {
        if (isNewSdkEnabled()) {
            DataManager.getInstance().sendRequest(eventId, data);
        }else {
            manager.DataSyncManager.getInstance().fetchWithParams(eventId, data);
        }

    }

    /**
     * Single-value variant, going to DataManager.sendRequest or to DataSyncManager.fetchWithValue.
     */
    public void sendRequest(int eventId, String eventValue) {
        if (isNewSdkEnabled()) {
            DataManager.getInstance().sendRequest(eventId, eventValue);
        }else {
            manager.DataSyncManager.getInstance().fetchWithValue(eventId, eventValue);
        }
    }

    /**
     * Loads everything, through DataManager.requestAll or DataSyncManager.loadList.
     */
    public void requestAll() {
        if (isNewSdkEnabled()) {
            DataManager.getInstance().requestAll();
        }else {
            manager.DataSyncManager.getInstance().loadList();
        }
    }

    public void release() {
        // 不要实现
    }

    public void reset() {
        // 不要实现
    }

    /**
     * Hands raw item data to DataManager.parseItems or to DataSyncManager.onUpdate.
     */
    public void parseItems(String data) {
        if (isNewSdkEnabled()) {
            DataManager.getInstance().parseItems(data);
        }else {
            manager.DataSyncManager.getInstance().onUpdate(data);
        }
    }

    /**
     * Hands raw request data to DataManager.parseRequest or to DataSyncManager.onNotify.
     */
    public void parseRequest(String data) {
        if (isNewSdkEnabled()) {
            DataManager.getInstance().parseRequest(data);
        }else {
            manager.DataSyncManager.getInstance().onNotify(data);
        }
    }


    /**
     * Sends two events with the same first-open value, which is read once; the -1 duration keeps
     * the duration key out of both.
     */
    public void reportLaunch() {
        boolean first_open = isFirstLaunch();

        sendEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), (-1), first_open);
        sendEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), (-1), first_open);

    }

    // 打开计时
    public void hAt4fts_translate() {
        // The duration is ElreLio_2.renreLio. sendEvent drops it unless it lies between 0 and
        // 120000 ms, but still sends the event.
        long holding_time = ElreLio_2.renreLio();

        sendEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), holding_time, isFirstLaunch());
    }

    // 心跳
    public void sG45JbK_translate() {
        // Same shape as the open timer: the current renreLio value plus the first-launch flag,
        // under its own event name.
        long holding_time = ElreLio_2.renreLio();

        sendEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), holding_time, isFirstLaunch());
    }

    // 活跃
    public void reportActive() {
        // Same pattern; the event goes out even when the duration falls outside the two-minute
        // window.
        long holding_time = ElreLio_2.renreLio();

        sendEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), holding_time, isFirstLaunch());
    }

    /**
     * Increments counter before building the event; the count itself is not part of the JSON.
     */
    public void reportCounted() {
        counter++;
        long holding_time = ElreLio_2.renreLio();

        sendEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), holding_time, isFirstLaunch());
    }

    /**
     * Same pattern, under its own event name.
     */
    public void ds6E1mb_translate() {
        long holding_time = ElreLio_2.renreLio();

        sendEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), holding_time, isFirstLaunch());
    }



    /**
     * Unlike the private sendEvent above, this public four-argument overload sends a launcher step
     * through LaunchStepReporter rather than through the duration path.
     */
    public void sendEvent(String eventId, boolean includeOpenTime, String extKey, String extValue) {
        LaunchStepReporter.getInstance().report(eventId, includeOpenTime, extKey,extValue);
    }
    /******************************************************************************
     *                                       购买
     *
     *******************************************************************************/
    public void PAjqLP0_translate(){
        // Refreshes the connection state in JalbeTro.ConnectionState or in
        // lorrovan.ConnectionManager.
        if (isNewSdkEnabled()) {
            JalbeTro.ConnectionState.getInstance().refresh();
        }else {
            lorrovan.ConnectionManager.getInstance().refresh();
        }
    }

    /*******************************************************************************
     *                                    remoteConfig配置参数获取
     *******************************************************************************/

    /**
     * 是否开启REMOTE_CONFIG配置功能
     */
    public boolean getEnableFunc(String key) {
        // Returns whether a remote-config feature is on, from AdConfigManager or from the old
        // ConfigManager.
        if (isNewSdkEnabled()) {
            return ZaldaLia.AdConfigManager.getInstance().getEnableFunc(key);
        }else {
            return NorvaRex.ConfigManager.getInstance().getEnableFunc(key);
        }

    }

    /**
     * Boolean类型的远程配置
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        // Passes key and defaultValue straight to the chosen manager, which decides when the
        // default applies.
        if (isNewSdkEnabled()) {
            return ZaldaLia.AdConfigManager.getInstance().getBooleanValue(key, defaultValue);
        }else {
            return NorvaRex.ConfigManager.getInstance().getBooleanValue(key, defaultValue);

        }

    }

    /**
     * Number类型的远程配置（float）
     */
    public float getNumberValue(String key, float defaultValue) {
        // Same delegation, for float values.
        if (isNewSdkEnabled()) {
            return ZaldaLia.AdConfigManager.getInstance().getNumberValue(key, defaultValue);
        }else {
            return NorvaRex.ConfigManager.getInstance().getNumberValue(key, defaultValue);

        }

    }

    /**
     * String类型的远程配置
     */
    public String getStringValue(String key, String defaultValue) {
        // Same delegation, for string values.
        if (isNewSdkEnabled()) {
            return ZaldaLia.AdConfigManager.getInstance().getStringValue(key, defaultValue);
        }else {
            return NorvaRex.ConfigManager.getInstance().getStringValue(key, defaultValue);

        }

    }


    /*******************************************************************************
     *                                    Billing  ( 订阅 )
     *******************************************************************************/
    public boolean isBillingInitSuccess(){
        // Reports whether the chosen BillingManager finished initialising successfully.
        if (isNewSdkEnabled()) {
            return manager.BillingManager.getInstance().isBillingInitSuccess();
        }else {
            return billing.BillingManager.getInstance().isBillingInitSuccess();
        }

    }
    public void launchBillingFlow(String productId){
        // Passes an empty type; only the old backend uses type.
        launchBillingFlow(productId, "");
    }
    public void launchBillingFlow(String productId, String type){

        // The new path calls BillingHelper.launchBillingFlow with the product id alone and ignores
        // type.
        if (isNewSdkEnabled()) {
            BillingHelper.launchBillingFlow(productId);
        }else {
            billing.BillingManager.getInstance().launchBillingFlow(productId, type);
        }

    }
    public void consumeBillingIapPurchase(String pToken){

        // Consumes the purchase by its token in the chosen BillingManager.
        if (isNewSdkEnabled()) {
            manager.BillingManager.getInstance().consumeBillingIapPurchase(pToken);
        }else {
            billing.BillingManager.getInstance().consumeBillingIapPurchase(pToken);
        }

    }


    /**
     * Returns the new SessionManager's stored key or the old TokenStore's saved token.
     */
    public String getDeviceId() {
        if (isNewSdkEnabled()) {
            return ZaldaLia.SessionManager.getInstance().getStoredKey();
        }else {
            return NorvaRex.TokenStore.getInstance().getSavedToken();
        }
    }
}
