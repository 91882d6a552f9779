/*
 * List of subscriptions, each with a product, pay time as text, numeric expiry, channel and
 * receipt.
 */
package order;

import java.util.List;

/** Old SDK push: the user's subscriptions. */
public class SubscriptionListMessage {
    public List<Subscription> subscriptions;

    public static class Subscription {
        public long id;
        public String productId;
        public String payTime;
        public long expireTime;
        public String channel;
        public String receipt;
    }
}
