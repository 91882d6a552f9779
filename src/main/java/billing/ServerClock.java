/*
 * A single shared instance reads server time from manager.TimeManager and, once init runs, posts
 * CLOCK_TICK from the main looper every second.
 */
package billing;

import android.os.Handler;
import android.os.Looper;

import event_translate.EventBus;
import event_translate.EventType;

/**
 * The old SDK's server clock for billing: the server time of manager.TimeManager, and a CLOCK_TICK on the old bus
 * each second so that expired subscriptions are dropped.
 */
public class ServerClock {
    private static final ServerClock INSTANCE = new ServerClock();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            EventBus.getInstance().post(EventType.CLOCK_TICK, null);
            // Reposting itself is what keeps the one-second chain going.
            mHandler.postDelayed(this, 1000);
        }
    };

    public static ServerClock getInstance() {
        return INSTANCE;
    }

    public void init() {
        // Removing first means a repeated init restarts the single chain rather than adding a
        // second one and doubling the ticks.
        mHandler.removeCallbacks(tick);
        mHandler.postDelayed(tick, 1000);
    }

    public long now() {
        return manager.TimeManager.getInstance().getServerTimeMillis();
    }
}
