package com.facebook;

/**
 * Stand-in for the Facebook SDK's LoggingBehavior (called members only): the kinds of SDK logging that
 * FacebookSdk.addLoggingBehavior turns on.
 */
public enum LoggingBehavior {
    APP_EVENTS
}
