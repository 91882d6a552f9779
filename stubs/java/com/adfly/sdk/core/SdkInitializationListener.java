package com.adfly.sdk.core;

/** Stand-in for the Adfly SDK's initialisation listener. */
public interface SdkInitializationListener {
    void onInitializationFinished();
}
