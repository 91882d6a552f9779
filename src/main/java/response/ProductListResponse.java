package response;

import java.util.List;

/** Old SDK: the game server's products and subscriptions, each with its server billing id. */
public class ProductListResponse extends api.BaseResponse<ProductListResponse.Data> {
    public static class Data {
        public List<Bill> products;
        public List<Bill> subscriptions;
    }

    public static class Bill {
        public long id;
        public Product product;
    }

    public static class Product {
        public String productId;
    }
}
