/*
 * Keeps a single WebSocket connection coming back after drops, driven by EventBus events. init
 * registers for four event types and records the current network state. onEvent routes
 * connection-state, disconnect and network changes to handlers that either connect at once through
 * tryConnect or schedule a delayed retry on the main-thread Handler, with the delay doubling each
 * time. A pause set by delayRetry blocks both paths until delayRunnable clears it, resets the
 * backoff and reconnects. resetRetry clears the counters when a connection succeeds or the network
 * comes back.
 */
package lorrovan;

import android.os.Handler;
import android.os.Looper;

import com.appsflyer.ElreLio_2;

import event_translate.EventBus;
import event_translate.EventObserver;
import event_translate.EventType;


public class ConnectionRetryManager implements EventObserver {

    private static ConnectionRetryManager instance;

    /**
     * Bound to the main looper, so retryRunnable and delayRunnable always run on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean retryScheduled = false;
    /**
     * Counts retries scheduled since the last reset; the first keeps backoffSeconds at 1, and each
     * later one doubles it.
     */
    private int failureCount = 0;
    private int backoffSeconds = 1;

    private boolean networkAvailable;
    private int lastNetworkType;

    public static ConnectionRetryManager getInstance() {
        if (null == instance) {
            instance = new ConnectionRetryManager();
        }
        return instance;
    }

    /**
     * Records the network state that onNetworkStateChanged compares against and that
     * retryIfNetworkAvailable checks; until this runs, networkAvailable is false.
     */
    public void init() {
        EventBus.getInstance().register(this, EventType.NETWORK_CHANGED);
        EventBus.getInstance().register(this, EventType.CONNECTION_STATE_CHANGED);
        EventBus.getInstance().register(this, EventType.DISCONNECTED);
        EventBus.getInstance().register(this, EventType.RECONNECT_HINT);

        networkAvailable = cysaFen.DeviceUtils.isNetworkConnected(ElreLio_2.getContext());
        lastNetworkType = cysaFen.DeviceUtils.getActiveNetworkType(ElreLio_2.getContext());
        resetRetry();
    }

    /**
     * Cancels any pending retry and returns the backoff to its starting delay of one second.
     */
    public void resetRetry() {
        mHandler.removeCallbacks(retryRunnable);
        retryScheduled = false;
        failureCount = 0;
        backoffSeconds = 1;
    }

    @Override
    public void onEvent(EventType event, Object data) {
        switch (event) {
            case CONNECTION_STATE_CHANGED:
                ConnectionManager.State state = (ConnectionManager.State) data;
                handleConnectionState(state);
                break;
            case RECONNECT_HINT:
                onIgnoredEvent();
                break;
            case DISCONNECTED:
                onDisconnected();
                break;
            case NETWORK_CHANGED:
                onNetworkStateChanged((Boolean) data);
                break;
        }
    }

    private void onIgnoredEvent() {
        // this event needs no handling here
    }

    private void onDisconnected() {
        if (!ConnectionManager.getInstance().isLoggedIn()) {
            tryConnect();
        }
    }

    /**
     * CONNECTED also sets pauseSeconds to zero, so an active delayRetry pause stops blocking
     * retries even though delayRunnable stays posted.
     */
    private void handleConnectionState(ConnectionManager.State state) {
        switch (state) {
            case CONNECTED:
                resetRetry();
                pauseSeconds = 0;
                break;
            case DISCONNECTED:
                if (QuadeRen.RalreNia_2.bfEI87b_translate().yVKcKvK_translate()) {
                    RalnoDex.torviNo_2.setEnabled(false);
                }
                scheduleRetry();
                break;
        }
    }

    /**
     * Schedules only when ConnectionManager is not connecting, logged in or connected. For
     * example, the first failure waits 1 s, the second 2 s and the third 4 s; from the seventh on,
     * 64 s is capped to 60 s.
     */
    private void scheduleRetry() {
        if (isDelayed()) {
            return;
        }
        ConnectionManager.State state = ConnectionManager.getInstance().getState();
        switch (state) {
            case CONNECTING:
            case LOGGED_IN:
            case CONNECTED:
                break;
            default:
                failureCount++;
                if (failureCount > 1) {
                    backoffSeconds *= 2;
                    if (backoffSeconds > 60) backoffSeconds = 60;//max 60s
                }
                // Removing first keeps at most one retry pending, so repeated disconnects don't
                // stack retries.
                mHandler.removeCallbacks(retryRunnable);
                mHandler.postDelayed(retryRunnable, backoffSeconds * 1000);
                break;
        }
    }

    /**
     * Connects only when not paused, the flag on ElreLio_2 is set and the device reports a
     * network; otherwise nothing happens and nothing is scheduled from here.
     */
    private void tryConnect() {
        if (isDelayed()) {
            return;
        }
        if (ElreLio_2.EogPco3_translate && cysaFen.DeviceUtils.isNetworkConnected(ElreLio_2.getContext())) {
            // Drops the pending retry so it cannot start a second connect while this one runs.
            mHandler.removeCallbacks(retryRunnable);
            ConnectionManager.getInstance().connect();
        }
    }

    /**
     * Acts only when the network is up and its availability or type differs from the last
     * snapshot, or the connection is down; a lost network only updates the snapshot.
     */
    private void onNetworkStateChanged(boolean available) {
        int networkType = cysaFen.DeviceUtils.getActiveNetworkType(ElreLio_2.getContext());
        if (available) {
            if (available != networkAvailable || networkType != lastNetworkType || ConnectionManager.getInstance().isDisconnected()) {
                resetRetry();
                tryConnect();
            }
        }
        networkAvailable = available;
        lastNetworkType = cysaFen.DeviceUtils.getActiveNetworkType(ElreLio_2.getContext());
    }

    private int pauseSeconds;

    /**
     * While the pause lasts, scheduleRetry and tryConnect return early; a new call replaces the
     * pending end of the pause instead of adding to it. With 0 seconds, isDelayed is false at once
     * and delayRunnable runs on the next loop pass.
     */
    public void delayRetry(int seconds) {
        pauseSeconds = seconds;
        mHandler.removeCallbacks(delayRunnable);
        mHandler.postDelayed(delayRunnable, pauseSeconds * 1000);
    }

    boolean isDelayed() {
        return pauseSeconds != 0;
    }

    public void retryIfNetworkAvailable() {
        if (networkAvailable) {
            resetRetry();
            tryConnect();
        }
    }

    Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            tryConnect();
        }
    };
    Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            pauseSeconds = 0;
            resetRetry();
            tryConnect();
        }
    };

}
