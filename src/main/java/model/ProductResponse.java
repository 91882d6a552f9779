package model;

import net.BaseResponse;

/**
 * 【类 说 明】: OBJ 数据转换 类<br>
 */
public class ProductResponse extends BaseResponse<ProductResponse.ProductDetail> {


    public static class ProductDetail extends ProductListResponse.Product {
    }
}
