/*
 * A JsonModel with no content, whose toJSONObject returns null rather than an object.
 */
package model;

import org.json.JSONObject;

public class EmptyModel extends JsonModel {
    @Override // model.JsonModel
    public JSONObject toJSONObject() {
        return null;
    }
}
