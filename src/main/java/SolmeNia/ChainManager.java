/*
 * Lazily created singleton that keeps, per URL, a history of integer weights and picks which chain
 * task to run. load reads the history from a stored JSON object that maps each URL to an array of
 * weights, newEntry appends to a URL's list, and save writes the whole map back. start records the
 * URLs and callback, then builds either a SequentialChain or a StaggeredChain and starts it. That
 * task reports back through onSuccess or onFailure, which forward to the callback only for the
 * current task.
 */
package SolmeNia;

import okhttp3.Response;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.appsflyer.ElreLio_2;
import com.appsflyer.seldaRa_2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChainManager {

    public interface Callback {
        void onSuccess(SocketConnection request, Response response);
        void onFailure();
    }

    /**
     * 300000 ms is five minutes; start compares the time since lastResetTime against it.
     */
    private static final long RESET_INTERVAL_MS = 300000L;
    /**
     * Once a history grows past this size, newEntry drops its oldest entry.
     */
    private static final int MAX_HISTORY = 10;
    private static String TAG = "";

    /**
     * URL to weight history, oldest entry first; load and newEntry fill it, and totalWeight and
     * save read it.
     */
    private final Map<String, List<WeightEntry>> weights;

    private static ChainManager instance;
    private long lastResetTime = 0;
    private boolean firstRun = true;

    protected ChainManager() {
        this.weights = new ArrayMap<>();
        // The first interval counts from construction, because the first start call does not
        // update lastResetTime.
        this.lastResetTime = System.currentTimeMillis();
        load();
    }

    static {
        TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    }

    /**
     * Read by AbstractChainTask.start and replaced on each start call.
     */
    String[] urls;
    private ChainManager.Callback callback;

    private AbstractChainTask currentChain;

    /**
     * Sums a URL's stored weights and skips null entries; an unknown URL yields 0. E.g. a history
     * of [2, 1, 0] gives 3.
     */
    public int totalWeight(String url) {
        if (!weights.containsKey(url)) {
            return 0;
        }
        List<WeightEntry> list = weights.get(url);
        if (list == null) {
            return 0;
        }
        int total = 0;
        Iterator<WeightEntry> it = list.iterator();
        while (it.hasNext()) {
            WeightEntry entry = it.next();
            if (entry == null) {
                continue;
            }
            total += entry.weight;
        }
        return total;
    }


    public static ChainManager getInstance() {
        if (instance == null) {
            instance = new ChainManager();
        }
        return instance;
    }

    private void load() {
        String jsonStr = cysaFen.zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
        try {
            if (TextUtils.isEmpty(jsonStr)) {
                return;
            }
            JSONObject json = new JSONObject(jsonStr);
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String url = it.next();
                // Each key gets a list even when its value is not an array, and elements that
                // cannot be read as an int load as 0. An exception stops the loop but keeps the
                // URLs already read.
                List<WeightEntry> list = new LinkedList();
                this.weights.put(url, list);
                JSONArray array = json.optJSONArray(url);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        WeightEntry e = new WeightEntry();
                        e.weight = array.optInt(i, 0);
                        list.add(e);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void save() {
        try {
            JSONObject json = new JSONObject();
            // Every URL is written as an array of its weights in list order, including URLs whose
            // list is empty.
            for (Map.Entry<String, List<WeightEntry>> pair : weights.entrySet()) {
                String url = pair.getKey();
                JSONArray array = new JSONArray();
                for (ChainManager.WeightEntry weightEntry : pair.getValue()) {
                    array.put(weightEntry.weight);
                }
                json.put(url, array);
            }
            cysaFen.zfKlqLs_translate_2.putAndCommitKey(
                    ElreLio_2.getContext(),
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                    json.toString()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ChainManager.WeightEntry newEntry(String url) {
        ChainManager.WeightEntry e = new ChainManager.WeightEntry();
        List<ChainManager.WeightEntry> list;
        if (!weights.containsKey(url)) {
            list = new LinkedList<WeightEntry>();
            weights.put(url, list);
        } else {
            list = weights.get(url);
        }
        list.add(e);
        // Keeps at most ten entries: the eleventh add removes index 0, the oldest.
        if (list.size() > MAX_HISTORY) {
            list.remove(0);
        }
        return e;
    }

    public void start(String[] urls, ChainManager.Callback callback) {
        this.callback = callback;
        this.urls = urls;
        // The very first start always uses SequentialChain.
        if (firstRun) {
            firstRun = false;
            currentChain = new SequentialChain(this);
        } else {
            // After more than five minutes a SequentialChain runs and restarts the window; inside
            // the window a StaggeredChain runs.
            if (System.currentTimeMillis() - lastResetTime > RESET_INTERVAL_MS) {
                currentChain = new SequentialChain(this);
                lastResetTime = System.currentTimeMillis();
            } else {
                currentChain = new StaggeredChain(this);
            }
        }
        // Once currentChain is replaced, onSuccess and onFailure ignore callbacks from any earlier
        // task.
        currentChain.start();
    }

    public void init() {
    }

    public void onSuccess(AbstractChainTask task, SocketConnection request, Response response) {
        // Results from a task that is no longer current are dropped.
        if (currentChain != task) {
            return;
        }
        seldaRa_2.d(TAG, task.getName() + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + task.selected.url);
        if (callback != null) {
            callback.onSuccess(request, response);
        }
    }

    public void onFailure(AbstractChainTask task) {
        if (currentChain != task) {
            return;
        }
        if (callback != null) {
            callback.onFailure();
        }
    }

    /**
     * One recorded result for a URL; its weight stays 0 unless a chain sets it.
     */
    public static class WeightEntry {
        public int weight;

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
