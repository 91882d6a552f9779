/*
 * Callbacks one tracker fires on activity resume and pause, session start and end, periodic
 * duration reports and per-page durations; all times are milliseconds.
 */
package meltaRen;

import android.app.Activity;

public interface SessionListener {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onSessionEnd(String sessionId, long sessionCreateTime, long duration);

    void onDurationReport(String sessionId, long sessionCreateTime, long lastReportTime, long diff);

    void onPageDuration(String sessionId, long sessionCreateTime, String activityCls, long resumeTs, long duration);

    void onSessionStart();

    void afterActivityPaused();
}
