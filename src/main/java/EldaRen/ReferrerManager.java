/*
 * Fetches the app's install referrer through the Play Install Referrer client, and when the
 * details carry a positive install-begin or click timestamp and a non-empty referrer, logs
 * selected query parameters, reports it as an event, persists it and notifies the listener. The
 * manager is a lazily built singleton, and the handled flag, retry counter and Handler are static.
 * Each init call opens a fresh connection, and the setup callback always ends it. Disconnects
 * trigger reconnects until a referrer is handled, first immediately and then on a delay.
 * trackStoredReferrer re-reports the persisted value without connecting.
 */
package EldaRen;

import RalnoDex.torviNo_2;

import cysaFen.RalneDor_2;
import cysaFen.zfKlqLs_translate_2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.ElreLio_2;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Referrer manager.
 */
public class ReferrerManager {

    /**
     * Retry interval in seconds.
     */
    private static final int RETRY_INTERVAL = 180;

    /**
     * Public and mutable, and used as the tag for the per-parameter log lines in
     * logReferrerParams.
     */
    public static String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    private InstallReferrerClient referrerClient;
    private ReferrerListener listener;

    /**
     * Once true, later disconnects no longer trigger a reconnect.
     */
    private static boolean referrerHandled = false;
    /**
     * Never reset, so the retry budget covers every init call in the process, not just one
     * connection attempt.
     */
    private static int retryCount = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that initializes this class, so
     * delayed retries run on that thread.
     */
    private static final Handler handler = new Handler();
    private Runnable runnable = null;

    /**
     * The JVM initializes Holder only on the first getInstance call, which makes creation lazy and
     * happen once without explicit locking.
     */
    private static class Holder {
        private static final ReferrerManager INSTANCE = new ReferrerManager();
    }

    /**
     * Get install referrer manager.
     *
     * @return the install referrer manager.
     */
    public static ReferrerManager getInstance() {
        return Holder.INSTANCE;
    }

    private ReferrerManager() {
    }

    /**
     * Init install referrer with application context.
     *
     * @param context The context
     */
    public void init(Context context) {
        // A restricted context returns here without connecting or scheduling any retry.
        if (context.isRestricted()) {
            return;
        }

        // Each call replaces the field, so the callbacks below end whichever client was built
        // last.
        referrerClient = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established.
                        Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

                        try {
                            // Get the referrer info
                            ReferrerDetails response = referrerClient.getInstallReferrer();

                            // Only referrer timestamp greater than 0 considered valid.
                            boolean isValid = response.getInstallBeginTimestampSeconds() > 0
                                    || response.getReferrerClickTimestampSeconds() > 0;

                            // When both timestamps are 0, the referrer is ignored and
                            // referrerHandled stays false, yet no retry follows because setup
                            // reported OK.
                            if (isValid) {
                                String referrer = response.getInstallReferrer();
                                Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                                        ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + referrer);
                                if (!TextUtils.isEmpty(referrer)) {
                                    // Install referrer is not null, handle referrer.
                                    handleReferrer(context.getApplicationContext(), referrer);
                                    // Set only after handleReferrer returns, so an exception from
                                    // storing or from the listener lands in the catch below and
                                    // leaves the flag false.
                                    referrerHandled = true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API not available on the current Play Store app.
                        Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established.
                        Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        break;
                }
                // End connection
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                        ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }
                // Retry immediately first, then fall back to delayed retries.
                if (!referrerHandled && retryCount < 100) {
                    retryCount++;
                    init(context.getApplicationContext());
                } else if (!referrerHandled) {
                    retryCount++;
                    if (retryCount >= 120) {
                        // stop retry
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                            runnable = null;
                        }
                        return;
                    }
                    // The Runnable is built once and reused, so removeCallbacks at the limit can
                    // find any retry still posted.
                    if (runnable == null) {
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                init(context.getApplicationContext());
                            }
                        };
                    }
                    // Multiplying by 1000L yields a long, so 180 becomes 180,000 milliseconds.
                    handler.postDelayed(runnable, RETRY_INTERVAL * 1000L);
                }
            }
        });
    }

    /**
     * Sets the referrer listener.
     *
     * @param listener The referrer listener
     */
    public void setListener(ReferrerListener listener) {
        // A listener set after a referrer was handled is not called for it. It only hears
        // referrers handled later.
        this.listener = listener;
    }

    /**
     * Get install referrer value from sp value.
     *
     * @return The install referrer
     */
    public String getInstallReferrer() {
        // Falls back to an empty string when no value is stored under the key.
        return zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
    }

    /**
     * Report stored referrer, only if it's not empty.
     */
    public void trackStoredReferrer() {
        // Sends nothing when the stored value is empty or absent, so calling this before any
        // referrer was saved has no effect.
        String referrer = getInstallReferrer();
        if (!TextUtils.isEmpty(referrer)) {
            sendReferrer(referrer);
        }
    }

    /**
     * Swallows any failure from the event call, so reporting never interrupts the caller.
     */
    private void sendReferrer(String referrer) {
        try {
            torviNo_2.sendStringEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{},
                    ""), referrer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parameter logging is isolated in its own try block, so a parse failure still lets reporting,
     * persisting and the listener call go ahead. Those steps run in that order on the referrer
     * callback thread.
     */
    private void handleReferrer(Context context, String referrer) {
        try {
            logReferrerParams(context, referrer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // report referrer
        sendReferrer(referrer);

        zfKlqLs_translate_2.putAndCommitKey(context,
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), referrer);
        if (listener != null) {
            listener.onReferrer(referrer);
        }
    }

    private void logReferrerParams(Context context, String referrer) {
        // The raw referrer is appended unencoded after fixed text and the package name, so that
        // getQueryParameter can read its key=value pairs.
        Uri queryParams = Uri.parse(
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + context.getPackageName()
                        + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + referrer);
        final List<String> params = Arrays.asList(
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        // LinkedHashMap keeps the order of the params list in both the log output and the map
        // passed on.
        Map<String, String> logEvent = new LinkedHashMap<>();
        for (String param : params) {
            putQueryParam(queryParams, param, logEvent);
        }
        for (Map.Entry entry : logEvent.entrySet()) {
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + entry.getKey() + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + entry.getValue());
        }
        // The map goes out even when no parameter matched, in which case it is empty.
        RalneDor_2.ValsaRel(context, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), logEvent);
    }

    private void putQueryParam(Uri queryParams, String key, Map<String, String> map) {
        // getQueryParameter returns the first decoded value or null. For example, with referrer
        // text "x=1&y=", key x stores "1", key y is skipped as empty, and an absent key is skipped
        // as null.
        String value = queryParams.getQueryParameter(key);
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }
}
