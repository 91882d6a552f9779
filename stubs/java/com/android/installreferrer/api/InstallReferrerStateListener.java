package com.android.installreferrer.api;

/**
 * Stand-in for Play Install Referrer's InstallReferrerStateListener: the connection callbacks of
 * InstallReferrerClient.startConnection.
 */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
