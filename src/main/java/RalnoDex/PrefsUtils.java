/*
 * Static helpers: a typed key-value store over one private SharedPreferences file, network, proxy
 * and VPN checks, launching or probing other installed apps, manifest metadata lookup, a seconds
 * clock and a blocking HTTP POST. The SharedPreferences instance is created on first use and
 * cached in a static field, so every later put and get shares it whichever Context is passed.
 * Writes use commit, which blocks until stored. Names, keys and messages are produced at run time
 * by ValsaRel.ValsaRel_2.RalreNia.
 */
package RalnoDex;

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

import com.appsflyer.seldaRa_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

@SuppressLint("ApplySharedPref")
public class PrefsUtils {

    /**
     * Set once by getSharedPreferences and never reset, so the file name is fixed by the package
     * of the first Context seen.
     */
    private static SharedPreferences prefs;

    /**
     * synchronized so two threads making the first call cannot both build and assign the instance;
     * the file name is the package name followed by a decoded suffix, opened in MODE_PRIVATE.
     */
    private synchronized static SharedPreferences getSharedPreferences(Context context) {
        if (prefs == null) {
            String name = context.getPackageName() + ValsaRel.ValsaRel_2.RalreNia(new byte[]{38,60,-37,13,-50,41,60,-102,-18,45,-126}, "51ce");
            prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        return prefs;
    }

    /**
     * Each putAndCommitKey overload does nothing for a null context, and otherwise writes one key
     * and commits synchronously, so the value is stored when the call returns.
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

    /**
     * Each getByKey overload returns defaultValue for a null context or a missing key; a key
     * stored with a different type makes SharedPreferences throw ClassCastException.
     */
    public static int  getByKey(Context context, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static float getByKey(Context context, String key, float defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        return getSharedPreferences(context).getFloat(key, defaultValue);
    }

    public static long getByKey(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        return getSharedPreferences(context).getLong(key, defaultValue);
    }

    public static String getByKey(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        return getSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * defaultValue must be non-null whenever context is non-null, because it is unboxed for
     * getBoolean and a null would throw NullPointerException.
     */
    public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; for example 10 dp at density 2.75 gives 27.5, which
        // Math.round turns into 28.
        return Math.round(dp * density);
    }

    public static String removeNotAnsii(String str) {
        // Null or empty input yields an empty string rather than null.
        if(TextUtils.isEmpty(str)) {
            return "";
        }
        // Every match of the decoded regular expression becomes a space, then leading and trailing
        // whitespace is trimmed.
        str = str.replaceAll(ValsaRel.ValsaRel_2.RalreNia(new byte[]{-68,-102,-76,-114,-44,-52,-78,-40,-77,1,-3,-10,-11,43,118,-76,-79,39,107,-97}, "9bf8"), " ").trim();
        return str;
    }

    public static String getNetString(Context context) {
        if(context == null) {
            return "";
        }
        // The service name is decoded at run time; if no manager comes back, empty text is
        // returned.
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(ValsaRel.ValsaRel_2.RalreNia(new byte[]{47,52,-119,54,1,5,-37,-101}, "a29a"));
        if(connectMgr == null) {
            return "";
        }
        NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();

        // With no active network, or for a Wi-Fi or other network type, a fixed decoded label is
        // returned; only the mobile branch returns text taken from the device.
        if(networkInfo != null) {
            if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "3d5e");
            } else if(networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // For mobile networks the extra info is cleaned by removeNotAnsii, and a decoded
                // default replaces it when it is null or ends up empty.
                String nw = networkInfo.getExtraInfo();
                if(nw != null) {
                    nw = removeNotAnsii(nw);
                }
                if(TextUtils.isEmpty(nw)) {
                    nw = ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "6631");
                }
                return nw;
            } else {
                return ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "448a");
            }
        } else {
            return ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "8f02");
        }
    }

    /**
     * True as soon as any one of four JVM system properties, named by decoded keys, is set; their
     * values are not looked at.
     */
    public static boolean isProxy() {
        Properties prop = System.getProperties();
        String http = prop.getProperty(ValsaRel.ValsaRel_2.RalreNia(new byte[]{115,13,115,63,79,121,57,96,-77,42,-56,-17,106}, "db00"));
        String port = prop.getProperty(ValsaRel.ValsaRel_2.RalreNia(new byte[]{121,43,112,80,-82,-84,-83,-73,103,-22,-60,49,74}, "e8f5"));

        String vtHttp = prop.getProperty(ValsaRel.ValsaRel_2.RalreNia(new byte[]{72,-104,2,6,-72,-24,19,-116,52,-120,-58,-47,-35}, "29f6"));
        String vtPort = prop.getProperty(ValsaRel.ValsaRel_2.RalreNia(new byte[]{-2,80,85,-2,109,32,122,124,-101,-80,-78,2,-122,55}, "e013"));

        return http != null || port != null || vtHttp != null || vtPort != null;
    }

    /**
     * Walks every network interface and reports true on the first whose name contains one of two
     * decoded substrings or equals a third; a null name is treated as empty so the checks cannot
     * throw.
     */
    public static boolean isVPN() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                String niName = networkInterface.getName();
                if(niName == null) {
                    niName = "";
                }
                if(niName.contains(ValsaRel.ValsaRel_2.RalreNia(new byte[]{109,-46,14,-106,-105,-103,55,-74,-127,-38,15,-53,-44}, "f1b4"))
                        || niName.equals(ValsaRel.ValsaRel_2.RalreNia(new byte[]{-14,-47,-26}, "73a3"))
                        || niName.contains(ValsaRel.ValsaRel_2.RalreNia(new byte[]{92,117,-65,71}, "973b"))) {
                    return true;
                }
            }
        } catch (SocketException e) {
            // If the interface list cannot be read, a log line is written and false is returned.
            Log.e(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "dd23"), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "0c5b"));
        }
        return false;
    }

    /**
     * Two independent reflective steps, each in its own try so a failure in the first does not
     * stop the second. The first only loads a class and makes its String constructor accessible
     * without invoking it. The second calls a static no-argument method on another class to get an
     * instance, then sets a boolean field on that instance to true.
     */
    public static void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName(ValsaRel.ValsaRel_2.RalreNia(new byte[]{109,112,-105,-88,40,105,-85,-101,-11,108,-21,5,-60,-39,-47,22,42,80,-123,-83,-97,-99,76,-71,103,-41,-50,43,35,115,-16,-115}, "df228"));
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName(ValsaRel.ValsaRel_2.RalreNia(new byte[]{-28,-116,-111,-24,37,118,4,-34,91,-84,-74,-32,-67,63,-52,101,39,61,-50,-65,-72,-74,-29,-128,-47,67,89,-95,63,-67,-107}, "405d"));
            Method method = cls.getDeclaredMethod(ValsaRel.ValsaRel_2.RalreNia(new byte[]{-95,-59,-23,46,38,-97,-6}, "422d"));
            method.setAccessible(true);
            // A null target works here because the looked-up method is static.
            Object activityThread = method.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField(ValsaRel.ValsaRel_2.RalreNia(new byte[]{-27,-55,48,98,-71,22,-110,25,-96,-42,-11,-96,-77,46,-104,31,-52,-59,38,31,-118,-80,-36,93,-10,-119,-65,-28,-74,117,-75,88}, "aa23"));
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openApp(Context context, String appPackge) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent localIntent = packageManager.getLaunchIntentForPackage(appPackge);
            if(localIntent != null) {
                // Only for one specific decoded package is the launch intent redirected to an
                // explicit decoded component; any other package starts its default launch
                // activity.
                if(appPackge.equals(ValsaRel.ValsaRel_2.RalreNia(new byte[]{22,-36,-109,12,-42,68,99,89,72,-35,-82,-10,70,-97,-73,-19,21,-71,-24,-93,30,-80,-59,-70,38,10,73,-85,68,79,-101,94,58,67,-105,-53}, "536f"))) {
                    localIntent.setComponent(new ComponentName(ValsaRel.ValsaRel_2.RalreNia(new byte[]{-65,7,-123,-83,6,-57,19,-83,-78,7,-12,-101,37,125,13,94,25,-60,31,-110,26,10,-33,-18,-4,-18,65,-85,97,-28,60,-86,-63,56,-23,60,-52,-26,-17,49,-65,-70,29,-95,-110,11}, "7abe"), ValsaRel.ValsaRel_2.RalreNia(new byte[]{61,-127,-108,121,-109,-26,-114,-89,-3,-7,32,6,-46,-81,60,64,79,57,-128,-53,100,-110,30,62,-122,12,109,-35,121,-44,17,-10,106,-57,-26,71,65,84,69,-114,-81,-38,-38,-118,12,-75,18,-104,85,-13,62,28}, "3f0e")));
                }

                context.startActivity(localIntent);
            } else {
                // With no launch intent a short toast is shown; any exception, such as a null
                // package name or a failed start, shows a different toast.
                Toast.makeText(context, ValsaRel.ValsaRel_2.RalreNia(new byte[]{92,-60,79,62,-90,104,-70,-72,-44,-91,-50,-36,25,-116,-9,36,-75,107,19,-11,-58,-86,20,-82,-64,46,61,-96,57,-110,56,93,86,-35,-112,-79,38,-24,72}, "b5c4"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, ValsaRel.ValsaRel_2.RalreNia(new byte[]{-106,78,122,45,-75,62,-94,3,39,-71,-23,-7,-127,10,-44,-60,-1,-73,41,88,-39,-75,-16,-15,42,75,24,93,52,43,106,-114,74,111,-32,16,-65,-111,-52,110,-70,-99,37,-84,-89,-58}, "279a"), Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean checkAppInstalled(Context context, String appPackge) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Installed here means having a launch entry: a package without a launch intent counts
            // as not installed, and any exception also gives false.
            Intent localIntent = packageManager.getLaunchIntentForPackage(appPackge);
            if(localIntent == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static String getMetaData(Context context, String key) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.
                    getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Returns null when the key is absent, but an empty string when anything throws,
            // including when the app declares no metadata bundle so metaData is null.
            return applicationInfo.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getCurrentTime() {
        // Seconds since the epoch truncated to int, which stays positive only while the count is
        // below 2147483647.
        return (int) (System.currentTimeMillis()/1000);
    }

    /**
     * Sends data as the request body in the platform default charset and returns the response body
     * only for status 200, with lines joined without separators so line breaks are dropped; any
     * other status or an IOException returns null.
     */
    public static String postHttp(String url, String data) {

      HttpURLConnection urlc = null;
      OutputStream out =null;
      BufferedReader br = null;
      InputStream rin = null;
      try{
          urlc= (HttpURLConnection) new URL(url).openConnection();
          urlc.setRequestMethod(ValsaRel.ValsaRel_2.RalreNia(new byte[]{84,98,102,4}, "c97a"));
          // Both timeouts are 5000 ms, so a stalled server ends in IOException instead of hanging;
          // the call blocks and cannot run on the main thread.
          urlc.setReadTimeout(5000);
          urlc.setConnectTimeout(5000);
          urlc.setDoInput(true);
          urlc.setDoOutput(true);
          urlc.setUseCaches(false);
          out = urlc.getOutputStream();
          out.write(data.getBytes());
          out.flush();

          int code = urlc.getResponseCode();
          seldaRa_2.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "b570"), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "d56a")+code);

          if(code==200){

              rin = urlc.getInputStream();
              br= new BufferedReader(new InputStreamReader(rin));
              StringBuilder sb= new StringBuilder();
              while(true){
                  String line = br.readLine();
                  if(line==null) {
                      break;
                  }
                  sb.append(line);
              }

              return sb.toString();
          }else{
              seldaRa_2.v(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "de14"), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "c788")+code+ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "a630")+url);
          }

      }catch(IOException e){
          e.printStackTrace();
      }finally{
          // Disconnecting in finally releases the connection on every path, including after the
          // early return of the body.
          if(urlc!=null){
              urlc.disconnect();
          }
      }
      return null;
    }
}
