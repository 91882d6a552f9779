/*
 * SdkFacade is an eagerly created singleton. It passes each call through unchanged to the instance
 * from zfs2Bdq_translate_2.getInstance(). Only loadConfig adds a rule of its own: an API-level
 * check.
 */
package ZalsaZo;

import android.app.Activity;
import android.os.Build;

import renreLio.zfs2Bdq_translate_2;

public class SdkFacade {

    private static final SdkFacade INSTANCE = new SdkFacade();

    private SdkFacade() {
    }

    public static SdkFacade getInstance() {
        return INSTANCE;
    }


    public void loadConfig(String config) {
        // Below API 21 the config is silently never loaded. The other methods do no such check and
        // still forward on every device.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }

        zfs2Bdq_translate_2.getInstance().loadConfig(config);
    }

    public void showIcon(Activity activity, String size, int gravity, int x, int y, int delay) {
        zfs2Bdq_translate_2.getInstance().showIcon(activity, size, gravity, x, y, delay);
    }

    public void hideIcon(String unitId) {
        zfs2Bdq_translate_2.getInstance().hideIcon(unitId);
    }

    public void openInteractive(String reserved) {
        zfs2Bdq_translate_2.getInstance().openInteractive(reserved);
    }

    public void hideInteractive(String reserved) {
        zfs2Bdq_translate_2.getInstance().hideInteractive(reserved);
    }

    /**
     * The callback is handed straight through, so it receives whatever events that instance emits.
     */
    public void setCallback(AdCallback callback) {
        zfs2Bdq_translate_2.getInstance().setCallback(callback);
    }

}
