/*
 * Gson skips the transient field, so parsing a message never fills it.
 */
package EKnPQ98_translate;

/** Message received from the game server: its type, and the whole JSON text for the subscriber to read. */
public class zfKlqLs_translate_2 {
    public String type;
    public transient String e72kZK4_translate;
}
