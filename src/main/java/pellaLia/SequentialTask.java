/*
 * Opens connections to every host at once and reports the first one to open to HostSelector
 * straight away. As further connections open or end, updateState checks whether the race is
 * settled. Once it is, updateState turns each host's finishing order into a weight, cancels every
 * request except the winner's and saves the weights. The shared finished flag and stateUpdated
 * make the report and the weighting each happen once.
 */
package pellaLia;

import okhttp3.WebSocket;
import okhttp3.Response;
import okhttp3.WebSocketListener;

import androidx.annotation.Nullable;

public class SequentialTask extends BaseTask {
    private boolean stateUpdated;
    private int orderCounter = 0;
    /**
     * Number of candidates that have opened so far, used in the weight formula.
     */
    private int completedCount;

    WebSocketListener callback = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket request, Response response) {
            for (int i = 0; i < candidates.length; ++ i) {
                Candidate candidate = candidates[i];
                if (candidate == null || candidate.request == null)
                    continue;
                // The host that opened is found by matching request identity.
                if (candidate.request == request) {
                    ++ completedCount;
                    candidate.order = ++ orderCounter;
                    if (!finished) {
                        finished = true;
                        winner = candidate;
                        // A failure in markSelected is ignored, so the result is still reported.
                        try {
                            ((Mpxw5cm_translate_2)request).markSelected();
                        } catch (Exception e) {
                        }
                        selector.onSuccess(SequentialTask.this, (Mpxw5cm_translate_2)request, response);
                    }
                }
            }
            updateState();
        }

        @Override
        public void onClosed(WebSocket request, int errorCode, String description) {
            updateState();
            checkAllFailed();
        }

        @Override
        public void onFailure(WebSocket request, Throwable throwable, @Nullable Response response) {
            updateState();
            checkAllFailed();
        }
    };

    @Override
    String getName() {
        return ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    }

    SequentialTask (HostSelector selector) {
        super(selector);
    }

    // Once the race is settled, store weights by finishing order and cancel the rest
    private void updateState () {
        // Makes the weighting, the cancels and the save happen only once per task.
        if (stateUpdated)
            return;

        int cnt = 0;
        for (Candidate candidate : candidates) {
            if (candidate.request.WoT2ZlA_translate() == Mpxw5cm_translate_2.ValsaRel_2.q76FWRT_translate)
                ++ cnt;
        }
        // Settles when a winner exists and at most one request is still in state
        // q76FWRT_translate, or when none is.
        if ((finished && cnt <= 1) || cnt == 0) {
            stateUpdated = true;
            for (Candidate candidate : candidates) {
                if (candidate.order != 0 && candidate.order != candidates.length) {
                    // With n candidates this is 2n - order - completedCount - 1: for n = 3 with
                    // two opened, the first gets 6 - 1 - 2 - 1 = 2 and the second 6 - 2 - 2 - 1 =
                    // 1; a candidate that never opened, or opened last of all, keeps the 0 from
                    // newWeight.
                    candidate.weight.setWeight(candidates.length * 2 - candidate.order - completedCount - 1);
                }
                if (candidate != winner)
                    candidate.request.cancel();
            }
            selector.saveWeights();
        }
    }

    @Override
    public void start() {
        super.start();
        // Every candidate gets a request sharing the one callback; updateState reads each request
        // without a null check.
        for (Candidate candidate : candidates) {
            candidate.request = new Mpxw5cm_translate_2(candidate.url, callback);
        }
    }
}
