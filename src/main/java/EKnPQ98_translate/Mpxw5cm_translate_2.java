/*
 * Generic envelope: T fixes the shape of data for each message type.
 */
package EKnPQ98_translate;

/** Message sent to the game server as JSON: a type and its data. */
public class Mpxw5cm_translate_2<T> {
    public String type;
    public T data;
}
