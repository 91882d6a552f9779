/*
 * A process-wide singleton. register files a listener under one EventType in a Registry, and post
 * walks that type's listeners and calls onEvent on each, so a listener that throws stops the ones
 * after it.
 */
package YEA3F55_translate;

import event.Registry;

/** Event bus of the new SDK: listeners register per event, a post reaches each of them on the posting thread. */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    private final Registry<EventType, EventListener> listeners = new Registry<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(EventListener listener, EventType event) {
        listeners.register(listener, event);
    }

    public void post(EventType event, Object data) {
        for (EventListener listener : listeners.of(event)) {
            listener.onEvent(event, data);
        }
    }
}
