package event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The old SDK's data bus: listeners register per event, a post reaches each of them on the posting thread. */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    private final Map<EventType, List<EventListener>> listeners = new ConcurrentHashMap<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(EventListener listener, EventType event) {
        List<EventListener> list = listeners.get(event);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(event, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void post(EventType event, Object data) {
        List<EventListener> list = listeners.get(event);
        if (list == null) {
            return;
        }
        for (EventListener listener : list) {
            listener.onEvent(event, data);
        }
    }
}
