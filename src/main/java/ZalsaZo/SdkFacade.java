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


    public void loadConfig(String event) {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }

        zfs2Bdq_translate_2.SysaVex().BrariTo(event);
    }

    public void showIcon(Activity activity, String size, int gravity, int x, int y, int delay) {
        zfs2Bdq_translate_2.SysaVex().RalreNia(activity, size, gravity, x, y, delay);
    }

    public void hideIcon(String type) {
        zfs2Bdq_translate_2.SysaVex().arLhIem_translate(type);
    }

    public void openInteractive(String reserved) {
        zfs2Bdq_translate_2.SysaVex().openInteractive(reserved);
    }

    public void hideInteractive(String reserved) {
        zfs2Bdq_translate_2.SysaVex().welveTec(reserved);
    }

    public void setCallback(AdCallback callback) {
        zfs2Bdq_translate_2.SysaVex().RalreNia(callback);
    }

}
