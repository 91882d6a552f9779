/*
 * Passes a server push on to GarmeFen.RalreNia_2 as JSON text; only the JSON reaches it, and the
 * message object is not used.
 */
package dispatch;

import org.json.JSONObject;

import model.PushNotice;

/** Old SDK: hands a notice that the server pushed on to the game through the hub, as its JSON. */
public class MessageDispatcher {
    private static final MessageDispatcher INSTANCE = new MessageDispatcher();

    public static MessageDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(PushNotice.Message message, JSONObject json) {
        GarmeFen.RalreNia_2.vBUsMQt_translate().zLK7E7x_translate(json.toString());
    }
}
