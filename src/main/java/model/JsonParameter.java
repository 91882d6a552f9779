/*
 * Wraps a name together with a nested JSONObject for serialization.
 */
package model;

import strings.StringDecoder;

import org.json.JSONObject;

public class JsonParameter extends JsonModel {
    JSONObject json = null;
    String name;

    public JsonParameter(String str, JSONObject jSONObject) {
        this.name = str;
        // The caller's object is kept, not copied, so later changes to it appear in the output.
        this.json = jSONObject;
    }

    @Override // model.JsonModel
    public JSONObject toJSONObject() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.name);
            // With no nested object, the output holds only the name key.
            if (this.json != null) {
                jSONObject.put(StringDecoder.decode(new byte[0], ""), this.json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONObject;
    }
}
