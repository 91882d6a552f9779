/*
 * Holds one ad-revenue event and turns it into a flat JSONObject on request. The three
 * constructors fill growing subsets of the fields, and any field a constructor skips stays null,
 * or false for vpn. The VPN state is read once, at construction, and only while Flags.enabled is
 * set. Serialization checks that flag a second time before it writes vpn.
 */
package model;

import RalnoDex.Flags;
import RalnoDex.PrefsUtils;
import strings.StringDecoder;

import org.json.JSONObject;

public class AdRevenueEvent extends JsonModel {
    String adType;
    double amount;
    String appId;
    String currency;
    String extra;
    String extraValue;
    String id;
    String name;
    String network;
    String placement;
    String type;
    /**
     * This is captured at construction, not at serialization. If the flag is off when the event is
     * built but on when it is serialized, the JSON gets vpn false.
     */
    boolean vpn;
    String value;

    /**
     * This constructor never reads VPN state, and adType through extraValue stay null.
     */
    public AdRevenueEvent(String appId, String type, String id, String name, String value, double amount) {
        this.appId = appId;
        this.type = type;
        this.id = id;
        this.name = name;
        this.value = value;
        this.amount = amount;
    }

    /**
     * Ad details are added here, while extra and extraValue stay null.
     */
    public AdRevenueEvent(String appId, String type, String id, String name, String value, double amount, String adType, String placement, String network, String currency) {
        this.appId = appId;
        this.type = type;
        this.id = id;
        this.name = name;
        this.value = value;
        this.amount = amount;
        this.adType = adType;
        this.placement = placement;
        this.network = network;
        this.currency = currency;
        if (Flags.enabled) {
            this.vpn = PrefsUtils.isVPN();
        }
    }

    public AdRevenueEvent(String appId, String type, String id, String name, String value, double amount, String adType, String placement, String network, String currency, String extra, String extraValue) {
        this.appId = appId;
        this.type = type;
        this.id = id;
        this.name = name;
        this.value = value;
        this.amount = amount;
        this.adType = adType;
        this.placement = placement;
        this.network = network;
        this.currency = currency;
        this.extra = extra;
        this.extraValue = extraValue;
        if (Flags.enabled) {
            this.vpn = PrefsUtils.isVPN();
        }
    }

    @Override // model.JsonModel
    public JSONObject toJSONObject() {
        JSONObject jSONObject = new JSONObject();
        try {
            // In org.json, putting a null value removes the key, so each null field is left out of
            // the output instead of being written as null.
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.appId);
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.type);
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.id);
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.name);
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.value);
            // org.json rejects NaN or infinite doubles with a JSONException. For example, an
            // amount of 0.0/0.0 jumps to the catch, and adType and every key after it are missing.
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.amount);
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.adType);
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.placement);
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.network);
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.currency);
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.extra);
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.extraValue);
            if (Flags.enabled) {
                jSONObject.put(StringDecoder.decode(new byte[0], ""), this.vpn);
            }
        } catch (Exception e) {
            // The partly filled object is still returned, so this method never returns null.
            e.printStackTrace();
        }
        return jSONObject;
    }
}
