/*
 * Callback that event_translate.EventBus calls with the event and its data.
 */
package event_translate;

/** Subscriber of the old SDK's event bus. */
public interface EventObserver {
    void onEvent(EventType event, Object data);
}
