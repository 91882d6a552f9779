/*
 * Opens a connection to every URL at once and keeps the first one to open. Each open gets a finish
 * order. When the results settle, updateState turns those orders into weights, cancels every
 * request except the selected one and saves the weights. Close and failure callbacks re-check the
 * state and then whether every request has failed.
 */
package SolmeNia;

import okhttp3.WebSocket;
import okhttp3.Response;
import okhttp3.WebSocketListener;

import androidx.annotation.Nullable;

public class SequentialChain extends AbstractChainTask {

    @Override
    String getName() {
        return ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    }

    private int finishCounter = 0;
    private int successCount;
    /**
     * Set once the weights are written, so updateState does nothing on later callbacks.
     */
    private boolean stateLocked;

    WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket request, Response response) {
            for (int i = 0; i < items.length; i++) {
                ChainItem item = items[i];
                if (item == null || item.request == null) {
                    continue;
                }
                if (item.request == request) {
                    ++successCount;
                    // finishOrder counts opens from 1; an item that never opens keeps 0.
                    item.finishOrder = ++finishCounter;
                    // Only the first open is selected and reported to the manager; later opens
                    // just get an order.
                    if (!done) {
                        done = true;
                        selected = item;
                        try {
                            SocketConnection mRequest = (SocketConnection) request;
                            mRequest.markSelected();
                        } catch (Exception e) { }
                        manager.onSuccess(SequentialChain.this, (SocketConnection) request, response);
                    }
                }
            }
            updateState();
        }

        @Override
        public void onClosed(WebSocket request, int i, String s) {
            updateState();
            checkAllFailed();
        }

        @Override
        public void onFailure(WebSocket request, Throwable throwable, @Nullable Response response) {
            updateState();
            checkAllFailed();
        }
    };


    SequentialChain(ChainManager manager) {
        super(manager);
    }

    private void updateState() {
        if (stateLocked) {
            return;
        }
        int unfinished = 0;
        for (ChainItem item : items) {
            if (item.request.getState() == SocketConnection.State.RLrEAMt_translate) {
                unfinished++;
            }
        }
        // once settled, store weights by finish order and cancel everything but the selected request
        if ((done && unfinished <= 1) || unfinished == 0) {
            stateLocked = true;
            for (ChainItem item : items) {
                // Weight is 2n - order - successCount - 1. With n = 3 and two opens, order 1 gets
                // 6-1-2-1 = 2 and order 2 gets 6-2-2-1 = 1. Items that never opened, and the item
                // with order n, keep 0.
                if (item.finishOrder != 0 && item.finishOrder != items.length) {
                    item.weightEntry.setWeight(items.length * 2 - item.finishOrder - successCount - 1);
                }
                if (item != selected) {
                    item.request.cancel();
                }
            }
            manager.save();
        }
    }

    @Override
    public void start() {
        super.start();
        for (ChainItem item : items) {
            // Every request is created here in score order and shares one listener.
            item.request = new SocketConnection(item.url, listener);
        }
    }
}
