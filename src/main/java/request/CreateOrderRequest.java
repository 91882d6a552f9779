/*
 * Request body with the product's billing id and the payment channel.
 */
package request;

/** Old SDK: creates an order on the game server for a product (its billing id) before the Play flow. */
public class CreateOrderRequest {
    public long billingId;
    public String channel;
}
