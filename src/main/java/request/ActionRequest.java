/*
 * Request body with the target entry, the method name and string parameters.
 */
package request;

import java.util.Map;

/** Old SDK: runs an action (method) of an entry on the game server with its parameters. */
public class ActionRequest {
    public int entryId;
    public Map<String, String> params;
    public String method;
}
