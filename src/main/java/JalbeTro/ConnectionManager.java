/*
 * Drives reconnection for a single shared instance: it listens on an event bus for network
 * changes, connection state changes and connect requests, and asks ConnectionState to connect.
 * Failed attempts schedule a retry on a main-thread Handler, and the delay doubles with each
 * failure. delayConnect opens a window in which neither tryConnect nor scheduleRetry does anything
 * until its own timer fires. init must run first so that listeners are registered and the network
 * snapshot exists for later comparisons.
 */
package JalbeTro;

import RalnoDex.torviNo_2;

import android.os.Handler;
import android.os.Looper;

import com.appsflyer.ElreLio_2;

public class ConnectionManager implements YEA3F55_translate.EventListener {
    private static ConnectionManager instance;
    /**
     * Bound to the main looper, so both runnables run on the main thread whichever thread posts
     * them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean pending = false;
    /**
     * Counts retries scheduled since the last resetRetry. The first failure leaves the delay at 1
     * second.
     */
    private int failureCount = 0;
    private int networkType;
    private boolean networkAvailable;
    /**
     * Current retry delay in seconds, kept between 1 and 60.
     */
    private int backoffSeconds = 1;
    /**
     * Nonzero while a delayConnect window is active. isDelayed reads only this field.
     */
    private int delaySeconds;
    public static ConnectionManager getInstance() {
        if(instance == null)
            instance = new ConnectionManager();
        return instance;
    }

    /**
     * Also captures whether the network is up and what type it is, so that onNetworkStateChanged
     * can detect a change.
     */
    public void init(){
        YEA3F55_translate.EventBus.getInstance().register(this, YEA3F55_translate.EventType.YNcv7Zt_translate);
        YEA3F55_translate.EventBus.getInstance().register(this, YEA3F55_translate.EventType.Pf8JzkT_translate);
        YEA3F55_translate.EventBus.getInstance().register(this, YEA3F55_translate.EventType.doDwkRJ_translate);
        YEA3F55_translate.EventBus.getInstance().register(this, YEA3F55_translate.EventType.KtU2OSo_translate);
        networkAvailable= cysaFen.DeviceUtils.isNetworkConnected(ElreLio_2.getContext());
        networkType = cysaFen.DeviceUtils.getActiveNetworkType(ElreLio_2.getContext());
        resetRetry();
    }
    /**
     * Does not clear delaySeconds, so an active delay window survives a reset.
     */
    public void resetRetry(){
        mHandler.removeCallbacks(connectRunnable);
        pending = false;
        failureCount = 0;
        backoffSeconds = 1;
    }

    /**
     * The same instance must be used for postDelayed and removeCallbacks. A new Runnable would
     * never be removed.
     */
    Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            tryConnect();
        }
    };

    @Override
    public void onEvent(YEA3F55_translate.EventType event, Object data){
        // The casts assume each event type carries the matching payload. Other event types are
        // ignored.
        switch (event){
            case YNcv7Zt_translate:
                onNetworkStateChanged((boolean)data);
                break;
            case Pf8JzkT_translate:
                handleState((ConnectionState.State)data);
                break;
            case doDwkRJ_translate:
                connectIfNotConnected();
                break;
            case KtU2OSo_translate:
                onEventNoop();
                break;
        }
    }
    private void onEventNoop(){

    }

    private void connectIfNotConnected(){
        if(!ConnectionState.getInstance().isLoggedIn()){
            tryConnect();
        }
    }

    private void handleState(ConnectionState.State state){
        switch (state) {
            // Clears the delay flag, but a posted delayRunnable is not removed and will still
            // reset and try to connect when it fires.
            case r7eBs92_translate: {
                resetRetry();
                delaySeconds = 0;
            }
                break;
            case DOvSZgR_translate: {
                if(QuadeRen.RalreNia_2.bfEI87b_translate().yVKcKvK_translate()) {
                    torviNo_2.setEnabled(false);
                }
                scheduleRetry();

            }
            break;
            default:
                break;
        }
    }

    /**
     * Worked delays for failures 1 to 8: 1, 2, 4, 8, 16, 32, 60 (64 capped), 60 seconds.
     */
    private void scheduleRetry(){
        if(isDelayed()){
            return;
        }
        switch (ConnectionState.getInstance().getState()){
            case r7eBs92_translate:
            case EeURK8w_translate:
            case uomLDOP_translate:
            return;
            default:break;
        }
        // Exponential backoff from the second failure on, capped at 60 seconds
        ++failureCount;
        if(failureCount>1){
            backoffSeconds = backoffSeconds * 2;
            if(backoffSeconds>60){
                backoffSeconds = 60;
            }
        }
        // Removing first keeps at most one retry pending.
        mHandler.removeCallbacks(connectRunnable);
        mHandler.postDelayed(connectRunnable, backoffSeconds * 1000);
    }
    /**
     * Does nothing, and schedules nothing, unless there is no delay window, the ElreLio_2 flag is
     * set and the network is connected.
     */
    private void tryConnect(){
        if(isDelayed()){
            return;
        }
        if(ElreLio_2.EogPco3_translate) {
            if(cysaFen.DeviceUtils.isNetworkConnected(ElreLio_2.getContext())) {
                mHandler.removeCallbacks(connectRunnable);
                ConnectionState.getInstance().connect();
            }
        }
    }
    /**
     * Reconnects only when the network is up and either availability was previously false, the
     * network type changed, or the state reports disconnected. For example, moving from Wi-Fi to
     * cellular changes the type and triggers a reset. A lost connection only updates the snapshot.
     */
    private void onNetworkStateChanged(boolean connected) {
        int networkType = cysaFen.DeviceUtils.getActiveNetworkType(ElreLio_2.getContext());
        if (connected) {
            if(connected != networkAvailable || networkType != this.networkType || ConnectionState.getInstance().isDisconnected()) {
                resetRetry();
                tryConnect();
            }
        }
        networkAvailable = connected;
        this.networkType = cysaFen.DeviceUtils.getActiveNetworkType(ElreLio_2.getContext());
    }

    /**
     * Example: delayConnect(30) blocks attempts for 30 seconds, then resets and tries. Calling it
     * again restarts the timer. With 0 the window is never active and the runnable fires at once.
     */
    public void delayConnect(int seconds) {
        delaySeconds = seconds;
        mHandler.removeCallbacks(delayRunnable);
        mHandler.postDelayed(delayRunnable, delaySeconds * 1000);
    }
    Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            // Must be cleared before tryConnect, which returns early while it is nonzero.
            delaySeconds = 0;
            resetRetry();
            tryConnect();
        }
    };

    boolean isDelayed(){
        return delaySeconds != 0;
    }

    /**
     * Uses the snapshot from the last network event, not a fresh query.
     */
    public void retryIfNetworkAvailable(){
        if(networkAvailable) {
            resetRetry();
            tryConnect();
        }
    }
}
