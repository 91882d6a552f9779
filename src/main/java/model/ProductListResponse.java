/*
 * Models a product-list payload: ProductList holds a message, an int status and a list of Product,
 * each with text fields, a sku, an id, an amount, and float price and originalPrice next to a
 * currency string.
 */
package model;

import java.util.List;

import json.JsonName;
import net.BaseResponse;

public class ProductListResponse extends BaseResponse<ProductListResponse.ProductList> {



    /**
     * ProductResponse.ProductDetail extends this class, so any field added here also appears in
     * that payload.
     */
    public static class Product {
        @JsonName("")
        public String title;
        @JsonName("")
        public String description;
        @JsonName("")
        public String icon;
        @JsonName("")
        public String type;
        @JsonName("")
        public String sku;
        /**
         * Price fields are floats and default to 0.0f when unset.
         */
        @JsonName("")
        public float price;
        @JsonName("")
        public int amount;
        @JsonName("")
        public float originalPrice;

        @JsonName("")
        public String currency;
        @JsonName("")
        public int id;
    }



    public static class ProductList {
        @JsonName("")
        public String message;
        @JsonName("")
        public int status;

        @JsonName("")
        public List<ProductListResponse.Product> products;
    }

}
