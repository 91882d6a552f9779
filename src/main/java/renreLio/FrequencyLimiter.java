/*
 * Decides whether an ad may be shown, using a show count persisted under a prefixed key and an
 * in-memory time of the last show. The constructor loads the stored count; recordShow bumps it,
 * stamps the time and saves. canShow refuses while within intervalSeconds of the last show or once
 * count reaches maxCount. Both limits stay off until set to a positive value.
 */
package renreLio;

import android.content.Context;
import android.util.Log;

public class FrequencyLimiter {
    private final String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    private Context context;
    private String key = "";
    /**
     * Shared by every instance and set once by the static block; each limiter's storage key is
     * this prefix followed by its own key.
     */
    private static String keyPrefix = "";
    private int count = 0;
    private int maxCount = -1;
    /**
     * Not persisted: a new instance starts at 0, so the interval check passes until its first
     * recordShow.
     */
    private long lastShownTime = 0;
    private long intervalSeconds = -1;

    public FrequencyLimiter(Context context, String key) {
        this.context = context;
        this.key = key;
        this.count = cysaFen.zfKlqLs_translate_2.getByKey(
                context,
                buildKey(),
                0
        );
    }

    static {
        keyPrefix = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    }

    private String buildKey() {
        return keyPrefix + key;
    }

    private void save() {
        cysaFen.zfKlqLs_translate_2.putAndCommitKey(
                context,
                buildKey(),
                count
        );
    }

    // Limited while still inside the interval since the last show, or once the show count reaches the maximum
    private boolean isLimited() {
        long now = System.currentTimeMillis();
        // intervalSeconds is a long, so 1000 * intervalSeconds is computed in long; e.g. interval
        // 30 and a show 10000 ms ago gives 10000 <= 30000, so limited.
        boolean isInIntervalTime =
                intervalSeconds > 0
                        && (now - lastShownTime) <= 1000 * intervalSeconds;
        // E.g. maxCount 3 with a stored count of 3 is limited; maxCount 0 or -1 never limits by
        // count.
        boolean isLeCountMax = maxCount > 0
                && count >= maxCount;
        boolean result = isInIntervalTime || isLeCountMax;
        Log.v(TAG,
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
                        + key
                        + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
                        + result
                        + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
                        + (now - lastShownTime)
                        + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
                        + intervalSeconds
                        + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
                        + count
                        + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
                        + maxCount
        );
        return result;
    }

    /**
     * Clears only the persisted count; lastShownTime is kept, so an active interval still applies.
     */
    public void reset() {
        this.count = 0;
        save();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }


    public void setIntervalSeconds(int seconds) {
        this.intervalSeconds = seconds;
    }

    /**
     * Saves after every show so the count survives a restart and is read back by the next
     * constructor with the same key.
     */
    public void recordShow() {
        this.count++;
        lastShownTime = System.currentTimeMillis();
        save();
    }

    public boolean canShow() {
        return !isLimited();
    }
}
