package RalnoDex;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

class DeviceInfo {

    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            return TextUtils.isEmpty(id) ? ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") : id;
        } catch (Exception e) {
            return ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        }
    }

    public static String getManufacturer() {
        return PrefsUtils.removeNotAnsii(Build.MANUFACTURER);
    }

    public static String getModel() {
        return PrefsUtils.removeNotAnsii(Build.MODEL);
    }

    public static String getNetworkName(Context context) {
        return PrefsUtils.getNetString(context);
    }

    public static int getNetworkTypeCode(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        if (cm == null) {
            return -1;
        }
        NetworkInfo activeNwInfo = cm.getActiveNetworkInfo();
        if (activeNwInfo == null) {
            return -1;
        }

        return activeNwInfo.getType();
    }

    public static boolean isRooted() {
        String tag = Build.TAGS;
        if (tag != null && tag.contains(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            return true;
        }
        String[] paths = new String[]{
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""),
                ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")
        };
        try {
            for (String path : paths) {
                File ff = new File(path);
                if (ff.exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String[] args = {ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")};
        ArrayList<String> ret = execCommand(args);
        return ret != null && ret.size() > 0;
    }

    private static ArrayList<String> execCommand(String[] commands) {
        ArrayList<String> ret = new ArrayList<String>();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(commands);
        } catch (Exception e) {
            return null;
        }

        BufferedWriter os = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader successResult = new BufferedReader(new InputStreamReader(process.getInputStream()));

        try {
            String str;
            while ((str = successResult.readLine()) != null) {
                ret.add(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        process.destroy();
        return ret;
    }

    @TargetApi(21)
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNwInfo = cm.getActiveNetworkInfo();
        if (activeNwInfo == null) {
            return false;
        }

        if (!activeNwInfo.isAvailable()) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = cm.getAllNetworks();
            for (Network network : networks) {
                NetworkInfo nw = cm.getNetworkInfo(network);
                if (nw == null) {
                    continue;
                }
                if (nw.getType() == ConnectivityManager.TYPE_VPN) {
                    continue;
                }
                if (nw.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
            if (allNetworkInfo == null) {
                return false;
            }
            for (NetworkInfo networkInfo : allNetworkInfo) {
                if (networkInfo.isConnected()) {
                    return true;
                }
            }
        }

        return false;
    }


    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return width + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + height;
    }


    public static String getSettingsAndroidId() {
        try {
            String id = Settings.Secure.getString(AppContext.getContext().getContentResolver(), ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            if (TextUtils.isEmpty(id)) {
                return ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
            } else {
                return id;
            }
        } catch (Exception e) {
            return ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "");
        }
    }


    public static String getSignatureHash() {
        if (DeviceUtils.isDebuggable(AppContext.getContext())) {
            return "";
        }
        try {
            Context context = AppContext.getContext();
            if (context == null)
                return "";
            PackageManager pm = context.getPackageManager();
            String pname = context.getPackageName();
            PackageInfo pi = null;
            try {
                pi = pm.getPackageInfo(pname, PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            Signature[] signatures = pi.signatures;
            byte[] certificate = signatures[0].toByteArray();

            InputStream cert_stream = new ByteArrayInputStream(certificate);
            CertificateFactory certificateFactory = null;
            try {
                certificateFactory = CertificateFactory.getInstance(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            X509Certificate x509Cert = null;
            try {
                x509Cert = (X509Certificate) certificateFactory.generateCertificate(cert_stream);
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            String sig = null;
            try {
                MessageDigest md = MessageDigest.getInstance(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                byte[] publicKey = md.digest(x509Cert.getEncoded());
                sig = Base64.encodeToString(publicKey, Base64.NO_WRAP);
                return sig;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }
            return sig;
        } catch (Exception e) {
            return "";
        }
    }

}
