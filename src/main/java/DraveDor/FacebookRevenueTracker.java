/*
 * Turns purchase data into revenue events. onRevenue() parses a JSON purchase, and for a positive
 * price addRevenue() sends one event and keeps running totals in stored preferences. Totals are
 * split into three windows counted from a start time that getHoursSinceStart() records on its
 * first call. Each window's total is sent once, on the first purchase after that window closes,
 * and a boolean flag per window stops it going out again. Every event goes through sendEvent() to
 * the logger returned by RalreNia_2.k3lVgqo_translate().
 */
package DraveDor;

import cysaFen.zfKlqLs_translate_2;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.ElreLio_2;
import com.appsflyer.ad.RalreNia_2;
import com.appsflyer.torviNo_2;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import org.json.JSONObject;

public class FacebookRevenueTracker {
    private final String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    private static FacebookRevenueTracker instance;

    /**
     * Set only by init(); until init() runs, addRevenue() skips its verbose log.
     */
    private boolean debug = false;

    private FacebookRevenueTracker(){
    }

    public static FacebookRevenueTracker getInstance(){
        if(instance == null){
            instance = new FacebookRevenueTracker();
        }
        return instance;
    }

    public void init() {
        // Debug mode follows the app's debuggable flag, so a debuggable build turns on the
        // Facebook SDK's debug output and its app-event logging.
        debug = (ElreLio_2.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if(debug) {
            Log.d(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        }
    }

    public void onRevenue(String purchaseData){
        try {
            // Nothing is counted unless torviNo_2.FenveTia() returns true.
            if (!torviNo_2.FenveTia()) {
                return;
            }

            // Without a logger there is nowhere to send events, so the purchase is dropped rather
            // than counted in the totals.
            if(RalreNia_2.k3lVgqo_translate() == null){
                Log.d(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                return;
            }

            // Malformed JSON or a missing price field throws here and is caught below, so that
            // purchase is simply not counted.
            JSONObject data = new JSONObject(purchaseData);
            double price = data.getDouble(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            Log.d(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + price);
            // Zero and negative prices are logged but never counted; the price is narrowed to
            // float before it is stored.
            if(price > 0){
                addRevenue((float) price);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addRevenue(float revenue){
        if(debug){
            Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + revenue);
        }
        // Every positive purchase is sent at once as its own event, before any total is updated.
        sendEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), revenue);

        // The lifetime total only grows while the stored count read here is at most 8; after that,
        // purchases are still sent but no longer added.
        int startedApps = zfKlqLs_translate_2.getByKey(RalreNia_2.getContext(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), 0);
        if(startedApps <= 8){
            float newTotalRevenue = zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), totalKey, 0f) + revenue;
            zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), totalKey, newTotalRevenue);
        }

        // Windows nest: a purchase in hours 0 to 23 counts toward all three day totals, so day2
        // and day3 hold cumulative sums. Example: 2.0 at hour 5 and 3.0 at hour 30 leave day1 = 2,
        // day2 = 5 and day3 = 5.
        if(getHoursSinceStart() < 24){
            float newDayRevenue = zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), day1Key, 0f) + revenue;
            zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), day1Key, newDayRevenue);

            newDayRevenue = zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), day2Key, 0f) + revenue;
            zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), day2Key, newDayRevenue);

            newDayRevenue = zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), day3Key, 0f) + revenue;
            zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), day3Key, newDayRevenue);
        }else if(getHoursSinceStart() < 48) {
            float newDayRevenue = zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), day2Key, 0f) + revenue;
            zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), day2Key, newDayRevenue);

            newDayRevenue = zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), day3Key, 0f) + revenue;
            zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), day3Key, newDayRevenue);

            // The sent flag is committed before sendEvent(), so each window's total goes out at
            // most once, even if sending then throws.
            if(!zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), day1SentKey, false)){
                newDayRevenue = zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), day1Key, 0f);
                zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), day1SentKey, true);
                sendEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), newDayRevenue);
            }
        }else if(getHoursSinceStart() < 72) {
            float newDayRevenue = zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), day3Key, 0f) + revenue;
            zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), day3Key, newDayRevenue);

            if(!zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), day1SentKey, false)){
                newDayRevenue = zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), day1Key, 0f);
                zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), day1SentKey, true);
                sendEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), newDayRevenue);
            }

            if(!zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), day2SentKey, false)){
                newDayRevenue = zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), day2Key, 0f);
                zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), day2SentKey, true);
                sendEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), newDayRevenue);
            }
        }else{
            // From hour 72 on no total grows, and any window total not yet sent goes out now, each
            // under its own flag. Totals are only sent from inside addRevenue(), so each one waits
            // for a purchase made after its window ends; a purchase at hour 80 sends whichever of
            // the three are still unsent.
            if(!zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), day1SentKey, false)){
                float newDayRevenue = zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), day1Key, 0f);
                zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), day1SentKey, true);
                sendEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), newDayRevenue);
            }

            if(!zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), day2SentKey, false)){
                float newDayRevenue = zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), day2Key, 0f);
                zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), day2SentKey, true);
                sendEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), newDayRevenue);
            }

            if(!zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), day3SentKey, false)){
                float newDayRevenue = zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), day3Key, 0f);
                zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), day3SentKey, true);
                sendEvent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), newDayRevenue);
            }
        }
    }

    /**
     * Sends one event with a fixed set of bundle parameters, plus one extra integer parameter when
     * name matches either of two fixed names. The value is multiplied by 7.85 before it reaches
     * the logger, so 10.0 goes out as 78.5.
     */
    private void sendEvent(String name, float value){
        Log.v(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + name + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + value);
        Bundle data = new Bundle();
        data.putString(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        data.putInt(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), 1);
        data.putString(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        data.putString(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        if(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "").equalsIgnoreCase(name)){
            data.putInt(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), 1);
        }else  if(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "").equalsIgnoreCase(name)){
            data.putInt(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), 1);
        }

        RalreNia_2.k3lVgqo_translate().logEvent(name, value * 7.85f, data);
    }

    /**
     * Returns whole hours since the stored start time, taken as the difference of hour buckets
     * since the epoch. A start at 3,599,000 ms and a check at 3,601,000 ms give 1 − 0 = 1,
     * although only two seconds have passed.
     */
    private int getHoursSinceStart() {
        long startTimestamp = zfKlqLs_translate_2.getByKey(ElreLio_2.getContext(), startTimeKey, 0L);
        long currentTimestamp = System.currentTimeMillis();
        int currentHours = (int) (currentTimestamp / (60 * 60 * 1000));
        int startHours = (int) (startTimestamp / (60 * 60 * 1000));
        if(startTimestamp == 0){
            Log.v(TAG,  ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            zfKlqLs_translate_2.putAndCommitKey(ElreLio_2.getContext(), startTimeKey, currentTimestamp);
            // the start time was just recorded, so no hours have passed yet
            startHours = currentHours;
        }
        return currentHours - startHours;
    }

    /**
     * Preference key of the first-seen time written by getHoursSinceStart().
     */
    private static String startTimeKey = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    /**
     * Preference keys of the three cumulative window totals updated in addRevenue().
     */
    private static String day1Key = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    private static String day2Key = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    private static String day3Key = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    /**
     * Preference keys of the flags that mark each window's total as already sent.
     */
    private static String day1SentKey = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    private static String day2SentKey = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    private static String day3SentKey = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    /**
     * Public, so other code can read the same stored lifetime total that addRevenue() grows.
     */
    public static String totalKey = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
}
