/*
 * Public string constants naming messages: connection handlers, user handlers for goods, exchange,
 * IAP and subscribe flows, two prefixes, and user-update notifications. Each value comes from a
 * call to ValsaRel.ValsaRel_2.RalreNia, made once while the class initializes, so every later read
 * returns that same String. The fields are final, but they are not compile-time constants, so
 * other classes read them at run time rather than copying them in.
 */
package obmeFen;

public class ProtocolNames {
    /**
     * Connection-level names, for the test and login handlers.
     */
    public final static String CONN_HANDLER_TEST = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public final static String CONN_HANDLER_LOGIN = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    /**
     * User-level handler names, grouped in pairs such as order and callback for the IAP and
     * subscribe flows.
     */
    public final static String USER_HANDLER_GOODS_LIST = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public final static String USER_HANDLER_EXCHANGE_ORDER = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public final static String USER_HANDLER_EXCHANGE_LIST = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public final static String USER_HANDLER_IAP_ORDER = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public final static String USER_HANDLER_IAP_CALLBACK = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public final static String USER_HANDLER_IAP_NOTIFY_ACK = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public final static String USER_HANDLER_SUBSCRIBE_ORDER = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public final static String USER_HANDLER_SUBSCRIBE_CALLBACK = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    /**
     * These prefixes are plain values here; nothing in this class joins them to the names.
     */
    public final static String NOTIFY_PREFIX = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public final static String RESPONSE_PREFIX = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");


    /**
     * Notification names, one for each kind of user update: info, exchange, IAP and subscribe.
     */
    public final static String NOTIFY_UPDATE_USER_INFO = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public final static String NOTIFY_UPDATE_USER_EXCHANGE = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public final static String NOTIFY_UPDATE_USER_IAP = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    public final static String NOTIFY_UPDATE_USER_SUBSCRIBE = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
}
