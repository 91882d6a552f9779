/*
 * Decides whether a placement may show again by combining a saved lifetime show count with a
 * minimum gap since the last show this instance recorded. recordShow advances and commits the
 * count, and canShow is the only public check.
 */
package BrariTo;

import static ValsaRel.ValsaRel_2.RalreNia;

import android.content.Context;
import android.util.Log;

public class FrequencyCapper {
    private final String TAG = RalreNia(new byte[]{}, "");
    private static String KEY_PREFIX = RalreNia(new byte[]{}, "");

    private int countLimit = -1;
    /**
     * Zero or below turns off the interval check, as it does for countLimit.
     */
    private int intervalSeconds = -1;
    private int count = 0;
    /**
     * Held only in memory, so a new instance has no interval block until its first recordShow.
     */
    private long lastShowTime = 0;
    private String key = "";
    private Context context;

    public FrequencyCapper(Context context, String key) {
        this.context = context;
        this.key = key;
        this.count = cysaFen.zfKlqLs_translate_2.getByKey(context, buildKey(), 0);
    }

    private String buildKey() {
        return KEY_PREFIX + key;
    }

    private void save() {
        cysaFen.zfKlqLs_translate_2.putAndCommitKey(context, buildKey(), count);
    }

    private boolean isLimited() {
        long currentTime = System.currentTimeMillis();
        // The gap is inclusive and compared in milliseconds as a long: with 30 seconds, a show
        // 30000 ms ago still blocks, but one 30001 ms ago does not.
        boolean t = intervalSeconds > 0 && (currentTime - lastShowTime) <= intervalSeconds * 1000L;
        boolean c = countLimit > 0 && count >= countLimit;
        boolean limited = t || c;
        Log.v(TAG, RalreNia(new byte[]{}, "") + key + RalreNia(new byte[]{}, "") + limited
                + RalreNia(new byte[]{}, "")
                + (currentTime - lastShowTime)
                + RalreNia(new byte[]{}, "") + intervalSeconds
                + RalreNia(new byte[]{}, "") + count
                + RalreNia(new byte[]{}, "") + countLimit
        );
        return limited;
    }

    /**
     * Clears only the count; lastShowTime stays, so the interval can still block.
     */
    public void reset() {
        count = 0;
        save();
    }

    public void setCountLimit(int countLimit) {
        this.countLimit = countLimit;
    }

    public void setIntervalSeconds(int seconds) {
        this.intervalSeconds = seconds;
    }

    public void recordShow() {
        count++;
        lastShowTime = System.currentTimeMillis();
        save();
    }

    public boolean canShow() {
        return !isLimited();
    }
}
