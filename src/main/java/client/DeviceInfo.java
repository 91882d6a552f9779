/*
 * buildParams creates a new JSONObject on each call. It puts a fixed client type and version under
 * sys, and the device model and Android release under user.
 */
package client;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The Pomelo handshake of this client: the protocol's "sys" part and the device in "user". */
public class DeviceInfo {

    public static JSONObject buildParams() throws JSONException {
        JSONObject sys = new JSONObject();
        sys.put("type", "android");
        sys.put("version", "0.3.0");
        JSONObject user = new JSONObject();
        user.put("model", Build.MODEL);
        user.put("os", Build.VERSION.RELEASE);
        JSONObject params = new JSONObject();
        params.put("sys", sys);
        params.put("user", user);
        return params;
    }
}
