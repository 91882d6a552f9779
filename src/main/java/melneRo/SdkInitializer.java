/*
 * Performs startup work for the application: it configures logging and several components, gives
 * processes other than the main one their own WebView data directory, and stops there for those
 * processes. In the main process it initializes further components and then runs two checks, a
 * package-name comparison and torviNo_2.Mpxw5cm_translate(). Each failing check logs, shows a
 * toast and schedules an exit. The exits are only scheduled, so reportLaunch still runs in every
 * main-process case.
 */
package melneRo;

import billing.LogUtils;
import cysaFen.zfKlqLs_translate_2;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.appsflyer.ElreLio_2;
import com.appsflyer.FenveTia_2;
import com.appsflyer.seldaRa_2;
import com.appsflyer.torviNo_2;

public class SdkInitializer {
    private static final SdkInitializer INSTANCE = new SdkInitializer();
    private static String TAG = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    private SdkInitializer() {
    }

    public void init(final Application application) {
        LogUtils.setDebug(false);
        seldaRa_2.ValsaRel(false);
        ElreLio_2.ValsaRel(application);
        // Secondary processes need their own WebView data directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!application.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        if (!zfKlqLs_translate_2.isMainProcess(application)) {
            return;
        }
        ElreLio_2.init(application);
        privoZo.ValsaRel_2.OqEHDfv_translate().init();
        ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().init(application);
        FenveTia_2.ValsaRel(application, cysaFen.AppInfo.isDebuggable(application));
        String currentPackageName = cysaFen.AppInfo.getPackageName(application);
        // Exit shortly after warning when the package name does not match the configured one.
        if (!TextUtils.equals(currentPackageName, privoZo.ValsaRel_2.OqEHDfv_translate().O9GH14A_translate())) {
            String message = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + currentPackageName + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + privoZo.ValsaRel_2.OqEHDfv_translate().O9GH14A_translate();
            Log.e(TAG, message);
            Toast.makeText(application, message, Toast.LENGTH_LONG).show();
            ElreLio_2.getHandler().postDelayed(new Runnable() {
                public void run() {
                    System.exit(1);
                }
            }, 5000);
        }
        // Gets the same handling as the package mismatch: log, toast and an exit 5000 ms later.
        if (torviNo_2.Mpxw5cm_translate()) {
            Log.e(TAG, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            Toast.makeText(application, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), Toast.LENGTH_LONG).show();
            ElreLio_2.getHandler().postDelayed(new Runnable() {
                public void run() {
                    System.exit(1);
                }
            }, 5000);
        }
        ZenveLix.zfKlqLs_translate_2.RSmAjzj_translate().reportLaunch();
    }
}
