/*
 * Serializes a pair of strings, a name and a value, under two decoded keys.
 */
package model;

import strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class NamedValue extends JsonModel {
    String name;
    String value;

    public NamedValue(String str, String str2) {
        this.name = str;
        this.value = str2;
    }

    @Override // model.JsonModel
    public JSONObject toJSONObject() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.name);
            // A null value removes the key in org.json, so the output then holds only the name.
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }
}
