/*
 * Models an item-result payload: an int status plus one InventoryResponse.InventoryItem.
 */
package model;

import json.JsonName;
import net.BaseResponse;

/**
 * 【类 说 明】: OBJ 数据转换 类<br>
 */
public class ItemResultResponse extends BaseResponse<ItemResultResponse.ItemResult>   {

    public static class ItemResult {
        @JsonName("")
        public int status;
        @JsonName("")
        public InventoryResponse.InventoryItem item;
    }

}
