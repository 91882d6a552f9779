/*
 * Does the same event forwarding for the newer Cocos runtime. ZenveLix checks galleFen_2's
 * gameInitialized flag, builds the script string without the orientation and package-name prefix
 * choice, and posts evaluation through CocosHelper.runOnGameThread. Posting happens only when the
 * current activity is a CocosActivity.
 */
package SysaVex;

import GarmeFen.galleFen_2;
import GarmeFen.AbstractEventBridge;

import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class ValsaRel_2 extends AbstractEventBridge {
    private final String defaultPrefix = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    @Override
    protected boolean ZenveLix(String script, String param) {
        if (!galleFen_2.STwqMiM_translate().gameInitialized) {
            Log.e(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            return false;
        }
        final String actionString = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + script + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + param + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        boolean ret = false;
        if (galleFen_2.STwqMiM_translate().getActivity() instanceof CocosActivity) {
            // Evaluation runs later on the game thread, so this method returns before the script
            // executes.
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(actionString);
                }
            });
            ret = true;
        }
        return ret;
    }
}
