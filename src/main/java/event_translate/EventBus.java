package event_translate;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Event bus of the old SDK: listeners register per event, a post reaches each of them on the posting thread. */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    private final Map<EventType, List<EventObserver>> listeners = new ConcurrentHashMap<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(EventObserver listener, EventType event) {
        List<EventObserver> list = listeners.get(event);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(event, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void post(EventType event, Object data) {
        List<EventObserver> list = listeners.get(event);
        if (list == null) {
            return;
        }
        for (EventObserver listener : list) {
            listener.onEvent(event, data);
        }
    }
}
