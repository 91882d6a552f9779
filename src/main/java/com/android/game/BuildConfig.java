package com.android.game;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.android.game";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.149";
    public static final boolean DEBUG = false;
    public static final String SDK_VERSION = "1.0.149";
    public static final String MODE_AUTO = "auto";
    public static final String MODE_OFF = "off";
    public static final String SCOPE_ALL = "all";
    public static final String CHANNEL_OFF = "off";
    public static final String EMPTY_TAG = "";
    public static final String EMPTY_KEY = "";
    public static final String EMPTY_PREFIX = "";
    public static final String EMPTY_SUFFIX = "";
    public static final String TRANSLATE_TAG = "translate";
    public static final String TRANSLATE_MAX_PREFIX = "translate-max-";
    public static final int TRANSLATE_VERSION = 1;
}
