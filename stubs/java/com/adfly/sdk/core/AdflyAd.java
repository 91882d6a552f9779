package com.adfly.sdk.core;

/** Stand-in for an Adfly ad as its callbacks hand it on: the unit (placement) it is for. */
public interface AdflyAd {
    String getUnitId();
}
