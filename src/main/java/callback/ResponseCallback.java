/*
 * Both overloads default to doing nothing, so an implementer overrides only the form it reads.
 */
package callback;

import packet.Packet;
import protocol.ServerMessage;

/** Told the reply to a request of the old SDK: billing reads it as a ServerMessage, the data side as a Packet. */
public interface ResponseCallback {
    default void onResponse(ServerMessage message) {
    }

    default void onResponse(Packet packet) {
    }
}
