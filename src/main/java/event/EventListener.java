/*
 * Callback that EventBus calls with the event and its data.
 */
package event;

/** Subscriber of the old SDK's data bus. */
public interface EventListener {
    void onEvent(EventType eventType, Object data);
}
