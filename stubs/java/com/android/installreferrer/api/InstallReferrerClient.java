package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/**
 * Stand-in for Play Install Referrer's InstallReferrerClient (called members only); there is no Play Store
 * here. The referrer is what a test or the launcher gives with {@link #setInstallReferrer}: with one given,
 * the connection answers OK and getInstallReferrer returns it, stamped with the time it was given (click)
 * and the time of the first connection (install start); with none, the connection answers
 * FEATURE_NOT_SUPPORTED. The answer comes on the main looper. A test may drop the service with
 * {@link #disconnectService}, which tells the last connection's listener that the service went away.
 */
public class InstallReferrerClient {

    /**
     * SERVICE_UNAVAILABLE is never answered here, and the library's other codes are not declared.
     */
    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;

        private InstallReferrerResponse() {
        }
    }

    private static String referrer;
    private static long clickSeconds;
    private static long installBeginSeconds;

    private static InstallReferrerStateListener lastListener;

    private boolean connected;

    private InstallReferrerClient() {
    }

    /** The referrer string that the store would hand over (from a test or the launcher); null for none. */
    public static synchronized void setInstallReferrer(String installReferrer) {
        referrer = installReferrer;
        clickSeconds = System.currentTimeMillis() / 1000;
    }

    /** The Play Store service goes away: the last connection's listener hears it on the main looper. */
    public static synchronized void disconnectService() {
        // connected stays set, so getInstallReferrer still answers after this, where the library
        // throws IllegalStateException once its service is lost; lastListener also hears this
        // after endConnection.
        final InstallReferrerStateListener listener = lastListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInstallReferrerServiceDisconnected();
                }
            });
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public void startConnection(final InstallReferrerStateListener listener) {
        final int response;
        synchronized (InstallReferrerClient.class) {
            lastListener = listener;
            if (referrer == null) {
                response = InstallReferrerResponse.FEATURE_NOT_SUPPORTED;
            } else {
                if (installBeginSeconds == 0) {
                    installBeginSeconds = System.currentTimeMillis() / 1000;
                }
                connected = true;
                response = InstallReferrerResponse.OK;
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstallReferrerSetupFinished(response);
            }
        });
    }

    /**
     * Never throws RemoteException, which the library's call can.
     */
    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (!connected) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        synchronized (InstallReferrerClient.class) {
            return new ReferrerDetails(referrer, clickSeconds, installBeginSeconds);
        }
    }

    public void endConnection() {
        connected = false;
    }
}
