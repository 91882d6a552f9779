/*
 * Collects named string keys, each produced by StringDecoder.decode when the class is first
 * initialized, so every field is fixed from then on and other code refers to these fields instead
 * of writing key text itself.
 */
package com.appsflyer;

public class StorageKeys {
    /**
     * Initializers run in declaration order during class loading; an exception thrown from any
     * decode call surfaces as ExceptionInInitializerError on first use.
     */
    public static final String URLS_WEIGHT_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String IDFA_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String GAME_SETTINGS_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String FIRST_LAUNCHER_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String APP_LAUNCH_TIME_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String FILE_CONF_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String IAP_CONSUMED_ORDER_SET_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String IAP_VERIFY_TOKEN_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_INSTALL_REFERRER = StringDecoder.decode(new byte[]{}, "");
    public static final String APP_SDK_CONFIG_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String USER_STUFF_TURN_KEY = StringDecoder.decode(new byte[]{}, "");
    /**
     * Because these values come from a method call, none is a compile-time constant, so they
     * cannot serve as switch case labels.
     */
    public static final String EMPTY_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String IP_COUNTRY_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String IAP_VERIFY_TOKEN_MM2_KEY = StringDecoder.decode(new byte[]{}, "");
    public static final String MM2_FILE_CONF_KEY = StringDecoder.decode(new byte[]{}, "");
}
