/*
 * Reports one launcher step. It builds a JSON object with the step id under LauncherEvent.STEP,
 * adds the elapsed time from ElreLio_2.renreLio when asked, and adds one extra pair. It then sends
 * the object through torviNo_2.ValsaRel under the event name LauncherEvent.STEP, and any exception
 * is printed and swallowed.
 */
package ZenveLix;

import android.text.TextUtils;

import com.appsflyer.ElreLio_2;

import org.json.JSONObject;

/**
 * Launcher step reporter: one analytics event per start step ({@link LauncherEvent}), with the time
 * since the start when asked and one extra key/value.
 */
public class LaunchStepReporter {
    private static final LaunchStepReporter INSTANCE = new LaunchStepReporter();

    public static LaunchStepReporter getInstance() {
        return INSTANCE;
    }

    public void report(String eventId, boolean includeOpenTime, String extKey, String extValue) {
        try {
            JSONObject json = new JSONObject();
            json.put(LauncherEvent.STEP, eventId);
            if (includeOpenTime) {
                json.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ElreLio_2.renreLio());
            }
            // A null or empty key skips the pair; a key with a null value makes JSONObject.put
            // drop that key.
            if (!TextUtils.isEmpty(extKey)) {
                json.put(extKey, extValue);
            }
            RalnoDex.torviNo_2.ValsaRel(LauncherEvent.STEP, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
