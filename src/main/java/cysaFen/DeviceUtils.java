/*
 * Gathers device identifiers and environment facts: the Android ID, the Adjust adid, the UTDID,
 * values cached through CommonUtils, manufacturer and model, network state, screen size, root
 * indicators and a digest of the signing certificate, plus helpers that hash text to lowercase
 * hex. The methods that take no Context use ElreLio_2.getContext(), so they depend on it returning
 * a usable context when called. getCachedSuffix is the only method that writes to the CommonUtils
 * store: it fills its key on first use from a hash of the Android ID, and later calls return the
 * stored value.
 */
package cysaFen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.adjust.sdk.Adjust;
import com.appsflyer.ElreLio_2;
import com.ut.device.UTDevice;

import billing.CommonUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import decoder.StringDecoder;

public class DeviceUtils {

    /**
     * Reads the Android ID from secure settings through the given context. An empty result is
     * replaced by a decoded fallback, and any exception also returns a decoded fallback.
     */
    public static String getAndroidId(Context context) {
        try {
            String ANDROID_ID = Settings.Secure.getString(
                    context.getContentResolver(), StringDecoder.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(ANDROID_ID)) {
                ANDROID_ID = StringDecoder.decode(new byte[]{}, "");
            }
            return ANDROID_ID;

        } catch (Exception e) {
            return StringDecoder.decode(new byte[]{}, "");
        }
    }

    public static String getManufacturer() {

        return CommonUtils.removeNotAnsii(android.os.Build.MANUFACTURER);
    }

    public static String getModel() {

        return CommonUtils.removeNotAnsii(android.os.Build.MODEL);
    }

    public static String getNetwork(Context context) {
        return CommonUtils.getNetString(context);
    }

    /**
     * Returns the ConnectivityManager type constant of the active network. It returns -1 when the
     * service is unavailable or there is no active network, so callers must treat -1 as "no
     * network" and not as a type.
     */
    @SuppressLint("MissingPermission")
    public static int getActiveNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (cm == null) return -1;

        final NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null) return -1;

        return networkInfo.getType();
    }

    /**
     * Runs three checks in order and returns true at the first hit: a marker in Build.TAGS, then
     * the existence of any of ten file paths, then any output from a command. The cheaper checks
     * therefore short-circuit the process launch.
     */
    public static boolean isRooted() {
        /**
         *  检查Build.TAGS中的标志
         */
        String tag = Build.TAGS;
        if (tag != null && tag.contains(StringDecoder.decode(new byte[]{}, ""))) {
            return true;
        }
        /**
         * 逐个检测若干文件路径是否存在
         */
        String[] locations = {
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")
        };
        try {
            // An exception raised in this loop is printed and skipped, so control still reaches
            // the command check.
            for (String location : locations) {
                File f = new File(location);
                if (f.exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         * 执行命令，有输出时返回true
         */
        String[] rootCommand = {StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")};
        java.util.ArrayList<String> result = execCommand(rootCommand);
        // Even one line of output counts as a hit. A null result, meaning the command could not be
        // started, and empty output both lead to false.
        if (result != null && result.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 执行命令
     *
     * @param commands 指令
     * @return 结果集
     */
    private static java.util.ArrayList<String> execCommand(String[] commands) {
        Process process = null;
        java.util.ArrayList<String> result = new java.util.ArrayList<String>();
        try {
            process = Runtime.getRuntime().exec(commands);
        } catch (Exception e) {
            return null;
        }
        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        try {
            String record;
            // readLine blocks until the process writes a line or closes stdout, so this loop ends
            // only when the command exits or closes its output.
            while ((record = bufferedReader.readLine()) != null) {
                result.add(record);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Killing the process after reading ends ensures it cannot linger once stdout is closed.
        process.destroy();
        return result;
    }

    /**
     * 网络是否连接
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        // An available active network alone is not enough: at least one network must also report
        // itself connected. Any exception is printed and yields false.
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
            if (connectivity == null) {
                return false;
            } else {
                NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
                if (networkInfo == null) {
                    return false;
                } else {
                    if (!networkInfo.isAvailable()) {
                        return false;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // From Lollipop every network is scanned, and VPN networks are skipped, so
                        // a device that is connected only through a VPN reports false here.
                        Network[] allNetworks = connectivity.getAllNetworks();
                        int networkCount = allNetworks.length;

                        for (int i = 0; i < networkCount; ++i) {
                            Network mNetwork = allNetworks[i];
                            NetworkInfo mNetworkInfo = connectivity.getNetworkInfo(mNetwork);
                            if (mNetworkInfo != null && mNetworkInfo.getType() != ConnectivityManager.TYPE_VPN && mNetworkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                                return true;
                            }
                        }
                    } else {
                        // Before Lollipop the older array is used, and any entry that reports
                        // isConnected is accepted, VPN or not.
                        NetworkInfo[] allNetworkInfo = connectivity.getAllNetworkInfo();
                        if (allNetworkInfo == null) {
                            return false;
                        }

                        int infoCount = allNetworkInfo.length;

                        for (int i = 0; i < infoCount; ++i) {
                            NetworkInfo mNetworkInfo = allNetworkInfo[i];
                            if (mNetworkInfo.isConnected()) {
                                return true;
                            }
                        }
                    }

                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取屏幕分辨率
     *
     * @return 宽和高拼接成的字符串
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, "")))
                .getDefaultDisplay().getRealMetrics(outMetrics);

        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;

        return width + StringDecoder.decode(new byte[]{}, "") + height;
    }

    /**
     * Same lookup as the Context overload, but through ElreLio_2.getContext(). Both an empty value
     * and an exception return a decoded fallback.
     */
    public static String getAndroidId() {
        try {
            String ANDROID_ID = Settings.Secure.getString(
                    ElreLio_2.getContext().getContentResolver(), StringDecoder.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(ANDROID_ID)) {
                return StringDecoder.decode(new byte[]{}, "");
            }
            return ANDROID_ID;

        } catch (Exception e) {
            return StringDecoder.decode(new byte[]{}, "");
        }
    }

    /**
     * 从缓存中读取字段值
     *
     * @return 缓存值
     */
    public static String getCachedId() {
        // Reads one decoded key from the CommonUtils store, with an empty string as the default.
        // Nothing in this class writes that key.
        return CommonUtils.getByKey(ElreLio_2.getContext(),
                StringDecoder.decode(new byte[]{}, ""), "");
    }


    /**
     * 获取adjust里面的adid和设备标识
     *
     * @return 包含adid和设备标识的Map
     */
    public static Map<String, String> getAdjustIds() {
        // Builds a two-entry map with the Adjust adid and the no-argument Android ID under decoded
        // keys. Any exception is printed and null is returned, so callers must handle a null map.
        try {
            String adid = Adjust.getAdid();
            String androidId = getAndroidId();
            Map<String, String> ext = new HashMap<>();
            ext.put(StringDecoder.decode(new byte[]{}, ""), adid);
            ext.put(StringDecoder.decode(new byte[]{}, ""), androidId);
            return ext;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 获取utdid
     */
    public static String getUtdid() {
        return UTDevice.getUtdid(ElreLio_2.getContext());
    }

    public static String getSignatureHash() {
        // Debuggable builds return an empty string at once, without reading any certificate.
        if (AppInfo.isDebuggable(ElreLio_2.getContext())) {
            return "";
        }
        try {
            Context context = ElreLio_2.getContext();
            if (null == context) {
                return "";
            }
            PackageManager pm = context.getPackageManager();
            String packName = context.getPackageName();
            PackageInfo info = null;
            try {
                info = pm.getPackageInfo(packName, PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Only the first entry of the signatures array is hashed. Because GET_SIGNATURES is
            // used, a lookup failure leaves info null, and the outer catch then turns the
            // resulting exception into an empty return.
            byte[] cert = info.signatures[0].toByteArray();
            ByteArrayInputStream input = new ByteArrayInputStream(cert);
            CertificateFactory cf = null;
            try {
                cf = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, ""));
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            X509Certificate c = null;
            try {
                // If the factory could not be created, cf is still null here, and the resulting
                // exception also ends in the outer catch, which returns an empty string.
                c = (X509Certificate) cf.generateCertificate(input);
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            String hexString = null;
            try {
                MessageDigest md = MessageDigest.
                        getInstance(StringDecoder.decode(new byte[]{}, ""));
                byte[] publicKey = md.digest(c.getEncoded());
                // The digest of the encoded certificate is Base64-encoded on a single line because
                // of NO_WRAP; it is not hex, whatever the variable name says.
                hexString = Base64.encodeToString(publicKey, Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }
            // If the digest algorithm or the certificate encoding fails, hexString stays null and
            // null is returned. Other failures return an empty string.
            return hexString;
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 将传入的字符串转换成哈希的十六进制字符串。
     */
    public static String hashString(String code) {
        // getBytes with no argument uses the platform default charset, so non-ASCII input hashes
        // the same only on devices with the same default.
        return hashBytes(code.getBytes());
    }

    /**
     * 将传入的字节信息生成哈希的十六进制字符串
     */
    public static String hashBytes(byte[] code) {
        return toHex(digest(code));
    }

    private static byte[] hashToBytes(String code) {
        return digest(code.getBytes());
    }

    /**
     * Lowercase digits indexed by nibble value, so index 10 gives 'a'. isHexSuffix also uses this
     * table as its allowed character set.
     */
    protected static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * If the decoded algorithm name is unavailable, the input bytes are returned unchanged.
     * hashBytes then hex-encodes the raw input instead of a digest.
     */
    private static byte[] digest(byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, ""));
            digest.update(data);
            return digest.digest();
        } catch (NoSuchAlgorithmException uncaught) {
            uncaught.printStackTrace();
        }
        return data;
    }

    private static String toHex(byte[] digest) {
        // Each byte produces exactly two characters, so the output length is always twice the
        // input length.
        char buf[] = new char[digest.length * 2];

        // two characters form the hex value of the byte
        int j = 0;
        for (int i = 0; i < digest.length; i++) {
            // >>> 4 then & 15 isolates the high nibble, and the mask also discards the sign bits
            // of a negative byte. For example, byte 0xA7 (-89) gives indexes 10 and 7, which
            // produce "a7".
            buf[j++] = HEX_DIGITS[(digest[i] >>> 4) & 15];
            buf[j++] = HEX_DIGITS[digest[i] & 15];
        }
        return new String(buf);
    }

    // 取出缓存的末位，如果没有，就取androidId哈希值的末位并缓存
    public static String getCachedSuffix() {
        // The suffix is computed once per install and then cached under a decoded key, so it stays
        // stable even if the hash input changes later.
        String lastStr = CommonUtils.getByKey(ElreLio_2.getContext(),
                StringDecoder.decode(new byte[]{}, ""), "");
        if (TextUtils.isEmpty(lastStr)) {
            String androidId = getAndroidId();
            String hashedId = hashString(androidId);
            if (TextUtils.isEmpty(hashedId)) {
                return "";
            }
            // Takes the last character of the hash, which is one of 16 lowercase hex digits. For a
            // hash ending in "...3f" the cached value is "f".
            lastStr = hashedId.substring(hashedId.length() - 1).toLowerCase();
            CommonUtils.putAndCommitKey(ElreLio_2.getContext(),
                    StringDecoder.decode(new byte[]{}, ""), lastStr);
        }
        return lastStr;
    }

    /**
     * Accepts an empty or null string, or one or two characters from HEX_DIGITS. For example "0f"
     * and "" pass, while "abc" (too long), "G" and uppercase "F" fail.
     */
    public static boolean isHexSuffix(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        // 判断长度
        if (str.length() > 2) {
            return false;
        }
        // 判断字符是否在0-9或a-f内
        String base = String.valueOf(HEX_DIGITS);
        for (int i = 0; i < str.length(); i++) {
            if (!base.contains(String.valueOf(str.charAt(i)))) {
                return false;
            }
        }
        return true;
    }
}
