/*
 * Estimates the server's clock from the local clock and a stored offset. init() seeds the offset
 * from local time, so it is 0, and subscribes to SERVER_TIME. Each such packet's JSON payload can
 * replace it with a positive server timestamp. The offset is local minus server time. For example,
 * local 10000 and server 9000 give offset 1000, so local 10500 later reads as 9500.
 */
package manager;

import android.util.Log;

import crypto.StringCipher;
import event.EventBus;
import event.EventListener;
import event.EventType;
import packet.Packet;

import org.json.JSONObject;

public class TimeManager implements EventListener {
    private static TimeManager instance = null;
    //服务器返回的时间戳(毫秒)
    private long serverTime;
    //本地时间与服务器时间的差值
    private long localOffset = 0;

    public void init() {
        setServerTime(System.currentTimeMillis());
        EventBus.getInstance().register(this, EventType.SERVER_TIME);
    }

    public static TimeManager getInstance() {
        if (instance == null) {
            instance = new TimeManager();
        }
        return instance;
    }

    private long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    private void parseServerTime(String strInfo) {
        try {
            Log.v(StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, ""));
            JSONObject data = new JSONObject(strInfo);
            // A missing key, a non-positive time or unparsable JSON (caught below) keeps the
            // previous offset.
            if (data.has(StringCipher.decrypt(new byte[]{}, ""))) {
                long time = data.getLong(StringCipher.decrypt(new byte[]{}, ""));
                if (time > 0) {
                    setServerTime(time);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setServerTime(long time) {
        serverTime = time;
        // Stored as local minus server, so a server clock that runs ahead gives a negative offset.
        localOffset = currentTimeMillis() - serverTime;
    }

    public long getServerTimeMillis() {
        // Follows the local clock; a change to the device time shifts the result until the next
        // SERVER_TIME.
        return currentTimeMillis() - localOffset;
    }

    @Override
    public void onEvent(EventType eventType, Object data) {
        switch (eventType) {
            case SERVER_TIME:
                // The data must be a Packet; any other type throws ClassCastException here.
                Packet result = (Packet) data;
                parseServerTime(result.payload);
                break;
        }
    }
}
