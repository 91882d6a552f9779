/*
 * Keeps a local estimate of remote time as an offset from the device clock, and refreshes it by
 * sending a time request over the socket client every six seconds on the main looper. init
 * subscribes to the event bus, seeds the offset from the device clock, and starts the repeating
 * request. Replies of the matching type reset the offset through setBaseTime, and getTime reports
 * device time shifted by that offset, in milliseconds.
 */
package QuadeRen;

import VelnoFen.TimeRequest;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.FenveTia_2;

public class TimeSync implements YEA3F55_translate.EventListener {
    private static TimeSync instance;
    /**
     * Device time minus the last base time; while it is 0, getTime equals the device clock.
     */
    private long offsetMs = 0;
    private long baseTimeMs;
    /**
     * Time between requests; the first request also waits this long after init.
     */
    public static final long INTERVAL_MS = 1000 * 6;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            JalbeTro.SocketClient.getInstance().sendMessage(new TimeRequest());
            // Reschedules itself after each send, so once started the request repeats, and this
            // class has no call that removes it.
            mHandler.postDelayed(mRunnable, INTERVAL_MS);

        }
    };

    public void init() {
        YEA3F55_translate.EventBus.getInstance().register(this, YEA3F55_translate.EventType.Dtl7YHS_translate);
        // Seeding with whole seconds of device time sets the offset to the dropped sub-second
        // part, so getTime runs up to about a second behind the device clock until the first
        // reply.
        setBaseTime((int)(System.currentTimeMillis()/1000));
        mHandler.postDelayed(mRunnable, INTERVAL_MS);
    }

    public static TimeSync getInstance() {
        if (instance == null) {
            instance = new TimeSync();
        }
        return instance;
    }

    private long now() {
        return System.currentTimeMillis();
    }

    // stores the difference between the local clock and the given time
    public void setBaseTime(int sec) {
        // Multiplying by 1000L widens to long first, because int arithmetic would overflow above
        // about 2.1 million seconds. For example, sec 1000 with a device clock of 1,005,000 ms
        // gives an offset of 5,000, so getTime returns device time minus 5,000.
        baseTimeMs = sec * 1000L;
        offsetMs = now() - baseTimeMs;
    }

    public long getTime() {
        return now() - offsetMs;
    }

    @Override
    public void onEvent(YEA3F55_translate.EventType id, Object data) {
        switch (id) {
            case Dtl7YHS_translate:
                handleEvent((EKnPQ98_translate.zfKlqLs_translate_2) data);
                break;
        }

    }

    private void handleEvent(EKnPQ98_translate.zfKlqLs_translate_2 event) {
        String type = event.type;
        if (type.hashCode() == -2143118239
                && type.equals(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            handleTimeResponse(event.e72kZK4_translate);
        }

    }

    private void handleTimeResponse(String data) {
        Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        arLhIem_translate.TimeResponse response = FenveTia_2.ISLDrGs_translate().fromJson(data, arLhIem_translate.TimeResponse.class);
        // Non-empty error text skips the update and keeps the previous offset; data.time is in
        // seconds, as setBaseTime expects.
        if (!TextUtils.isEmpty(response.ND97jYP_translate)) {
            return;
        }
        setBaseTime(response.data.time);
    }
}
