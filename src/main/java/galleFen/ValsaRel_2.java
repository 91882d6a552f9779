/*
 * Counts app sessions per day and in total, and reports them to Firebase Analytics as milestone
 * events. Each session start enters welveTec, which first calls prepare to record the first-launch
 * time, build the milestone set and create the FirebaseAnalytics instance. It then zeroes the
 * daily count when resetIfNewDay reports a new day, raises both counters, and fires the threshold
 * calls and events. Counters, timestamps and flags live under keys held in static fields and are
 * read and written through getByKey and putAndCommitKey. First-day session totals are gathered on
 * day 0 and sent once on day 1 by checkMilestones.
 */
package galleFen;

import RalnoDex.torviNo_2;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;
import java.util.Set;

/**
 * Single shared instance reached through meltaRen; the constructor is private, so all callers
 * share the firebaseAnalytics and milestones fields.
 */
public class ValsaRel_2 {

    private final String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    // 单例实例
    private static final ValsaRel_2 INSTANCE = new ValsaRel_2();

    // 私有构造函数
    private ValsaRel_2() {}

    // 获取单例实例
    public static ValsaRel_2 meltaRen() {
        return INSTANCE;
    }

    //FirebaseAnalytics实例
    private FirebaseAnalytics firebaseAnalytics = null;

    /**
     * Creates the FirebaseAnalytics instance only once; later calls do nothing, so prepare can
     * call it on every session.
     */
    public void init(){
        if (firebaseAnalytics == null){
            firebaseAnalytics = FirebaseAnalytics.getInstance(com.appsflyer.ad.RalreNia_2.getContext());
        }
    }

    // ═══════════════ Key 定义 ═══════════════
    private static String sessionCountKey = "";      // 每日会话次数
    private static String milestonesSentKey = "";    // 里程碑事件是否已发送
    public static String JalbeTro = "";     // 总会话次数
    private static String dailyResetKey = "";        // 上次按日重置时间
    private static String eventCountKey = "";        // 首日有效会话次数
    private static String firstLaunchKey = "";       // 首次启动时间戳

    static {
        // Key values are fixed once at class load and shared by all code that reads JalbeTro or
        // the private keys.
        dailyResetKey = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        firstLaunchKey = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        sessionCountKey = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        JalbeTro = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        eventCountKey = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        milestonesSentKey = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    }

    // ═══════════════ 里程碑阈值 ═══════════════
    private Set<Integer> milestones ;

    /**
     * 仅检查首日里程碑，不计数
     */
    public void ococ0yB_translate(){
        // Passing false means no counter is raised: on day 1 this can send the pending first-day
        // events, while on day 0 or after day 1 it does nothing.
        checkMilestones(false);
    }

    // ═══════════════ 配置方法 ═════════════════

    /**
     * 准备工作 - 初始化首次启动时间戳
     */
    private void prepare() {
        // A stored 0 means no first launch yet, so the current time is saved only on the very
        // first prepare; daysSinceFirstLaunch counts from it.
        if (cysaFen.zfKlqLs_translate_2.getByKey(com.appsflyer.ad.RalreNia_2.getContext(), firstLaunchKey, 0L) == 0L) {
            cysaFen.zfKlqLs_translate_2.putAndCommitKey(com.appsflyer.ad.RalreNia_2.getContext(), firstLaunchKey, System.currentTimeMillis());
        }
        // Built once; these are the daily counts that logMilestone reports.
        if (milestones == null) {
            milestones = new HashSet<>();
            milestones.add(3);
            milestones.add(5);
            milestones.add(8);
            milestones.add(12);
        }
        init();
    }

    /**
     * 会话开始回调
     */
    public void welveTec() {
        try{
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            // Must run first so that the first-launch time and firebaseAnalytics exist before the
            // counters and milestone checks use them.
            prepare();

            // 按日重置会话计数
            boolean resetIfNewDay = resetIfNewDay();
            // Zeroing before the increment makes the first session of a new day count as 1.
            if (resetIfNewDay){
                cysaFen.zfKlqLs_translate_2.putAndCommitKey(com.appsflyer.ad.RalreNia_2.getContext(), sessionCountKey, 0);
            }

            // 更新当日会话次数
            int count = cysaFen.zfKlqLs_translate_2.getByKey(com.appsflyer.ad.RalreNia_2.getContext(), sessionCountKey, 0) + 1;
            cysaFen.zfKlqLs_translate_2.putAndCommitKey(com.appsflyer.ad.RalreNia_2.getContext(), sessionCountKey, count);

            // 更新总数
            int total = cysaFen.zfKlqLs_translate_2.getByKey(com.appsflyer.ad.RalreNia_2.getContext(), JalbeTro, 0)+1;
            cysaFen.zfKlqLs_translate_2.putAndCommitKey(com.appsflyer.ad.RalreNia_2.getContext(), JalbeTro,total);

            //投放阶梯触发
            if (count >= 5) {
                com.appsflyer.ValsaRel_2.RalreNia(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            }
            if (count >= 8) {
                com.appsflyer.ValsaRel_2.RalreNia(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            }

            // Has its own try block, so a failure while building or sending this event still lets
            // the milestone steps below run.
            try {
                //累计8次会话后发送事件
                if (total >= 8 && com.appsflyer.ad.RalreNia_2.k3lVgqo_translate() != null) {
                    float yeTag = cysaFen.zfKlqLs_translate_2.getByKey(com.appsflyer.ad.RalreNia_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), 0f);
                    Bundle params = new Bundle();
                    params.putString(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                    // The stored float is scaled by 7.85 before sending, so 2.0 becomes 15.7.
                    params.putFloat(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), yeTag * 7.85f);
                    params.putString(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), torviNo_2.getIDFA());
                    params.putString(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), torviNo_2.getUid());
                    params.putLong(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), System.currentTimeMillis());
                    com.appsflyer.ad.RalreNia_2.k3lVgqo_translate().logEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), params);
                }
            }catch (Exception e){
                e.printStackTrace();
            }


            // count is today's session count, so on day 0 a third session logs the event for 3.
            logMilestone(count);
            // 检查首日里程碑
            checkMilestones(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 记录首日里程碑
     * @param count 当日会话次数
     */
    private void logMilestone(int count){
        // Fires only on day 0 and only for counts in the set; a count of 4 or 13 logs nothing, and
        // so does any count once a full day has passed since first launch.
        if (firebaseAnalytics != null && milestones != null && milestones.contains(count) && daysSinceFirstLaunch() == 0) {
            if (count ==3){
                firebaseAnalytics.logEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), null);
            }else if (count ==5){
                firebaseAnalytics.logEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), null);
            }else if (count ==8){
                firebaseAnalytics.logEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), null);
            }else if (count ==12){
                firebaseAnalytics.logEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), null);
            }
        }
    }

    /**
     * 检查并记录首日里程碑事件
     * <p>统计范围：仅首日</p>
     * <p>发送策略：</p>
     * <ul>
     *   <li>双条件：首日有效会话 ≥ 3次 && 次日发送</li>
     *   <li>去重：只发送一次</li>
     * </ul>
     * @param isStart true=会话开始（首日计数），false=仅检查
     */
    private void checkMilestones(boolean isStart) {
        // Day 0 collects and day 1 sends; from day 2 on nothing happens, so if no session or check
        // runs on day 1 the first-day events are never sent.
        long days = daysSinceFirstLaunch();
        if (days > 1) return;//仅处理首日及次日
        if (firebaseAnalytics == null) return;

        // 读取首日有效会话统计信息
        int totalSessions = cysaFen.zfKlqLs_translate_2.getByKey(com.appsflyer.ad.RalreNia_2.getContext(), eventCountKey, 0);

        // 首日会话计数
        if (days == 0 && isStart) {
            // Counting returns right away, so sending can never happen in the same call as
            // counting.
            cysaFen.zfKlqLs_translate_2.putAndCommitKey(com.appsflyer.ad.RalreNia_2.getContext(), eventCountKey, totalSessions + 1);
            return;
        }

        // 最低要求：首日有效会话 ≥ 3 次
        if (totalSessions < 3) return;

        // 次日且尚未发送时，发送所有已达成的里程碑
        if (days == 1 &&
                !cysaFen.zfKlqLs_translate_2.getByKey(com.appsflyer.ad.RalreNia_2.getContext(), milestonesSentKey, false)) {
            // Every reached threshold is logged, not only the highest: 9 first-day sessions send
            // the events for 3, 5 and 8. The sent flag is set after the loop, so later day-1 calls
            // skip this block.
            int[] milestoneArray = {3, 5, 8, 12, 15, 20, 25};
            for (int milestone : milestoneArray) {
                if (totalSessions >= milestone) {
                    String event = "";
                    switch (milestone) {
                        case 3:
                            event = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                            break;
                        case 5:
                            event = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                            break;
                        case 8:
                            event = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                            break;
                        case 12:
                            event = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                            break;
                        case 15:
                            event = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                            break;
                        case 20:
                            event = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                            break;
                        case 25:
                            event = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
                            break;
                    }
                    // 发送首日里程碑事件
                    firebaseAnalytics.logEvent(event, null);
                }
            }

            // 标记已发送
            cysaFen.zfKlqLs_translate_2.putAndCommitKey(com.appsflyer.ad.RalreNia_2.getContext(), milestonesSentKey, true);
        }
    }

    /**
     * 按日期自动重置（比较是否跨天）
     * @return 是否进入了新的一天
     */
    private boolean resetIfNewDay() {
        // A missing value reads as 0, which makes hoursDiff very large, so the first call always
        // reports a new day.
        long lastResetTime = cysaFen.zfKlqLs_translate_2.getByKey(com.appsflyer.ad.RalreNia_2.getContext(), dailyResetKey, 0L);
        long now = System.currentTimeMillis();

        // 计算时间差（小时）—— 用于判断是否跨天
        int nowTmp= (int) (now / (1000 * 60 * 60));
        // Both times are floored to whole hours since the epoch before subtracting.
        int lastResetTimeTmp = (int) (lastResetTime / (1000*60*60));
        int hoursDiff = nowTmp - lastResetTimeTmp  ;

        // 跨天判断：相差超过24小时就分天处理
        if (hoursDiff >= 24) {
            // 计算前进了多少天
            int daysPassed = hoursDiff / 24;
            // 根据天数前进时间戳（保持日历时间对齐）
            long next = lastResetTime + daysPassed * 24 * 60 * 60 * 1000L;
            // With no earlier reset the mark starts at the current time; otherwise it moves
            // forward by whole days so it keeps its time of day. For example, a last reset at hour
            // 100 and now at hour 150 give 50 hours, 2 days, and a new mark at hour 148.
            if (lastResetTime == 0L){
                next = now;
            }
            cysaFen.zfKlqLs_translate_2.putAndCommitKey(com.appsflyer.ad.RalreNia_2.getContext(), dailyResetKey, next);
            return true;
        }
        return false;
    }

    /**
     * 计算从首次启动到现在的天数（用于区分首日/非首日）
     * @return 已过天数，0=首日或未初始化
     */
    private long daysSinceFirstLaunch() {
        long start = cysaFen.zfKlqLs_translate_2.getByKey(com.appsflyer.ad.RalreNia_2.getContext(), firstLaunchKey, 0L);
        // Before prepare has stored a first launch, the result is 0 and is treated as the first
        // day. Integer division floors, so 36 hours since first launch gives day 1.
        if (start == 0) return 0;
        // 毫秒差 / 每天毫秒数 = 天数
        return (System.currentTimeMillis() - start) / (24 * 60 * 60 * 1000);
    }

}
