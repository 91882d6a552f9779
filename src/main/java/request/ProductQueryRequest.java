/*
 * Request body with the list of product type names.
 */
package request;

import java.util.List;

/** Old SDK: asks the game server for its products and subscriptions of the given types. */
public class ProductQueryRequest {
    public List<String> productTypes;
}
