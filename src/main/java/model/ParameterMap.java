/*
 * Serializes a name plus a map, copying the map's entries into a nested JSONObject.
 */
package model;

import strings.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public class ParameterMap extends JsonModel {
    /**
     * The map is held by reference and read only when toJSONObject runs, so its entries at that
     * moment are what get written.
     */
    Map<String, Object> map = null;
    String name;

    public ParameterMap(String str, Map<String, Object> map) {
        this.name = str;
        this.map = map;
    }

    @Override // model.JsonModel
    public JSONObject toJSONObject() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[0], ""), this.name);
            if (this.map != null) {
                JSONObject jSONObject2 = new JSONObject();
                for (Map.Entry<String, Object> entry : this.map.entrySet()) {
                    // Each entry has its own try. For example, a Double NaN value makes org.json
                    // throw, and that entry alone is logged and skipped while the rest are kept.
                    try {
                        jSONObject2.put(entry.getKey(), entry.getValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // An empty map still adds an empty nested object. Only a null map leaves the key
                // out.
                jSONObject.put(StringDecoder.decode(new byte[0], ""), jSONObject2);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return jSONObject;
    }
}
