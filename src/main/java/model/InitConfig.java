/*
 * Gson-shaped tree of the login config. ConfigStore fills it by re-serializing the remote config,
 * and its settings hold the product and subscription SKUs and the billing settings.
 */
package model;

import java.util.List;

/** The new SDK's config from the login reply, as billing reads it: the products on sale and the billing key. */
public class InitConfig {

    public static class Response {
        public Settings settings;
    }

    public static class Settings {
        public ProductConfig productConfig;
        public BillingSettings billingSettings;
    }

    public static class ProductConfig {
        public List<Product> products;
        public List<Product> subscriptions;
    }

    public static class Product {
        public String sku;
    }

    public static class BillingSettings {
        public String billingKey;
    }
}
