/*
 * Holds launch-stage event names as static strings. Each string is computed by
 * ValsaRel.ValsaRel_2.RalreNia when the class initializes. The field names follow startup order:
 * app, frame, socket, login and game start. EMPTY and STEP are two extra markers.
 */
package ZenveLix;

public class LauncherEvent {

    /**
     * These values come from method calls, so they are not compile-time constants. The first
     * reference to any of them runs all nine calls.
     */
    public static final String APP_START = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    public static final String FRAME_START = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public static final String FRAME_SOCKET_START = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public static final String FRAME_SOCKET_CONNECTED = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public static final String FRAME_LOGIN_START = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public static final String FRAME_LOGIN_SUCCEED = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    public static final String APP_GAME_START = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    public static final String EMPTY = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public static final String STEP = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

}
