/*
 * Orders the manager's URLs and tracks one connection per URL. start copies manager.urls into
 * items. Each item gets a score equal to the sum of its stored weights and a fresh history entry,
 * and the items are sorted by score. Subclasses then create each item's request and later write a
 * weight into its entry. checkAllFailed reports failure to the manager once every item's request
 * sits in one of two states.
 */
package SolmeNia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class AbstractChainTask {
    protected ChainItem[] items;
    protected boolean done = false;
    final protected ChainManager manager;
    /**
     * Item whose request opened first; subclasses set it and the manager reads its url when
     * logging a success.
     */
    ChainItem selected;

    abstract String getName();

    class ChainItem {
        SocketConnection request;

        String url;
        public int finishOrder;
        public int score;
        public ChainManager.WeightEntry weightEntry;
        public int attempt;
    }

    AbstractChainTask(ChainManager manager) {
        this.manager = manager;
    }

    public void start() {
        String[] urls = manager.urls;
        List<ChainItem> tempItems = new ArrayList<ChainItem>();
        for (int i = 0; i < urls.length; i++) {
            String url = urls[i];
            ChainItem item = new ChainItem();
            item.url = url;
            // Sum of the URL's stored weights, which is 0 for a URL with no history yet.
            item.score = manager.totalWeight(url);
            // Appends a zero-weight entry to the URL's history right away; a subclass may set its
            // weight later, and the manager keeps only the latest ten entries.
            item.weightEntry = manager.newEntry(url);
            tempItems.add(item);
        }
        // highest score first
        Collections.sort(tempItems, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareItems((ChainItem)o1, (ChainItem)o2);
            }
            public int compareItems(ChainItem o1, ChainItem o2) {
                int res = o1.score - o2.score;
                // Turns the difference into descending order, e.g. scores 9, 0 and 5 sort as 9, 5,
                // 0; equal scores keep their input order because Collections.sort is stable.
                return res > 0 ? -1 : res < 0 ? 1 : 0;
            }
        });
        items = new ChainItem[urls.length];
        tempItems.toArray(this.items);
    }

    protected void checkAllFailed() {
        int count = 0;
        for (int i = 0; i < items.length; i++) {
            ChainItem item = items[i];
            // Null slots and items without a request are never counted, so failure can only be
            // reported while every slot holds a started request.
            if (item == null || item.request == null) {
                continue;
            }
            SocketConnection request = item.request;
            if (request.getState() == SocketConnection.State.gKebFF0_translate ||
                    request.getState() == SocketConnection.State.CD0Ai2i_translate) {
                count ++;
            }
        }
        if (count == items.length) {
            // all failed
            manager.onFailure(this);
        }
    }
}
