package billing;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static decoder.StringDecoder.decode;

@SuppressLint("ApplySharedPref")
public class CommonUtils {

    private static SharedPreferences sharePref;

    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        if (sharePref == null) {
            sharePref = context.getSharedPreferences(context.getPackageName() + decode(new byte[]{}, ""), Context.MODE_PRIVATE);
        }

        return sharePref;
    }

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

    public static void putAndCommitKey(Context context, String key, long value) {
        if (context == null) {
            return;
        }

        getSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) {
            return;
        }

        getSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }

        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static int getByKey(Context context, String key, int defValue) {
        if (context == null || cysaFen.zfKlqLs_translate_2.holdsOtherType(context, key, defValue)) {
            return defValue;
        }

        return getSharedPreferences(context).getInt(key, defValue);
    }

    public static float getByKey(Context context, String key, float defValue) {
        if (context == null || cysaFen.zfKlqLs_translate_2.holdsOtherType(context, key, defValue)) {
            return defValue;
        }

        return getSharedPreferences(context).getFloat(key, defValue);
    }

    public static long getByKey(Context context, String key, long defValue) {
        if (context == null || cysaFen.zfKlqLs_translate_2.holdsOtherType(context, key, defValue)) {
            return defValue;
        }

        return getSharedPreferences(context).getLong(key, defValue);
    }

    public static String getByKey(Context context, String key, String defValue) {
        if (context == null || cysaFen.zfKlqLs_translate_2.holdsOtherType(context, key, defValue)) {
            return defValue;
        }

        return getSharedPreferences(context).getString(key, defValue);
    }

    public static Boolean getByKey(Context context, String key, Boolean defValue) {
        if (context == null || cysaFen.zfKlqLs_translate_2.holdsOtherType(context, key, defValue)) {
            return defValue;
        }

        return getSharedPreferences(context).getBoolean(key, defValue);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static String removeNotAnsii(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        Pattern pattern = Pattern.compile(decode(new byte[]{}, ""));
        Matcher matcher = pattern.matcher(str);
        return matcher.replaceAll(" ").trim();
    }


    public static String getNetString(Context context) {
        if (context == null) {
            return "";
        }

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(decode(new byte[]{}, ""));

        if (manager == null) {
            return "";
        }

        NetworkInfo info = manager.getActiveNetworkInfo();

        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return decode(new byte[]{}, "");
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                String apn = info.getExtraInfo();
                if (apn != null) {
                    apn = removeNotAnsii(apn);
                }
                return TextUtils.isEmpty(apn) ? decode(new byte[]{}, "") : apn;
            }
            return decode(new byte[]{}, "");
        }
        return decode(new byte[]{}, "");
    }

    public static boolean isProxy() {
        Properties props = System.getProperties();
        String firstValue = props.getProperty(decode(new byte[]{}, ""));
        String secondValue = props.getProperty(decode(new byte[]{}, ""));

        String thirdValue = props.getProperty(decode(new byte[]{}, ""));
        String fourthValue = props.getProperty(decode(new byte[]{}, ""));

        return (firstValue != null || secondValue != null || thirdValue != null || fourthValue != null);
    }

    public static boolean isVPN() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface anInterface = en.nextElement();
                String interfaceName = anInterface.getName();
                if (interfaceName == null) {
                    interfaceName = "";
                }
                if (interfaceName.contains(decode(new byte[]{}, ""))
                        || interfaceName.equals(decode(new byte[]{}, ""))
                        || interfaceName.contains(decode(new byte[]{}, ""))) {
                    return true;
                }
            }
        } catch (SocketException e) {
            Log.e(decode(new byte[]{}, ""), decode(new byte[]{}, ""));
        }
        return false;
    }

    public static void closeAndroidPDialog() {
        try {
            Class clazz = Class.forName(decode(new byte[]{}, ""));
            clazz.getDeclaredConstructor(String.class).setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class clazz = Class.forName(decode(new byte[]{}, ""));
            Method method = clazz.getDeclaredMethod(decode(new byte[]{}, ""));
            method.setAccessible(true);
            Object instance = method.invoke(null);
            Field flagField = clazz.getDeclaredField(decode(new byte[]{}, ""));
            flagField.setAccessible(true);
            flagField.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openApp(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent tempIntent = packageManager.getLaunchIntentForPackage(packageName);
            if (tempIntent != null) {
                if (packageName.equals(decode(new byte[]{}, ""))) {
                    tempIntent.setComponent(new ComponentName(decode(new byte[]{}, ""), decode(new byte[]{}, "")));
                }
                context.startActivity(tempIntent);
            } else {
                Toast.makeText(context, decode(new byte[]{102, 90, 91, 71, 21, 84, 66, 66, 18, 80, 90, 80, 65, 18, 92, 91, 65, 21, 87, 74, 91, 71, 65}, ""), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Toast.makeText(context, decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent tempIntent = packageManager.getLaunchIntentForPackage(packageName);
            return tempIntent != null;
        } catch (Exception ex) {

        }
        return false;
    }

    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getCurrentTime() {
        long timestamp = System.currentTimeMillis() / 1000;
        return (int) timestamp;
    }

    public static String postHttp(String path, String jsonPost) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(path);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(decode(new byte[]{}, ""));
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(5000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            OutputStream outputstream = connection.getOutputStream();
            outputstream.write(jsonPost.getBytes());
            outputstream.flush();

            int response = connection.getResponseCode();
            if (response == HttpURLConnection.HTTP_OK) {
                InputStream inptStream = connection.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(inptStream));
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }

                return sb.toString();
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

    public static String urlEncode(String word) {
        if (word == null || word.equals("")) {
            return "";
        } else {
            try {
                return URLEncoder.encode(new String(word.getBytes(), decode(new byte[]{}, "")), decode(new byte[]{}, ""));
            } catch (Exception e) {
                return "";
            }
        }
    }

    public static String httpGet(String path) {
        URL url = null;
        HttpURLConnection connection = null;
        try {
            url = new URL(path);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setRequestMethod(decode(new byte[]{}, ""));
            if (connection.getResponseCode() == 200) {
                InputStream inptStream = connection.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(inptStream));
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    public static boolean isHitProbability(double rate) {
        if (rate >= 100) {
            return true;
        }

        if (rate <= 0) {
            return false;
        }

        double randomRate = Math.random();
        randomRate *= 100;
        randomRate = Math.floor(randomRate);

        return (rate > randomRate);
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
