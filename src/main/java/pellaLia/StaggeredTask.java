/*
 * Starts connections to the hosts one at a time in score order, with growing delays between them,
 * and takes the first one to open as the winner. On a win it stops scheduling further starts,
 * cancels and drops the other started requests and records a weight for the winner from its start
 * position. It then saves the weights and reports to HostSelector.
 */
package pellaLia;

import okhttp3.WebSocket;
import okhttp3.Response;
import okhttp3.WebSocketListener;

import android.os.Handler;
import android.os.Looper;

public class StaggeredTask extends BaseTask {
    /**
     * Main-looper handler that runs mRunnable, so every start after the first happens on the main
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private int nextIndex = 0;

    WebSocketListener callback = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket request, Response response) {
            if (!finished) {
                finished = true;
                // Removing the pending runnable keeps hosts that have not started yet from being
                // started.
                mHandler.removeCallbacks(mRunnable);
                for (int i = 0; i < candidates.length; ++ i) {
                    Candidate candidate = candidates[i];
                    if (candidate == null || candidate.request == null)
                        continue;
                    if (candidate.request == request) {
                        winner = candidate;
                        // The winner's weight is index * 3 - 1, so the third host started (index
                        // 2) gets 5, while the first host keeps 0.
                        if (winner.index != 0)
                            winner.weight.setWeight(winner.index * 3 - 1);
                    } else {
                        candidate.request.cancel();
                        // Nulled slots are never counted by checkAllFailed, so closes of the
                        // cancelled requests cannot report a failure after a win.
                        candidates[i] = null;
                    }
                }
                selector.saveWeights();
                try {
                    if (request instanceof Mpxw5cm_translate_2)
                        ((Mpxw5cm_translate_2)request).markSelected();
                } catch (Exception e) {
                }
                selector.onSuccess(StaggeredTask.this, (Mpxw5cm_translate_2)request, response);
            }
        }

        @Override
        public void onClosed(WebSocket request, int errorCode, String description) {
            // Hosts not yet started have no request and are not counted, so failure can only be
            // reported once every host has been started.
            checkAllFailed();
        }

        @Override
        public void onFailure(WebSocket request, Throwable throwable, Response response) {
            checkAllFailed();
        }
    };

    // Starts the next candidate's request, each one a little later than the previous
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Returns at once when there are no candidates.
            if (nextIndex > candidates.length - 1)
                return;
            Candidate candidate = candidates[nextIndex];
            candidate.index = nextIndex;
            candidate.request = new Mpxw5cm_translate_2(candidate.url, callback);

            // The last candidate schedules nothing more.
            if (nextIndex >= candidates.length - 1)
                return;
            ++ nextIndex;
            // The delay grows with the index: the first host starts at once, the second after 2 s,
            // the third 3 s later at 5 s and the fourth 4 s after that at 9 s.
            mHandler.postDelayed(mRunnable, 1000L * (nextIndex + 1));
        }
    };

    @Override
    String getName() {
        return ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    }

    StaggeredTask (HostSelector selector) {
        super(selector);
    }

    @Override
    public void start() {
        super.start();
        // The first start runs synchronously on the calling thread.
        mRunnable.run();
    }
}
