/*
 * Serializes a type string with a value string under two decoded keys.
 */
package model;

import strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class TypedValue extends JsonModel {
    String type;
    String value;

    public TypedValue(String str, String str2) {
        this.type = str;
        this.value = str2;
    }

    @Override // model.JsonModel
    public JSONObject toJSONObject() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.type);
            // A null value is left out of the output, since org.json removes a key put with null.
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }
}
