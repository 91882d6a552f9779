/*
 * Keeps one lazily created handler that receives events and can route a typed event by its type
 * string to JSON or raw processing. processJson parses the text, stops when the top-level object
 * has a given key, then reads a nested envelope object holding a payload object and an encryption
 * string. Those two values are copied into a new JSONObject. Any parsing or lookup failure is
 * caught and printed, so callers never see an exception.
 */
package QuadeRen;

import android.text.TextUtils;

import org.json.JSONObject;

public class AttributionHandler implements YEA3F55_translate.EventListener {

  private static AttributionHandler instance = null;

  /**
   * Creates the handler on the first call and returns that same object on every later call.
   */
  public static AttributionHandler getInstance() {
    if (instance == null) {
      instance = new AttributionHandler();
    }
    return instance;
  }

  /**
   * Private, so instances come only from getInstance.
   */
  private AttributionHandler() {}

  public void init() {}

  @Override
  public void onEvent(YEA3F55_translate.EventType type, Object data) {}

  private void handleEvent(EKnPQ98_translate.zfKlqLs_translate_2 event) {
    String type = event.type;
    if (type.equals(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
      processJson(event.e72kZK4_translate);
    } else if (type.equals(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
      processRaw(event.e72kZK4_translate);
    }
  }

  private void processJson(String jsonString) {
    JSONObject payload;
    String encryption;
    try {
      JSONObject payloadJson = new JSONObject(jsonString);
      if (payloadJson.has(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
        return;
      }
      // getJSONObject and getString throw when a key is absent or has the wrong type, which ends
      // processing through the catch below.
      JSONObject envelope =
          payloadJson.getJSONObject(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
      payload = envelope.getJSONObject(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
      encryption = envelope.getString(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
      if (payload == null || TextUtils.isEmpty(encryption)) {
        return;
      }
      JSONObject object = new JSONObject();
      object.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), payload);
      object.put(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""), encryption);
      TextUtils.isEmpty(object.toString());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void processRaw(String data) {}
}
