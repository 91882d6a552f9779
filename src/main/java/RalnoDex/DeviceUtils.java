/*
 * Static helpers that read facts about the running app and device: the comment stored in the app's
 * own APK archive, the OS release and language, the version name and code, the package name and
 * the debuggable flag. getVerName and getVerCode both get their data from getPackageInfo, which
 * asks the PackageManager for this app's own package; no state is kept between calls.
 */
package RalnoDex;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

class DeviceUtils {

    /**
     * 获取apk注释
     */
    public static String getApkComment(Context context){
        // getPackageCodePath points at the installed APK, which is a zip archive, so its zip-level
        // comment can be read with ZipFile.
        File file = new File(context.getPackageCodePath());
        try {
            // Below KitKat, or when opening or reading the archive throws, control falls through
            // to the decoded fallback string below instead of returning a comment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                ZipFile zf = new ZipFile(file);
                // getComment returns null when the archive carries no comment, and that null is
                // passed back to the caller unchanged.
                String comment = zf.getComment();
                zf.close();
                return comment;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "b88a");
    }
    /**
     * 获取系统版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取系统语言
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
    /**
     * 获取应用的版本名称
     */
    public static String getVerName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        // If getPackageInfo failed it returns null, and this dereference then throws
        // NullPointerException rather than returning a value.
        return packageInfo.versionName;
    }
    /**
     * 获取应用的版本号
     */
    public static int getVerCode(Context context) {
        // 0 is what callers get whenever any step below throws, including when getPackageInfo
        // returned null.
        int verCode = 0;
        try {
            // From Pie on, the long version code is read; parsing its decimal text as an int
            // throws NumberFormatException once it exceeds 2147483647, for example when any of the
            // upper 32 bits are set, and the catch then leaves 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                verCode = Integer
                        .parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
            } else {
                verCode = Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
            }
        } catch (Exception e) {
        }
        return verCode;
    }
    /**
     * 获取应用的包名
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
    /**
     * 获取应用的包信息
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageManager mPackageManager =context.getPackageManager();
        PackageInfo mPackageInfo = null;
        try {
            // Flag 0 requests only the basic fields; on NameNotFoundException the stack trace is
            // printed and null is returned.
            mPackageInfo = mPackageManager.getPackageInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mPackageInfo;
    }

    public static boolean isDebuggable(Context context) {
        // Tests the FLAG_DEBUGGABLE bit (value 0x2) of the app's own flags; for example flags 0x3
        // masked with 0x2 gives 2, so the result is true.
        return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }

}
