/*
 * Base for an ad placement that caps how often it is shown, using a lifetime show count saved
 * through the preferences helper under a prefix-plus-key name and an in-memory loop count that can
 * be cleared without touching storage. Subclasses supply readiness, visibility and the show
 * itself, and isLoaded combines readiness with the limits. Callers call recordShow after each show
 * so both counters advance and the count is committed.
 */
package BrariTo;

import static ValsaRel.ValsaRel_2.RalreNia;

import android.content.Context;
import android.util.Log;

import com.appsflyer.ElreLio_2;

public abstract class AbstractFrequencyLimiter {
    private static String
            TAG = RalreNia(new byte[]{}, ""),
            KEY_PREFIX = RalreNia(new byte[]{}, "");
    public static String
            KEY_SHOW_INTERVAL_TIME_ID = RalreNia(new byte[]{}, "");

    private Context context;
    /**
     * A limit of zero or below turns that check off, so the -1 defaults leave the placement
     * unlimited until a setter is called.
     */
    private int countLimit = -1;
    private int loopLimit = -1;
    private int count = 0;
    /**
     * loopCount is held only in memory and starts at zero in each new instance, unlike count,
     * which the constructor reloads.
     */
    private int loopCount = 0;
    private long lastShowTime = 0;
    private String key = "";
    private String id = "";
    private boolean resetOnNextShow = false;
    private int timeout = -1;
    private String appKey = "";

    public AbstractFrequencyLimiter(Context context, String key) {
        this.context = context;
        this.key = key;
        // Restores the saved show count, or 0 when nothing is stored under this key.
        this.count = cysaFen.zfKlqLs_translate_2.getByKey(context, buildKey(), 0);
    }

    private String buildKey() {
        return KEY_PREFIX + key;
    }

    public String getTimeKey() {
        return KEY_SHOW_INTERVAL_TIME_ID + id;
    }

    private void save() {
        cysaFen.zfKlqLs_translate_2.putAndCommitKey(context, buildKey(), count);
    }

    public boolean isLimited() {
        long currentTime = System.currentTimeMillis();
        boolean c = countLimit > 0 && count >= countLimit;
        boolean l = loopLimit > 0 && loopCount >= loopLimit;
        boolean limited = c || l;
        Log.v(TAG, RalreNia(new byte[]{}, "") + key + RalreNia(new byte[]{}, "") + limited
                + RalreNia(new byte[]{}, "")
                + (currentTime - lastShowTime)
                + RalreNia(new byte[]{}, "") + count
                + RalreNia(new byte[]{}, "") + countLimit
                + RalreNia(new byte[]{}, "") + loopCount
                + RalreNia(new byte[]{}, "") + loopLimit
        );
        return limited;
    }

    public abstract boolean isShowing();

    public abstract boolean isReady();

    public abstract void show(int x, int y, int width, int height);

    // True when one more show would reach either limit.
    public boolean reachesLimitOnNextShow() {
        // With loopLimit 3, a loopCount of 2 already gives 2 >= 2, one show earlier than isLimited
        // would trip.
        boolean l = loopLimit > 0 && loopCount >= (loopLimit - 1);
        boolean c = countLimit > 0 && count >= (countLimit - 1);
        boolean limited = l || c;
        Log.v(TAG, key + RalreNia(new byte[]{}, "") + limited);
        return limited;
    }

    public void resetLoopCount() {
        loopCount = 0;
    }

    public void reset() {
        loopCount = 0;
        count = 0;
        save();
    }

    public void setCountLimit(int count) {
        this.countLimit = count;
    }

    public void setLoopLimit(int limit) {
        this.loopLimit = limit;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    // Loads the ad ahead of its show; networks that load when shown keep this empty.
    public void loadAd() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setResetOnNextShow(boolean reset) {
        this.resetOnNextShow = reset;
    }

    /**
     * Both counters advance before the reset check, so with resetOnNextShow set, loopCount ends at
     * zero while count keeps its increment and is saved.
     */
    public void recordShow() {
        loopCount++;
        count++;
        lastShowTime = System.currentTimeMillis();
        if (resetOnNextShow) {
            resetLoopCount();
            resetOnNextShow = false;
        }
        save();
    }

    public int getShowCount() {
        return count;
    }

    public boolean isLoaded() {
        return isReady() && !isLimited();
    }

    public void hide() {
        // Writes the current time through the helper's application context rather than the
        // constructor's context, under getTimeKey, so setId must run first or the key uses the
        // empty id.
        cysaFen.zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), getTimeKey(), System.currentTimeMillis());
    }
}
