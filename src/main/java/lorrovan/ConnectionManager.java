/*
 * Tracks the old SDK's connection as a small state machine driven by bus events. After init(),
 * CONNECTION_STATE moves it to CONNECTED or LOGGED_IN, and SOCKET_CLOSED or SOCKET_FAILED move it
 * back to DISCONNECTED. connect() is the only way out of DISCONNECTED. Every real change is posted
 * as CONNECTION_STATE_CHANGED, which ConnectionRetryManager can use to reconnect.
 */
package lorrovan;

import connection.ConnectionManager.Status;

import event_translate.EventBus;
import event_translate.EventObserver;
import event_translate.EventType;

/**
 * Connection and login state of the old SDK's game-server socket (lorrovan.SocketSession carrying the Pomelo session
 * of dispatch.Dispatcher). It connects, follows the socket and the session's handshake, and posts each state change
 * on the old bus (CONNECTION_STATE_CHANGED) for the reconnect policy.
 */
public class ConnectionManager implements EventObserver {

    public enum State {
        /** racing the hosts */
        CONNECTING,
        /** socket open, handshake sent */
        CONNECTED,
        /** handshake done: the session is up */
        LOGGED_IN,
        /**
         * Both the start state and the state after the socket closes or fails; connect() acts only
         * from here.
         */
        DISCONNECTED
    }

    private static ConnectionManager instance;
    private State state = State.DISCONNECTED;

    public static ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    /** Registers on the bus, starts the reconnect policy and the session, and connects. */
    public void init() {
        EventBus bus = EventBus.getInstance();
        // Registration comes before the SocketSession setup and connect(), so state events raised
        // while connecting are not missed.
        bus.register(this, EventType.CONNECTION_STATE);
        bus.register(this, EventType.SOCKET_CLOSED);
        bus.register(this, EventType.SOCKET_FAILED);
        ConnectionRetryManager.getInstance().init();
        SocketSession.getInstance().init();
        connect();
    }

    public State getState() {
        return state;
    }

    public boolean isLoggedIn() {
        return state == State.LOGGED_IN;
    }

    public boolean isDisconnected() {
        return state == State.DISCONNECTED;
    }

    public void connect() {
        // Calls made while CONNECTING, CONNECTED or LOGGED_IN do nothing, so repeated calls never
        // start a second connection.
        if (state != State.DISCONNECTED) {
            return;
        }
        setState(State.CONNECTING);
        SocketSession.getInstance().connect();
    }

    /** Refreshes the session (and with it the products and purchases the server holds): logs in again, or connects. */
    public void refresh() {
        if (isLoggedIn()) {
            // Repeats the login on the live socket. The OPEN post moves the state back to
            // CONNECTED, and the next READY returns it to LOGGED_IN.
            dispatch.Dispatcher.getInstance().onConnectionOpened();
        } else {
            connect();
        }
    }

    @Override
    public void onEvent(EventType event, Object data) {
        switch (event) {
            case CONNECTION_STATE:
                // Any status other than READY, such as OPEN, counts as CONNECTED.
                setState(data == Status.READY ? State.LOGGED_IN : State.CONNECTED);
                break;
            case SOCKET_CLOSED:
            case SOCKET_FAILED:
                setState(State.DISCONNECTED);
                break;
            default:
                break;
        }
    }

    private void setState(State newState) {
        // A repeated state is not posted, so listeners see only real transitions.
        if (state == newState) {
            return;
        }
        state = newState;
        EventBus.getInstance().post(EventType.CONNECTION_STATE_CHANGED, newState);
    }
}
