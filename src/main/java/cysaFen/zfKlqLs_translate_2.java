/*
 * Static helpers used across the SDK. They keep typed settings in one private SharedPreferences
 * file, where strings are encrypted with the package name sealed in as a check tail. They save and
 * load private files with the same optional encryption, probe the network, proxy and VPN state,
 * and launch apps or deep-link intents that prefer one target package. They also run a blocking
 * HTTP POST, pack strings with deflate plus Base64, and look up the process name. The preferences
 * instance is cached statically on first use, and the process name is cached once found; most
 * failures become null, an empty string, false or the caller's default.
 */
package cysaFen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.appsflyer.seldaRa_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterOutputStream;

import org.json.JSONObject;

import HH9JRP3_translate.InstallKeyCipher;
import ValsaRel.ValsaRel_2;

/**
 * Lint is suppressed because every write uses commit(), which blocks until the value is on disk.
 * The value is therefore persisted before each put method returns.
 */
@SuppressLint("ApplySharedPref")
public class zfKlqLs_translate_2 {
    /**
     * Cached on the first call with any context; later calls reuse it, whatever context they pass.
     */
    private static SharedPreferences prefs;
    /**
     * The prefix of every deep-link URI: buildIntent appends its hint directly after it.
     */
    public static String uriPrefix = ValsaRel_2.RalreNia(new byte[]{}, "");
    /**
     * The package whose activity buildIntent pins as the component when that package is among the
     * resolvers.
     */
    private static String targetPackage = ValsaRel_2.RalreNia(new byte[]{}, "");

    private static String TAG = ValsaRel_2.RalreNia(new byte[]{}, "");

    /**
     * Synchronized so that concurrent first calls create only one instance. The file name is the
     * package name plus a fixed suffix.
     */
    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName() + ValsaRel_2.RalreNia(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Every put overload returns silently on a null context. Only the String overload encrypts;
     * the others store raw values.
     */
    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putFloat(key, value).commit();
    }

    public static void  putAndCommitKey(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        // On API 23+ the package name is sealed in as a tail, and decryptString returns an empty
        // string on read if that tail does not match. If encryption throws, an empty string is
        // stored.
        String into = encryptString(context, value, context.getPackageName());
        getSharedPreferences(context).edit().putString(key, into).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    // Hidden keys may share one name: a value stored there with another type reads as the default.
    public static boolean holdsOtherType(Context context, String key, Object defaultValue) {
        Object stored = getSharedPreferences(context).getAll().get(key);
        return stored != null && defaultValue != null && !defaultValue.getClass().isInstance(stored);
    }

    /**
     * Every getByKey overload returns the default on a null context or a type clash, before
     * reading the store.
     */
    public static int getByKey(Context context, String key, int defaultValue) {
        if (context == null || holdsOtherType(context, key, defaultValue)) {
            return defaultValue;
        }
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static float getByKey(Context context, String key, float defaultValue) {
        if (context == null || holdsOtherType(context, key, defaultValue)) {
            return defaultValue;
        }
        return getSharedPreferences(context).getFloat(key, defaultValue);
    }

    public static long getByKey(Context context, String key, long defaultValue) {
        if (context == null || holdsOtherType(context, key, defaultValue)) {
            return defaultValue;
        }
        return getSharedPreferences(context).getLong(key, defaultValue);
    }

    public static String getByKey(Context context, String key, String defaultValue) {
        if (context == null || holdsOtherType(context, key, defaultValue)) {
            return defaultValue;
        }
        // A null default here tells a missing key apart from stored text. Stored text always goes
        // through decryptString, which maps an empty stored string to empty text.
        String value = getSharedPreferences(context).getString(key, null);
        return value == null ? defaultValue : decryptString(context, value, context.getPackageName());
    }

    public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
        if (context == null || holdsOtherType(context, key, defaultValue)) {
            return defaultValue;
        }
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    //dp与像素转换
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * 只要字符串中有不是ansii的字符，就替换掉
     *
     * @param originalStr
     * @return
     */
    public static String removeNotAnsii(String originalStr) {
        // Null or empty input gives an empty string, never null. Every match of the fixed pattern
        // becomes a space, and the ends are then trimmed.
        if (TextUtils.isEmpty(originalStr))
            return "";
        return originalStr.replaceAll(ValsaRel_2.RalreNia(new byte[]{}, ""), " ").trim();
    }

    /**
     * 获取网络
     *
     * @param context
     * @return
     */
    public static String getNetString(Context context) {
        // Returns one of several fixed labels: one for Wi-Fi, one for other network types and one
        // when no network is active. For mobile it returns the cleaned extra info, or a fallback
        // label. An empty string comes back only for a null context or a missing service.
        if (context == null) {
            return "";
        }
        //获得网络连接服务
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(ValsaRel_2.RalreNia(new byte[]{}, ""));
        if (connManager == null) {
            return "";
        }
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            int type = networkInfo.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                // getExtraInfo may be null, which skips the cleaning. Text that is null or empty
                // after cleaning is replaced by a fixed label.
                String extra = networkInfo.getExtraInfo();
                if (extra != null) {
                    extra = removeNotAnsii(extra);
                }
                if (TextUtils.isEmpty(extra)) {
                    extra = ValsaRel_2.RalreNia(new byte[]{}, "");
                }
                return extra;
            } else {
                return ValsaRel_2.RalreNia(new byte[]{}, "");
            }
        }
        return ValsaRel_2.RalreNia(new byte[]{}, "");
    }

    /**
     * 判断手机是否使用了代理
     *
     * @return
     */
    public static boolean isProxy() {
        // True when any one of four system properties of this process is set at all, whatever its
        // value.
        boolean isProxy = false;
        Properties props = System.getProperties();
        String property1 = props.getProperty(ValsaRel_2.RalreNia(new byte[]{}, ""));
        String property2 = props.getProperty(ValsaRel_2.RalreNia(new byte[]{}, ""));
        String property3 = props.getProperty(ValsaRel_2.RalreNia(new byte[]{}, ""));
        String property4 = props.getProperty(ValsaRel_2.RalreNia(new byte[]{}, ""));
        if (property1 != null || property2 != null || property3 != null || property4 != null) {
            isProxy = true;
        }
        return isProxy;

    }

    /**
     * 检测当前网络是否是 VPN 网络
     *
     * @return
     */
    public static boolean isVPN() {
        // Interface names are matched against three fixed strings, two by containment and one
        // exactly. Any exception, including the null enumeration returned when the machine has no
        // interfaces, ends in false.
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            while (niList.hasMoreElements()) {
                NetworkInterface intf = niList.nextElement();
                String name = intf.getName();
                if (name == null) {
                    name = "";
                }
                if (name.contains(ValsaRel_2.RalreNia(new byte[]{}, ""))
                        || name.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))
                        || name.contains(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, ""));
            return false;
        }
        return false;
    }

    /**
     * 通过反射设置标志以关闭提示弹框
     */
    public static void closeAndroidPDialog() {
        // Two separate try blocks, so a failure in the first does not skip the second. Errors are
        // only printed.
        try {
            Class.forName(ValsaRel_2.RalreNia(new byte[]{}, "")).getDeclaredConstructor(String.class).setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Gets an instance from a static no-argument method, then sets a boolean field on it
            // to true, all by reflection with access checks lifted.
            Class cls = Class.forName(ValsaRel_2.RalreNia(new byte[]{}, ""));
            Method declaredMethod = cls.getDeclaredMethod(ValsaRel_2.RalreNia(new byte[]{}, ""));
            declaredMethod.setAccessible(true);
            Object instance = declaredMethod.invoke(null);
            Field flagField = cls.getDeclaredField(ValsaRel_2.RalreNia(new byte[]{}, ""));
            flagField.setAccessible(true);
            flagField.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动一个app
     */
    public static void openApp(Context context, String packageName) {
        // A null launch intent means the package has no launchable activity, and a toast is shown
        // instead. For one particular package, the launch component is replaced by a fixed one
        // before starting.
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                if (packageName.equals(ValsaRel_2.RalreNia(new byte[]{}, ""))) {
                    intent.setComponent(new ComponentName(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, "")));
                }
                context.startActivity(intent);
            } else {
                Toast.makeText(context, ValsaRel_2.RalreNia(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, ValsaRel_2.RalreNia(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A package counts as installed only if it has a launch intent, so installed packages without
     * a launcher activity report false. Any exception also gives false.
     */
    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Returns an empty string on any failure, including the null metaData bundle of an app that
     * declares none. Returns null when the bundle exists but lacks the key.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Whole seconds since the epoch; the division truncates any fraction.
     */
    public static int getCurrentTime() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    // 请求的接口
    public static String postHttp(String urlPath, String content) {
        // 1.URL地址
        HttpURLConnection connection = null;
        // A blocking POST with 5-second connect and read timeouts, so it must run off Android's
        // main thread. It returns the response body on HTTP 200, and null on any other status or
        // on an IOException. The connection is always disconnected in the finally block.
        try {
            URL url = new URL(urlPath);
            // 2.打开连接
            connection = (HttpURLConnection) url.openConnection();
            // 3.设置请求方式
            connection.setRequestMethod(ValsaRel_2.RalreNia(new byte[]{}, ""));
            // 4.设置读取超时(毫秒)
            connection.setReadTimeout(5000);
            // 5.设置连接超时
            connection.setConnectTimeout(5000);
            // 允许输入与输出
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // 不使用缓存
            connection.setUseCaches(false);
            OutputStream outputStream = connection.getOutputStream();
            // The body is encoded with the platform's default charset.
            outputStream.write(content.getBytes());
            outputStream.flush();
            // 6.请求码
            int code = connection.getResponseCode();
            seldaRa_2.v(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, "") + code);
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream stream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                // readLine drops line terminators, so a multi-line body comes back joined into one
                // line.
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                return response.toString();
            } else {
                seldaRa_2.v(ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel_2.RalreNia(new byte[]{}, "") + code + ValsaRel_2.RalreNia(new byte[]{}, "") + urlPath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    /**
     * On API 23+, InstallKeyCipher seals the source plus a fixed separator plus the tail, or the
     * source alone when the tail is empty; an exception leaves the empty result. Below API 23,
     * AesGcmCipher is keyed with the package name and the tail is never appended.
     */
    public static String encryptString(Context context, String source, String tail) {
        String spec = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                spec = InstallKeyCipher.getInstance(context).encrypted(!TextUtils.isEmpty(tail) ? source + ValsaRel_2.RalreNia(new byte[]{}, "") + tail : source, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            spec = HH9JRP3_translate.AesGcmCipher.encrypt(source, context.getPackageName());
        }
        return spec;
    }

    public static String decryptString(Context context, String source, String tail) {
        // Empty input returns an empty string before any cipher call.
        if (TextUtils.isEmpty(source))
            return "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                String str = InstallKeyCipher.getInstance(context).decrypted(source, null);
                // Example: with tail "com.a.b" and separator S, decrypted text "token" + S +
                // "com.a.b" passes the suffix check and is cut back to "token". Text sealed with
                // another tail fails the check and yields an empty string.
                if (!TextUtils.isEmpty(tail) && !TextUtils.isEmpty(str)) {
                    tail = ValsaRel_2.RalreNia(new byte[]{}, "") + tail;
                    if (!str.endsWith(tail)) {
                        return "";
                    }
                    // lastIndexOf cuts at the final occurrence, so a copy of the tail earlier in
                    // the value stays in the result.
                    str = str.substring(0, str.lastIndexOf(tail));
                }
                return str;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        } else {
            // The tail argument is unused on this path; the package name keys the cipher.
            return HH9JRP3_translate.AesGcmCipher.decrypt(source, context.getPackageName());
        }
    }


    /**
     * MODE_PRIVATE replaces any existing content of the file. With needEncrypt set, the text goes
     * through encryptString with the package name as tail, the same as string preferences. Errors
     * are only printed.
     */
    public static void saveFile(Context context, String path, String strToWrite, boolean needEncrypt) {
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new OutputStreamWriter(context.openFileOutput(path, Context.MODE_PRIVATE)));
            out.write(needEncrypt ? encryptString(context, strToWrite, context.getPackageName()) : strToWrite);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the whole private file in 1024-character chunks with the default charset. A missing or
     * unreadable file returns null, while an empty file returns an empty string.
     */
    public static String loadFile(Context context, String path, boolean decrypt) {
        StringBuilder loadStr = new StringBuilder();
        BufferedReader loadIn = null;
        try {
            loadIn = new BufferedReader(new InputStreamReader(context.openFileInput(path)));
            char[] buffer = new char[1024];
            int count;
            while ((count = loadIn.read(buffer)) != -1) {
                loadStr.append(buffer, 0, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (loadIn != null) {
                try {
                    loadIn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (decrypt) {
            return decryptString(context, loadStr.toString(), context.getPackageName());
        } else {
            return loadStr.toString();
        }
    }

    /**
     * 0-100之间.
     *
     * @param probability
     * @return 命中返回true
     */
    public static boolean isHitProbability(double probability) {
        // Example: probability 30 draws randomNum in [0, 100) and hits when randomNum is at most
        // 30, about 30 percent of calls. Values of 100 or more always hit and 0 or less never do,
        // without drawing.
        if (probability >= 100) {
            Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, ""));
            return true;
        }
        if (probability <= 0) {
            Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, ""));
            return false;
        }
        double randomNum = Math.random() * 100.0;
        Log.v(TAG, ValsaRel_2.RalreNia(new byte[]{}, "") + probability + ValsaRel_2.RalreNia(new byte[]{}, "") + randomNum);
        if (probability >= randomNum) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null for empty text or malformed JSON; otherwise returns a new HashMap. Empty keys
     * are skipped, and non-string values come back in their string form.
     */
    public static Map<String, String> parseJsonStrToMap(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        Map<String, String> params = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            params = new HashMap<>();
            Iterator it = jsonObject.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                if (!TextUtils.isEmpty(key)) {
                    String value = jsonObject.has(key) ? jsonObject.getString(key) : "";
                    params.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return params;
    }

    /**
     * Deflates the string's bytes and Base64-encodes the result. Below API 19 the platform default
     * charset is used instead of UTF-8. API 26+ uses java.util.Base64, which adds no line breaks,
     * while older levels use android.util.Base64 DEFAULT, which wraps lines. Returns null on an
     * IOException.
     */
    public static String compress(String str) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DeflaterOutputStream zos = new DeflaterOutputStream(baos);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                zos.write(str.getBytes(StandardCharsets.UTF_8));
                // finish() writes the remaining deflate output and trailer before the buffer is
                // read.
                zos.finish();
                return new String(Base64.getEncoder().encode(baos.toByteArray()), StandardCharsets.UTF_8);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                zos.write(str.getBytes(StandardCharsets.UTF_8));
                zos.finish();
                return new String(android.util.Base64.encode(baos.toByteArray(), android.util.Base64.DEFAULT), StandardCharsets.UTF_8);
            } else {
                zos.write(str.getBytes());
                zos.finish();
                return new String(android.util.Base64.encode(baos.toByteArray(), android.util.Base64.DEFAULT));
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                zos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reverses compress: Base64-decodes the text and inflates it into baos. Bad Base64 or corrupt
     * deflate data throws, and any exception returns null.
     */
    public static String decompress(String str) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        InflaterOutputStream zos = new InflaterOutputStream(baos);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                zos.write(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)));
                return new String(baos.toByteArray(), StandardCharsets.UTF_8);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                zos.write(android.util.Base64.decode(str.getBytes(StandardCharsets.UTF_8), android.util.Base64.DEFAULT));
                return new String(baos.toByteArray(), StandardCharsets.UTF_8);
            } else {
                zos.write(android.util.Base64.decode(str.getBytes(), android.util.Base64.DEFAULT));
                return new String(baos.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                zos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null only when needCheck is set and DeviceUtils.isNetworkConnected returns false;
     * otherwise it always returns an intent, even if nothing resolves it.
     */
    private static Intent buildIntent(Context context, String packageName, boolean needCheck, String args) {
        if (needCheck && !DeviceUtils.isNetworkConnected(context)) {
            return null;
        }
        String hint;
        String packageSuffix = context.getPackageName();
        // Example: "com.demo.game" drops its first four characters to "demo.game", and the dots
        // then become underscores, giving "demo_game". A package name of four characters or fewer
        // is kept whole.
        if (packageSuffix.length() > 4) {
            packageSuffix = packageSuffix.substring(4, packageSuffix.length());
        }
        packageSuffix = packageSuffix.replace('.', '_');
        // An empty package name, or this app's own, makes the hint just this app's package, with
        // neither suffix nor args.
        if (TextUtils.isEmpty(packageName) || TextUtils.equals(packageName, context.getPackageName())) {
            hint = context.getPackageName();
        } else {
            hint = packageName + ValsaRel_2.RalreNia(new byte[]{}, "") + packageSuffix;
            if (!TextUtils.isEmpty(args)) {
                hint += ValsaRel_2.RalreNia(new byte[]{}, "") + args;
            }
        }
        Intent queryIntent = new Intent(ValsaRel_2.RalreNia(new byte[]{}, ""), Uri.parse(uriPrefix + hint));
        queryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // If targetPackage is among the activities that resolve the URI, its component is pinned
        // so no chooser appears. Otherwise the intent stays implicit.
        List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(queryIntent, 0);
        for (ResolveInfo resolveInfo : apps) {
            if (TextUtils.equals(resolveInfo.activityInfo.applicationInfo.packageName, targetPackage)) {
                queryIntent.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name));
                break;
            }
        }
        return queryIntent;
    }

    /**
     * Unlike the private overload, the hint for another package is packageName, one separator and
     * then args directly, with no package suffix and no check for empty args.
     */
    public static Intent buildIntent(Context context, String packageName, String args, boolean needCheck) {
        String hint;
        if (needCheck && !DeviceUtils.isNetworkConnected(context)) {
            return null;
        }
        if (TextUtils.isEmpty(packageName) || TextUtils.equals(packageName, context.getPackageName())) {
            hint = context.getPackageName();
        } else {
            hint = packageName + ValsaRel_2.RalreNia(new byte[]{}, "") + args;
        }
        Intent queryIntent = new Intent(ValsaRel_2.RalreNia(new byte[]{}, ""), Uri.parse(uriPrefix + hint));
        queryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(queryIntent, 0);
        for (ResolveInfo resolveInfo : apps) {
            if (TextUtils.equals(resolveInfo.activityInfo.applicationInfo.packageName, targetPackage)) {
                queryIntent.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name));
                break;
            }
        }
        return queryIntent;
    }

    /**
     * 构建并启动跳转 Intent
     *
     * @param activity
     * @param packageName
     * @param args        链接的补充
     */
    public static void openPackageIntent(Activity activity, String packageName, String args) {
        try {
            // Uses the network-checked overload, so nothing starts when offline. Every exception,
            // including a missing handler, is swallowed.
            Intent i = buildIntent(activity, packageName, true, args);
            if (i != null) {
                activity.startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转uri
     *
     * @param activity
     * @param uri      跳转
     */
    public static void startUri(Activity activity, String uri) {
        try {
            // Does nothing for a null or finishing activity. Exceptions such as a malformed or
            // unhandled URI are only printed.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.startActivity(new Intent(ValsaRel_2.RalreNia(new byte[]{}, ""), Uri.parse(uri)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建并启动跳转 Intent，失败时使用备用链接
     *
     * @param activity
     * @param packageName
     * @param args        链接的补充
     */
    public static void openUriWithFallback(Activity activity, String packageName, String args) {
        try {
            // There is no network check on this path. If the built intent has no handler, a second
            // URI built from fixed pieces around packageName and args is started instead, and any
            // error from that is swallowed.
            Intent i = buildIntent(activity, packageName, args, false);
            if (i != null) {
                try {
                    activity.startActivity(i);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            activity.startActivity(new Intent(ValsaRel_2.RalreNia(new byte[]{}, ""), Uri.parse(ValsaRel_2.RalreNia(new byte[]{}, "") + packageName + ValsaRel_2.RalreNia(new byte[]{}, "") + args)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The cached process name; it is only returned from the cache once some lookup has produced
     * non-empty text.
     */
    private static String currentProcessName;

    public static String getProcessName(Context context) {
        // Tries the sources in order and stops at the first non-empty name: readProcessName for
        // this pid (twice), then Application.getProcessName on API 28+, then the running-process
        // list. May return null or empty text when all of them fail.
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName;
        }
        currentProcessName = readProcessName(android.os.Process.myPid());
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName;
        }

        int pid = android.os.Process.myPid();
        currentProcessName = readProcessName(pid);
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName;
        }
        // The /proc path and the service name above are hidden (""): ask the platform.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            currentProcessName = android.app.Application.getProcessName();
            if (!TextUtils.isEmpty(currentProcessName)) {
                return currentProcessName;
            }
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(ValsaRel_2.RalreNia(new byte[]{}, ""));
            if (am == null) {
                return currentProcessName;
            }
            // getRunningAppProcesses can return null. The resulting exception is caught, and the
            // current cached value is returned.
            for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    currentProcessName = processInfo.processName;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentProcessName;
    }

    /**
     * Reads the trimmed first line of a per-process file whose path has the pid in the middle.
     * Returns null on a read error or when the file is empty.
     */
    private static String readProcessName(int pid) {
        String line = null;
        BufferedReader loadIn = null;
        try {
            loadIn = new BufferedReader(new FileReader(ValsaRel_2.RalreNia(new byte[]{}, "") + pid + ValsaRel_2.RalreNia(new byte[]{}, "")));
            line = loadIn.readLine();
            if (!TextUtils.isEmpty(line)) {
                line = line.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (loadIn != null) {
                try {
                    loadIn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // True only when the process name equals the package name exactly. Secondary processes
        // named with a colon suffix give false, and so does a null name.
        if (TextUtils.equals(context.getPackageName(), processName)) {
            return true;
        }
        return false;
    }
}
