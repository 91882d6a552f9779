/*
 * Route and JSON text pair; both fields are public and mutable, and the constructor sets both.
 */
package packet;

/** A reply or push of the old SDK's server as the data side reads it: its route (action) and its JSON body (payload). */
public class Packet {
    public String action;
    public String payload;

    public Packet(String action, String payload) {
        this.action = action;
        this.payload = payload;
    }
}
