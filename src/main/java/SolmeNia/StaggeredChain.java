/*
 * Starts connections one at a time in score order, with a longer wait before each next one, and
 * keeps the first to open. That first open stops any further starts, cancels and clears the other
 * started items, records a weight for the winner based on its start position and saves. Close and
 * failure callbacks only check whether every item has failed.
 */
package SolmeNia;

import okhttp3.WebSocket;
import okhttp3.Response;
import okhttp3.WebSocketListener;

import android.os.Handler;
import android.os.Looper;

public class StaggeredChain extends AbstractChainTask {

    /**
     * Main-thread handler that runs the delayed repeats of mRunnable.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Index of the item that mRunnable starts next; only mRunnable advances it.
     */
    private int nextIndex = 0;

    WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket request, Response response) {
            if (done) {
                return;
            }
            done = true;
            // Removes the pending start so that no more connections begin.
            mHandler.removeCallbacks(mRunnable);
            for (int i = 0; i < items.length; i++) {
                ChainItem item = items[i];
                if (item == null || item.request == null) {
                    continue;
                }
                if (item.request == request) {
                    // success
                    selected = item;
                    // Weight is attempt * 3 - 1, e.g. the third item started (attempt 2) gets 5;
                    // the first item started keeps 0.
                    if (item.attempt != 0) {
                        item.weightEntry.setWeight(item.attempt * 3 - 1);
                    }
                } else {
                    // cancel the other requests
                    item.request.cancel();
                    // checkAllFailed skips cleared slots, so after a success it can no longer
                    // report failure.
                    items[i] = null;
                }
            }
            manager.save();
            try {
                if (request instanceof SocketConnection) {
                    SocketConnection mRequest = (SocketConnection) request;
                    mRequest.markSelected();
                }
            } catch (Exception e) { }

            manager.onSuccess(StaggeredChain.this, (SocketConnection) request, response);
        }

        @Override
        public void onClosed(WebSocket request, int i, String s) {
            checkAllFailed();
        }

        @Override
        public void onFailure(WebSocket request, Throwable throwable, Response response) {
            checkAllFailed();
        }
    };

    @Override
    String getName() {
        return ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    }

    StaggeredChain(ChainManager manager) {
        super(manager);
    }
    @Override
    public void start() {
        super.start();
        // Starts the first item at once on the calling thread; the rest follow through the
        // handler.
        mRunnable.run();
    }

    // starts the next request, then schedules the one after it with a growing delay
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (nextIndex > items.length - 1) {
                return;
            }
            ChainItem item = items[nextIndex];
            // attempt records the start position, 0 for the first item.
            item.attempt = nextIndex;
            item.request = new SocketConnection(item.url, listener);
            // The last item schedules nothing further.
            if (nextIndex >= items.length - 1) {
                return;
            }
            nextIndex++;
            // After the increment the delay is (nextIndex + 1) seconds: item 1 starts 2 s after
            // item 0, item 2 starts 3 s after item 1, and item 3 starts 4 s after that.
            mHandler.postDelayed(mRunnable, (nextIndex + 1) * 1000L);
        }
    };
}
