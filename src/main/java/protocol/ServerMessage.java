/*
 * Route and JSON body pair; both fields are public and mutable, and the constructor sets both.
 */
package protocol;

/** A reply or push of the old SDK's server as billing reads it: its route (command) and its JSON body. */
public class ServerMessage {
    public String command;
    public String body;

    public ServerMessage(String command, String body) {
        this.command = command;
        this.body = body;
    }
}
