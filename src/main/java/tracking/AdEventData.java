/*
 * Plain holder of an event name and an SKU, both public and mutable.
 */
package tracking;

/** An ad or purchase event: its name and the product it is about. */
public class AdEventData {
    public String event;
    public String sku;
}
