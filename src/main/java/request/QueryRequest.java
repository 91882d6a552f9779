/*
 * Request body with the list of keys to query.
 */
package request;

import java.util.List;

/** Old SDK: asks the game server for the lists of the given keys. */
public class QueryRequest {
    public List<String> keys;
}
