/*
 * Models a payment-result payload: PayResult carries a message, a type string, an int amount and
 * an int status code.
 */
package model;

import json.JsonName;
import net.BaseResponse;

/**
 * 【类 说 明】: 数据转换 类<br>
 */
public class PayResultResponse extends BaseResponse<PayResultResponse.PayResult> {


    public static class PayResult {
        @JsonName("")
        public String message;
        @JsonName("")
        public String type;
        @JsonName("")
        public int amount;
        @JsonName("")
        public int status;
    }
}
