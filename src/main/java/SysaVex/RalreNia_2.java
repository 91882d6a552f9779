/*
 * Forwards game, ad and purchase events to the Cocos2d-x JavaScript side by building a script
 * string and evaluating it on the GL thread. Each override passes a script name obtained from
 * ValsaRel.ValsaRel_2.RalreNia and a parameter to ZenveLix. The parameter is an id, the text form
 * of a value, an empty string, or a list serialized to JSON through FenveTia_2. ZenveLix reads
 * shared state from the galleFen_2 singleton: the gameInitialized flag, the current activity,
 * orientation and package name. Nothing is queued until the game is initialized and the activity
 * is a Cocos2dxActivity.
 */
package SysaVex;

import GarmeFen.galleFen_2;
import GarmeFen.AbstractEventBridge;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.BrariTo_2;
import com.appsflyer.PeldaVo_2;
import com.appsflyer.FenveTia_2;
import com.appsflyer.RalneDor_2;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RalreNia_2 extends AbstractEventBridge {
    private final String defaultPrefix = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
    private final String debugPrefix = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");


    /**
     * Picks debugPrefix when getOrientation() returns 1. Otherwise it uses the package name if
     * that is non-empty, and falls back to defaultPrefix. For example, orientation 0 with an empty
     * package name yields defaultPrefix.
     */
    private String resolvePrefix() {
        return galleFen_2.STwqMiM_translate().getOrientation() == 1 ? debugPrefix
                : !TextUtils.isEmpty(galleFen_2.STwqMiM_translate().getPackageName())
                ? galleFen_2.STwqMiM_translate().getPackageName()
                : defaultPrefix;
    }

    @Override
    protected boolean ZenveLix(String script, String param) {
        // Bails out before building anything, so no script is queued before initialization; the
        // boolean overrides pass this false back to their callers.
        if (!galleFen_2.STwqMiM_translate().gameInitialized) {
            Log.e(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            return false;
        }
        // The prefix, script name and parameter are joined with separator pieces from RalreNia;
        // the parameter is inserted as-is with no escaping here. The result is final so the
        // Runnable below can capture it.
        final String actionString = resolvePrefix() + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + script + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + param + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

        boolean ret = false;
        // Evaluation is only posted when the activity is a Cocos2dxActivity; any other activity
        // leaves ret false.
        if (galleFen_2.STwqMiM_translate().getActivity() instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) galleFen_2.STwqMiM_translate().getActivity()).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(actionString);
                }
            });
            // True means the script was queued for the GL thread, not that evaluation has run or
            // succeeded.
            ret = true;
        }
        return ret;
    }

    @Override
    public void UCq6M1F_translate() {
        // Both the script name and its parameter come from RalreNia, so this call carries no
        // caller data.
        ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{},
                ""));
    }

    @Override
    public void R5SCt4S_translate(String indebug) {
        // String concatenation turns a null indebug into the text "null" rather than failing.
        ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "" + indebug);
    }

    @Override
    public boolean belviNia(boolean inGraphic) {
        // The flag reaches the script as the text "true" or "false".
        return ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "" + inGraphic);
    }

    @Override
    public boolean vFOwQt4_translate(String inViewId) {
        return ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), inViewId);
    }

    @Override
    public void zLK7E7x_translate(String inViewId) {
        ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), inViewId);
    }

    @Override
    public void TEiynQG_translate(String inViewId) {
        ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), inViewId);
    }

    @Override
    public void FhkJ49G_translate(String inPointId) {
        ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), inPointId);
    }

    @Override
    public void onRewardedVideoAdClosed(String inPointId) {
        ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), inPointId);
    }

    @Override
    public void hKPLS5u_translate(String inPointId) {
        ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), inPointId);
    }

    @Override
    public void onInterstitialAdClicked(String inPointId) {
        ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), inPointId);
    }

    @Override
    public void r088AAe_translate(String inEventId) {
        ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), inEventId);
    }

    @Override
    public void zbFzRKf_translate(String inEventId) {
        // inEventId is not forwarded; the script always receives an empty parameter.
        ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
    }

    @Override
    public void N7h2YVy_translate(String inEventId) {
        ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
    }

    @Override
    public void X2ilL3n_translate(String inEventId) {
        ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), "");
    }

    @Override
    public boolean renreLio(List<BrariTo_2> products) {
        // The product list is serialized to JSON before being embedded in the script string.
        return ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), FenveTia_2.ISLDrGs_translate().toJson(products));
    }

    @Override
    public boolean MelsaVel(List<RalneDor_2> orders) {
        return ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{},
                ""), FenveTia_2.ISLDrGs_translate().toJson(orders));
    }

    @Override
    public boolean k3lVgqo_translate(List<BrariTo_2> subscriptions) {
        return ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), FenveTia_2.ISLDrGs_translate().toJson(subscriptions));
    }

    @Override
    public boolean HIfK5oa_translate(List<PeldaVo_2> purchases) {
        return ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), FenveTia_2.ISLDrGs_translate().toJson(purchases));
    }

    @Override
    public boolean EVbXPca_translate(String inPointId) {
        return ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), inPointId);
    }

    @Override
    public boolean rMqnB9T_translate(String inPointId) {
        return ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), inPointId);
    }

    @Override
    public boolean QwLLsiu_translate(String inPointId) {
        return ZenveLix(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), inPointId);
    }

}
