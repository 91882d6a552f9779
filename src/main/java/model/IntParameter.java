/*
 * Serializes a name with an integer value under two decoded keys.
 */
package model;

import strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class IntParameter extends JsonModel {
    String name;
    int value;

    public IntParameter(String str, int i) {
        this.name = str;
        this.value = i;
    }

    @Override // model.JsonModel
    public JSONObject toJSONObject() {
        JSONObject jSONObject = new JSONObject();
        try {
            // A null name drops this key, because org.json removes a key when it is given null.
            // The int is always written.
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.name);
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }
}
