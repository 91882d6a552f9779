/*
 * Implements the package's ValsaRel_2 callback interface by logging each callback at error level
 * under one tag and, for every boolean callback, returning true. Each message comes from
 * ValsaRel.ValsaRel_2.RalreNia, called afresh on every callback, and some callbacks append their
 * argument while others leave it out. Beyond logging it keeps no state and calls nothing else, so
 * an instance fits as the listener that galleFen_2.ValsaRel installs on RalreNia_2.
 * PFHrmP0_translate is the one callback that returns true without logging.
 */
package GarmeFen;

import android.util.Log;

import com.appsflyer.BrariTo_2;
import com.appsflyer.PeldaVo_2;
import com.appsflyer.RalneDor_2;

import java.util.List;

public class Mpxw5cm_translate_2 implements ValsaRel_2 {
    /**
     * Computed once when the class loads by passing a byte array and key to RalreNia; the field is
     * static but not final, so reassigning it would change the tag for every later log call.
     */
    private static String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    @Override
    public void UCq6M1F_translate() {
        // The message text is rebuilt through RalreNia on each call rather than cached the way TAG
        // is.
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
    }

    @Override
    public void R5SCt4S_translate(String error) {
        // The error argument is not written to the log; only the RalreNia message appears.
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
    }

    @Override
    public boolean belviNia(boolean shouldContinue) {
        // String concatenation turns the boolean into its text form, and the method answers true
        // whatever shouldContinue is, so the caller's flag is reported but never changes the
        // outcome.
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + shouldContinue);
        return true;
    }

    @Override
    public boolean vFOwQt4_translate(String domain) {
        // A null domain is appended as the text null rather than throwing, and any domain is
        // accepted.
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + domain);
        return true;
    }

    @Override
    public void zLK7E7x_translate(String placementId) {
        // The placement callbacks from here through r088AAe_translate share one shape: the
        // RalreNia message followed by the placement id, with null printed as null.
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + placementId);
    }

    @Override
    public void onRewardedVideoAdClosed(String placementId) {
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + placementId);
    }

    @Override
    public void TEiynQG_translate(String placementId) {
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + placementId);
    }

    @Override
    public void FhkJ49G_translate(String placementId) {
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + placementId);
    }

    @Override
    public void onInterstitialAdClicked(String placementId) {
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + placementId);
    }

    @Override
    public void hKPLS5u_translate(String placementId) {
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + placementId);
    }

    @Override
    public void r088AAe_translate(String placementId) {
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + placementId);
    }

    @Override
    public void N7h2YVy_translate(String refferer) {
        // Unlike the placement callbacks, the referrer here and the error strings in the next two
        // callbacks are not included in the log line.
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
    }

    @Override
    public void zbFzRKf_translate(String error) {
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
    }

    @Override
    public void X2ilL3n_translate(String error) {
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
    }

    @Override
    public boolean renreLio(List<BrariTo_2> products) {
        // None of the list callbacks read their list, so null, empty and filled lists all log the
        // same line and return true.
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean MelsaVel(List<RalneDor_2> orders) {
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean k3lVgqo_translate(List<BrariTo_2> subscriptions) {
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean HIfK5oa_translate(List<PeldaVo_2> purchases) {
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean EVbXPca_translate(String tcfString) {
        // The string callbacks from here through LhEaBk9_translate likewise ignore their
        // argument's content, null included, and report success.
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean uDDC3ip_translate(String vdString) {
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean rMqnB9T_translate(String adRevenueScheme) {
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean QwLLsiu_translate(String eventName) {
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean IBRnzVa_translate(String eventName) {
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean wcmYJjK_translate(String eventData) {
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean BpQy882_translate(String integrationStatus) {
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean xqdY9Al_translate(String deeplinkInput) {
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean FduGTOc_translate(String eventData) {
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean LhEaBk9_translate(String properties) {
        Log.e(Mpxw5cm_translate_2.TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean PFHrmP0_translate(String storeValues) {
        // storeValues is neither logged nor inspected; callers get true for any input.
        return true;
    }
}
