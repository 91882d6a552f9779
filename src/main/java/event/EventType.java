package event;

/** Events of the old SDK's data bus. */
public enum EventType {
    /** the server's clock, data: packet.Packet with {time} */
    SERVER_TIME,
    /** a message for the game side, data: packet.Packet (action, payload) */
    BRIDGE_MESSAGE
}
