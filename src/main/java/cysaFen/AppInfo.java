/*
 * Reads facts about the running app and the platform: the archive comment stored in the installed
 * APK, the OS release, the default language, the version name and code, the package name and the
 * debuggable flag. The version lookups go through getPackageInfo, which always asks the package
 * manager about context.getPackageName() and never about the value returned by getPackageName
 * here.
 */
package cysaFen;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.appsflyer.torviNo_2;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

import decoder.StringDecoder;

public class AppInfo {
    /**
     * Opens the installed APK at getPackageCodePath as a zip and returns its archive-level
     * comment, which is null when the archive has none. Below KitKat, or when opening fails with
     * an IOException, the decoded fallback string is returned instead.
     */
    public static String getApkComment(Context context) {
        File apkFile = new File(context.getPackageCodePath());
        try {
            ZipFile localZipFile;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                localZipFile = new ZipFile(apkFile);
                String comment = localZipFile.getComment();
                localZipFile.close();
                return comment;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return StringDecoder.decode(new byte[]{}, "");
    }


    /**
     * 获取系统版本号
     *
     * @return system version
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取系统语言
     *
     * @return system language
     */

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }


    /**
     * 获取版本名称
     *
     * @return versionName
     */
    public static String getVerName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo.versionName;
    }

    /**
     * 获取版本值
     *
     * @return versionCode
     */
    public static int getVerCode(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P the long version code is used. It is passed through a String into
            // int, so a code outside int range makes parseInt throw NumberFormatException.
            return Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
        }
        return Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
    }

    /**
     * 获取包名
     *
     * @return packageName
     */
    public static String getPackageName(Context context) {
        // When torviNo_2.ValsaRel accepts the context, the name comes from the privoZo call chain
        // rather than from the context.
        if (torviNo_2.ValsaRel(context)) {
            return privoZo.ValsaRel_2.OqEHDfv_translate().O9GH14A_translate();
        }
        return context.getPackageName();
    }

    /**
     * 获取当前应用的包信息，失败时返回null
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }


    /**
     * 判断应用是否为可调试版本
     */
    public static boolean isDebuggable(Context context) {
        // Tests the FLAG_DEBUGGABLE bit of the application flags, which is set when the manifest
        // marks the app debuggable.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
