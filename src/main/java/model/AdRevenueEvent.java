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
    boolean vpn;
    String value;

    public AdRevenueEvent(String str, String str2, String str3, String str4, String str5, double d) {
        this.appId = str;
        this.type = str2;
        this.id = str3;
        this.name = str4;
        this.value = str5;
        this.amount = d;
    }

    public AdRevenueEvent(String str, String str2, String str3, String str4, String str5, double d, String str6, String str7, String str8, String str9) {
        this.appId = str;
        this.type = str2;
        this.id = str3;
        this.name = str4;
        this.value = str5;
        this.amount = d;
        this.adType = str6;
        this.placement = str7;
        this.network = str8;
        this.currency = str9;
        if (Flags.enabled) {
            this.vpn = PrefsUtils.isVPN();
        }
    }

    public AdRevenueEvent(String str, String str2, String str3, String str4, String str5, double d, String str6, String str7, String str8, String str9, String str10, String str11) {
        this.appId = str;
        this.type = str2;
        this.id = str3;
        this.name = str4;
        this.value = str5;
        this.amount = d;
        this.adType = str6;
        this.placement = str7;
        this.network = str8;
        this.currency = str9;
        this.extra = str10;
        this.extraValue = str11;
        if (Flags.enabled) {
            this.vpn = PrefsUtils.isVPN();
        }
    }

    @Override // model.JsonModel
    public JSONObject toJSONObject() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.appId);
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.type);
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.id);
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.name);
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.value);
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
            e.printStackTrace();
        }
        return jSONObject;
    }
}
