/*
 * Tracks app usage sessions from activity lifecycle events and reports them to one
 * SessionListener. register runs once per process: it fixes a time base, registers a screen-state
 * receiver and lifecycle callbacks, and starts a repeating duration report on the shared handler.
 * A resume records a per-class start time and may open or renew a session. A pause reports that
 * page's duration and the time since the last report. The last stop ends the session. All times
 * come from getCurrentTimeMillis, so they advance with elapsed realtime.
 */
package meltaRen;

import RalnoDex.PrefsUtils;
import RalnoDex.AppContext;
import RalnoDex.torviNo_2;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SessionTracker {
    private final String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    /**
     * Static, so a second tracker instance in the same process also refuses to register.
     */
    private static boolean registered = false;
    private boolean DEBUG = false;

    /**
     * Cleared by endSession and by the screen receiver. While it is false, the periodic report and
     * page reports are skipped, and the next resume starts a session.
     */
    private boolean sessionActive = true;
    /**
     * Read by initSession to decide whether to make a fresh sessionId and create time.
     * onActivityResumed sets it from the time since the last stored pause, and checkSessionTimeout
     * forces it true.
     */
    private boolean newSession = true;
    private boolean stateFlag1 = false;
    private boolean stateFlag2 = false;
    private long sessionStartTime = 0;
    private long baseElapsedRealtime = SystemClock.elapsedRealtime();
    private long baseCurrentTime = System.currentTimeMillis();
    private List<Activity> activityStack = null;
    /**
     * Activities started but not yet stopped; when it drops to 0 in onActivityStopped, the session
     * ends.
     */
    private int startedActivityCount = 0;
    private String sessionId = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    /**
     * Start of the session that owns sessionId; kept when initSession reopens a session without
     * making a new one.
     */
    private long sessionCreateTime = 0;
    private final Random random = new Random();
    /**
     * Base for the next report's diff; moved forward by each report and by initSession.
     */
    private long lastReportTime = 0;
    /**
     * Period of the repeating report. With 10 seconds added, it is also the gap after which
     * checkSessionTimeout starts a new session.
     */
    private long reportIntervalSeconds = 30;
    private SessionListener listener;
    private Activity currentActivity;
    /**
     * Resume time per activity class name, removed on pause to compute the page duration. A class
     * resumed twice before a pause keeps only the later time.
     */
    private final Map<String, Long> resumeTimes = new LinkedHashMap<>();
    /**
     * Posted on the shared handler. reportDuration reschedules it, so it repeats every
     * reportIntervalSeconds while the session is active. It stops once sessionActive is false,
     * until initSession schedules it again.
     */
    private final Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            if (!sessionActive) {
                return;
            }
            reportDuration();
        }
    };

    private ScreenStateReceiver screenReceiver;

    public void register(Context context, SessionListener analyticsListener) {
        // A repeated call only logs an error, and the first listener stays in place.
        if (registered) {
            Log.e(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            return;
        }

        resetTimeBase();

        screenReceiver = new ScreenStateReceiver();
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        intentfilter.addAction(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        intentfilter.addAction(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        context.getApplicationContext().registerReceiver(screenReceiver, intentfilter);

        // The lifecycle callbacks need the Application, so the context's application context must
        // be one; otherwise this cast throws.
        Application application = (Application) (context.getApplicationContext());

        // Verbose debugLog output is written only when the app is built debuggable.
        DEBUG = isDebuggable(context);

        if (activityStack != null) {
            activityStack.clear();
        }
        activityStack = new LinkedList<>();

        // The listener must be set before startSession so that onSessionStart reaches it.
        this.listener = analyticsListener;

        // Opens the first session before any activity resumes. newSession is still true at this
        // point, so the session gets a new id.
        startSession();

        registerLifecycleCallbacks(application);

        AppContext.getHandler().postDelayed(reportRunnable, reportIntervalSeconds * 1000);

        registered = true;
    }

    private void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                debugLog(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + activity.getComponentName().getClassName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                debugLog(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + activity.getComponentName().getClassName());
                // Paired with the decrement in onActivityStopped, so the count tracks visible
                // activities.
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                try {
                    if(listener!=null)
                        listener.onActivityResumed(activity);
                    Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));

                    // Time of the last pause, which onActivityPaused stores in prefs, so it
                    // survives a process restart. When nothing is stored the value is 0, the
                    // offset becomes the full current time, and the resume counts as a long
                    // absence.
                    long lastOnPauseTime = PrefsUtils.getByKey(AppContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), 0L);
                    long offset = System.currentTimeMillis() - lastOnPauseTime;
                    Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + offset);
                    // Reset before the check so that a short gap keeps the current session id.
                    newSession = false;
                    // Back after more than 30 seconds in the background: treat as a new session
                    if (offset > 30 * 1000) {
                        torviNo_2.ValsaRel(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), null, true, false);
                        long appStartTime = System.currentTimeMillis();
                        PrefsUtils.putAndCommitKey(AppContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), appStartTime);
                        // Failures here are caught separately, so newSession is still set to true.
                        try {
                            THbAsg2_translate.ValsaRel_2.RalreNia(AppContext.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                            Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        newSession = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }



                // Runs even when the listener or prefs steps above threw, because they were caught
                // and only logged.
                String key = activity.getComponentName().getClassName();
                debugLog(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + key);
                // Uses the tracker's clock, so the difference onPagePaused computes is not
                // affected by wall-clock changes.
                resumeTimes.put(key, getCurrentTimeMillis());

                // Once endSession or the screen receiver has cleared the flag, a resume opens a
                // session; initSession then uses the newSession value set above.
                if (!sessionActive) {
                    startSession();
                }

                // After startSession above, lastReportTime is now, so this only triggers when the
                // session stayed active and no report ran for over (30 + 10) * 1000 = 40000 ms at
                // the default interval.
                checkSessionTimeout();

                // Keeps the counter from staying negative when more stops than starts were seen.
                if (startedActivityCount < 0) {
                    startedActivityCount = 0;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                try {
                    if(listener!=null)
                        listener.onActivityPaused(activity);
                    Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                    // Stored for the next onActivityResumed to measure the time away; any failure
                    // is ignored.
                    PrefsUtils.putAndCommitKey(AppContext.getContext(),ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),System.currentTimeMillis());
                }
                catch(Exception e){

                }
                String key = activity.getComponentName().getClassName();

                debugLog(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + key);
                // Reports the page duration, then the overall duration, which also restarts the
                // report timer.
                onPagePaused(key);
                if(listener!=null)
                    listener.afterActivityPaused();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                debugLog(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + activity.getComponentName().getClassName());
                startedActivityCount--;
                // The last visible activity stopping ends the session. onSessionEnd fires only
                // once, because endSession checks sessionActive first.
                if (startedActivityCount == 0) {
                    endSession(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                debugLog(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + activity.getComponentName().getClassName());
            }
        });
    }

    private boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private void debugLog(String msg) {
        if (!DEBUG) {
            return;
        }
        Log.v(TAG, msg);
    }

    private Activity getTopActivity() {
        if (activityStack == null || activityStack.size() <= 0) {
            return null;
        }

        return activityStack.get(activityStack.size() - 1);
    }

    private boolean removeActivity(Activity activity) {
        if (activityStack == null || activityStack.size() <= 0) {
            return false;
        }
        return activityStack.remove(activity);
    }

    /**
     * Pairs one elapsed-realtime reading with one wall-clock reading; getCurrentTimeMillis adds
     * later elapsed time to that wall-clock value.
     */
    private void resetTimeBase() {
        baseElapsedRealtime = SystemClock.elapsedRealtime();
        baseCurrentTime = System.currentTimeMillis();
    }

    // Wall-clock time derived from the elapsed-realtime clock, unaffected by later clock changes
    private long getCurrentTimeMillis() {
        // Example: with a wall base of 1000000 and an elapsed base of 5000, an elapsed reading of
        // 8000 returns 1003000.
        return baseCurrentTime + (SystemClock.elapsedRealtime() - baseElapsedRealtime);
    }

    /**
     * onSessionStart fires before initSession, so at that moment the listener still sees the old
     * sessionId and sessionStartTime.
     */
    private void startSession() {
        debugLog(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + sessionStartTime);
        if(listener!=null)
            listener.onSessionStart();
        initSession();
    }

    private void initSession() {
        sessionStartTime = getCurrentTimeMillis();
        // Reseeded from both clocks on every session.
        random.setSeed(System.currentTimeMillis() + SystemClock.elapsedRealtime());
        if (newSession) {
            // The id is the start millis followed by a number from 0 to 999, as decimal text; for
            // example, a start of 5000 and a draw of 42 give 500042.
            sessionId = "" + sessionStartTime + random.nextInt(1000);
            sessionCreateTime = sessionStartTime;
        }

        // Resets the report base so that the first duration report covers only this session.
        lastReportTime = sessionStartTime;
        sessionActive = true;
        // Restarts the periodic report, which stops rescheduling itself while the session is
        // inactive.
        scheduleReport();
    }

    private void checkSessionTimeout() {

        long offset = getCurrentTimeMillis() - lastReportTime;
        if (offset > (reportIntervalSeconds + 10) * 1000) {
            newSession = true;
            initSession();
        }

    }

    private void endSession(String what) {
        if (!sessionActive) {
            return;
        }
        long currentTimeMillis = getCurrentTimeMillis();
        if (listener != null) {
            // Measured from sessionStartTime, not sessionCreateTime, so a session that was
            // reopened reports only its latest stretch.
            long offset = currentTimeMillis - sessionStartTime;
            debugLog(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + what
                    + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + offset);
            listener.onSessionEnd(sessionId, sessionCreateTime, offset);
        }
        sessionActive = false;
    }

    private void onPagePaused(String className) {
        try {
            if (!TextUtils.isEmpty(className)) {
                // For a class with no stored resume time, remove returns null and unboxing it
                // throws; the catch then skips the page report.
                long startTime = resumeTimes.remove(className);
                long offset = getCurrentTimeMillis() - startTime;
                if (listener != null) {
                    reportPageDuration(sessionId, sessionCreateTime, className, startTime, offset);
                }
            }
        } catch (Exception ex) {
        }
        // Runs even when the page report failed, so every pause also reports and reschedules.
        reportDuration();
    }

    private void reportPageDuration(String sessionId, long sessionCreateTime, String className, long startTime, long offset) {

        // Page durations that arrive while the session is inactive are dropped, although the
        // resume time was already removed.
        if (!sessionActive) {
            return;
        }
        listener.onPageDuration(sessionId, sessionCreateTime, className, startTime, offset);
    }

    /**
     * Reports the time since lastReportTime and moves the base to now, so successive diffs add up
     * without overlap. For example, a base of 10000 and a current time of 40000 give a diff of
     * 30000.
     */
    private void reportDuration() {
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        try {
            long currentTimeMillis = getCurrentTimeMillis();
            if (listener != null) {
                long diff = currentTimeMillis - lastReportTime;
                listener.onDurationReport(sessionId, sessionCreateTime, lastReportTime, diff);
                // Advanced only after the listener call returns; if that call throws, the next
                // report covers the same gap again.
                lastReportTime = currentTimeMillis;

                Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + diff);
            }
        } catch (Exception e) {
            Log.e(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            e.printStackTrace();
        }

        // Reschedules whatever the value of sessionActive; the runnable checks the flag itself.
        scheduleReport();
    }

    /**
     * Removes pending callbacks before posting, so repeated calls do not stack posts; handler
     * failures are ignored.
     */
    private void scheduleReport() {
        try {
            AppContext.getHandler().removeCallbacks(reportRunnable);
        } catch (Exception e) {

        }
        try {
            AppContext.getHandler().postDelayed(reportRunnable, reportIntervalSeconds * 1000);
        } catch (Exception e) {

        }
    }

    /**
     * Handles the three registered actions. On the second one, an active session gets a final
     * duration report and is marked inactive without onSessionEnd, so the next resume opens a
     * session again.
     */
    private class ScreenStateReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "").equals(action)) {
                Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            } else if (ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "").equals(action)) {
                Log.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                if (sessionActive) {
                    reportDuration();
                }
                sessionActive = false;
            } else if (ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "").equals(action)) {
            }
        }
    }

    private void emptyHook() {

    }

    private void emptyHook(Application application) {

    }

}
