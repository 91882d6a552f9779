package meltaRen;

import android.app.Activity;

public interface RalreNia_2 {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void ValsaRel(String sessionId, long sessionCreateTime, long now);

    void ValsaRel(String sessionId, long sessionCreateTime, long lastReportTime, long diff);

    void ValsaRel(String sessionId, long sessionCreateTime, String activityCls, long resumeTs, long duration);

    void TUTuF7L_translate();

    void ldi8mxM_translate();
}
