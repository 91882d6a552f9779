/*
 * Queues analytics events in memory and uploads them in batches as one JSON POST to a base address
 * read from preferences. addEvent triggers a flush on every tenth add or when asked; flushes also
 * come from a one-minute timer, login, pause, enabling, and the end of a config fetch. Each flush
 * runs on a dedicated handler thread. It first requires a successful config fetch, which seeds the
 * sequence counter, then drains the queue, numbers unnumbered items and posts them. A failed
 * batch, and items the server rejects on their first attempt, go back to the head of the queue
 * with their id and count cleared so they are renumbered.
 */
package RalnoDex;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.seldaRa_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter implements Uploader {

	private static String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

	/**
	 * Events waiting to be sent, guarded by their own monitor. New events are appended at the
	 * tail, while re-queued ones are inserted at the head so they go out first.
	 */
	private final List<TaskState> pendingList = new LinkedList<TaskState>();
	/**
	 * While false, flush returns before draining, so events pile up until setEnabled(true).
	 */
	private boolean enabled = true;
	private final Map<String, List<TaskState>> pendingMap = new HashMap<>();

	/**
	 * Adds since the last count-triggered flush; reset to zero when it reaches 10.
	 */
	private int pendingCount = 0;
	/**
	 * Held across the whole drain, send and re-queue step of flush.
	 */
	private final Object sendLock = new Object();

	/**
	 * Set only after a config response with code 0. Until then flush calls fetchConfig instead of
	 * sending.
	 */
	private volatile boolean configured = false;
	/**
	 * True while the config GET is in flight, so fetchConfig does not start a second one. It is
	 * cleared from the HTTP callback thread, hence volatile.
	 */
	private volatile boolean requesting = false;
	private HandlerThread handlerThread;
	private Handler handler;
	/**
	 * Requests a flush and then reposts itself, so a flush is asked for about once a minute while
	 * the main handler keeps running.
	 */
	private final Runnable periodicTask = new Runnable() {
		@Override
		public void run() {
			scheduleFlush();
			schedulePeriodic();
		}
	};
	private boolean debuggable = false;
	long lastSendTime = 0;
	int retryCount = 0;
	/**
	 * Request id, starting at the construction time in milliseconds and raised on each sendBatch.
	 */
	private long id;

	/**
	 * Highest sequence id known so far; raised by config, by numbering items and by server
	 * replies, but never lowered.
	 */
	private long sequence = 0;

	private final Context mContext;

	EventReporter() {
		id = System.currentTimeMillis();
		mContext = AppContext.getContext();
		debuggable = DeviceUtils.isDebuggable(mContext);
		// The handler thread must exist before anything calls scheduleFlush, because sendMessage
		// uses the handler without a null check.
		startHandlerThread();
		schedulePeriodic();
		long devId = UserInfo.getLongUid();
		String token = UserInfo.getToken();
		// Config is fetched up front only when there is a user id and token. Otherwise the first
		// flush that passes its checks fetches it.
		if (devId < 0 || TextUtils.isEmpty(token)) {
			return;
		}
		fetchConfig();
	}

	@Override
	public void addEvent(String key, model.JsonModel eventBuilder,
                                  boolean immediate) {
		pendingCount++;
		synchronized (pendingList) {
			pendingList.add(new TaskState(key, eventBuilder));
		}
		seldaRa_2.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + key);
		// With immediate false, the ninth add only queues the event, and the tenth resets the
		// counter and flushes.
		if (pendingCount >= 10 || immediate) {
			pendingCount = 0;
			scheduleFlush();
		}
	}

	public void sendMessage(int what) {
		// Removing any queued message with the same what first collapses a burst of requests into
		// one pending flush, so ten scheduleFlush calls before the thread runs give a single
		// flush.
		handler.removeMessages(what);
		handler.sendEmptyMessage(what);
	}

	public void scheduleFlush() {
		sendMessage(1);
	}

	private void schedulePeriodic() {
		// Remove before post so repeated calls from the constructor, onSessionStart and the task
		// itself leave one timer pending rather than several. Failures are swallowed, leaving no
		// timer.
		try {
			AppContext.getHandler().removeCallbacks(periodicTask);
		} catch (Exception e) {
		}
		try {
			AppContext.getHandler().postDelayed(periodicTask, 60000);
		} catch (Exception e) {
		}
	}

	@SuppressWarnings("unused")
	private void cancelPeriodic() {
		try {
			AppContext.getHandler().removeCallbacks(periodicTask);
		} catch (Exception e) {
		}
	}

	private void startHandlerThread() {
		handlerThread = new HandlerThread(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
		handlerThread.start();
		// Bound to the new thread's looper, so flush and its blocking HTTP post run off the
		// caller's thread. Only what == 1 does anything.
		handler = new Handler(handlerThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 1) {
					flush();
				}
			}
		};
	}

	private void flush() {
		if (!DeviceInfo.isNetworkConnected(mContext)
				|| TextUtils.isEmpty(UserInfo.getToken())
				|| UserInfo.getLongUid() <= 0) {
			seldaRa_2.v(
					TAG,
					ValsaRel.ValsaRel_2
							.RalreNia(new byte[]{}, ""));
			return;
		}
		// Sending waits for config. A successful config response calls scheduleFlush, which comes
		// back here to send.
		if (!configured) {
			fetchConfig();
			return;
		}

		synchronized (sendLock) {
			if (!enabled) {
				Log.v(TAG,
						ValsaRel.ValsaRel_2
								.RalreNia(new byte[]{}, ""));
				return;
			}

			List<TaskState> pendingCopy;
			synchronized (pendingList) {
				if (pendingList.size() == 0) {
					return;
				}
				// Moves every queued item into a private list, so addEvent can keep appending
				// during the network call without waiting on pendingList.
				pendingCopy = new LinkedList<TaskState>();

				Iterator<TaskState> it = pendingList.iterator();
				while (it.hasNext()) {
					TaskState next = it.next();
					pendingCopy.add(next);
					it.remove();
				}
			}

			if (!pendingCopy.isEmpty()) {
				List<TaskState> originList = new LinkedList<TaskState>(
						pendingCopy);

				// on failure, reset the items and put them back at the head of the queue
				if (!sendBatch(pendingCopy)) {
					Iterator<TaskState> it = originList.iterator();
					while (it.hasNext()) {
						TaskState next = it
								.next();
						// Clearing the id and count makes the next sendBatch assign fresh sequence
						// ids and restart the attempt count at 1.
						next.setSequenceId(0);
						next.setCount(0);
					}

					synchronized (pendingList) {
						// Inserting at index 0 puts the failed batch, in its original order, ahead
						// of events added during the send.
						pendingList.addAll(0, originList);
					}
					pendingCopy.clear();
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private boolean sendBatch(List<TaskState> pendingCopy) {
		long devId = UserInfo.getLongUid();
		String appVer = DeviceUtils.getVerName(AppContext
				.getContext());
		int verCode = DeviceUtils.getVerCode(AppContext
				.getContext());
		int currentTime = PrefsUtils.getCurrentTime();

		JSONArray jsonArray = new JSONArray();
		JSONObject jsonObject = new JSONObject();
		try {
			TaskState item;

			Iterator<TaskState> it = pendingCopy.iterator();
			// Numbering continues from the current sequence. With sequence 41 and three unnumbered
			// items, they get 42, 43 and 44, and seqId ends at 44, the value sent in the envelope.
			long seqId = getSequence();
			long tempSeq = seqId;
			while (it.hasNext()) {
				item = it.next();
				// Counts attempts, so an item sent for the first time has count 1 here.
				// handleResponse relies on this.
				item.setCount(item.getCount() + 1);

				// items without a sequence number get the next free one
				if (item.getSequenceId() == 0) {
					tempSeq++;
					// The sequence is advanced per item, so a failed batch still uses up its
					// numbers. After the example above fails, the retry is numbered 45, 46 and 47.
					updateSequence(tempSeq);
					item.setSequenceId(tempSeq);
				}
				seqId = item.getSequenceId();
				JSONObject object = new JSONObject();
				object.put(ValsaRel.ValsaRel_2
						.RalreNia(new byte[]{}, ""), item.getSequenceId());
				object.put(ValsaRel.ValsaRel_2
						.RalreNia(new byte[]{}, ""), item.getStartTime());
				object.put(ValsaRel.ValsaRel_2
						.RalreNia(new byte[]{}, ""), item.getKey());
				object.put(ValsaRel.ValsaRel_2
						.RalreNia(new byte[]{}, ""), item.getEvent().toJSONObject());
				jsonArray.put(object);
			}

			// The envelope carries the user id, token, last sequence id, current time, version
			// name and code, and the item array serialized as a string.
			jsonObject.put(ValsaRel.ValsaRel_2
					.RalreNia(new byte[]{}, ""), devId);
			jsonObject.put(ValsaRel.ValsaRel_2
					.RalreNia(new byte[]{}, ""), UserInfo
					.getToken());
			jsonObject.put(ValsaRel.ValsaRel_2
					.RalreNia(new byte[]{}, ""), seqId);
			jsonObject.put(
					ValsaRel.ValsaRel_2
							.RalreNia(new byte[]{}, ""),
					currentTime);
			jsonObject.put(ValsaRel.ValsaRel_2
					.RalreNia(new byte[]{}, ""), appVer);
			jsonObject.put(ValsaRel.ValsaRel_2
					.RalreNia(new byte[]{}, ""), verCode);
			jsonObject.put(ValsaRel.ValsaRel_2
					.RalreNia(new byte[]{}, ""), jsonArray
					.toString());
			// request id never falls behind the current time
			id = id + 1;
			long timePresent = System.currentTimeMillis();
			// This keeps ids strictly increasing. If id becomes 1500 and the clock reads 1500, a
			// second send in the same millisecond gets 1501.
			if (id < timePresent) {
				id = timePresent;
			}
			jsonObject
					.put(ValsaRel.ValsaRel_2
							.RalreNia(new byte[]{}, ""), id);
			Log.d(TAG, ValsaRel.ValsaRel_2
					.RalreNia(new byte[]{}, "")
					+ seqId
					+ ValsaRel.ValsaRel_2
					.RalreNia(new byte[]{}, "")
					+ id);
			String jsonStr = jsonObject.toString();
			if (seldaRa_2.HIfK5oa_translate()) {
				seldaRa_2.v(TAG, ValsaRel.ValsaRel_2
						.RalreNia(new byte[]{}, "") + jsonStr);
			}

			String url = buildSendUrl("");
			String ret = THbAsg2_translate.AnalyticsHttp.postJson(url, jsonStr);
			if (seldaRa_2.HIfK5oa_translate()) {
				seldaRa_2.v(TAG, ValsaRel.ValsaRel_2
						.RalreNia(new byte[]{}, "") + ret);
			}
			// A null reply passes the URL to THbAsg2_translate.ValsaRel_2.ValsaRel and returns
			// false, so the batch is re-queued.
			if (ret == null) {
				try {
					THbAsg2_translate.ValsaRel_2.ValsaRel(AppContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
						+ url);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				return false;
			}
			try {
				JSONObject jsonRet = new JSONObject(ret);
				long code = jsonRet
						.getLong(ValsaRel.ValsaRel_2
								.RalreNia(new byte[]{}, ""));
				if (code != 0) {
					return false;
				}
				// On code 0, per-item results are applied and true is returned, so flush does not
				// re-queue the batch.
				handleResponse(
						jsonRet.getJSONObject(ValsaRel.ValsaRel_2
                                        .RalreNia(new byte[]{}, "")),
                        pendingCopy);
				return true;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// an unreadable response still counts as sent
			return true;
		} catch (JSONException e) {
			e.printStackTrace();

		}
		return false;
	}

	private void handleResponse(JSONObject data,
                                List<TaskState> pendingCopy) {
		try {
			// Reads the server's sequence, a string field and the per-item results. A missing
			// field throws into the catch below.
			long seq = data.getLong(ValsaRel.ValsaRel_2
					.RalreNia(new byte[]{}, ""));
			String e_seq = data
					.getString(ValsaRel.ValsaRel_2
							.RalreNia(new byte[]{}, ""));
			JSONArray jsonArray = data
					.getJSONArray(ValsaRel.ValsaRel_2
							.RalreNia(new byte[]{}, ""));

			List<TaskState> pendingListTMP = new LinkedList<>();

			if (jsonArray != null && jsonArray.length() > 0 && pendingCopy != null
					&& pendingCopy.size() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					long _id = object.getLong(ValsaRel.ValsaRel_2
							.RalreNia(new byte[]{}, ""));
					int err = object.getInt(ValsaRel.ValsaRel_2
							.RalreNia(new byte[]{}, ""));

					// rejected items are re-queued only after their first attempt
					if (err == -1) {
						Log.d(TAG, ValsaRel.ValsaRel_2
								.RalreNia(new byte[]{}, "") + _id);
						for (TaskState s : pendingCopy) {
							if (s.getSequenceId() == _id) {
								Log.d(TAG,
										ValsaRel.ValsaRel_2
												.RalreNia(new byte[]{}, "")
												+ _id
												+ ValsaRel.ValsaRel_2
												.RalreNia(new byte[]{}, "")
												+ s.getCount());
								// A rejected item with any other count is not re-queued.
								if (s.getCount() == 1) {
									s.setSequenceId(0);
									s.setCount(0);
									pendingListTMP.add(s);
								}
							}
						}
					}
				}
			}

			// Raising the sequence to the server's value means re-queued items get numbers above
			// it. A lower value is only logged.
			updateSequence(seq);

			if (!pendingListTMP.isEmpty()) {
				synchronized (pendingList) {
					pendingList.addAll(0, pendingListTMP);
				}
			}
		} catch (Exception ex) {
			// A malformed entry stops processing before the sequence update and re-queue, so no
			// rejected item from that reply goes back on the queue.
			ex.printStackTrace();
		}
	}

	@SuppressWarnings("rawtypes")
	private void removeExpired(List<TaskState> list, int seq) {
		Iterator it = list.iterator();
		while (it.hasNext()) {
			TaskState s = (TaskState) it.next();
			if (s.getSequenceId() == 0) {
				continue;
			}
			if (seq >= s.getSequenceId()) {
				Log.d(TAG, ValsaRel.ValsaRel_2
						.RalreNia(new byte[]{}, "")
						+ s.getSequenceId());
				it.remove();
			}
		}
	}

	@SuppressWarnings("rawtypes")
	private void removeExpired(Map<Long, List<TaskState>> map,
                               int seq) {
		if (map == null) {
			return;
		}
		Iterator it = map.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			List<TaskState> list = (List<TaskState>) entry
					.getValue();
			removeExpired(list, seq);
			if (list.isEmpty()) {
				it.remove();
			}
		}
	}

	@Override
	public void onLogin() {
		retryCount = 0;
		// flush needs a user id and token, so a flush is requested once login may have supplied
		// them.
		scheduleFlush();
	}

	@Override
	public void requestFlush() {
		scheduleFlush();
	}

	private String buildUrl(String methodUrl, String params) {
		// Any exception while building leaves the result as an empty string.
		String url = "";
		try {
			String config_url = PrefsUtils.getByKey(
					AppContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
					"");
			if (seldaRa_2.HIfK5oa_translate()) {
				Log.v(TAG,
						ValsaRel.ValsaRel_2
								.RalreNia(new byte[]{}, "")
								+ config_url);
			}
			Uri configUri = Uri.parse(config_url);
			String scheme = configUri.getScheme();
			String authority = configUri.getHost();
			String path = configUri.getPath();
			String query = configUri.getQuery();

			if (!TextUtils.isEmpty(params)) {
				// params is joined to an existing query with a separator, unless the query is
				// empty or equals one particular string, in which case params replaces it.
				if (!TextUtils.isEmpty(query)
						&& !TextUtils.equals(query, ValsaRel.ValsaRel_2
						.RalreNia(new byte[]{}, ""))) {
					query = query
							+ ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
							+ params;
				} else {
					query = params;
				}
			}
			if (seldaRa_2.HIfK5oa_translate()) {
				Log.v(TAG,
						ValsaRel.ValsaRel_2
								.RalreNia(new byte[]{}, "")
								+ scheme
								+ ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
								+ authority
								+ ValsaRel.ValsaRel_2
								.RalreNia(new byte[]{}, "")
								+ path
								+ ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
								+ query);
			}
			// Only one trailing slash is removed, so a path of "/api/" becomes "/api" before
			// methodUrl is appended.
			if (!TextUtils.isEmpty(path) && path.length() > 0
					&& path.charAt(path.length() - 1) == '/') {
				path = path.substring(0, path.length() - 1);
			}
			url = scheme
					+ ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
					+ authority
					+ path
					+ methodUrl
					+ (TextUtils.isEmpty(query) ? "" :
					(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
					+ query));
			if (seldaRa_2.HIfK5oa_translate()) {
				Log.v(TAG,
						ValsaRel.ValsaRel_2
								.RalreNia(new byte[]{}, "")
								+ methodUrl
								+ ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + url);
			}

		} catch (Exception ignored) {
		}
		return url;
	}

	/**
	 * The config URL and the send URL share one base address and query handling, and differ only
	 * in the method path passed to buildUrl.
	 */
	private String buildConfigUrl(String params) {
		return buildUrl(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), params);
	}

	private String buildSendUrl(String params) {
		return buildUrl(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), params);
	}

	private void fetchConfig() {
		if (configured || requesting) {
			return;
		}
		if (!DeviceInfo.isNetworkConnected(mContext)
			) {
			return;
		}
		try {
			// The query carries the user id, token and current time.
			String url = buildConfigUrl(ValsaRel.ValsaRel_2
			.RalreNia(new byte[]{}, "")
			+ UserInfo.getLongUid()
			+ ValsaRel.ValsaRel_2
			.RalreNia(new byte[]{}, "")
			+ UserInfo.getToken()
			+ ValsaRel.ValsaRel_2
			.RalreNia(new byte[]{}, "") +
					System.currentTimeMillis());
			// Set just before the asynchronous GET. It is cleared on failure, on every response,
			// and if starting the call throws.
			requesting = true;
			THbAsg2_translate.AnalyticsHttp.get(url, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			requesting = false;
			}

			@Override
			public void onResponse(Call call, Response response)
			throws IOException {
			requesting = false;
			try {
			String ret = response.body().string();
			if (ret != null) {
			JSONObject jsonRet = new JSONObject(ret);
			long code = jsonRet
			.getLong(ValsaRel.ValsaRel_2
			.RalreNia(new byte[]{}, ""));
			// Code 0 seeds the sequence from the reply, marks config done and schedules a flush
			// for the queued events. Any other code is passed to
			// THbAsg2_translate.ValsaRel_2.ValsaRel, and configured stays false, so the next flush
			// retries.
			if (code == 0) {
			JSONObject data = jsonRet
			.getJSONObject(ValsaRel.ValsaRel_2
			.RalreNia(new byte[]{}, ""));
			long config_seq = data
			.getLong(ValsaRel.ValsaRel_2
			.RalreNia(new byte[]{}, ""));

				updateSequence(config_seq);

				configured = true;
				scheduleFlush();
				Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
						ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + config_seq);
			} else {
				try {
					THbAsg2_translate.ValsaRel_2.ValsaRel(AppContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + code);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			} else {
				try {
					THbAsg2_translate.ValsaRel_2.ValsaRel(AppContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + url);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			} catch (Exception e) {
			e.printStackTrace();
			requesting = false;
			}
			}
			});
		} catch (Exception e) {
			e.printStackTrace();
			requesting = false;
		}
	}

	// the sequence only ever moves forward
	private void updateSequence(long newSequence) {
		// With sequence 44, a call with 40 only logs, while a call with 50 sets it to 50.
		if (sequence < newSequence) {
			sequence = newSequence;
		} else {
			Log.d(TAG, ValsaRel.ValsaRel_2
					.RalreNia(new byte[]{}, ""));
		}
	}

	private long getSequence() {
		return sequence;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Enabling requests a flush at once, so events queued while disabled go out.
		this.enabled = enabled;
		if (this.enabled) {
			scheduleFlush();
		}
	}

	@Override
	public void onSessionStart() {
		// Restarts the one-minute timer without stacking a second one.
		schedulePeriodic();
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {
		// Requests a flush when the reporter is paused.
		scheduleFlush();
	}

}
