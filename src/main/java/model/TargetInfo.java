/*
 * Serializes a type and a target string under two decoded keys.
 */
package model;

import strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class TargetInfo extends JsonModel {
    String target;
    String type;

    public TargetInfo(String str, String str2) {
        // The first constructor argument is the type and the second is the target, so callers must
        // pass them in that order.
        this.type = str;
        this.target = str2;
    }

    @Override // model.JsonModel
    public JSONObject toJSONObject() {
        JSONObject jSONObject = new JSONObject();
        try {
            // Either field being null drops its key, as org.json removes keys given null.
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.type);
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.target);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }
}
