/*
 * Push with the user's orders, each with a product, pay time, channel, receipt and status, plus an
 * overall status and the verification request it answers.
 */
package order;

import java.util.List;

import request.VerifyPurchaseRequest;

/** Old SDK push: the state of the user's orders, or of one verification (status, with its request). */
public class PurchaseStatusMessage {
    public List<Order> orders;
    public int status;
    public VerifyPurchaseRequest request;

    public static class Order {
        public long id;
        public String productId;
        public String payTime;
        public String channel;
        public String receipt;
        public int status;
    }
}
