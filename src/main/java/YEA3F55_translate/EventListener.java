/*
 * EventBus.post hands each registered listener the event and its data.
 */
package YEA3F55_translate;

/** Subscriber of the new SDK's event bus. */
public interface EventListener {
    void onEvent(EventType event, Object data);
}
