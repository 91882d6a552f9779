/*
 * Tracks the game-server connection as a four-state machine driven by bus events. init()
 * subscribes and connects, and DT3kzQx_translate triggers login(). The matching login reply goes
 * through applyLogin() and marks the session logged in, while two other events return the state to
 * disconnected. Every real change is posted on the bus through setState(), so listeners see each
 * transition once.
 */
package JalbeTro;

import android.text.TextUtils;

import com.appsflyer.FenveTia_2;
import com.google.gson.Gson;

import org.json.JSONObject;

import YEA3F55_translate.EventType;
import YEA3F55_translate.EventListener;

/**
 * Connection and login state of the game-server socket (new SDK). It connects the socket, logs in when it opens,
 * takes the login reply (session and config, handed to the config managers) and posts each state change on the bus.
 */
public class ConnectionState implements EventListener {

    /** Connection states. */
    public enum State {
        /** logged in: the session is up */
        r7eBs92_translate,
        /** disconnected */
        DOvSZgR_translate,
        /** racing the hosts */
        EeURK8w_translate,
        /** socket open, login sent */
        uomLDOP_translate
    }

    /**
     * Created on the first getInstance() call and shared from then on; the state lives on this one
     * instance.
     */
    private static ConnectionState instance;
    /**
     * Starts disconnected, which is the only state connect() acts from.
     */
    private State state = State.DOvSZgR_translate;

    public static ConnectionState getInstance() {
        if (instance == null) {
            instance = new ConnectionState();
        }
        return instance;
    }

    /** Registers on the bus, starts the reconnect policy and connects. */
    public void init() {
        YEA3F55_translate.EventBus bus = YEA3F55_translate.EventBus.getInstance();
        // The subscriptions come before connect(), so the first socket events already reach
        // onEvent().
        bus.register(this, EventType.DT3kzQx_translate);
        bus.register(this, EventType.Dtl7YHS_translate);
        bus.register(this, EventType.qktfncU_translate);
        bus.register(this, EventType.skP3EkF_translate);
        ConnectionManager.getInstance().init();
        SocketClient.getInstance().init();
        connect();
    }

    public State getState() {
        return state;
    }

    /** Logged in. */
    public boolean isLoggedIn() {
        return state == State.r7eBs92_translate;
    }

    /** Disconnected. */
    public boolean isDisconnected() {
        return state == State.DOvSZgR_translate;
    }

    public void connect() {
        // Any other state means a connection or login is already under way, so repeated calls do
        // not open a second socket.
        if (state != State.DOvSZgR_translate) {
            return;
        }
        setState(State.EeURK8w_translate);
        SocketClient.getInstance().connect();
    }

    /** Refreshes the session (and with it the purchases the server holds): logs in again, or connects. */
    public void refresh() {
        // When logged in, the state drops back to login-sent before logging in again, so that
        // onEvent() accepts the reply that follows.
        if (isLoggedIn()) {
            setState(State.uomLDOP_translate);
            login();
        } else {
            connect();
        }
    }

    private void login() {
        String token = ZaldaLia.SessionManager.getInstance().getStoredKey();
        // With no stored token a device login is sent; otherwise the stored token goes out in a
        // token login.
        if (TextUtils.isEmpty(token)) {
            SocketClient.getInstance().sendMessage(new VelnoFen.DeviceLoginRequest());
        } else {
            VelnoFen.LoginRequest message = new VelnoFen.LoginRequest();
            message.data.token = token;
            SocketClient.getInstance().sendMessage(message);
        }
    }

    @Override
    public void onEvent(EventType event, Object data) {
        switch (event) {
            case DT3kzQx_translate:
                setState(State.uomLDOP_translate);
                login();
                break;
            case Dtl7YHS_translate:
                EKnPQ98_translate.zfKlqLs_translate_2 message = (EKnPQ98_translate.zfKlqLs_translate_2) data;
                // A reply is taken only while a login is pending and only when its type equals
                // LoginRequest.TYPE. Other messages, or a late duplicate after login, pass through
                // untouched.
                if (state == State.uomLDOP_translate && TextUtils.equals(message.type, VelnoFen.LoginRequest.TYPE)) {
                    applyLogin(message.e72kZK4_translate);
                    // The state becomes logged in even if applyLogin() failed part way, since
                    // applyLogin() catches its own exceptions.
                    setState(State.r7eBs92_translate);
                }
                break;
            case qktfncU_translate:
            // Both events lead to disconnected, which lets a later connect() start again.
            case skP3EkF_translate:
                setState(State.DOvSZgR_translate);
                break;
            default:
                break;
        }
    }

    /** Hands the login reply's config, session (and its uid), user info and net-opt parts to their managers. */
    private void applyLogin(String raw) {
        // The steps run in order under one try, so a failure stops the remaining steps but keeps
        // those already applied. The config is parsed from the whole reply, and everything else
        // from its data object.
        try {
            Gson gson = FenveTia_2.ISLDrGs_translate();
            ZaldaLia.AdConfigManager.getInstance().handleResponse(gson.fromJson(raw, arLhIem_translate.ConfigResponse.class));
            ZaldaLia.AdConfigManager.getInstance().saveConfigFiles(raw);
            JSONObject body = new JSONObject(raw).optJSONObject("data");
            // With no data object, only the config part is applied.
            if (body != null) {
                arLhIem_translate.SessionModels.Session session = gson.fromJson(body.toString(), arLhIem_translate.SessionModels.Session.class);
                ZaldaLia.SessionManager.getInstance().setSession(session);
                // The net-opt user id is taken from the session parsed just above.
                ZaldaLia.NetOptConfigManager.getInstance().setUserId(session.zQgNtKt_translate);
                store.UserDataStore.getInstance().setUserInfo(gson.fromJson(body.toString(), model.UserInfo.class));
                ZaldaLia.NetOptConfigManager.getInstance().updateConfig(gson.fromJson(body.toString(), arLhIem_translate.NetOptModels.SessionConfig.class), body);
                // the net-opt block: its on/off and share, merged by the keys its JSON holds
                JSONObject netOpt = body.optJSONObject("BVJmIuz_translate");
                if (netOpt != null) {
                    ZaldaLia.NetOptConfigManager.getInstance().updateRemoteConfig(gson.fromJson(netOpt.toString(), arLhIem_translate.NetOptModels.NetOptConfig.class), netOpt);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setState(State newState) {
        // Setting the same state again posts nothing, so bus listeners see only real transitions,
        // with the new state as the data.
        if (state == newState) {
            return;
        }
        state = newState;
        YEA3F55_translate.EventBus.getInstance().post(EventType.Pf8JzkT_translate, newState);
    }
}
