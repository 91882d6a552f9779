/*
 * Base type for the models: each subclass builds a fresh JSONObject when asked.
 */
package model;

import org.json.JSONObject;

public abstract class JsonModel {
    public abstract JSONObject toJSONObject();
}
