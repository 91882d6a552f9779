/*
 * Thread-safe map from an event to its subscribers, shared by both buses.
 */
package event;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listener registry of the SDK's event buses: listeners register per event, once each. */
public class Registry<E, L> {
    private final Map<E, List<L>> listeners = new ConcurrentHashMap<>();

    public void register(L listener, E event) {
        // computeIfAbsent creates each event's list once, even when callers race.
        List<L> list = listeners.computeIfAbsent(event, e -> new CopyOnWriteArrayList<>());
        // Registering the same listener again (by equals) is ignored, so a post never calls it
        // twice.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public List<L> of(E event) {
        List<L> list = listeners.get(event);
        // An event nobody registered for gets an empty list, so callers can iterate without a null
        // check.
        return list == null ? Collections.<L>emptyList() : list;
    }
}
