/*
 * Queues events and sends them to a server in batches from a private background thread. Events
 * arrive through enqueue or addEvent, and most hooks post message 1, so all sending runs one batch
 * at a time in flushPending on the handler thread. Each batch is copied and cleared under the
 * pendingList lock, given sequence ids from a counter kept in preferences, and put back at the
 * head of the queue whenever building, posting or the server reply fails. AppContext.init must run
 * before construction, and init() must run before any event or hook, because the handler is null
 * until then.
 */
package RalnoDex;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.seldaRa_2;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class EventUploader implements Uploader {
    private static String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    //因为发送消息会有失败的情况，所以利用本地进行缓存
    private final List<TaskState> pendingList = new LinkedList<>();
    private Context mContext;
    private Handler handler;
    private HandlerThread handlerThread;
    /**
     * When false, flushPending sends nothing but enqueue still accepts events, so they pile up
     * until it is re-enabled.
     */
    private boolean enabled = true;

    public EventUploader() {
        mContext = AppContext.getContext();
    }

    public void init() {
        handlerThread = new HandlerThread(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        handlerThread.start();
        // Message 1 is the only one handled; it runs flushPending on this background looper,
        // keeping network calls off the caller's thread and the main thread.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    flushPending();
                }
            }
        };
    }

    /**
     * Stops the looper; events still in pendingList stay in memory unsent.
     */
    void close() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(handler);
        }
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    void enqueue(String idPrefix, model.JsonModel event) {
        //多线程操作要进行并发控制
        synchronized (pendingList) {
            // Every access to pendingList holds its monitor, since callers and the handler thread
            // share it; failed batches go back in at index 0 so older events stay ahead of newer
            // ones.
            pendingList.add(new TaskState(idPrefix, event));
        }
        seldaRa_2.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

        // Several adds made before the thread runs collapse into one flush of the whole queue.
        scheduleMessage(1);
    }

    //取消以前的，发送最新的
    void scheduleMessage(int messageId) {
        // Throws NullPointerException if init() has not run, since handler is still null; removing
        // first keeps at most one pending request per id.
        handler.removeMessages(messageId);
        handler.sendEmptyMessage(messageId);
    }

    private void flushPending() {
        if (!enabled) {
            return;
        }
        // Without network or a user id the queue is left intact; nothing retries on its own, so
        // the next add or hook triggers the next attempt.
        if (!DeviceInfo.isNetworkConnected(mContext) || TextUtils.isEmpty(UserInfo.getUid())) {
            seldaRa_2.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            return;
        }
        LinkedList<TaskState> pendingListCopy;
        synchronized (pendingList) {
            if (pendingList.size() == 0) {
                return;
            }
            // Copying then clearing under the lock lets enqueue keep adding while the network call
            // runs without the monitor held.
            pendingListCopy = new LinkedList<>(pendingList);
            pendingList.clear();
        }
        sendBatch(pendingListCopy);
    }

    //发送具体的数据
    private void sendBatch(List<TaskState> pendingListCopy) {
        List<TaskState> waitAssignList = new LinkedList<>();

        for (TaskState item : pendingListCopy) {
            //如果没有主动指定ID，需要动态生成
            if (item.getSequenceId() == 0) {
                // Collected before buildPayload assigns ids, so a -1 reply can reset only the ids
                // this batch generated and leave caller-supplied ids alone.
                waitAssignList.add(item);
            }
        }
        JSONObject object = buildPayload(pendingListCopy);
        // Null means no starting id could be obtained or JSON building failed; the batch returns
        // to the front unchanged.
        if (object == null) {
            seldaRa_2.e(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            synchronized (pendingList) {
                //发送失败则本地保存
                pendingList.addAll(0, pendingListCopy);
            }
            return;
        }
        final String contentStr = object.toString();
        seldaRa_2.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + contentStr);
        String responseStr = PrefsUtils.postHttp(buildUrl(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")), contentStr);
        //发送失败
        if (responseStr == null) {
            seldaRa_2.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + contentStr);
            // The assigned ids were already saved, so a retry resends the same ids.
            synchronized (pendingList) {
                pendingList.addAll(0, pendingListCopy);
            }
        } else {
            try {
                JSONObject retJson = new JSONObject(responseStr);
                int ret = retJson.getInt(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

                seldaRa_2.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + responseStr);
                // Any nonzero ret requeues the batch; only a zero reply lets it be dropped.
                if (ret != 0) {
                    Log.e(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + responseStr);
                    synchronized (pendingList) {
                        pendingList.addAll(0, pendingListCopy);
                    }
                }
                // Storing 0 makes the next buildPayload fetch a fresh starting id from the server,
                // and the generated ids are cleared so they are reassigned from it.
                if (ret == -1) {
                    //如果msgID 错误，自动idNew = 0;
                    saveLastId(0);
                    for (TaskState item : waitAssignList) {
                        //因为在发送里面会自动赋值，这里把buffer里面的need重新设置为 0；
                        item.setSequenceId(0L);
                    }
                }
            } catch (JSONException e) {
                // An unparseable reply, or one without the ret field, is treated like a failed
                // post.
                e.printStackTrace();
                synchronized (pendingList) {
                    pendingList.addAll(0, pendingListCopy);
                }
            }
        }
    }

    /**
     * Builds a body holding a header id, the current time, the uid and one entry per event with
     * its sequence id, start time, key and event JSON. A stored id of 0 first asks the server for
     * a starting value; null comes back if that call fails or answers nonzero.
     */
    private JSONObject buildPayload(List<TaskState> dataList) {
        String currentUid = UserInfo.getUid();
        int currentTime = PrefsUtils.getCurrentTime();
        //批量存进array
        JSONArray jsonArray = new JSONArray();
        JSONObject ret = new JSONObject();
        try {
            long idOld = readLastId();
            long idNew;
            if (idOld == 0) {
                //如果是第一次更新，或者出现错误，那么需要先重新获取一次msgID
                JSONObject initSendObject = new JSONObject();
                initSendObject.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), currentUid);
                seldaRa_2.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                String lastId = PrefsUtils.postHttp(buildUrl(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")), initSendObject.toString());
                if (lastId == null) {
                    //发送失败
                    seldaRa_2.e(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                    return null;
                } else {
                    JSONObject lastIdJson = new JSONObject(lastId);
                    int ret1 = lastIdJson.optInt(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                    if (ret1 != 0) {
                        seldaRa_2.e(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + ret1);
                        return null;
                    } else {
                        idOld = lastIdJson.optLong(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                    }
                }
            }

            // Example: stored id 5, three items with id 0 and one with id 20 gives header id 6;
            // the items get 6, 7 and 8, the preset item keeps 20, and 8 is saved.
            idNew = (idOld + 1);
            ret.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), idNew);
            seldaRa_2.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + idNew
                    + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + dataList.size());
            //遍历队列中的event
            for (TaskState item : dataList) {
                if (item.getSequenceId() == 0) {
                    idOld += 1;
                    //设置本地task的id
                    item.setSequenceId(idOld);
                }
                JSONObject eventJson = new JSONObject();
                eventJson.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), item.getSequenceId());
                eventJson.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), item.getStartTime());
                eventJson.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), item.getKey());
                eventJson.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), item.getEvent().toJSONObject());
                jsonArray.put(eventJson);
            }
            // Saved before the post, so the counter advances even if sending later fails.
            saveLastId(idOld);
            //数据集合
            ret.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), currentTime);
            ret.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), currentUid);
            ret.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return ret;
    }

    /**
     * Defaults to 0 when nothing is stored, which buildPayload reads as needing a start from the
     * server.
     */
    private long readLastId() {
        return PrefsUtils.getByKey(mContext, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), 0L);
    }

    private void saveLastId(long idNew) {
        PrefsUtils.putAndCommitKey(mContext, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), idNew);
    }

    /**
     * Joins the base address kept in preferences with the given path suffix.
     */
    private String buildUrl(String lastIdStr) {
        String baseUrl = PrefsUtils.getByKey(mContext, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
        return baseUrl + lastIdStr;
    }

    /**
     * The immediate flag changes nothing; every event goes through the queue and the shared flush.
     */
    @Override
    public void addEvent(String key, model.JsonModel event, boolean immediate) {
        enqueue(key, event);
    }

    @Override
    public void onLogin() {
        scheduleMessage(1);
    }

    @Override
    public void requestFlush() {
        scheduleMessage(1);
    }

    /**
     * Enabling schedules a flush so events queued while disabled go out; disabling only stops
     * later flushes.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            scheduleMessage(1);
        }
    }

    @Override
    public void onSessionStart() {
        scheduleMessage(1);
    }

    /**
     * No flush on resume; onPause and onSessionStart schedule sending instead.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        scheduleMessage(1);
    }
}
