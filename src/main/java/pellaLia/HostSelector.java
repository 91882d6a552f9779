/*
 * Chooses among hosts by racing connections to them and remembers how each host did. Each host
 * keeps a short history of Weight entries, loaded from and saved to storage as JSON, and the sum
 * of those entries is the host's score. select starts a SequentialTask or a StaggeredTask, which
 * reads scores and appends weights through getScore and newWeight and then calls back onSuccess or
 * onFailure. Only the latest task reaches the listener, because both callbacks drop results from
 * any task that is not current.
 */
package pellaLia;

import okhttp3.Response;

import androidx.collection.ArrayMap;

import com.appsflyer.ElreLio_2;
import com.appsflyer.seldaRa_2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HostSelector {
    /**
     * Created lazily on the first getInstance call.
     */
    private static HostSelector instance;
    private static final int MAX_HISTORY_SIZE = 10;
    /**
     * 5 * 60 * 1000 = 300000 ms, the gap after which select again starts a SequentialTask.
     */
    private static final long SESSION_TIMEOUT_MS = 5 * 60 * 1000L;
    
    /**
     * Set when the selector is built, and reset only when a timeout triggers a new SequentialTask.
     */
    private long lastStartTime = 0;
    private boolean firstRun = true;
    private BaseTask current;
    private Listener listener;
    /**
     * Maps each host to its recent Weight entries, oldest first.
     */
    private final Map<String, List<Weight>> weightsByUrl = new ArrayMap<>();
    private static String TAG = "";

    static {
        TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    }

    String[] hosts;

    public interface Listener {
        void onResult(Mpxw5cm_translate_2 winner, Response response);
        void onFailed();
    }

    protected HostSelector() {
        this.lastStartTime = System.currentTimeMillis();
        loadWeights();
    }

    /**
     * Sums the host's stored weights; a host with no entry or an empty list scores 0, and null
     * entries are skipped, so weights 2, 0 and 5 give 7.
     */
    public int getScore(String host) {
        if (!weightsByUrl.containsKey(host))
            return 0;
        List<Weight> list = weightsByUrl.get(host);
        if (list == null)
            return 0;
        int sum = 0;
        for (Weight weight : list) {
            if (weight == null)
                continue;
            sum += weight.weight;
        }
        return sum;
    }

    public static class Weight {
        public int weight;

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }

    public static HostSelector getInstance () {
        if (instance == null)
            instance = new HostSelector();
        return instance;
    }

    public void init() {
    }

    /**
     * The stored value defaults to an empty string, which JSONObject rejects with JSONException,
     * so on missing or bad data the map keeps only the hosts parsed before the error.
     */
    private void loadWeights () {
        String data = cysaFen.zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
        try {
            JSONObject object = new JSONObject(data);
            Iterator<String> it = object.keys();
            while (it.hasNext()) {
                String key = it.next();
                LinkedList<Weight> weights = new LinkedList<>();
                // A host gets a list even when its value is not an array, so it still has an entry
                // that scores 0.
                weightsByUrl.put(key, weights);
                JSONArray value = object.optJSONArray(key);
                if (value == null)
                    continue;
                for (int i = 0; i < value.length(); ++ i) {
                    Weight weight = new Weight();
                    // Elements that are not integers become 0.
                    weight.weight = value.optInt(i, 0);
                    weights.add(weight);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes every host's weights back as one JSON object of integer arrays and commits it; the
     * tasks call this after they set weights.
     */
    public void saveWeights() {
        try {
            JSONObject object = new JSONObject();
            for (Map.Entry<String, List<Weight>> entry : weightsByUrl.entrySet()) {
                String key = entry.getKey();
                List<Weight> weights = entry.getValue();
                JSONArray value = new JSONArray();
                for (Weight weight : weights) {
                    value.put(weight.weight);
                }
                object.put(key, value);
            }
            cysaFen.zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(),
                    ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    Weight newWeight(String host) {
        Weight weight = new Weight();
        List<Weight> list;
        if (!weightsByUrl.containsKey(host)) {
            list = new LinkedList<>();
            weightsByUrl.put(host, list);
        } else {
            list = weightsByUrl.get(host);
        }

        // Keep only the most recent entries per host
        list.add(weight);
        // With ten entries already stored, adding an eleventh makes the size 11, so the oldest
        // entry at index 0 is dropped and the score stays a sum of at most ten runs.
        if (list.size() > MAX_HISTORY_SIZE)
            list.remove(0);
        return weight;
    }

    /**
     * Each call replaces the current task, so callbacks from any earlier task are ignored from
     * then on.
     */
    public void select(String[] hosts, Listener listener) {
        this.listener = listener;
        this.hosts = hosts;

        // Race all hosts at once on the first run and after the timeout, otherwise start them one after another
        if (firstRun) {
            current = new SequentialTask(this);
            firstRun = false;
        } else if (System.currentTimeMillis() - lastStartTime > SESSION_TIMEOUT_MS) {
            current = new SequentialTask(this);
            lastStartTime = System.currentTimeMillis();
        } else {
            current = new StaggeredTask(this);
        }
        current.start();
    }

    /**
     * task.winner must already be set, because it is read for the log line.
     */
    public void onSuccess(BaseTask task, Mpxw5cm_translate_2 winner, Response response) {
        if (current != task)
            return;
        seldaRa_2.d(TAG, task.getName() + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + task.winner.url);
        if (listener != null)
            listener.onResult(winner, response);
    }

    /**
     * Uses the same current-task check as onSuccess before telling the listener that nothing
     * connected.
     */
    public void onFailure(BaseTask task) {
        if (current != task)
            return;
        if (listener != null)
            listener.onFailed();
    }
}
