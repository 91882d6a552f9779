package event_translate;

/** Events of the old SDK's bus. */
public enum EventType {
    /** network changed, data: Boolean available */
    NETWORK_CHANGED,
    /** connection state changed, data: lorrovan.ConnectionManager.State */
    CONNECTION_STATE_CHANGED,
    /** app resumed */
    DISCONNECTED,
    /** app paused */
    RECONNECT_HINT,
    /** socket closed */
    SOCKET_CLOSED,
    /** socket failed */
    SOCKET_FAILED,
    /** session (login) updated */
    SESSION_UPDATE,
    /** server push, data: protocol.ServerMessage */
    SOCKET_MESSAGE,
    /** server session state, data: connection.ConnectionManager.Status */
    CONNECTION_STATE,
    /** a second of the server clock passed */
    CLOCK_TICK
}
